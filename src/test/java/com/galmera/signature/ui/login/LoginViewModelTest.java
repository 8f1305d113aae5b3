/*
 * Tests the login view model taken from a real LoginActivity, so its calls go through the app's
 * API and repositories to SignServer. The Before method sets a number from newMobile and asks for
 * a code. It waits until the server holds a code, the get-code control has turned unclickable and
 * the sent toast shows. One test logs in with that code and checks the stored token, the cached
 * user and the phone. The other uses a code that differs from it and checks the server's error
 * toast and that no token is stored.
 */
package com.galmera.signature.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.InfoPreferences;
import unnamed.LoginApiTest;

/**
 * The login screen's view model through the real LoginApi, repositories and Retrofit interfaces
 * against the server stand-in: the code comes from the server, and only that code logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginViewModelTest {
    private static final SignServer SERVER = SignServer.shared();
    private LoginViewModel vm;
    private String mobile;

    @Before
    public void loginScreen() throws Exception {
        StartPath.fresh();
        vm = Robolectric.buildActivity(LoginActivity.class).setup().get().getViewModel();
        mobile = LoginApiTest.newMobile();
        vm.getUserName().set(mobile);
        vm.hqyzmOnClick();
        // All three conditions are polled together because they complete at different times;
        // String.valueOf turns a missing toast into the text null, so equals never throws.
        assertTrue("the code was sent", StartPath.until(() -> SERVER.state().lastCode(mobile) != null && !vm.isClickable().get()
                && "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void theServersCodeLogsInAndStoresTokenAndUser() throws Exception {
        vm.getPassword().set(SERVER.state().lastCode(mobile));
        vm.login();

        InfoPreferences info = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
        assertTrue("logged in", StartPath.until(() -> info.getToken() != null));
        // The cached user under signaTureInformation must carry the same token as the preferences,
        // so one login writes both stores.
        UserData cached = CacheManager.instance.find("signaTureInformation", UserData.class);
        assertNotNull(cached);
        assertEquals(info.getToken(), cached.getToken());
        assertEquals(mobile, cached.getUser().getMobile());
        assertEquals(mobile, info.getPhone());
    }

    @Test
    public void aWrongCodeGetsTheServersMessage() throws Exception {
        // The wrong code always differs from the real one: 000000, unless the server sent 000000,
        // in which case 111111.
        String wrong = SERVER.state().lastCode(mobile).equals("000000") ? "111111" : "000000";
        vm.getPassword().set(wrong);
        vm.login();

        assertTrue(StartPath.until(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A refused code must leave no token in the Information preferences.
        assertNull(new InfoPreferences(BaseApplication.getBaseInstance(), "Information").getToken());
    }
}
