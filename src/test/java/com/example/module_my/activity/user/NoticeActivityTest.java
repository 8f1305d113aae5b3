/*
 * Logs in, marks the server account as carrying real-name details and caches the refreshed user.
 * It then walks from the My tab's 设置 to face login and on to 消息通知. After turning face login on, it
 * polls until the cached user reflects it. On the notice screen it waits for six laid-out rows and
 * turns off the switch of row 1. The test checks that a confirmation dialog appears before
 * anything reaches the server, and that after 确定 the server records exactly that one kind as off.
 */
package com.example.module_my.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.bean.UserData;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.Before;
import org.junit.Test;

import java.util.Set;

import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.LoginApiTest;

/**
 * The notice switches (NoticeActivity): the user's notice kinds come from the server, and turning
 * one off asks first, then tells the server. On the way, 设置's face-login switch is kept on the cached user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NoticeActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void turningANoticeOffAsksThenTellsTheServer() throws Exception {
        String mobile = LoginApiTest.newMobile();
        String userId = LoginApiTest.logIn(mobile).getUser().getId();
        // a certified user, whose 设置 offers face login
        SignServer.shared().state().accounts.get(userId).realName = "王实名";
        SignServer.shared().state().accounts.get(userId).idNumber = "110101199003071234";
        // A second login is made after the real-name fields were set on the server, so the cached
        // user carries them.
        CacheManager.INSTANCE.save(LoginApiTest.logIn(mobile), "signaTureInformation");

        // from the My tab's 设置 (face login turned on there stays on the cached user), its 消息通知 row
        UserSetActivity set = UserSetActivityTest.open(UserSetActivity.class, UserSetActivityTest.tapMyRow(R.string.my_row_settings));
        StartPath.reach(set.getWindow().getDecorView(), set.getString(R.string.my_set_face_login)).performClick();
        // The cache is read again on each poll, so the switch's effect must actually be written
        // into the cache.
        assertTrue(StartPath.until(() -> CacheManager.INSTANCE.find("signaTureInformation", UserData.class).getUser().isOpenFaceLogin()));
        NoticeActivity activity = UserSetActivityTest.open(NoticeActivity.class, UserSetActivityTest.tap(set, set.getString(R.string.my_set_notice)));
        RecyclerView list = StartPath.all(activity, RecyclerView.class).get(0);
        // Requires six adapter items and six laid-out children, so that getChildAt(1) below
        // returns a real row.
        assertTrue(StartPath.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6 && list.getChildCount() == 6));
        View row = list.getChildAt(1);
        assertEquals("企业消息", ((TextView) row.findViewById(R.id.name)).getText().toString());
        Switch on = row.findViewById(R.id.switch1);
        assertTrue(on.isChecked());

        on.performClick();
        idle();
        // The dialog is found by its message, R.string.str_my_t333.
        Dialog confirm = StartPath.dialogWith(activity.getString(R.string.str_my_t333));
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
        // Before confirming, the server holds no turned-off kinds for this user: either no entry
        // at all or an empty set.
        Set<String> off = SignServer.shared().state().adviceOff.get(userId);
        assertTrue(off == null || off.isEmpty());
        confirm.findViewById(R.id.yes).performClick();
        // The kind's id is the user id followed by "-1", which matches the row at index 1.
        assertTrue(StartPath.until(() -> SignServer.shared().state().adviceOff.containsKey(userId)
                && SignServer.shared().state().adviceOff.get(userId).contains(userId + "-1")));
        // The switch shows off only after the confirmation, and exactly one kind is recorded as
        // off.
        assertFalse(on.isChecked());
        assertEquals(1, SignServer.shared().state().adviceOff.get(userId).size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
