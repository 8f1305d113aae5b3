/*
 * Picks a camera preview size for a given screen. The supported sizes are copied and sorted from
 * most to fewest pixels. They are then filtered by pixel range, orientation and even dimensions,
 * and the one whose aspect ratio is closest to the screen's is returned as a Point of width and
 * height. When the camera reports no sizes, or none passes the filters, 640x480 is returned.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class CameraPreviewUtils {

    public static Point getBestPreview(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();

        // When the camera gives no list, fall back to 640x480.
        if (rawSupportedSizes == null) {
            parameters.getPreviewSize();
            return new Point(640, 480);
        }
        // Copied so that removing sizes below does not touch the list held by the parameters.
        List<Camera.Size> supportedSizes = new ArrayList<>(rawSupportedSizes);
        // 按降序排列
        Collections.sort(supportedSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });
        double screenAspectRatio;
        int w = screenResolution.x;
        int h = screenResolution.y;
        // Screen dimensions are swapped into portrait order so that h / w is at least 1, matching
        // the landscape width / height ratio of the preview sizes.
        if (w > h) {
            w = screenResolution.y;
            h = screenResolution.x;
        }

        // Remove sizes that are unsuitable
        Iterator<Camera.Size> it = supportedSizes.iterator();
        // Example: a 1080x2340 screen gives 2340 / 1080 ≈ 2.17.
        screenAspectRatio =  (double) h / (double) w;
        double minDiff = -1;
        Camera.Size bestSize = null;
        while (it.hasNext()) {
            Camera.Size supportedPreviewSize = it.next();
            int realWidth = supportedPreviewSize.width;
            int realHeight = supportedPreviewSize.height;
            int pixels = realWidth * realHeight;
            // A size is kept only if its pixel count lies between 640x480 and 1920x1080 inclusive,
            // it is not taller than wide, and its width and height are both even.
            if (pixels < 480 * 640) {
                it.remove();
                continue;
            }
            if (pixels > 1920 * 1080) {
                it.remove();
                continue;
            }
            if (realHeight > realWidth) {
                it.remove();
                continue;
            }
            if (realHeight % 2 != 0 || realWidth % 2 != 0) {
                it.remove();
                continue;
            }
            double aspectRatio;
            if (realWidth > realHeight) {
                aspectRatio = (double) realWidth / (double) realHeight;
            } else {
                aspectRatio = (double) realHeight / (double) realWidth;
            }
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            // Only sizes whose ratio is within 0.25 of the screen's are candidates, and the first
            // such size seeds minDiff.
            if (minDiff == -1 && (distortion <= 0.25)) {
                minDiff = distortion;
                bestSize = supportedPreviewSize;
                continue;
            }
            // The >= lets a later size with equal distortion replace the current best. Because the
            // list runs from largest to smallest, ties go to the smaller size: on a 1920x1080
            // screen, 1280x720 replaces 1920x1080, since both have distortion 0.
            if (minDiff >= distortion && (distortion <= 0.25)) {
                minDiff = distortion;
                bestSize = supportedPreviewSize;
            }
        }

        if (bestSize != null) {
            return new Point(bestSize.width, bestSize.height);
        }
        parameters.getPreviewSize();
        return new Point(640, 480);
    }
}
