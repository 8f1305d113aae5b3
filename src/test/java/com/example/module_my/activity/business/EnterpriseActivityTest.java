/*
 * Drives the enterprise list screen under Robolectric against the shared in-process SignServer,
 * opening it directly with an intent rather than through another screen. A logged-in user opens
 * the screen, the test waits for the view model's rows, checks each field of a row, then taps the
 * row, the create entry and the return entry in that order. It checks the intent each tap starts,
 * or that the screen finishes. Before each test, StartPath and the shared singletons are reset by
 * their own helpers.
 */
package com.example.module_my.activity.business;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.galmera.signature.ui.StartPath.reach;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.SignServer;

/**
 * M24, the enterprise list (nothing in the app opens it; opened as a caller would): its rows show each enterprise's
 * name, legal person and code, a row opens the enterprise's details, 创建企业 the create screen, 返回 closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EnterpriseActivityTest {
    static {
        // Runs once when the class is loaded, before any test method, so every test here talks to
        // the same shared server instance.
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        StartPath.fresh();
        // Both resets run before every test, so client state left by an earlier test cannot leak
        // into this one.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void rowsOpenTheirEnterpriseAndCreateOpensTheCreateScreen() throws Exception {
        HomeFragmentTest.loggedIn();
        // The intent carries no extras, so the screen must find the enterprises from the logged-in
        // session alone.
        EnterpriseActivity activity = Robolectric.buildActivity(EnterpriseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseActivity.class)).setup().get();
        View screen = activity.getWindow().getDecorView();
        // the view model's enterprises come after a moment
        await(() -> StartPath.withText(activity, "9133010054654656E") != null);
        reach(screen, "井贤栋");
        reach(screen, "9133010054654656E");
        reach(screen, "蚂蚁科技集团股份有限公司").performClick();
        // The details screen is keyed by the enterprise's name in "title" and its code in "code",
        // both taken from the tapped row.
        Intent details = opened(CompanyDetailsActivity.class);
        assertEquals("蚂蚁科技集团股份有限公司", details.getStringExtra("title"));
        assertEquals("9133010054654656E", details.getStringExtra("code"));

        // The list activity is still the one under test after the row click, because Robolectric
        // only records a started activity and never replaces the current one; that is why its
        // create entry is still reachable.
        reach(screen, activity.getString(R.string.home_create_company)).performClick();
        Intent create = opened(CreateabusinessActivity.class);
        // The create screen is opened in create mode, told apart by the "type" extra.
        assertEquals("创建", create.getStringExtra("type"));

        reach(screen, activity.getString(R.string.str_face_return)).performClick();
        // Finishing can lag the click, so it is polled rather than asserted at once.
        await(activity::isFinishing);
    }

    /**
     * Polls through await until StartPath reports an intent started for the given class name. The
     * one-element array lets the lambda store that intent, since a lambda can only assign through
     * an element of an effectively final local. Returns it.
     */
    private static Intent opened(Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = StartPath.started(screen.getName())) != null);
        return started[0];
    }
}
