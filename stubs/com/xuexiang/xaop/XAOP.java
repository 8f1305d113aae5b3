// Stand-in for XAOP (not served by Maven Central; its aspects need AspectJ weaving, which this
// build has not): it keeps the init state and the permission-denied listener.
package com.xuexiang.xaop;

import android.app.Application;

import com.xuexiang.xaop.util.PermissionUtils;

public final class XAOP {
    private static Application application;
    private static boolean debug;
    private static PermissionUtils.OnPermissionDeniedListener deniedListener;

    private XAOP() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setOnPermissionDeniedListener(PermissionUtils.OnPermissionDeniedListener listener) {
        deniedListener = listener;
    }
}
