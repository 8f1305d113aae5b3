/*
 * Application subclass that sets up process-wide services. It installs multidex before startup,
 * sets default pull-to-refresh headers and footers at class load, and supplies CameraX
 * configuration on request. In onCreate it records the static instance, opens the preference
 * stores, and sets up logging and crash-screen handling. initCloudChannel registers push message
 * parsers, starts the push service and configures updates through appUpdate; only when the "first"
 * preference is true does it also register vendor push channels, the cloud push device and crash
 * reporting. getInstance returns the instance stored in onCreate, which getChannel and the
 * permission listener rely on.
 */
package com.galmera.signature.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.HonorRegister;
import com.alibaba.sdk.android.push.PushControlService;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.impl.HonorParserImpl;
import com.alibaba.sdk.android.push.impl.HuaweiMsgParseImpl;
import com.alibaba.sdk.android.push.impl.MeizuMsgParseImpl;
import com.alibaba.sdk.android.push.impl.OppoMsgParseImpl;
import com.alibaba.sdk.android.push.impl.VivoMsgParseImpl;
import com.alibaba.sdk.android.push.impl.XiaoMiMsgParseImpl;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.ThirdPushManager;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.mobile.auth.R;
import com.qq.gdt.action.ChannelType;
import com.qq.gdt.action.GDTAction;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.util.PermissionUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.galmera.signature.ui.main.MainActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;
import me.goldze.mvvmhabit.crash.DefaultErrorActivity;

import unnamed.ToastUtils2;
import unnamed.AppConfig;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import unnamed.LogUtils;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import unnamed.SpManager;
import unnamed.InfoPreferences;

public class AppApplication extends BaseApplication implements CameraXConfig.Provider {
    /**
     * Assigned in onCreate and never cleared; it is null until then.
     */
    static AppApplication instance;
    public SpManager preferences;
    public InfoPreferences userInfo;

    @Override // android.content.ContextWrapper
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the time onCreate uses them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override // androidx.camera.core.CameraXConfig.Provider
    public CameraXConfig getCameraXConfig() {
        // Starts from the Camera2 default configuration and changes only the minimum logging level
        // passed to CameraX.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).setMinimumLoggingLevel(6).build();
    }

    static {
        // Runs once when the class loads, so every SmartRefreshLayout created afterwards uses
        // these header and footer factories.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Sets the layout's primary colors each time a header is created, before the
                // header is returned.
                layout.setPrimaryColorsId(R.color.colorPrimary, 17170443);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // setDrawableSize returns the configured footer, so its result can be returned
                // directly.
                return new ClassicsFooter(context).setDrawableSize(20.0f);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object to everything that follows,
        // including getChannel and the permission-denied listener set up in appUpdate.
        instance = this;
        this.preferences = SpManager.getInstance();
        // Preference store named "Information". It later receives the push device id and supplies
        // the user data passed to CrashReport.
        this.userInfo = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
        LogUtils.init(false);
        initCrash();
    }

    private void initCrash() {
        // The crash screen shows error details only when AppConfig.debug is true. It offers a
        // restart button that reopens MainActivity, tracks activities, and takes 2000 ms as its
        // minimum time between crashes.
        CaocConfig.Builder.create().backgroundMode(0).enabled(true).showErrorDetails(AppConfig.debug).showRestartButton(true).trackActivities(true).minTimeBetweenCrashesMs(2000).restartActivity(MainActivity.class).errorActivity(DefaultErrorActivity.class).eventListener(new CustomEventListener()).apply();
    }

    /**
     * Only logs each crash-screen event under the tag "TAG"; it keeps no state.
     */
    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        private CustomEventListener() {
        }

        @Override // me.goldze.mvvmhabit.crash.CustomActivityOnCrash.EventListener
        public void onLaunchErrorActivity() {
            LogUtils.e("TAG", "onLaunchErrorActivity()");
        }

        @Override // me.goldze.mvvmhabit.crash.CustomActivityOnCrash.EventListener
        public void onRestartAppFromErrorActivity() {
            LogUtils.e("TAG", "onRestartAppFromErrorActivity()");
        }

