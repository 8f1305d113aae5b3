// Stand-in for the Baidu face liveness UI module's image cache (not served by Maven Central; the
// app also names it by the obfuscated name e and as FaceBitmapHolder): holds the best face image
// (Base64) of the last liveness check until it is read or released.
package com.baidu.idl.face.platform.ui.utils;

public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();
    private volatile String bitmap;

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public void setBitmap(String base64) {
        this.bitmap = base64;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void release() {
        bitmap = null;
    }
}
