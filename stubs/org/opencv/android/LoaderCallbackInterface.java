// Stand-in for OpenCV for Android's LoaderCallbackInterface (the served OpenCV AAR dropped it and
// has Android-only natives; org.openpnp:opencv supplies org.opencv.core etc.).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int MARKET_ERROR = 2;
    int INSTALL_CANCELED = 3;
    int INCOMPATIBLE_MANAGER_VERSION = 4;
    int INIT_FAILED = 0xff;

    /**
     * OpenCV's interface also declares onPackageInstall; this one declares only
     * onManagerConnected.
     */
    void onManagerConnected(int status);
}