        @Override // me.goldze.mvvmhabit.crash.CustomActivityOnCrash.EventListener
        public void onCloseAppFromErrorActivity() {
            LogUtils.e("TAG", "onCloseAppFromErrorActivity()");
        }
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and returns it trimmed, or returns null on any
     * failure. trim strips characters up to U+0020, which include NUL. An empty file makes
     * readLine return null, and that null is returned as is.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }
        // On the success path the reader is closed and the line is returned, even if close throws.
        try {
            reader.close();
            return line;
        } catch (IOException e2) {
            e2.printStackTrace();
            return line;
        }
    }

    /**
     * Called from initCloudChannel. It sets up XAOP with a toast for denied permissions. It then
     * configures XUpdate with these options and SignatureHttpClient as its HTTP service;
     * init(this) is the last call in the chain, after every option is set.
     */
    private void appUpdate() {
        XAOP.init(this);
        XAOP.debug(false);
        XAOP.setOnPermissionDeniedListener(new PermissionUtils.OnPermissionDeniedListener() {
            @Override // com.xuexiang.xaop.util.PermissionUtils.OnPermissionDeniedListener
            public void onDenied(List<String> permissionsDenied) {
                // Reads the message through getInstance(), so it depends on onCreate having set
                // the instance.
                ToastUtils2.showShort(AppApplication.getInstance().getString(2131821992));
            }
        });
        XUpdate.get().debug(false).isWifiOnly(false).isGet(false).isAutoMode(false).setOnUpdateFailureListener(new OnUpdateFailureListener() {
            @Override
            public void onFailure(UpdateError error) {
                // Errors with codes 2004 and 2007 are ignored without any message. Every other
                // failure is shown as a toast and logged.
                if (!(error.getCode() == 2004 || error.getCode() == 2007)) {
                    ToastUtils2.showShort(error.toString());
                    LogUtils.e("更新", error.toString());
                }
            }
        }).setIUpdateHttpService(new com.galmera.signature.utils.SignatureHttpClient()).init(this);
    }

    /**
     * Parsers are registered before PushServiceFactory.init, and the channel read and appUpdate
     * run on every call. Everything after that depends on the "first" preference. That preference
     * defaults to false, so while it has never been stored, none of the registrations, push device
     * setup or CrashReport setup happen.
     */
    private void initCloudChannel(Context applicationContext) {
        ThirdPushManager.registerImpl(new HonorParserImpl());
        ThirdPushManager.registerImpl(new HuaweiMsgParseImpl());
        ThirdPushManager.registerImpl(new XiaoMiMsgParseImpl());
        ThirdPushManager.registerImpl(new OppoMsgParseImpl());
        ThirdPushManager.registerImpl(new VivoMsgParseImpl());
        ThirdPushManager.registerImpl(new MeizuMsgParseImpl());
        // init is called twice: first with the builder configuration, which keeps the channel
        // process and its heartbeat enabled with looping start and a loop interval of 300000, and
        // then with the context.
        PushServiceFactory.init(new PushInitConfig.Builder().application(this).disableChannelProcess(false).disableChannelProcessheartbeat(false).loopStartChannel(true).loopInterval(300000).build());
        PushServiceFactory.init(applicationContext);
        String channel = getChannel(applicationContext);
        appUpdate();
        if (this.preferences.getBoolean("first", false)) {
            GDTAction.init(this, "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_APP_SECRET_KEY", ChannelType.CHANNEL_UNKNOWN, ChannelReaderUtil.getChannel(getApplicationContext()));
            HonorRegister.register(this);
            MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            HuaWeiRegister.register(this);
            VivoRegister.register(applicationContext);
            OppoRegister.register(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            MeizuRegister.register(applicationContext, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
            if (AppConfig.debug) {
                cloudPushService.setLogLevel(2);
            }
            cloudPushService.setNotificationSoundFilePath("android.resource://" + getPackageName() + "/2131755018");
            // On success the device id is stored in userInfo; on failure the error code and
            // message are only logged.
            cloudPushService.register(applicationContext, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                    AppApplication.this.userInfo.setDevicesId(deviceId);
                    LogUtils.e("push", "init cloudchannel success : " + deviceId);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogUtils.e("push", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }
            });
            final PushControlService pushControlService = PushServiceFactory.getPushControlService();
            // Each disconnect triggers a reconnect() call right away; onConnect does nothing.
            pushControlService.setConnectionChangeListener(new PushControlService.ConnectionChangeListener() {
                @Override
                public void onConnect() {
                }

                @Override
                public void onDisconnect(String errorCode, String errorMessage) {
                    pushControlService.reconnect();
                }
            });
            String packageName = applicationContext.getPackageName();
            // The process name controls crash upload: uploading is enabled when the name equals
            // the package name or could not be read.
            String processName = getProcessName(Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);
            // "" + value turns a null into the text "null". The device id read here is whatever
            // userInfo holds at this moment, which the registration callback above may not have
            // written yet.
            strategy.setDeviceID("" + this.userInfo.getDevicesId());
            strategy.setDeviceModel("" + Build.MODEL);
            strategy.setAppChannel("" + channel);
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy);
            CrashReport.putUserData(applicationContext, "DeviceID", "" + this.userInfo.getDevicesId());
            CrashReport.putUserData(applicationContext, "UserPhone", "" + this.userInfo.getPhone());
            CrashReport.putUserData(applicationContext, "userId", "" + this.userInfo.getCpyid());
        }
    }

    /**
     * Reads the "QZ_CHANNEL" entry from the application's manifest metadata. It returns "" when
     * the package lookup throws NameNotFoundException.
     */
    private String getChannel(Context context) {
        PackageManager packageManager = getInstance().getPackageManager();
        try {
            return packageManager.getApplicationInfo(context.getPackageName(), 128).metaData.getString("QZ_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null if onCreate has not run yet.
     */
    public static AppApplication getInstance() {
        return instance;
    }
}
