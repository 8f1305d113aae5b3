/*
 * Covers the note (便签) memo screen against the shared stub SignServer. NotesActivity is opened for
 * the 便签 type, and its grid must show every memo form held across all the server's functions. A
 * pull on the refresh layout refetches and shows a form added since. The first card opens
 * TemplateMallDetailActivity, whose 立即使用 starts FileEditingActivity on that memo's file. The list
 * screen then closes by 返回.
 */
package com.example.module_contract.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.R;
import com.example.module_home.activity.FileEditingActivity;
import com.example.module_home.activity.TemplateMallDetailActivity;
import com.example.module_home.fragment.HomeFragmentTest;
import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;
import stubs.server.SignServer;

/** A home note (便签) opens its memo forms: NotesActivity lists the server's forms of that note; a form opens its detail and the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NotesActivityTest {
    static {
        // The static block makes sure the shared server exists before any test in the class runs.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Rebuilds the singletons from HomeFragmentTest so each test starts from fresh clients.
        HomeFragmentTest.freshSingletons();
        com.galmera.signature.ui.StartPath.fresh(); // ARouter (which opens a form's detail) with this test's Application
    }

    @Test
    public void moreListsTheMemoFormsOfEveryNote() throws Exception {
        loggedIn();
        // Adds a 欠条 function under 便签 carrying two memo forms, so the grid has at least these to
        // show.
        ServerState.HomeFunction note = SignServer.shared().state().addFunction("欠条", "便签", 1, "借款欠条", "货款欠条");
        Class.forName("com.galmera.signature.app.AppApplication"); // the app's refresh header and footer (its static block)
        // the home tab's 更多 entry opens the list for every note (NoteItemViewModel)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class)
                .putExtra("bqId", "0").putExtra("tName", "便签");
        NotesActivity screen = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.notesRecyclerView);
        // The expected count sums memos over every function in the shared state at this moment,
        // not just the two added, since other tests may have added functions too.
        int all = SignServer.shared().state().functions.stream().mapToInt(f -> f.memos.size()).sum();
        // Also waits for at least one laid-out child, because getChildAt(0) is used below.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == all && grid.getChildCount() > 0);

        assertEquals("便签", ((TextView) screen.findViewById(R.id.titleView)).getText().toString());
        assertEquals(all, grid.getAdapter().getItemCount());
        String first = SignServer.shared().state().functions.get(0).memos.get(0).name;
        assertNotNull(com.galmera.signature.ui.StartPath.withText(screen, first));

        // the list lies in its refresh layout: a pull asks the server again and shows a form added since
        SignServer.shared().state().addFunction("收据", "便签", 1, "租金收据");
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = screen.findViewById(R.id.refreshLayout);
        // The grid must be the direct child of the refresh layout, so that the pull applies to it.
        assertTrue(grid.getParent() == pull);
        pull.autoRefresh();
        // Each poll idles the main looper for 20 ms so the refresh animation and the reply can
        // advance. RefreshState.None means the header has retracted.
        await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            // and the pull's header has gone back, so the list lies where it was
            return grid.getAdapter().getItemCount() == all + 1
                    && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        assertEquals(all + 1, grid.getAdapter().getItemCount());

        // the first form opens its detail: the preview and 立即使用 in the window, which opens the editor on that form
        View card = grid.getChildAt(0);
        com.galmera.signature.ui.StartPath.inWindow(card).performClick();
        Intent[] open = new Intent[1];
        await(() -> (open[0] = com.galmera.signature.ui.StartPath.started(TemplateMallDetailActivity.class.getName())) != null);
        TemplateMallDetailActivity detail = Robolectric.buildActivity(TemplateMallDetailActivity.class, open[0]).setup().get();
        // A hidden progress view shows that the detail has finished loading.
        assertFalse(detail.findViewById(com.example.module_home.R.id.progress).isShown());
        com.galmera.signature.ui.StartPath.inWindow(com.galmera.signature.ui.StartPath.withText(detail, "立即使用")).performClick();
        await(() -> (open[0] = com.galmera.signature.ui.StartPath.started(FileEditingActivity.class.getName())) != null);
        assertEquals("便签", open[0].getStringExtra("type"));
        // The editor's fileId extra is looked up in the server state. The card must name that
        // memo, and the detail's web view must last have loaded a URL ending in file/ and its
        // fileId.
        ServerState.Memo memo = SignServer.shared().state().memo(open[0].getStringExtra("fileId"));
        assertTrue(HomeFragmentTest.texts(card).contains(memo.name));
        assertTrue(shadowOf(detail.binding.webView).getLastLoadedUrl().endsWith("file/" + memo.fileId));
        // 返回 closes the screen
        com.galmera.signature.ui.StartPath.withText(screen, "返回").performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
