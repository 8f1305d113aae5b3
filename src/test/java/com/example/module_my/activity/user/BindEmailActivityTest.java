/*
 * Opens BindEmailActivity for a logged-in user and types an address built from the user's id, so
 * the server holds no account for it. After 下一步 the test polls until the screen starts
 * SmsVerificationActivity with the type and email extras. It then builds that verification screen
 * from the captured intent and checks its controls: 关闭 rather than 返回, and 确定 placed below the
 * code cells. idle runs the main looper's pending work; it is needed after every step whose result
 * is posted there.
 */
package com.example.module_my.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.view.VerificationCodeView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import stubs.server.SignServer;

/**
 * Binding an e-mail (BindEmailActivity, opened from MainActivity): an address the server knows no
 * account for goes on to its verification screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindEmailActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void aFreeAddressGoesOnToItsVerification() throws Exception {
        UserData user = HomeFragmentTest.loggedIn();
        // Using the user's id in the address makes it unique for each run, so no existing account
        // can own it.
        String email = "free" + user.getUser().getId() + "@example.com";

        BindEmailActivity activity = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        // Runs the work the screen posted during setup before the test types into it.
        idle();
        StartPath.hinted(activity, "邮箱").setText(email);
        StartPath.reach(activity.getWindow().getDecorView(), "下一步").performClick();
        Intent next = null;
        // Polls up to 150 times, 20 ms apart, for about 3 seconds in all. Sleeping lets background
        // work progress, and idling then runs whatever that work posted, which may include the
        // start of the next activity.
        for (int i = 0; i < 150 && next == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SmsVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("邮箱验证", next.getStringExtra("type"));
        assertEquals(email, next.getStringExtra("email"));
        // The binding screen is closed through its 返回 control before the verification screen is
        // built.
        StartPath.closeBy(activity, "返回");
        // the verification screen shows its form's 关闭, not the 返回 of a deleted account, and 确定 below the code cells
        SmsVerificationActivity verify = Robolectric.buildActivity(SmsVerificationActivity.class, next).setup().get();
        assertNull(StartPath.described(verify, "返回"));
        VerificationCodeView cells = StartPath.inWindow(StartPath.all(verify, VerificationCodeView.class).get(0));
        View confirm = StartPath.reach(verify.getWindow().getDecorView(), "确定");
        int[] cellsAt = new int[2], confirmAt = new int[2];
        cells.getLocationInWindow(cellsAt);
        confirm.getLocationInWindow(confirmAt);
        // Compares y coordinates: the top of 确定 must be at or below the bottom of the cells. For
        // example, cells at y=200 with height 80 need 确定 at y≥280.
        assertTrue(confirmAt[1] >= cellsAt[1] + cells.getHeight());
        StartPath.closeBy(verify, "关闭");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
