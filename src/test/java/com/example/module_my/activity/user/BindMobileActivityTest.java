/*
 * Logs in by e-mail, which gives an account without a mobile, and caches that user. It then opens
 * BindMobileActivity with the extras used after such a login. The test enters a new number, taps
 * 下一步 and waits for the code step, which shows the masked number. From there it steps back with 返回
 * and sends the code again past the click throttle. Finally it types the server's last code for
 * the number and waits until the server account holds the number and the screen finishes. The
 * lifecycle is ended before the test returns.
 */
package com.example.module_my.activity.user;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * Binding a mobile number (BindMobileActivity, opened after an e-mail login whose account has
 * none, with 跳过): 下一步 has the server send a code to the number and shows the code step (返回
 * steps back); the code typed there binds the number to the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindMobileActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void theServersCodeBindsTheNumber() throws Exception {
        // newMobile makes the address unique; an e-mail login leaves the account without a mobile,
        // which is the case this screen handles.
        String email = "bind" + newMobile() + "@example.com";
        UserData user = logIn(email);
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        String mobile = newMobile();

        // The extras match how the screen is opened after an e-mail login: a title and a phone
        // extra of 跳过.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("title", "绑定手机号").putExtra("phone", "跳过");
        ActivityController<BindMobileActivity> controller = Robolectric.buildActivity(BindMobileActivity.class, intent).setup();
        BindMobileActivity activity = controller.get();
        View shown = activity.getWindow().getDecorView();
        // the number step, with 跳过 as after a login without a mobile
        StartPath.reach(shown, "跳过");
        StartPath.hinted(activity, "请输入手机号").setText(mobile);
        StartPath.reach(shown, "下一步").performClick();
        // the code step says where the code went and offers no 跳过; 返回 goes back to the number step
        String sentTo = "已发送验证码 " + mobile.substring(0, 3) + "****" + mobile.substring(7);
        await(() -> StartPath.withText(activity, sentTo) != null);
        StartPath.reach(shown, sentTo);
        // On the code step the 跳过 view still exists but is not shown.
        assertFalse(StartPath.withText(activity, "跳过").isShown());
        StartPath.inWindow(StartPath.described(activity, "返回")).performClick();
        StartPath.reach(shown, "跳过");
        // Toasts are cleared so the wait below only succeeds on the toast from the second send.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        StartPath.reach(shown, "下一步").performClick();
        await(() -> ShadowToast.showedToast("验证码已发送"));
        // lastCode gives the code the server issued most recently for this number, so the code
        // from the second send is used.
        StartPath.hinted(activity, "请输入验证码").setText(state.lastCode(mobile));
        StartPath.reach(shown, "确定").performClick();
        // Both conditions must hold: the server account carries the number and the screen is
        // finishing.
        await(() -> mobile.equals(state.accounts.get(userId).mobile) && activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
