/*
 * Seeds two templates through the server and then drives the management screen. Tapping one row
 * must start the editor with type 模板. Entering edit mode, ticking the other row's check box and
 * tapping delete must then remove only that template from the server's state. The screen must also
 * return to its non-editing bar afterward. Server state is read under its monitor by the onServer
 * helper, which the waits poll.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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
import org.robolectric.annotation.Config;
import stubs.server.ServerState;
import stubs.server.SignServer;

/** H10: a template row opens the template (use); 编辑, the row's check box and 删除 delete it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateManagementDeleteTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /**
     * Reports whether any server template still points at the given file id, scanning under the
     * state's monitor.
     */
    private static boolean onServer(String fileId) {
        synchronized (SignServer.shared().state()) {
            for (ServerState.Template t : SignServer.shared().state().templates.values()) {
                if (fileId.equals(t.fileId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aTemplateIsUsedFromItsRowAndDeletedThroughTheEditBar() throws Exception {
        UserData user = loggedIn();
        // Two templates are seeded, so the deletion can be shown to remove one and keep the other.
        String kept = TemplateManagementActivityTest.template(user, "报价单模板");
        String gone = TemplateManagementActivityTest.template(user, "租赁模板");
        TemplateManagementActivity screen = Robolectric.buildActivity(TemplateManagementActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the second row before tapping.
        await(() -> StartPath.withText(screen, "租赁模板") != null);

        ((View) StartPath.withText(screen, "报价单模板").getParent()).performClick();
        // peek waits without removing the Intent, and get then takes it off the queue.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent use = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileEditingActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("模板", use.getStringExtra("type"));

        // str_home_t72 is the edit toggle. The wait below checks that str_home_t33 appears once
        // edit mode is on.
        StartPath.withText(screen, screen.getString(R.string.str_home_t72)).performClick();
        await(() -> StartPath.withText(screen, screen.getString(R.string.str_home_t33)) != null);
        ViewGroup row = (ViewGroup) StartPath.withText(screen, "租赁模板").getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            // Within the 租赁模板 row, only the check box whose content description matches
            // str_home_tm_check is expected to be visible and is ticked.
            if (v instanceof CheckBox && screen.getString(R.string.str_home_tm_check).contentEquals(v.getContentDescription())) {
                assertEquals(View.VISIBLE, v.getVisibility());
                v.performClick();
            }
        }
        StartPath.withText(screen, screen.getString(R.string.str_home_t153)).performClick();
        // Deletion reaches the server asynchronously, so the test polls until the file id is gone.
        await(() -> !onServer(gone));
        assertFalse(onServer(gone));
        assertTrue(onServer(kept));
        // After deleting, the bar shows the str_home_t72 edit entry again.
        assertTrue(StartPath.withText(screen, screen.getString(R.string.str_home_t72)) != null);
    }
}
