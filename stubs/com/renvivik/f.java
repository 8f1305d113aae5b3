// Stand-in for the QR scanner library's code utility (shipped under the obfuscated name f; the
// library is not served by Maven Central): makes QR code images (with a framed logo in the middle)
// and reads the code in an image, with ZXing (com.google.zxing:core, served); create() opens a
// scan configuration as ScanCodeConfig.create does.
package com.renvivik;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class f {
    private f() {
    }

    public static ScanCodeConfig.Builder create(Activity activity) {
        return ScanCodeConfig.create(activity);
    }

    /** The text of the QR code in the image; throws when the image holds none. */
    public static String scanningImageByBitmap(Bitmap bitmap) throws NotFoundException {
        if (bitmap == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))), hints).getText();
        } catch (com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * A size x size QR code of content in the two colours, with the logo (logoWidth x logoHeight,
     * corners rounded by logoRadius) in the middle, framed by a strokeWidth border of strokeColor
     * with corners rounded by strokeRadius; none for an empty content.
     */
    public static Bitmap createQRcodeWithStrokLogo(String content, int size, int foreground, int background,
                                                   Bitmap logo, int logoWidth, int logoHeight, int logoRadius,
                                                   int strokeWidth, int strokeRadius, int strokeColor) throws WriterException {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int[] px = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                px[y * size + x] = m.get(x, y) ? foreground : background;
            }
        }
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, size, 0, 0, size, size);
        if (logo != null && logoWidth > 0 && logoHeight > 0) {
            Canvas c = new Canvas(out);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            float left = (size - logoWidth) / 2f, top = (size - logoHeight) / 2f;
            RectF frame = new RectF(left - strokeWidth, top - strokeWidth, left + logoWidth + strokeWidth, top + logoHeight + strokeWidth);
            p.setColor(strokeColor);
            c.drawRoundRect(frame, strokeRadius, strokeRadius, p);
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
            c.save();
            android.graphics.Path clip = new android.graphics.Path();
            clip.addRoundRect(new RectF(left, top, left + logoWidth, top + logoHeight), logoRadius, logoRadius, android.graphics.Path.Direction.CW);
            c.clipPath(clip);
            c.drawBitmap(scaled, left, top, null);
            c.restore();
        }
        return out;
    }
}
