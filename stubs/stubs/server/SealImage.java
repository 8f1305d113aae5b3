// Part of the server stand-in (see SignServer): draws an enterprise seal (round or oval, its text
// around the top, a star, the lower text) as the PNG the app shows and stamps.
package stubs.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class SealImage {
    static byte[] draw(String title, String horizonText, String downText, String color, String shape) {
        int w = 240;
        int h = "椭圆".equals(shape) || "oval".equalsIgnoreCase(String.valueOf(shape)) ? 170 : 240;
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

    private static Color parse(String color) {
        try {
            return Color.decode(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return new Color(0xE0, 0x20, 0x20);
        }
    }
}
