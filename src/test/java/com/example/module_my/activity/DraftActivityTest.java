/*
 * Drives DraftActivity against the shared SignServer stub. Each test logs in, seeds drafts in
 * ServerState, opens the screen through the My tab row, and waits for the RecyclerView to reflect
 * the server. The first test covers reopening a draft, a pull refresh, a single-row delete and an
 * edit-mode delete of two rows, checking the server's contracts map after each deletion. The
 * second seeds 21 drafts to check paging. Login, waiting, tapping and text collection come from
 * helpers in HomeFragmentTest and UserSetActivityTest.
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

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * The contract drafts (M14, the My tab's 合同草稿): the user's drafts come from the server, tapping a row's name
 * reopens its file in the editor, and the row's 删除 removes the draft on the server; a pull shows a draft made
 * meanwhile, and 编辑, two ticked rows and 删除 remove both on the server; a load-more adds the next page below the
 * first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DraftActivityTest {
    static {
        // The static block calls SignServer.shared() once when the class loads, before any test
        // here runs.
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        // Runs before every test, so each test starts from the state that freshSingletons resets
        // rather than from an earlier test's login.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsReopensRefreshesAndDeletesDrafts() throws Exception {
        // the pull header and footer the app's Application sets up
        Class.forName("com.galmera.signature.app.AppApplication");
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        String me = user.getUser().getId();
        // A one-byte body is enough for a stored file. The draft refers to it by file.id, which
        // the editor intent must carry later.
        ServerState.StoredFile file = state.storeFile("租赁合同.docx", "application/octet-stream", new byte[]{1});
        ServerState.Contract draft = state.createContract(me, "租赁合同", file.id, 0);

        DraftActivity activity = open(DraftActivity.class, tapMyRow(com.example.module_my.R.string.my_row_draft));
        RecyclerView list = activity.findViewById(com.example.module_my.R.id.recyclerView);
        // Exactly one row shows the first load finished and holds only the seeded draft.
        await(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("租赁合同"));
        // the select-all box belongs to edit mode
        assertEquals(View.GONE, ((View) activity.findViewById(com.example.module_my.R.id.checkbox).getParent()).getVisibility());

        // The returned Intent is checked by its target class and extras, so the editor itself is
        // never launched here.
        Intent next = tap(activity, "租赁合同");
        assertEquals("com.example.module_home.activity.FileEditingActivity", next.getComponent().getClassName());
        assertEquals(file.id, next.getStringExtra("fileId"));
        assertEquals("租赁合同", next.getStringExtra("cname"));
        // The extras name the stored file id, the draft's name as cname, and the fixed type
        // "新建记录".
        assertEquals("新建记录", next.getStringExtra("type"));

        // drafts made meanwhile show on a pull
        ServerState.Contract a = state.createContract(me, "采购合同", state.storeFile("a.docx", "application/octet-stream", new byte[]{2}).id, 0);
        ServerState.Contract b = state.createContract(me, "租车合同", state.storeFile("b.docx", "application/octet-stream", new byte[]{3}).id, 0);
        ((SmartRefreshLayout) activity.findViewById(com.example.module_my.R.id.refreshLayout)).autoRefresh();
        // Idling for a second lets delayed refresh work run before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> texts(list).contains("租车合同"));
        assertTrue(texts(list).containsAll(List.of("采购合同", "租车合同")));

        // a row's own 删除
        ViewGroup leased = (ViewGroup) StartPath.withText(list, "租赁合同").getParent().getParent();
        // Two getParent calls climb from the name's TextView to the row container. The row's last
        // child is taken as its delete button, and its text is checked on the next line.
        TextView delete = (TextView) leased.getChildAt(leased.getChildCount() - 1);
        assertEquals(activity.getString(com.example.module_my.R.string.str_home_t153), delete.getText().toString());
        delete.performClick();
        // The wait covers both sides because the server deletion and the list update finish
        // separately.
        await(() -> !state.contracts.containsKey(draft.id) && !texts(list).contains("租赁合同"));
        assertFalse(state.contracts.containsKey(draft.id));
        assertFalse(texts(list).contains("租赁合同"));

        // Tapping str_home_t72 switches the list into edit mode. In that mode each row's first
        // child is a visible checkbox.
        tap(activity, activity.getString(com.example.module_my.R.string.str_home_t72));
        for (String name : new String[]{"采购合同", "租车合同"}) {
            ViewGroup row = (ViewGroup) StartPath.withText(list, name).getParent().getParent();
            CheckBox tick = (CheckBox) row.getChildAt(0);
            assertEquals(activity.getString(com.example.module_my.R.string.str_my_contact_pick), tick.getContentDescription());
            assertEquals(View.VISIBLE, tick.getVisibility());
            tick.performClick();
        }
        // the edit bar's 删除, beside 全选
        View bar = (View) activity.findViewById(com.example.module_my.R.id.checkbox).getParent();
        assertEquals(View.VISIBLE, bar.getVisibility());
        StartPath.withText(bar, activity.getString(com.example.module_my.R.string.str_home_t153)).performClick();
        // The wait ends only when both ticked rows have left the list. The server check follows so
        // both contracts are confirmed gone.
        await(() -> !texts(list).contains("采购合同") && !texts(list).contains("租车合同"));
        assertFalse(state.contracts.containsKey(a.id));
        assertFalse(state.contracts.containsKey(b.id));
    }

    @Test
    public void loadsTheNextPageBelowTheFirst() throws Exception {
        Class.forName("com.galmera.signature.app.AppApplication");
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        // The loop creates 21 drafts, one more than the 20 items the first page is expected to
        // hold, so a load-more should add exactly one.
        for (int i = 1; i <= 21; i++) {
            state.createContract(user.getUser().getId(), "草稿" + i, state.storeFile(i + ".docx", "application/octet-stream", new byte[]{1}).id, 0);
        }
        DraftActivity activity = open(DraftActivity.class, tapMyRow(com.example.module_my.R.string.my_row_draft));
        RecyclerView list = activity.findViewById(com.example.module_my.R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        SmartRefreshLayout pull = activity.findViewById(com.example.module_my.R.id.refreshLayout);
        // autoLoadMore triggers the footer as if the user had scrolled past the last row.
        pull.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
        // the load-more footer closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, pull.getState());
    }
}
