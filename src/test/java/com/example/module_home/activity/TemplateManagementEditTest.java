/*
 * Covers editing a template from the management screen. Through 更多 and 修改信息, the save form must
 * rename the template and, via the industry picker, set its contract type on the server. The row's
 * 编辑 must open the editor with type 模板编辑 and the template's name. Activities are started by hand
 * from captured Intents, and the picker's result is fed back into the form, because the tests
 * chain the screens themselves.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.activity.user.IndustryActivity;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.ServerState;
import stubs.server.SignServer;

/** H10: a template's 更多 → 修改信息 renames it and sets its type on the server; its 编辑 opens the template editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateManagementEditTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void editingATemplateRenamesItOnTheServer() throws Exception {
        UserData user = loggedIn();
        String fileId = TemplateManagementActivityTest.template(user, "报价单模板");

        TemplateManagementActivity screen = Robolectric.buildActivity(TemplateManagementActivity.class).setup().get();
        await(() -> StartPath.withText(screen, "报价单模板") != null);
        // Opens the 更多 menu by clicking every image view whose content description is
        // str_home_tm_more. With one seeded template, that is a single click.
        for (ImageView v : StartPath.all(screen, ImageView.class)) {
            if (screen.getString(R.string.str_home_tm_more).contentEquals(String.valueOf(v.getContentDescription()))) {
                v.performClick();
            }
        }
        // str_home_t117 is the menu entry that must start SaveTemplateActivity.
        StartPath.withText(screen, screen.getString(R.string.str_home_t117)).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveTemplateActivity.class.getName(), edit.getComponent().getClassName());

        SaveTemplateActivity form = Robolectric.buildActivity(SaveTemplateActivity.class, edit).setup().get();
        // The form is prefilled with the current name, which is how the field is found and
        // overwritten.
        StartPath.withText(form, "报价单模板").setText("报价单模板（新）");
        TextView type = null;
        for (TextView t : StartPath.all(form, TextView.class)) {
            // The type field is the TextView whose hint is str_home_t111. If none matches, type
            // stays null and the click below fails.
            if (form.getString(R.string.str_home_t111).contentEquals(String.valueOf(t.getHint()))) {
                type = t;
            }
        }
        type.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(IndustryActivity.class.getName(), pick.intent.getComponent().getClassName());
        IndustryActivity picker = Robolectric.buildActivity(IndustryActivity.class, pick.intent).setup().get();
        await(() -> StartPath.withText(picker, "租赁合同") != null);
        View row = StartPath.withText(picker, "租赁合同");
        // Climbs from the label up to the view directly inside the RecyclerView, which is the row
        // that takes the click.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The picker's result code and Intent are handed to the form by hand, as each activity
        // here is built alone.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // str_home_t110 submits the form, and the wait below checks that the form then finishes.
        StartPath.withText(form, form.getString(R.string.str_home_t110)).performClick();
        await(form::isFinishing);

        // The saved template is looked up by its unchanged file id under the state's monitor.
        ServerState.Template saved = null;
        synchronized (SignServer.shared().state()) {
            for (ServerState.Template t : SignServer.shared().state().templates.values()) {
                if (fileId.equals(t.fileId)) {
                    saved = t;
                }
            }
        }
        assertNotNull(saved);
        assertEquals("报价单模板（新）", saved.name);
        // Picking 租赁合同 must store contract type id "2" on the server.
        assertEquals("2", saved.contractTypeId);
    }

    @Test
    public void editOpensTheTemplateInTheTemplateEditor() throws Exception {
        TemplateManagementActivityTest.template(loggedIn(), "报价单模板");
        TemplateManagementActivity screen = Robolectric.buildActivity(TemplateManagementActivity.class).setup().get();
        await(() -> StartPath.withText(screen, "报价单模板") != null);
        View row = (View) StartPath.withText(screen, "报价单模板").getParent();
        // 编辑 is searched for within this row only, so another row's button cannot be hit.
        StartPath.withText(row, screen.getString(R.string.str_home_t72)).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(FileEditingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("模板编辑", edit.getStringExtra("type"));
        // The editor receives the template's name in cname.
        assertEquals("报价单模板", edit.getStringExtra("cname"));
    }
}
