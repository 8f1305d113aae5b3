package com.example.module_my.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.SignServer;
import unnamed.AppViewModelFactory;
import unnamed.CacheManager;
import unnamed.LoginApiTest;

/**
 * The notice switches (NoticeActivity): the user's notice kinds come from the server, and turning
 * one off asks first, then tells the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NoticeActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
        java.lang.reflect.Field factory = AppViewModelFactory.class.getDeclaredField("INSTANCE");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void turningANoticeOffAsksThenTellsTheServer() throws Exception {
        UserData user = logIn(newMobile());
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String userId = user.getUser().getId();

        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6 && list.getChildCount() == 6);
        View row = list.getChildAt(1);
        assertEquals("企业消息", ((TextView) row.findViewById(R.id.name)).getText().toString());
        Switch on = row.findViewById(R.id.switch1);
        assertTrue(on.isChecked());

        on.performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
        Set<String> off = SignServer.shared().state().adviceOff.get(userId);
        assertTrue(off == null || off.isEmpty());
        confirm.findViewById(R.id.yes).performClick();
        await(() -> SignServer.shared().state().adviceOff.containsKey(userId)
                && SignServer.shared().state().adviceOff.get(userId).contains(userId + "-1"));
        assertFalse(on.isChecked());
        assertEquals(1, SignServer.shared().state().adviceOff.get(userId).size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
        }
        assertTrue(done.call());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
