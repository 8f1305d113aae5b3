/*
 * Checks that the My tab's 合同提醒 row opens the reminders screen, that the screen shows its title,
 * and that 返回 finishes it.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.galmera.signature.ui.StartPath.reach;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.fragment.MyFragmentTest;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.SignServer;

/** M23: 合同提醒 in the My tab opens the reminders page under its title; 返回 closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContractRemindersActivityTest {
    static {
        // Creates the shared server when the class loads, before the login below.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void theRemindersPageOpensUnderItsTitleAndClosesByBack() throws Exception {
        // The user must be logged in for the My tab rows to open their screens.
        HomeFragmentTest.loggedIn();
        // Taps the row and returns the intent the tap started; null means the row did not start
        // the reminders screen.
        Intent open = MyFragmentTest.tapRow(MyFragmentTest.myTab(), "合同提醒", ContractRemindersActivity.class);
        assertNotNull(open);
        ContractRemindersActivity activity = Robolectric.buildActivity(ContractRemindersActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        // reach finds the title text in the decor view, so the screen must show it.
        reach(screen, "合同提醒");
        reach(screen, "返回").performClick();
        // Polls until the activity is finishing, since the back tap may complete asynchronously.
        await(activity::isFinishing);
    }
}
