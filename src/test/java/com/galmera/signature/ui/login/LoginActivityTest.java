/*
 * Exercises the login screen as a user would, through its own views. The Before method resets app
 * state, builds the screen, and takes the number and code fields as the first two EditTexts. It
 * finds the get-code control by its string resource's text. One test checks the app's own toasts
 * for an empty and a malformed number. The other gets a real code from SignServer, types it, logs
 * in, and checks that the screen finishes and MainActivity starts.
 */
package com.galmera.signature.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galmera.signature.R;
import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SignServer;
import unnamed.LoginApiTest;

/** A2: logging in on the login screen through its views: the number, the code the server sends, the agreement box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginActivityTest {
    private static final SignServer SERVER = SignServer.shared();
    private LoginActivity screen;
    private EditText number;
    private EditText code;
    private TextView getCode;

    @Before
    public void open() throws Exception {
        StartPath.fresh();
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<EditText> fields = StartPath.all(screen, EditText.class);
        number = fields.get(0);
        code = fields.get(1);
        // The get-code control is found by its exact text, so it must be a TextView showing
        // str_login_t10's text.
        getCode = StartPath.withText(screen, screen.getString(R.string.str_login_t10));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyNumberAndAMalformedNumberGetTheAppsMessages() {
        // With the box unticked and the number empty, the expected toast is the one for the
        // missing number.
        getCode.performClick();
        idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // The agreement box is ticked before the malformed number is tried, so the toast that
        // follows concerns the number itself.
        StartPath.all(screen, CheckBox.class).get(0).performClick();
        number.setText("12345");
        getCode.performClick();
        idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersCodeLogsInAndGoesOnToMain() throws Exception {
        String mobile = LoginApiTest.newMobile();
        // A number from newMobile keeps this account and its code apart from other tests on the
        // shared server.
        StartPath.all(screen, CheckBox.class).get(0).performClick();
        number.setText(mobile);
        getCode.performClick();
        // The code is sent off the main thread; the wait ends once the server has recorded a code
        // for this number.
        assertTrue("code sent", StartPath.until(() -> SERVER.state().lastCode(mobile) != null));

        code.setText(SERVER.state().lastCode(mobile));
        // The first Button in layout order is taken as the login button.
        StartPath.all(screen, Button.class).get(0).performClick();

        assertTrue("left the login screen", StartPath.until(() -> screen.isFinishing()));
        // MainActivity is named by string; because started drains the record, it is read once,
        // after the screen has finished.
        Intent main = StartPath.started("com.galmera.signature.ui.main.MainActivity");
        assertNotNull("MainActivity started", main);
        // a new account has a mobile number and no e-mail: main opens with the prompt to bind one
        assertEquals("绑定邮箱", main.getStringExtra("goto"));
    }
}
