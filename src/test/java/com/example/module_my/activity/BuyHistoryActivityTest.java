/*
 * Checks that the purchase history lists only orders the server has marked paid. The test seeds
 * the shared server with one paid and one unpaid order for the logged-in user, then walks from the
 * My tab to the VIP page and on to the history. It waits for the list to fill, then asserts that
 * the single row shows the paid order's number and payment method and not the unpaid one's.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static com.example.module_my.activity.user.UserSetActivityTest.open;
import static com.example.module_my.activity.user.UserSetActivityTest.tap;
import static com.example.module_my.activity.user.UserSetActivityTest.tapMyRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * The purchase history (BuyHistoryActivity, from the VIP page or a purchase notice): the server
 * lists the user's paid orders; an order still unpaid is not among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BuyHistoryActivityTest {
    static {
        // Touches the shared server when the class loads, so it exists before any setup method or
        // test runs.
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        // Runs before each test, so the client singletons start afresh and nothing from an earlier
        // test leaks in.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsThePaidOrderOnly() throws Exception {
        UserData user = loggedIn();
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        // Both orders belong to the same user and use the first two combos, so the server must
        // offer at least two; only this first one is then marked paid.
        ServerState.Order paid = state.order(userId, state.combos.get(0).id, "支付宝");
        state.markPaid(paid.orderNo);
        ServerState.Order unpaid = state.order(userId, state.combos.get(1).id, "微信");

        // the My tab's 会员中心, then its 购买记录
        VipActivity vip = open(VipActivity.class, tapMyRow(R.string.my_row_vip));
        // Reaches the history the way a user does: the My tab's VIP row, then the row labelled
        // my_row_surplus on the VIP page.
        BuyHistoryActivity history = open(BuyHistoryActivity.class, tap(vip, vip.getString(R.string.my_row_surplus)));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The list fills asynchronously from the server, so the assertions wait until at least one
        // row is bound.
        await(() -> list.getChildCount() > 0);
        // Counts the adapter's items rather than the bound children, so an unpaid order held in
        // the data but not yet laid out would still fail the check.
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.contains(paid.orderNo));
        assertTrue(row.contains("支付宝"));
        assertFalse(row.contains(unpaid.orderNo));
        // Closes the screen by its 返回 control rather than by finishing it directly.
        StartPath.closeBy(history, "返回");
    }
}
