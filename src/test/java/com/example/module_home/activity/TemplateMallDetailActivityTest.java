/*
 * Exercises the template detail screen reached from the mall or from a note on the Home tab, all
 * against the shared stub server's state. It covers a free template, whose use opens the editor on
 * a byte-equal copy of the template's file. It covers a priced one, whose buy leaves an unpaid
 * order behind. It covers one the user already owns, where buy turns into use. It also covers
 * notes limited to enterprises, which only raise a toast. Tests that change server state read it
 * under the state's monitor, and a changed note is reset in a finally block so later tests see the
 * default.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import stubs.server.ServerState;
import stubs.server.SignServer;

import java.time.Duration;

/**
 * A template's detail, opened from the mall: "use" opens the document editor on the user's copy
 * of a free template; a priced one shows its price and "buy", which makes an order that Alipay
 * leaves unpaid; one the user owns is offered for use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateMallDetailActivityTest {
    static {
        // Touches the shared server once when the class loads, so it is in place before any test
        // builds an activity.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Fresh client singletons for each test keep logins and cached responses from crossing
        // between tests.
        HomeFragmentTest.freshSingletons();
    }

    /** Opens the mall, taps the template's row and returns the detail screen it starts. */
    private static ActivityController<TemplateMallDetailActivity> detailOf(String title) throws Exception {
        ActivityController<TemplateMallActivity> mallController = Robolectric.buildActivity(TemplateMallActivity.class).setup();
        TemplateMallActivity mall = mallController.get();
        RecyclerView list = mall.findViewById(R.id.mallList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // Rows exist only for laid-out positions, so each position is scrolled to and awaited
        // before its texts are read. The first row whose texts include the title is clicked, and
        // the loop stops there.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            await(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(title)) {
                row.performClick();
                break;
            }
        }
        // A one-slot array lets the polling lambda keep the Intent it took, since
        // getNextStartedActivity removes it from the queue.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(mall).getNextStartedActivity()) != null);
        Intent open = started[0];
        assertNotNull(open);
        assertEquals(TemplateMallDetailActivity.class.getName(), open.getComponent().getClassName());
        // The mall is torn down before the detail is built from the captured Intent, so only the
        // detail stays alive for the caller.
        mallController.pause().stop().destroy();
        return Robolectric.buildActivity(TemplateMallDetailActivity.class, open).setup();
    }

    /**
     * Finds the server's product by exact title. An unknown title fails the test with that title
     * as the message.
     */
    private static ServerState.Product product(String title) {
        for (ServerState.Product p : SignServer.shared().state().products.values()) {
            if (p.title.equals(title)) {
                return p;
            }
        }
        throw new AssertionError(title);
    }

    /**
     * A note that only an enterprise may start (display 1), tapped on the Home tab by a personal user: its
     * detail shows 立即使用 in the window, which tells him so and opens no editor.
     */
    @Test
    public void aNoteForEnterprisesTellsAPersonalUserOnHome() throws Exception {
        StartPath.fresh(); // ARouter opens the detail
        loggedIn();
        ServerState.HomeFunction note = SignServer.shared().state().functions.get(0);
        // This changes the server's shared function list in place, so the finally block sets
        // display back to 0 for the tests that follow in the same process.
        note.display = 1;
        try {
            androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            com.example.module_home.fragment.HomeFragment home = new com.example.module_home.fragment.HomeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            home.connectionNetWorkInterface();
            HomeFragmentTest.awaitUserRead(host);
            StartPath.tap(StartPath.withText(host, note.name));
            Intent[] open = new Intent[1];
            await(() -> (open[0] = StartPath.started(TemplateMallDetailActivity.class.getName())) != null);
            // The Intent from Home carries a display extra of 1 here, and for display 2 in the
            // next test as well, so both tests expect the same toast.
            assertEquals(1, open[0].getIntExtra("display", 0));
            ActivityController<TemplateMallDetailActivity> controller = Robolectric.buildActivity(TemplateMallDetailActivity.class, open[0]).setup();
            TemplateMallDetailActivity detail = controller.get();
            StartPath.tap(StartPath.withText(detail, "立即使用"));
            // The refusal is only a toast: the next assertion checks that no activity was started.
            assertEquals("当前便签须由企业发起", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
            controller.pause().stop().destroy();
        } finally {
            note.display = 0;
        }
    }

    /**
     * A note that only an enterprise member with seal rights may start (display 2) is no more open to a
     * personal user than one for enterprises: tapped on the Home tab, it too opens its detail, which tells him so.
     */
    @Test
    public void aNoteForSealHoldersTellsAPersonalUserOnHome() throws Exception {
        StartPath.fresh(); // ARouter opens the detail
        loggedIn();
        ServerState.HomeFunction note = SignServer.shared().state().functions.get(0);
        note.display = 2;
        try {
            androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            com.example.module_home.fragment.HomeFragment home = new com.example.module_home.fragment.HomeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            home.connectionNetWorkInterface();
            HomeFragmentTest.awaitUserRead(host);
            StartPath.tap(StartPath.withText(host, note.name));
            Intent[] open = new Intent[1];
            await(() -> (open[0] = StartPath.started(TemplateMallDetailActivity.class.getName())) != null);
            assertEquals(1, open[0].getIntExtra("display", 0));
            // Opened from the same Intent shape as display 1, the detail shows the same refusal.
            ActivityController<TemplateMallDetailActivity> controller = Robolectric.buildActivity(TemplateMallDetailActivity.class, open[0]).setup();
            TemplateMallDetailActivity detail = controller.get();
            StartPath.tap(StartPath.withText(detail, "立即使用"));
            assertEquals("当前便签须由企业发起", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
            controller.pause().stop().destroy();
        } finally {
            note.display = 0;
        }
    }

    @Test
    public void useOpensTheEditorOnTheFreeTemplate() throws Exception {
        loggedIn();
        ServerState state = SignServer.shared().state();
        ServerState.Product lease = product("房屋租赁合同");
        ActivityController<TemplateMallDetailActivity> controller = detailOf(lease.title);
        TemplateMallDetailActivity detail = controller.get();
        // the preview the row handed over
        assertEquals(SignServer.shared().baseUrl() + "file/" + lease.fileId, shadowOf(detail.binding.webView).getLastLoadedUrl());
        assertFalse(StartPath.withText(detail, "去购买").isShown());
        // no pages are loading
        assertFalse(detail.findViewById(R.id.progress).isShown());

        StartPath.inWindow(StartPath.withText(detail, "立即使用")).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        Intent edit = started[0];
        assertNotNull(edit);
        assertEquals(FileEditingActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is told its source through the type extra. Templates opened from management
        // use 模板 and 模板编辑 instead.
        assertEquals("模板商城", edit.getStringExtra("type"));
        // 返回 closes the screen
        StartPath.inWindow(StartPath.withText(detail, "返回")).performClick();
        // Waits until the back tap has called finish, then tears down the detail before the editor
        // is built from the captured Intent.
        await(detail::isFinishing);
        assertTrue(detail.isFinishing());
        controller.pause().stop().destroy();

        // the editor loads the user's copy of the template
        ActivityController<FileEditingActivity> editorController = Robolectric.buildActivity(FileEditingActivity.class, edit).setup();
        FileEditingActivity editor = editorController.get();
        WebView page = editor.findViewById(R.id.webView);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The editor's view model holds the id of the file it opened, which is the user's copy.
        String copy = editor.getViewModel().getFileId().get();
        assertNotNull(copy);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("file/" + copy));
        // The copy's stored bytes must equal the template file's bytes in the server state.
        assertArrayEquals(state.files.get(lease.fileId).bytes, state.files.get(copy).bytes);
        StartPath.closeBy(editor, "返回");
        editorController.pause().stop().destroy();
    }

    @Test
    public void buyingAPaidTemplateStaysUnpaid() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        // 设备采购合同 is the priced product shown at 19.90元 below.
        ServerState.Product paid = product("设备采购合同");
        // the pay SDK turns away a call within seconds of the clock's start as a repeat
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        ActivityController<TemplateMallDetailActivity> controller = detailOf(paid.title);
        TemplateMallDetailActivity detail = controller.get();
        // a priced template shows its price and buy, and is not offered for use
        assertTrue(StartPath.inWindow(StartPath.withText(detail, "19.90元")).isShown());
        assertFalse(StartPath.withText(detail, "立即使用").isShown());

        StartPath.inWindow(StartPath.withText(detail, "去购买")).performClick();
        String failed = detail.getString(R.string.str_toast_t34);
        // The buy flow ends in the toast from str_toast_t34. The test polls until that text is the
        // latest toast.
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        ServerState.Order order = null;
        // The order map is read under the state's monitor. If several orders match this user and
        // product, the last one seen is kept.
        synchronized (state) {
            for (ServerState.Order o : state.orders.values()) {
                if (user.getUser().getId().equals(o.identity) && paid.id.equals(o.productId)) {
                    order = o;
                }
            }
        }
        assertNotNull(order);
        assertFalse(order.paid);
        // The order exists but is unpaid, so the user does not own the product and use stays
        // hidden.
        assertFalse(state.owns(user.getUser().getId(), paid));
        assertFalse(StartPath.withText(detail, "立即使用").isShown());
        assertNull(shadowOf(detail).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void anOwnedTemplateIsOfferedForUse() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        ServerState.Product paid = product("设备采购合同");
        // bought before: the test's own call marks the order paid
        state.markPaid(state.order(user.getUser().getId(), paid.id, "支付宝").orderNo);
        ActivityController<TemplateMallDetailActivity> controller = detailOf(paid.title);
        TemplateMallDetailActivity detail = controller.get();

        // buy finds the template already the user's: no payment, use is offered instead
        StartPath.inWindow(StartPath.withText(detail, "去购买")).performClick();
        await(() -> StartPath.withText(detail, "立即使用").isShown());
        assertTrue(StartPath.withText(detail, "立即使用").isShown());
        assertFalse(StartPath.withText(detail, "去购买").isShown());
        // and its pages are fetched and shown in the window, the progress gone once they are
        await(() -> detail.binding.recyclerView.getChildCount() > 0 && !detail.findViewById(R.id.progress).isShown());
        StartPath.inWindow(detail.binding.recyclerView);
        StartPath.inWindow(StartPath.withText(detail, "立即使用")).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(FileEditingActivity.class.getName(), started[0].getComponent().getClassName());
        // Use on an owned template starts the editor, as it does for a free one.
        controller.pause().stop().destroy();
    }
}
