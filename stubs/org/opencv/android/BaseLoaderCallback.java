// Stand-in for OpenCV for Android's BaseLoaderCallback: on a failed load it tells the user and
// closes the screen, as OpenCV's own does.
package org.opencv.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status == SUCCESS) {
            return;
        }
        // A context that is not an Activity gets no dialog here and nothing is closed; OpenCV's
        // own always casts the context to Activity.
        if (!(mAppContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mAppContext;
        String message = status == INCOMPATIBLE_MANAGER_VERSION
                ? "OpenCV Manager service is incompatible with this app."
                : "OpenCV loading failed. The app will be closed.";
        new AlertDialog.Builder(activity)
                .setTitle("OpenCV error")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                    activity.finish();
                })
                .show();
    }
}
