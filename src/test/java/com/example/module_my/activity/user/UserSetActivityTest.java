/*
 * Drives the settings screens the way a user reaches them, against the shared SignServer. myTab
 * hosts MyFragment in a bare activity. tap finds a label by its text, clicks it or its parent row
 * and returns the intent the click started. open checks that intent's target class before building
 * that activity from it. Each test logs in first through HomeFragmentTest.loggedIn, then checks
 * either the started intents and their extras or the server's state (sessions, accounts).
 */
package com.example.module_my.activity.user;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.example.module_my.fragment.MyFragment;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * Account settings (M17, M19) as a user reaches them: the My tab's 设置 opens UserSetActivity, whose rows open the
 * profile, mobile change, industry, notices and the account page; 退出登录 ends the session; the account page offers
 * customer service and its 申请注销 deletes an account without real-name details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserSetActivityTest {
    static {
        // Calling SignServer.shared() when the class loads gets the shared server set up before
        // any test method or app code runs.
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        // Resets the app-wide singletons so that a login or cache left by an earlier test cannot
        // leak into this one.
        HomeFragmentTest.freshSingletons();
    }

    /** The My tab as MainActivity adds it. */
    public static AppCompatActivity myTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view tree exists when the caller
        // searches it for rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment(), "3").commitNow();
        return host;
    }

    /** Shows the My tab, taps the row with the word given and answers the screen it starts. */
    public static Intent tapMyRow(int word) {
        AppCompatActivity host = myTab();
        return tap(host, host.getString(word));
    }

    /** Taps the control with the word given (or the row that holds it) and answers the screen it starts. */
    public static Intent tap(Activity screen, String word) {
        // Idles the main looper first, so work posted while the screen was built (such as server
        // answers) has drawn its rows before the label is searched.
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = withText(screen, word);
        // The word is the assertion message, so a missing label reports which text was not found.
        assertNotNull(word, label);
        (label.hasOnClickListeners() ? label : (View) label.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent it returns and gives null when the click
        // started nothing, so repeated taps on one screen each see only their own start.
        return shadowOf(screen).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(intent);
        // Comparing class names makes a wrong row fail here as a plain mismatch rather than as a
        // crash inside the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        loggedIn();
        UserSetActivity set = open(UserSetActivity.class, tapMyRow(R.string.my_row_settings));

        Intent profile = tap(set, set.getString(R.string.my_set_profile));
        assertEquals(ProfileStActivity.class.getName(), profile.getComponent().getClassName());
        // The default of false makes the test fail when the isConnect extra is missing, not only
        // when it is false.
        assertTrue(profile.getBooleanExtra("isConnect", false));
        assertEquals(UpdateMobileActivity.class.getName(), tap(set, set.getString(R.string.my_set_mobile)).getComponent().getClassName());
        Intent industry = tap(set, set.getString(R.string.str_my_t74));
        assertEquals(IndustryActivity.class.getName(), industry.getComponent().getClassName());
        // The industry screen must receive the account type "个人" under the key "user".
        assertEquals("个人", industry.getStringExtra("user"));
        assertEquals(NoticeActivity.class.getName(), tap(set, set.getString(R.string.my_set_notice)).getComponent().getClassName());
        // All five rows are tapped on the same screen instance; this works because each tap
        // consumes the intent it started.
        assertEquals(UserSet2Activity.class.getName(), tap(set, set.getString(R.string.my_row_account)).getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        UserData user = loggedIn();
        UserSetActivity set = open(UserSetActivity.class, tapMyRow(R.string.my_row_settings));
        tap(set, set.getString(R.string.quit_logout));
        // Logging out waits on the server, so the test polls until the screen is finishing instead
        // of asserting right after the click.
        await(set::isFinishing);
        assertTrue(set.isFinishing());
        // The token must also be gone from the server's sessions, not merely from the client.
        assertFalse(SignServer.shared().state().sessions.containsKey(user.getToken()));
    }

    @Test
    public void closingTheAccountDeletesIt() throws Exception {
        UserData user = loggedIn();
        UserSetActivity set = open(UserSetActivity.class, tapMyRow(R.string.my_row_settings));
        UserSet2Activity account = open(UserSet2Activity.class, tap(set, set.getString(R.string.my_row_account)));

        // 联系客服 offers the hotline in a bottom sheet
        tap(account, account.getString(R.string.my_row_customer_service));
        // The latest dialog is the customer-service sheet; clicking qx closes it, so the next
        // getLatestDialog call returns the confirmation.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(account.getString(R.string.my_hotline), ((TextView) sheet.findViewById(R.id.dhzx)).getText().toString());
        sheet.findViewById(R.id.qx).performClick();

        tap(account, account.getString(R.string.my_set_close_account));
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView yes = confirm.findViewById(R.id.yes);
        // The confirm button's text is checked against str_message_t11 before it is clicked.
        assertEquals(account.getString(R.string.str_message_t11), yes.getText().toString());
        yes.performClick();
        // The account object is fetched once here; its deleted flag is read only after the toast,
        // when the deletion request has completed.
        ServerState.Account stored = SignServer.shared().state().accounts.get(user.getUser().getId());
        // the screen tells of it and clears the session (had the test ended before, that would come in the next test)
        await(() -> ShadowToast.showedToast(account.getString(R.string.str_my_t342)));
        assertTrue(stored.deleted);
        assertFalse(SignServer.shared().state().sessions.containsKey(user.getToken()));
    }
}
