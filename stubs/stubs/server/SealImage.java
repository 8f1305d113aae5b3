// Part of the server stand-in (see SignServer): draws an enterprise seal (round or oval, its text
// around the top, a star, the lower text) as the PNG the app shows and stamps, and finds the seal
// in a photo (its red ink and the outline that ink keeps to).
package stubs.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Draws the seal on a transparent canvas 240 pixels wide, 170 high for an oval and 240 otherwise,
 * with the title's characters spread over a 1.2π arc centred at the top and turned outward, and
 * returns it as PNG bytes. find samples the photo on a grid of about 400 points along its longer
 * side and counts opaque pixels whose red is at least 120 and 1.5 times green and blue. Over 5% of
 * that ink outside 1.15 of the ellipse inscribed in its bounds gives "rectangle"; otherwise the
 * width-to-height ratio picks "circle" or "ellipse".
 */
class SealImage {
    static byte[] draw(String title, String horizonText, String downText, String color, String shape) {
        int w = 240;
        int h = "椭圆形".equals(shape) || "oval".equalsIgnoreCase(String.valueOf(shape)) ? 170 : 240;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(parse(color));
        g.setStroke(new BasicStroke(6));
        g.drawOval(6, 6, w - 12, h - 12);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        String text = title == null ? "" : title;
        double arc = Math.PI * 1.2;
        for (int i = 0; i < text.length(); i++) {
            double a = -Math.PI / 2 - arc / 2 + arc * (i + 0.5) / text.length();
            AffineTransform saved = g.getTransform();
            g.translate(w / 2.0 + Math.cos(a) * (w / 2.0 - 34), h / 2.0 + Math.sin(a) * (h / 2.0 - 34));
            g.rotate(a + Math.PI / 2);
            g.drawString(String.valueOf(text.charAt(i)), -11, 8);
            g.setTransform(saved);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString("★", w / 2 - 20, h / 2 + 14);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 16));
        if (horizonText != null && !horizonText.isEmpty()) {
            g.drawString(horizonText, w / 2 - 8 * horizonText.length(), h / 2 + 44);
        }
        if (downText != null && !downText.isEmpty()) {
            g.drawString(downText, w / 2 - 8 * downText.length(), h - 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The seal in a photo, as pictureGenerateSignet answers it: result_num "0" when the picture has
     * (next to) no red ink, else "1" and the outline's type: "circle", "ellipse" (ink only inside the
     * ellipse its bounds inscribe, round or not) or "rectangle" (ink in the corners too). Null when
     * the bytes are no picture ImageIO reads.
     */
    static java.util.Map<String, Object> find(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) {
            return null;
        }
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 400);
        java.util.List<int[]> ink = new java.util.ArrayList<>();
        int samples = 0;
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step, samples++) {
                int argb = img.getRGB(x, y);
                int r = argb >> 16 & 0xFF, g = argb >> 8 & 0xFF, b = argb & 0xFF;
                if ((argb >>> 24) >= 128 && r >= 120 && r * 2 > g * 3 && r * 2 > b * 3) {
                    ink.add(new int[] {x, y});
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        java.util.Map<String, Object> found = new java.util.LinkedHashMap<>();
        if (ink.size() < 20 || ink.size() * 500 < samples) {
            found.put("result_num", "0");
            return found;
        }
        double cx = (minX + maxX) / 2.0, cy = (minY + maxY) / 2.0;
        double rx = Math.max(1, (maxX - minX) / 2.0), ry = Math.max(1, (maxY - minY) / 2.0);
        int corners = 0;
        for (int[] p : ink) {
            double dx = (p[0] - cx) / rx, dy = (p[1] - cy) / ry;
            corners += dx * dx + dy * dy > 1.15 ? 1 : 0;
        }
        double aspect = rx / ry;
        found.put("result_num", "1");
        found.put("type", corners * 20 > ink.size() ? "rectangle" : aspect > 0.87 && aspect < 1.15 ? "circle" : "ellipse");
        return found;
    }

    private static Color parse(String color) {
        // AddSealActivity sends the colour's name (红色, 蓝色, 黑色)
        if ("蓝色".equals(color)) {
            return new Color(0x20, 0x40, 0xD0);
        } else if ("黑色".equals(color)) {
            return Color.BLACK;
        }
        try {
            return Color.decode(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return new Color(0xE0, 0x20, 0x20);
        }
    }
}
