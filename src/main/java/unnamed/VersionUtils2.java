/*
 * Returns true on API level 8 (Froyo) or later, based on Build.VERSION.SDK_INT.
 */
package unnamed;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class VersionUtils2 {

    private VersionUtils2() {
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
