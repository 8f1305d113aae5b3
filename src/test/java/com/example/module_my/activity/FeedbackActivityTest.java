package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_my.activity.user.UserSetActivityTest.open;
import static com.example.module_my.activity.user.UserSetActivityTest.tap;
import static com.example.module_my.activity.user.UserSetActivityTest.tapMyRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.widget.EditText;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * Feedback (M21, the My tab's 意见反馈): a contact that is neither an e-mail nor 11 digits is refused on the device;
 * a text with a valid mobile reaches the server under the user's id with its contact, and the screen closes.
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
        List<String[]> sent = SignServer.shared().state().feedback;
        int before = sent.size();

        FeedbackActivity activity = open(FeedbackActivity.class, tapMyRow(R.string.my_row_feedback));
        EditText content = activity.findViewById(R.id.contentEdit);
        EditText contact = activity.findViewById(R.id.contactEdit);
        content.setText(text);
        contact.setText("12345");
        tap(activity, activity.getString(R.string.my_set_submit));
        assertEquals(activity.getString(R.string.str_my_t212), ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent.size());

        contact.setText(mobile);
        tap(activity, activity.getString(R.string.my_set_submit));
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[]{user.getUser().getId(), text, null, mobile, null}, sent.get(sent.size() - 1));
    }
}
