// Stand-in for ByteDance AppLog (not served by Maven Central): init keeps the config, and only
// after start() (or init with auto start) does it collect; events are kept on this device in the
// order logged, nothing is uploaded.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AppLog {
    private static Context context;
    private static InitConfig config;
    private static boolean encryptAndCompress;
    private static String userUniqueId;
    private static boolean started;
    private static final List<Object[]> events = new ArrayList<>();

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static synchronized void init(Context ctx, InitConfig initConfig) {
        if (initConfig == null || initConfig.appId == null || initConfig.appId.isEmpty()) {
            throw new IllegalArgumentException("InitConfig with an app id is required");
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = initConfig;
        if (initConfig.autoStart) {
            started = true;
        }
    }

    /** Starts collection; before init there is nothing to start. */
    public static synchronized void start() {
        if (config != null) {
            started = true;
        }
    }

    /** Logs an event with its parameters, once collection has started. */
    public static synchronized void onEventV3(String event, JSONObject params) {
        if (!started || event == null || event.isEmpty()) {
            return;
        }
        events.add(new Object[]{event, params == null ? new JSONObject() : params, userUniqueId,
                System.currentTimeMillis()});
    }
}
