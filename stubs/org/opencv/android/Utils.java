// Stand-in for OpenCV for Android's Utils: Bitmap <-> Mat (CV_8UC4, RGBA) through the pixels.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        // getPixels gives unpremultiplied colours, while OpenCV's bitmapToMat keeps them
        // premultiplied by default.
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            data[i * 4] = (byte) Color.red(c);
            data[i * 4 + 1] = (byte) Color.green(c);
            data[i * 4 + 2] = (byte) Color.blue(c);
            data[i * 4 + 3] = (byte) Color.alpha(c);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = mat.cols(), h = mat.rows();
        // Only CV_8UC4 is accepted here; OpenCV's matToBitmap also takes CV_8UC1 and CV_8UC3.
        if (bmp.getWidth() != w || bmp.getHeight() != h || mat.type() != CvType.CV_8UC4) {
            throw new IllegalArgumentException("Mat must be CV_8UC4 and the size of the Bitmap");
        }
        byte[] data = new byte[w * h * 4];
        mat.get(0, 0, data);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = Color.argb(data[i * 4 + 3] & 0xff, data[i * 4] & 0xff, data[i * 4 + 1] & 0xff, data[i * 4 + 2] & 0xff);
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }
}
