/*
 * Drives the forced-logout path end to end: a user is signed in here, the same number then logs in
 * from a second device, and a main screen is opened with the older session. The test takes the
 * EmptyDialogActivity Intent from the recorded starts and builds that screen from it. It reads the
 * notice's message and the stored token, then taps the confirm button to reach login.
 * StartPath.fresh must run first so the singletons, preferences and ARouter belong to this test's
 * Application.
 */
package com.galmera.signature.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.login.LoginActivity;
import com.galmera.signature.ui.main.MainActivity;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.galmera.signature.app.DemoRepositoryProvider;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.InfoPreferences;
import unnamed.LoginApi;
import unnamed.LoginApiTest;

/**
 * A8: after the same account logs in on another device, the main screen's calls are refused (30002)
 * and the screen it opens for that (EmptyDialogActivity) asks the server, tells the user where the account logged in, drops the
 * local token and goes to login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EmptyDialogActivityTest {
    @Test
    public void aLoginOnAnotherDeviceEndsThisSession() throws Exception {
        StartPath.fresh();
        String mobile = LoginApiTest.newMobile();
        UserData here = LoginApiTest.logIn(mobile);
        // The first session's user is cached under the same key that a login writes to (see
        // LoginViewModelTest), so MainActivity starts with this older token.
        CacheManager.instance.save(here, "signaTureInformation");
        LoginApi api = DemoRepositoryProvider.provideDemoRepository();
        // The second login needs the code from its own send, so a new code is requested first;
        // blockingFirst keeps the two calls in order on this thread.
        api.send(LoginApiTest.aes(LoginApiTest.map("mobile", mobile, "type", "0"))).blockingFirst();
        // Logging in again with deviceId d2 and the model name Other Phone takes over the session
        // on the server; that model name is what the notice must show later.
        api.login(LoginApiTest.aes(LoginApiTest.map("loginParam", mobile, "code", SignServer.shared().state().lastCode(mobile),
                "deviceId", "d2", "manner", "安卓", "loginModelType", "Other Phone"))).blockingFirst();

        // the main screen's calls with the older session get 30002: it opens the notice
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The one-slot array lets the lambda hand the Intent out. started drains the recorded
        // starts on every call, so the value must be kept from the first poll that finds it.
        Intent[] open = new Intent[1];
        assertTrue(StartPath.until(() -> (open[0] = StartPath.started(EmptyDialogActivity.class.getName())) != null));
        // Robolectric records starts instead of launching them, so the screen is built from the
        // captured Intent to run its code.
        EmptyDialogActivity screen = Robolectric.buildActivity(EmptyDialogActivity.class, open[0]).setup().get();
        // The notice appears only after the screen's server call answers, so the test waits for a
        // showing dialog rather than checking once.
        assertTrue("the notice", StartPath.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog notice = ShadowDialog.getLatestDialog();
        String message = ((TextView) notice.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.contains("Other Phone"));
        // A new InfoPreferences on the same Information file sees what the screen wrote; the token
        // must already be gone before the user confirms.
        InfoPreferences info = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
        assertNull(info.getToken());

        notice.findViewById(R.id.yes).performClick();
        // Idling runs the work the click posted, such as starting login and finishing the screen,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("login started", StartPath.started(LoginActivity.class.getName()));
        assertTrue(screen.isFinishing());
        // MainActivity is taken through its lifecycle to destroy so it ends within this test.
        main.pause().stop().destroy();
    }
}
