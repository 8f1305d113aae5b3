package com.example.module_message.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ContractRepositoryTest.actAs;
import static unnamed.ContractRepositoryTest.initiatedWith;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.activity.ApprovalActivity;
import com.example.module_message.R;
import com.galmera.signature.ui.StartPath;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * G1/G2: an unread contract message and an unread notice each show a red unread mark, which goes
 * once the message is read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageUnreadMarkTest {
    private final ServerState st = SignServer.shared().state();

    @Before
    public void fresh() throws Exception {
        StartPath.fresh();
    }

    @Test
    public void anUnreadContractMessageIsMarkedUntilOpened() throws Exception {
        UserData me = logIn(newMobile());
        UserData from = logIn(newMobile());
        initiatedWith(from, me, "采购合同");
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        AppCompatActivity activity = messagesTab();
        String text = "您有一份合同《采购合同》待签署";
        await(() -> withText(activity, text) != null);
        assertRedMark(unreadMark(activity, text));
        tap(withText(activity, text));
        assertNotNull(StartPath.started(ApprovalActivity.class.getName()));
        await(() -> unreadMark(activity, text) == null);
        assertNotNull(row(activity, text));
        assertEquals(null, unreadMark(activity, text));
    }

    @Test
    public void anUnreadNoticeIsMarkedUntilAnswered() throws Exception {
        UserData me = logIn(newMobile());
        UserData asker = logIn(newMobile());
        String text = asker.getUser().getMobile() + "请求添加您为联系人";
        st.notify(me.getUser().getId(), asker.getUser().getId(), null, "联系人申请", text, 601).paramId = asker.getUser().getId();
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        AppCompatActivity activity = messagesTab();
        tap(withText(activity, activity.getString(R.string.message_tab_notice)));
        await(() -> withText(activity, text) != null && withText(activity, text).isShown());
        assertRedMark(unreadMark(activity, text));
        tap(shown(row(activity, text), "同意", View.FIND_VIEWS_WITH_TEXT));
        await(() -> unreadMark(activity, text) == null);
        assertNotNull(row(activity, text));
        assertEquals(null, unreadMark(activity, text));
    }

    private static void assertRedMark(View mark) {
        assertNotNull(mark);
        assertTrue(mark.getBackground() instanceof GradientDrawable);
        assertEquals(0xFFFA4747, ((GradientDrawable) mark.getBackground()).getColor().getDefaultColor());
    }

    /** The Messages tab in a screen, as MainActivity adds it. */
    private static AppCompatActivity messagesTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageFragment(), "2").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list row that shows a text. */
    private static View row(AppCompatActivity activity, String text) {
        View v = withText(activity, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The shown unread mark of the row that shows a text, or null. */
    private static View unreadMark(AppCompatActivity activity, String text) {
        return shown(row(activity, text), activity.getString(R.string.str_message_t6), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    }

    private static View shown(View row, String word, int flags) {
        ArrayList<View> found = new ArrayList<>();
        if (row != null) {
            row.findViewsWithText(found, word, flags);
        }
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** A tap on what shows a word lands on the control around it. */
    private static void tap(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
