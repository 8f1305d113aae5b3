/*
 * Walks account retrieval from the login screen's link through the identity form to the face step.
 * The started Intent is captured and the screen is built from it. The first two EditText fields in
 * layout order take the name and the ID number. Each step waits for the next screen's text or a
 * toast, because the server and the face SDK answer off the main thread. The test ends at the
 * toasts the app shows when the face SDK's licence check fails.
 */
package com.galmera.signature.ui.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;
import com.galmera.signature.ui.login.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A5: account retrieval from the login screen: name and ID number, next, the agreement, start. The
 * face SDK's licence check stays in force, so the face step stops at the app's answer to the refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RetrieveYourAccountActivityTest {
    @Test
    public void theAgreedFaceStepStopsAtTheLicenceRefusal() throws Exception {
        StartPath.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartPath.withText(login, "找回账号").performClick();
        Intent[] open = new Intent[1];
        // started drains the record on each poll, so the Intent is kept from the poll that finds
        // it.
        assertTrue(StartPath.until(() -> (open[0] = StartPath.started(RetrieveYourAccountActivity.class.getName())) != null));
        RetrieveYourAccountActivity screen = Robolectric.buildActivity(RetrieveYourAccountActivity.class, open[0]).setup().get();
        assertNotNull("the title", StartPath.withText(screen, "找回账号"));

        List<EditText> fields = StartPath.all(screen, EditText.class);
        fields.get(0).setText("李找回");
        fields.get(1).setText("110101199003071234");
        StartPath.withText(screen, "下一步").performClick();
        assertTrue(StartPath.until(() -> StartPath.withText(screen, "人脸识别验证") != null));

        // The agreement box is ticked before start is tapped; the final assertion checks that the
        // app's agreement reminder toast never appeared.
        StartPath.withText(screen, "我已阅读并同意").performClick();
        StartPath.withText(screen, "开始认证").performClick();
        // showedToast looks at every toast shown so far, not only the latest, so the two expected
        // toasts may come in either order.
        assertTrue(StartPath.until(() -> ShadowToast.showedToast("人脸识别初始化中，请稍后重试")));
        assertTrue("the licence refusal", ShadowToast.showedToast(
                "初始化失败 = -1, license verify failed: no valid license for signature-face-android"));
        assertFalse(ShadowToast.showedToast("请先阅读并同意相关协议"));
    }
}
