// Stand-in for OpenCV for Android's OpenCVLoader: loads the native library that
// org.openpnp:opencv carries for this machine. There is no OpenCV Manager app to load it from.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OpenCVLoader {
    private static boolean loaded;

    private OpenCVLoader() {
    }

    public static synchronized boolean initDebug() {
        if (loaded) {
            return true;
        }
        try {
            nu.pattern.OpenCV.loadLocally();
            loaded = true;
        } catch (Throwable t) {
            loaded = false;
        }
        return loaded;
    }

    /** Asks the OpenCV Manager app, which is not installed: the callback hears that it failed. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED));
        return false;
    }
}
