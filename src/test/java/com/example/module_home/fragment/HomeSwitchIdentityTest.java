/*
 * Checks the Home title's identity switcher against the server. A logged-in user is given two
 * enterprises, and the title must first read 个人. The switcher must list personal and both
 * enterprises, and ticking the first enterprise's box must switch to it. Afterwards the title, the
 * cached UserData, the preferences' token and operator id, and the server's session table must all
 * name the same enterprise identity. The old token's session must be gone.
 */
package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static com.galmera.signature.ui.StartPath.inWindow;
import static com.galmera.signature.ui.StartPath.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_home.R;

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
import org.robolectric.shadows.ShadowDialog;
import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

/**
 * The Home tab's title opens the identity switcher (the personal account and the user's
 * enterprises); choosing the enterprise logs in again as it with a new token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeSwitchIdentityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /** The shown dialog that lists the identities. */
    private static Dialog switcher() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.group) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void choosingTheEnterpriseInTheSwitcherLogsInAsIt() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        String company = "切换测试企业" + user.getUser().getId();
        // Only the first enterprise's member record is kept for the checks. The second one makes
        // three rows, so the test shows that the chosen row wins rather than the only one.
        ServerState.Member member = state.addEnterprise(user.getUser().getId(), company, null, null);
        state.addEnterprise(user.getUser().getId(), company + "二", null, null);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        TextView title = home.requireView().findViewById(R.id.companyText);
        // The title fills in asynchronously, so the test waits for the personal label before
        // clicking it.
        await(() -> "个人".equals(title.getText().toString()));
        assertEquals("个人", title.getText().toString());

        title.performClick();
        await(() -> switcher() != null);
        ViewGroup rows = switcher().findViewById(R.id.group);
        // Three rows: personal first, then the enterprises, with the first one added expected in
        // row 1.
        assertEquals(3, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains("个人"));
        assertTrue(texts(rows.getChildAt(1)).toString(), texts(rows.getChildAt(1)).contains(company));
        // every row and 创建企业 lie in the window
        for (int i = 0; i < rows.getChildCount(); i++) {
            inWindow(rows.getChildAt(i));
        }
        reach(switcher().getWindow().getDecorView(), "创建企业");

        // the row's choose box (the switcher renumbers its id by row)
        inWindow((CheckBox) ((ViewGroup) rows.getChildAt(1)).getChildAt(4)).performClick();
        // The token and operator id are read from these preferences only after the title shows the
        // company, because the switch completes asynchronously.
        InfoPreferences prefs = new InfoPreferences(RuntimeEnvironment.getApplication(), "Information");
        await(() -> company.equals(title.getText().toString()));

        assertEquals(company, title.getText().toString());
        // This is the cache key the app keeps the signed-in user under. After the switch it must
        // hold the enterprise's userEnterpriseId and the new token.
        UserData now = CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
        assertEquals(member.userEnterpriseId, now.getUserEnterpriseId());
        assertNotEquals(user.getToken(), prefs.getToken());
        assertEquals(now.getToken(), prefs.getToken());
        assertEquals(member.userEnterpriseId, prefs.getOperatorId());
        // the server acts as the enterprise for the new token; the old one is gone
        assertEquals(member.userEnterpriseId, state.sessions.get(prefs.getToken()).identity);
        assertNull(state.sessions.get(user.getToken()));
        // The activity is taken through pause, stop and destroy only after all checks pass.
        controller.pause().stop().destroy();
    }
}
