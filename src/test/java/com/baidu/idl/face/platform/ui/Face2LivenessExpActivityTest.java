/*
 * Starts the liveness activity through setup, then moves the main looper's clock past the
 * detection time set in the SDK's face config. The test checks that the newest dialog is the
 * timeout dialog, that it is showing, and that the activity is still open; clicking the dialog's
 * return button must then finish the activity.
 */
package com.baidu.idl.face.platform.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.baidu.idl.face.platform.FaceSDKManager;

/** The app's liveness screen: no face within the detection time brings its timeout dialog; "return" leaves the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Face2LivenessExpActivityTest {
    @Test
    public void noFaceInTimeShowsTheTimeoutDialogAndReturnLeaves() {
        Face2LivenessExpActivity screen = Robolectric.buildActivity(Face2LivenessExpActivity.class).setup().get();
        // The extra 100 ms moves the clock past the detection limit rather than onto it, so a
        // timeout posted with exactly that delay has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule() + 100));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TimeOutDialog);
        assertTrue(dialog.isShowing());
        // The timeout alone must not close the screen; only the dialog's button does.
        assertFalse(screen.isFinishing());

        dialog.findViewById(R.id.btn_dialog_return).performClick();
        assertTrue(screen.isFinishing());
    }
}
