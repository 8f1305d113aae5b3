package com.example.module_message.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ContractRepositoryTest.actAs;
import static unnamed.ContractRepositoryTest.initiatedWith;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_message.R;
import com.example.module_message.bean.MessageTopRightRedRadioBean;
import com.galmera.signature.ui.StartPath;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.RxBus;

/**
 * The message tab as MainActivity adds it: contract messages and notices under two tabs, the
 * notices' unread dot on its tab, and a system-message push (80003) opening the notices; a reload
 * asked for after the screen is recreated reaches the pages it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageFragmentTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        StartPath.fresh();
    }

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
        assertEquals(3, tabs.getTabAt(1).getBadge().getNumber());
        RxBus.getDefault().post(new MessageTopRightRedRadioBean(-1));
        idle();
        assertNull(tabs.getTabAt(1).getBadge());

        RxBus.getDefault().post(new ResultTokenExpiredBean("80003", "去通知消息模块"));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        boolean notices = false;
        for (Object page : message.getChildFragmentManager().getFragments()) {
            notices |= page instanceof MessageRightFragment;
        }
        assertTrue(notices);
    }

    @Test
    public void aReloadAfterTheScreenIsRecreatedShowsNewContractMessages() throws Exception {
        UserData me = logIn(newMobile());
        UserData from = logIn(newMobile());
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageFragment(), "2").commitNow();
        idle();
        host.recreate();
        idle();
        initiatedWith(from, me, "采购合同");
        actAs(me);
        // the user comes back: the host asks the tab to reload both pages
        ((MessageFragment) host.get().getSupportFragmentManager().findFragmentByTag("2")).setCanrequest(true);
        await(() -> withText(host.get(), "您有一份合同《采购合同》待签署") != null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
