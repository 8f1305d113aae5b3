// Stand-in for the Baidu face liveness SDK's FaceSDKManager (not served by Maven Central; the
// real one checks its licence with Baidu's licence service and runs native detection).
// The licence initialisation is a licence check and stays in force: this stand-in answers as the
// licence service answers a device without a valid licence key, so initialize() always ends in
// initFailure, on a worker thread as the SDK's callbacks do. No key or file makes it pass.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    /** The SDK's answer when the licence cannot be verified. */
    public static final int LICENSE_VERIFY_FAILED = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private volatile boolean initialized;

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        if (config != null) {
            faceConfig = config;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        initialized = false;
        Thread t = new Thread(() -> {
            String why = licenseId == null || licenseId.isEmpty() || licenseFileName == null || licenseFileName.isEmpty()
                    ? "license id or license file name missing"
                    : "license verify failed: no valid license for " + licenseId;
            if (callback != null) {
                callback.initFailure(LICENSE_VERIFY_FAILED, why);
            }
        }, "FaceSDK-init");
        t.start();
    }

    public void release() {
        initialized = false;
    }
}
