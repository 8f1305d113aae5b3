// Stand-in for the Aliyun mobile push SDK's PushServiceFactory (not served by Maven Central).
// No push server is reached: the device id is made and kept on this device, accounts are bound
// locally, and callbacks arrive on the main thread as the SDK's do.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushControlService;

import java.util.UUID;

public final class PushServiceFactory {
    private static Context context;
    private static PushInitConfig config;
    private static final Service SERVICE = new Service();

    private PushServiceFactory() {
    }

    public static void init(PushInitConfig initConfig) {
        config = initConfig;
        context = initConfig.application.getApplicationContext();
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    public static PushControlService getPushControlService() {
        return SERVICE;
    }

    private static final class Service implements CloudPushService, PushControlService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private ConnectionChangeListener connectionListener;
        private String deviceId;
        private int logLevel;
        private String soundPath;

        private SharedPreferences prefs() {
            if (context == null) {
                throw new IllegalStateException("PushServiceFactory.init was not called");
            }
            return context.getSharedPreferences("alicloud_push", Context.MODE_PRIVATE);
        }

        @Override
        public void register(Context ctx, CommonCallback callback) {
            if (context == null) {
                init(ctx);
            }
            SharedPreferences p = prefs();
            String id = p.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                p.edit().putString("deviceId", id).apply();
            }
            deviceId = id;
            main.post(() -> {
                if (callback != null) callback.onSuccess("success");
                if (connectionListener != null) connectionListener.onConnect();
            });
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (deviceId == null) {
                main.post(() -> callback.onFailed("10001", "push channel not registered"));
                return;
            }
            if (account == null || account.isEmpty()) {
                main.post(() -> callback.onFailed("10002", "account is empty"));
                return;
            }
            prefs().edit().putString("account", account).apply();
            main.post(() -> callback.onSuccess("success"));
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            if (deviceId == null) {
                main.post(() -> callback.onFailed("10001", "push channel not registered"));
                return;
            }
            prefs().edit().remove("account").apply();
            main.post(() -> callback.onSuccess("success"));
        }

        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public void setNotificationSoundFilePath(String path) {
            soundPath = path;
        }

        @Override
        public void setConnectionChangeListener(ConnectionChangeListener listener) {
            connectionListener = listener;
        }

        @Override
        public void reconnect() {
            // No channel is reopened here. The listener only hears onConnect again, and only once
            // register has set a device id.
            if (deviceId != null && connectionListener != null) {
                main.post(() -> connectionListener.onConnect());
            }
        }
    }
}
