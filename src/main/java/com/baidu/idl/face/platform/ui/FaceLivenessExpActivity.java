/*
 * Adds a timeout branch to the base liveness screen's completion callback and handles the two
 * buttons of the dialog it shows. After the base handling runs, a DetectRemindCodeTimeout status
 * shows tipView and a TimeOutDialog that neither a back press nor an outside touch can close, sets
 * the inherited messageShowing flag and calls onPause directly. onRecollect reverses this and
 * calls onResume. onReturn closes the dialog and finishes the screen.
 */
package com.baidu.idl.face.platform.ui;

import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

import java.util.HashMap;

import unnamed.Base64Pair;

/**
 * The liveness screen that account retrieval starts by name (extras realName, idCard, operatorId,
 * type). A detection that runs out of time offers to try again or to go back, as
 * Face2LivenessExpActivity does.
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeOutDialog.DialogListener {
    private TimeOutDialog messageDialog;

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, Base64Pair> base64ImageMap,
                                     HashMap<String, Base64Pair> base64SubImageMap,
                                     int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageMap,
                base64SubImageMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
            }
            // A new dialog is made for each timeout, and messageDialog keeps the latest one so
            // that onRecollect and onReturn can dismiss it.
            messageDialog = new TimeOutDialog(this);
            messageDialog.setDialogListener(this);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.show();
            messageShowing = true;
            onPause();
        }
    }

    @Override
    public void onRecollect() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageShowing = false;
        }
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        onResume();
    }

    @Override
    public void onReturn() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageShowing = false;
        }
        finish();
    }
}
