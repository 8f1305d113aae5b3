/*
 * Stores login details that switch on face login, builds the login screen, and checks that it
 * starts FaceLoginActivity by itself. That screen is built from the captured Intent. The test
 * waits for the face SDK's init-failure toast and checks that the view model's init flag stays
 * false. It then taps the face-login button and confirms that the app shows its licensing message
 * and starts no liveness screen.
 */
package com.galmera.signature.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.idl.face.platform.ui.Face2LivenessExpActivity;
import com.galmera.signature.R;
import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.CryptoUtil;
import unnamed.InfoPreferences;

/**
 * A4: a user with face login switched on and a real name on record goes from the login screen to
 * face login, which stops at the face SDK's licence refusal and the app's answers to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FaceLoginActivityTest {
    @Test
    public void faceLoginStopsAtTheLicenceRefusal() throws Exception {
        StartPath.fresh();
        InfoPreferences info = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
        // These preferences are written before LoginActivity is built, because the hand-over to
        // face login is recorded during the screen's setup; the ID number is stored through
        // CryptoUtil.Encrypt.
        info.setOpenFaceLogin(true);
        info.setRealname("张三");
        info.setIdcard(CryptoUtil.Encrypt("110101199003071234"));
        info.setOperatorId("u1");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No wait is needed here: the start is already recorded once setup returns.
        Intent next = StartPath.started(FaceLoginActivity.class.getName());
        assertNotNull("face login started", next);

        FaceLoginActivity face = Robolectric.buildActivity(FaceLoginActivity.class, next).setup().get();
        assertTrue(StartPath.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1")));
        // The init flag stays false after the refusal, and the button tap below is checked against
        // that state.
        assertFalse(face.getViewModel().getMIsInitSuccess().get());

        face.findViewById(R.id.faceLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(face.getString(R.string.licensing_failed)));
        // Only starts since the call above are in the record, so null means the tap started no
        // liveness screen.
        assertEquals("no liveness screen without a licence", null, StartPath.started(Face2LivenessExpActivity.class.getName()));
    }
}
