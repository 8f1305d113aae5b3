/*
 * Hosts MessageFragment in a bare activity under tag "2" and checks four things: the two tab
 * titles, the contract list as the first child page, and the notice tab's badge driven by
 * MessageTopRightRedRadioBean posts on RxBus. It also checks that a ResultTokenExpiredBean with
 * code 80003 moves both pager and tabs to the notices page. Every post is followed by idling the
 * main looper, so the UI changes it causes have run before the next assertion.
 */
package com.example.module_message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_message.R;
import com.example.module_message.bean.MessageTopRightRedRadioBean;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.RxBus;

/**
 * The message tab as MainActivity adds it: contract messages and notices under two tabs, the
 * notices' unread dot on its tab, and a system-message push (80003) opening the notices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageFragmentTest {

    @Test
    public void showsContractMessagesAndNoticesUnderTheirTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageFragment message = new MessageFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, message, "2").commitNow();
        idle();
        TabLayout tabs = message.requireView().findViewById(R.id.tab_layout);
        ViewPager2 pager = message.requireView().findViewById(R.id.pager);

        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.message_tab_contract), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.message_tab_notice), tabs.getTabAt(1).getText());
        assertTrue(message.getChildFragmentManager().getFragments().get(0) instanceof MessageLeftFragment);

        RxBus.getDefault().post(new MessageTopRightRedRadioBean(3));
        idle();
        // A posted count of 3 becomes the badge number on the notices tab, position 1.
        assertEquals(3, tabs.getTabAt(1).getBadge().getNumber());
        // A negative count removes the badge altogether instead of showing a number.
        RxBus.getDefault().post(new MessageTopRightRedRadioBean(-1));
        idle();
        assertNull(tabs.getTabAt(1).getBadge());

        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        boolean notices = false;
        for (Object page : message.getChildFragmentManager().getFragments()) {
            // This confirms that the switch actually created the notices page among the child
            // fragments, not only that the selected position changed.
            notices |= page instanceof MessageRightFragment;
        }
        assertTrue(notices);
    }

    /**
     * Runs every pending main-looper task so posted UI work is done before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
