package com.example.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.os.Looper;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * Feedback (FeedbackActivity): a text without pictures and a valid contact reaches the server under
 * the user's id and the screen closes; a contact that is neither an e-mail nor 11 digits is refused
 * on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedbackActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        com.example.module_home.fragment.HomeFragmentTest.freshSingletons();
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        String mobile = newMobile();
        UserData user = logIn(mobile);
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String text = "合同列表加载慢 " + user.getUser().getId();
        int before = SignServer.shared().state().feedback.size();

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackViewModel vm = activity.getViewModel();
        vm.content.set(text);
        vm.contact.set("12345");
        vm.submitCommand.execute();
        idle();
        assertEquals(activity.getString(com.example.module_my.R.string.str_my_t212), ShadowToast.getTextOfLatestToast());
        assertEquals(before, SignServer.shared().state().feedback.size());

        vm.contact.set(mobile);
        vm.submitCommand.execute();
        await(activity::isFinishing);
        String[] sent = SignServer.shared().state().feedback.get(SignServer.shared().state().feedback.size() - 1);
        assertEquals(user.getUser().getId(), sent[0]);
        assertEquals(text, sent[1]);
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
}
