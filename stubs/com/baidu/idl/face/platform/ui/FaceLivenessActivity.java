// Stand-in for the Baidu face liveness SDK's FaceLivenessActivity (the SDK's camera screen; not
// served by Maven Central). There is no camera and no licensed detector here: the screen shows
// its tip line and, when the detection time (FaceConfig.timeDetectModule) runs out without a
// face, reports DetectRemindCodeTimeout to onLivenessCompletion, as the SDK does when it sees no
// face in time. A paused screen stops the clock; resuming starts a new detection.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.FaceEnvironment;

import java.util.HashMap;

import unnamed.Base64Pair;

public class FaceLivenessActivity extends Activity {
    protected boolean bestImageEnabled = true;
    protected boolean messageShowing;
    protected View tipView;
    protected TextView mTipsTopView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout,
            "timeout", new HashMap<>(), new HashMap<>(), 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mTipsTopView = new TextView(this);
        mTipsTopView.setTextColor(Color.WHITE);
        mTipsTopView.setGravity(Gravity.CENTER);
        root.addView(mTipsTopView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tipView = new TextView(this);
        tipView.setVisibility(View.GONE);
        root.addView(tipView);
        setContentView(root);
        showTip(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!messageShowing) {
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(timeout);
        super.onPause();
    }

    private void showTip(FaceStatusNewEnum status) {
        int id = FaceEnvironment.getTipsId(status);
        if (id != 0) {
            try {
                mTipsTopView.setText(id);
            } catch (RuntimeException ignored) {
                mTipsTopView.setText(status.name());
            }
        }
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, Base64Pair> base64ImageMap,
                                     HashMap<String, Base64Pair> base64SubImageMap,
                                     int currentLivenessCount) {
        showTip(status);
    }
}
