// Stand-in for XUpdate (not served by Maven Central): the global setup (HTTP service, failure
// listener, modes) and the entry to a version check, XUpdate.newBuild(context)...update().
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    Application context;
    /**
     * The debug, wifiOnly and autoMode flags are stored but never read in this stub. The library
     * logs in debug mode, and with wifiOnly set it fails a check made while the device is not on
     * Wi-Fi.
     */
    boolean debug;
    boolean wifiOnly;
    boolean isGet;
    boolean autoMode;
    OnUpdateFailureListener failureListener;
    IUpdateHttpService httpService;
    Activity resumed;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static Context getContext() {
        if (INSTANCE.context == null) {
            throw new IllegalStateException("XUpdate.get().init(application) was not called");
        }
        return INSTANCE.context;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        this.httpService = service;
        return this;
    }

    public void init(Application application) {
        if (context == application) {
            return;
        }
        context = application;
        // the prompt needs a screen: keep the one in front
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { resumed = a; }
            @Override public void onActivityPaused(Activity a) { if (resumed == a) resumed = null; }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { if (resumed == a) resumed = null; }
        });
    }

    void fail(UpdateError error) {
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }
}
