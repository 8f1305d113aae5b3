/*
 * Opens SuccessfullActivity directly with the extras the certification flow passes, after marking
 * one notice as off for the logged-in user in the server stub. It checks the NoticeBinding texts,
 * then waits for six notice rows. Flipping the mail row's switch with no e-mail bound must start
 * BindEmailActivity and leave the switch off. The 完成 button then finishes the activity, and the
 * controller runs the rest of the lifecycle.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.example.module_my.activity.user.BindEmailActivity;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashSet;

import stubs.server.SignServer;
import unnamed.NoticeBinding;

/**
 * The success page after an enterprise certification (SuccessfullActivity, opened by the
 * certification with "企业认证", type 0): it lists the notices the user has off; turning mail
 * notices on without an e-mail address leads to binding one, and its button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SuccessfullActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void offersMailBindingAndCloses() throws Exception {
        String userId = loggedIn().getUser().getId();
        // mail notices were switched off before
        HashSet<String> off = new HashSet<>();
        // The entry is built as the user id plus a suffix, in the form the stub's adviceOff keeps
        // per user, so this notice starts off.
        off.add(userId + "-4");
        SignServer.shared().state().adviceOff.put(userId, off);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessfullActivity.class)
                .putExtra("textTit", "企业认证").putExtra("type", 0);
        ActivityController<SuccessfullActivity> controller = Robolectric.buildActivity(SuccessfullActivity.class, intent).setup();
        SuccessfullActivity activity = controller.get();
        NoticeBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(activity.getString(R.string.str_faceplatform_t27), binding.messageText.getText().toString());
        // The action text must be str_my_t200 immediately followed by the same string shown as the
        // message.
        assertEquals(activity.getString(R.string.str_my_t200) + activity.getString(R.string.str_faceplatform_t27),
                binding.actionText.getText().toString());

        await(() -> binding.listView.getAdapter().getItemCount() == 6);
        // Position 4 may lie off-screen. Scrolling makes the RecyclerView bind it, so
        // findViewHolderForAdapterPosition can return its holder.
        binding.listView.scrollToPosition(4); // the user scrolls to the fifth row
        await(() -> binding.listView.findViewHolderForAdapterPosition(4) != null);
        View mail = binding.listView.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(texts(mail).contains("邮件通知"));
        Switch on = StartPath.inWindow(mail.findViewById(R.id.switch1));
        assertFalse(on.isChecked());
        on.performClick();
        // getNextStartedActivity only hands back the intent, so BindEmailActivity is checked by
        // class and extra without being created.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BindEmailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("绑定邮箱", next.getStringExtra("title"));
        // The switch stays unchecked after the click, since the tap led to binding an address
        // instead.
        assertFalse(on.isChecked());

        StartPath.inWindow(StartPath.withText(activity, "完成")).performClick();
        assertTrue(activity.isFinishing());
        // Pause, stop and destroy carry the activity through the rest of its lifecycle, so it ends
        // destroyed rather than only finishing.
        controller.pause().stop().destroy();
    }
}
