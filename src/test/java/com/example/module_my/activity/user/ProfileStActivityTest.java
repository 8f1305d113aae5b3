/*
 * Three profile flows on ProfileStActivity, each logging in a fresh account and caching the user
 * before the screen is built. The first saves a new name and waits until both the server account
 * and the cached user carry it. The second taps 保存 with the name left empty and expects a toast,
 * with nothing sent. The third starts from an e-mail account, opens BindMobileActivity from the
 * 未绑定 phone row and is refused twice: once for an empty number and once for a wrong code. Then the
 * right code binds the number, and the profile and the My tab both show it.
 */
package com.example.module_my.activity.user;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.fragment.MyFragmentTest;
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
 * The profile (ProfileStActivity, from the account settings): a user with an avatar changes the
 * name in the labelled 姓名 field and taps 保存; the server and the cached user hold the new nickname. An account
 * without a mobile taps its phone row (未绑定) and binds one on 绑定手机号 (an empty number and a wrong code refused first);
 * the profile and the My tab then show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileStActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void aNewNameReachesTheServerAndTheCachedUser() throws Exception {
        String mobile = newMobile();
        String userId = logIn(mobile).getUser().getId();
        ServerState state = SignServer.shared().state();
        // an avatar uploaded before
        state.accounts.get(userId).photo = "http://127.0.0.1/file/avatar.png";
        UserData user = logIn(mobile);
        CacheManager.INSTANCE.save(user, "signaTureInformation");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileStActivity.class).putExtra("isConnect", true);
        ActivityController<ProfileStActivity> controller = Robolectric.buildActivity(ProfileStActivity.class, intent).setup();
        ProfileStActivity activity = controller.get();
        // the rows carry their words
        assertNotNull(StartPath.withText(activity, activity.getString(com.example.module_my.R.string.str_my_t53)));
        assertNotNull(StartPath.withText(activity, activity.getString(com.example.module_my.R.string.str_my_t51)));
        // The 姓名 label's parent holds the label and then the input, so child 1 is taken to be the
        // EditText.
        EditText name = (EditText) ((ViewGroup) StartPath.withText(activity,
                activity.getString(com.example.module_my.R.string.str_my_profile_name)).getParent()).getChildAt(1);
        assertEquals(activity.getString(com.example.module_my.R.string.str_my_t339), name.getHint().toString());
        name.setText("新昵称");
        // str_home_t17 is the 保存 control.
        UserSetActivityTest.tap(activity, activity.getString(com.example.module_my.R.string.str_home_t17));

        // Waits until the server holds the nickname and the screen is finishing; the asserts below
        // then repeat the check and add the cached user.
        await(() -> "新昵称".equals(state.accounts.get(userId).nickname) && activity.isFinishing());
        assertEquals("新昵称", state.accounts.get(userId).nickname);
        assertEquals("新昵称", CacheManager.INSTANCE.find("signaTureInformation", UserData.class).getUser().getNickname());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSaveWithNoNameAsksForOne() throws Exception {
        String mobile = newMobile();
        String userId = logIn(mobile).getUser().getId();
        ServerState state = SignServer.shared().state();
        // an avatar uploaded before, and no name on the account
        state.accounts.get(userId).photo = "http://127.0.0.1/file/avatar.png";
        UserData user = logIn(mobile);
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        // The nickname the server holds before the save attempt, compared afterwards to show
        // nothing was sent.
        String nickname = state.accounts.get(userId).nickname;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileStActivity.class).putExtra("isConnect", true);
        ActivityController<ProfileStActivity> controller = Robolectric.buildActivity(ProfileStActivity.class, intent).setup();
        ProfileStActivity activity = controller.get();
        // 保存 with the 姓名 field left empty: the screen asks for a name and sends none
        UserSetActivityTest.tap(activity, activity.getString(com.example.module_my.R.string.str_home_t17));
        // Checked right after the tap with no wait, so the refusal comes from the screen itself.
        assertTrue(ShadowToast.showedToast("昵称不能为空"));
        assertFalse(activity.isFinishing());
        assertEquals(nickname, state.accounts.get(userId).nickname);
        controller.pause().stop().destroy();
    }

    @Test
    public void anAccountWithoutMobileBindsOneFromItsPhoneRow() throws Exception {
        // An e-mail login gives an account with no mobile; newMobile keeps the address unique.
        UserData user = logIn("profile" + newMobile() + "@example.com");
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileStActivity.class).putExtra("isConnect", true);
        ActivityController<ProfileStActivity> controller = Robolectric.buildActivity(ProfileStActivity.class, intent).setup();
        ProfileStActivity activity = controller.get();
        // 手机号 shows 未绑定; a tap on it opens the binding of a number
        assertEquals(activity.getString(com.example.module_my.R.string.str_my_t352),
                StartPath.beside(activity.getWindow().getDecorView(), activity.getString(com.example.module_my.R.string.str_my_t53)));
        StartPath.reach(activity.getWindow().getDecorView(), activity.getString(com.example.module_my.R.string.str_my_t352)).performClick();
        // A one-element array lets the lambda store the intent it finds, since captured locals
        // must be effectively final.
        Intent[] bind = new Intent[1];
        await(() -> (bind[0] = StartPath.started(BindMobileActivity.class.getName())) != null);
        assertEquals("绑定手机号", bind[0].getStringExtra("title"));
        ActivityController<BindMobileActivity> binding = Robolectric.buildActivity(BindMobileActivity.class, bind[0]).setup();
        BindMobileActivity screen = binding.get();
        View shown = screen.getWindow().getDecorView();
        StartPath.reach(shown, "绑定手机号");
        // Only checks that a 返回 control is present in the window.
        StartPath.inWindow(StartPath.described(screen, "返回"));
        // no number yet: refused
        StartPath.reach(shown, "下一步").performClick();
        await(() -> ShadowToast.showedToast("请输入手机号"));
        String mobile = newMobile();
        ServerState state = SignServer.shared().state();
        StartPath.hinted(screen, "请输入手机号").setText(mobile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        StartPath.reach(shown, "下一步").performClick();
        // The code exists on the server once the send request has been handled.
        await(() -> state.lastCode(mobile) != null);
        String code = state.lastCode(mobile);
        // a wrong code: the server's refusal, nothing bound
        EditText codeField = StartPath.hinted(screen, "请输入验证码");
        // Picks whichever of 000000 and 111111 differs from the real code, so the wrong code can
        // never match by chance.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        StartPath.reach(shown, "确定").performClick();
        // String.valueOf turns a missing toast into "null" rather than failing on it. Only the
        // ending 验证码错误 is checked, and any prefix is ignored.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("验证码错误"));
        // The account must still have no mobile after the refusal.
        assertNull(state.accounts.get(user.getUser().getId()).mobile);
        codeField.setText(code);
        StartPath.reach(shown, "确定").performClick();
        await(() -> mobile.equals(state.accounts.get(user.getUser().getId()).mobile) && screen.isFinishing());
        binding.pause().stop().destroy();
        // back on the profile, and on the My tab, the new number shows without a restart
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The number is shown in groups of three, four and four, so 13812345678 shows as "138 1234
        // 5678".
        assertEquals(mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7),
                StartPath.beside(activity.getWindow().getDecorView(), activity.getString(com.example.module_my.R.string.str_my_t53)));
        // The My tab is checked for the unformatted number.
        assertNotNull(StartPath.withText(MyFragmentTest.myTab(), mobile));
        controller.pause().stop().destroy();
    }
}
