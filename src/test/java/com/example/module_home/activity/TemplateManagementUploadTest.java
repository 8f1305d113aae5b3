/*
 * Walks the upload path end to end. A fake media provider holds one PDF, and external storage
 * access is granted. Tapping 上传 on the management screen must start the PDF picker. The picked
 * file's result then starts the save form, where a name and an industry type are entered. The
 * server must end up holding a template with that name, owned by the user, with contract type "2"
 * and the uploaded file's bytes. Each activity is built from the Intent the previous one started,
 * and results are fed back by hand.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.activity.user.IndustryActivity;
import com.example.module_provider.activity.PDFSearchActivity;
import com.example.module_provider.activity.PDFSearchActivityTest;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import stubs.server.ServerState;
import stubs.server.SignServer;

/** H10: 上传 picks a document on the device, names it and gives it a type; the server keeps it as the user's template. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateManagementUploadTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /**
     * Climbs from a label to the view directly under the RecyclerView, the row that takes the
     * click.
     */
    private static View row(TextView text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void uploadedDocumentBecomesATemplate() throws Exception {
        UserData user = loggedIn();
        // Backs the media content provider with an in-memory file list, so the picker finds the
        // test's PDF.
        PDFSearchActivityTest.MediaStoreFiles store = new PDFSearchActivityTest.MediaStoreFiles();
        store.files.add(PDFSearchActivityTest.file(BaseApplication.getBaseInstance().getCacheDir(), "房屋租赁.pdf", 1_700_000_000_000L));
        // Registered under the media authority, the fake replaces the device's media store for
        // this test.
        ShadowContentResolver.registerProviderInternal("media", store);
        ShadowEnvironment.addExternalDir("sdcard");
        // Grants storage access ahead of time, so the picker lists files without a permission
        // prompt.
        shadowOf(BaseApplication.getBaseInstance()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        TemplateManagementActivity screen = Robolectric.buildActivity(TemplateManagementActivity.class).setup().get();
        StartPath.withText(screen, screen.getString(R.string.str_home_tm_upload)).performClick();
        // The upload starts the picker for a result, and that result is later returned by hand.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PDFSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        PDFSearchActivity files = Robolectric.buildActivity(PDFSearchActivity.class, pick.intent).setup().get();
        await(() -> StartPath.withText(files, "房屋租赁.pdf") != null);
        row(StartPath.withText(files, "房屋租赁.pdf")).performClick();
        // Runs pending main-looper work so the row's selection takes effect before the confirm
        // button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The confirm label is a format string filled with the picked count, here 1.
        StartPath.withText(files, String.format(files.getString(R.string.str_home_t33_1), "1")).performClick();
        // The picker's result code and Intent are delivered to the screen, which must then start
        // the save form.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        Intent save = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveTemplateActivity.class.getName(), save.getComponent().getClassName());
        SaveTemplateActivity form = Robolectric.buildActivity(SaveTemplateActivity.class, save).setup().get();
        TextView name = null;
        TextView type = null;
        for (TextView t : StartPath.all(form, TextView.class)) {
            // Fields are found by hint: str_home_tpl_name for the name and str_home_t111 for the
            // type.
            if (form.getString(R.string.str_home_tpl_name).contentEquals(String.valueOf(t.getHint()))) {
                name = t;
            }
            if (form.getString(R.string.str_home_t111).contentEquals(String.valueOf(t.getHint()))) {
                type = t;
            }
        }
        name.setText("房屋租赁模板");
        type.performClick();
        ShadowActivity.IntentForResult industry = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(IndustryActivity.class.getName(), industry.intent.getComponent().getClassName());
        IndustryActivity picker = Robolectric.buildActivity(IndustryActivity.class, industry.intent).setup().get();
        await(() -> StartPath.withText(picker, "租赁合同") != null);
        row(StartPath.withText(picker, "租赁合同")).performClick();
        // The industry picker's result is delivered to the form by hand, as with the file picker.
        shadowOf(form).receiveResult(industry.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // str_home_t17 submits the form, and the upload reaches the server asynchronously.
        StartPath.withText(form, form.getString(R.string.str_home_t17)).performClick();

        ServerState state = SignServer.shared().state();
        ServerState.Template[] saved = new ServerState.Template[1];
        // Polls the server state under its monitor until a template with the new name appears. If
        // several match, the last one seen is kept.
        await(() -> {
            synchronized (state) {
                for (ServerState.Template t : state.templates.values()) {
                    if ("房屋租赁模板".equals(t.name)) {
                        saved[0] = t;
                    }
                }
            }
            return saved[0] != null;
        });
        assertNotNull(saved[0]);
        assertEquals(user.getUser().getId(), saved[0].ownerId);
        assertEquals("2", saved[0].contractTypeId);
        // The stored file must be 2048 bytes long, so the content of the picked document reached
        // the server.
        assertEquals(2048, state.files.get(saved[0].fileId).bytes.length);
    }
}
