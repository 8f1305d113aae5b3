/*
 * Saves an edited document as a template through SaveTemplateActivity. The test creates a server
 * file with the repository's newFile and opens the screen with that file id, as the editor would.
 * It types a name and opens the type picker, which is IndustryActivity, with the captured intent.
 * It taps the second row and passes the picker's result back by hand, then reopens the picker to
 * check that 返回 closes it. After saving, the toast and the screen's finish are checked, and the
 * server's templates are searched for one made from this file.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.map;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.activity.user.IndustryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.HomeModule;
import unnamed.LoginApiTest;

/**
 * Saving an edited document as a template: the user names it, picks its contract type on the
 * picker screen and saves; the template is then the user's on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SaveTemplateActivityTest {
    static {
        // Obtains the shared stub server as the class loads.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void namedTemplateWithItsTypeIsSaved() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        String file = HomeModule.provideHomeRepository().newFile(LoginApiTest.aes(map("userId", user.getUser().getId())))
                .blockingFirst();
        String fileId = new Gson().fromJson(file, JsonObject.class).get("fileId").getAsString();

        // what the editor passes when its page has saved the document (FileEditingActivity.changeSave)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SaveTemplateActivity.class)
                .putExtra("fileId", fileId)
                .putExtra("titles", "保存模板")
                .putExtra("isGotoPay", false);
        SaveTemplateActivity screen = Robolectric.buildActivity(SaveTemplateActivity.class, open).setup().get();
        assertEquals("保存模板", screen.binding.titleName.getText().toString());
        screen.binding.name.setText("保密协议模板");

        // the type line (third row of the form) opens the picker
        TextView type = (TextView) ((ViewGroup) screen.binding.name.getParent()).getChildAt(2);
        type.performClick();
        // The picker is opened for a result, so it is captured here rather than launched.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(IndustryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Builds the picker from the captured intent, so it sees the same extras the screen sent.
        IndustryActivity picker = Robolectric.buildActivity(IndustryActivity.class, pick.intent).setup().get();
        RecyclerView types = picker.binding.recyclerView;
        // Rows arrive asynchronously, and at least two are needed to tap the second.
        await(() -> types.getChildCount() > 1);
        TextView second = types.getChildAt(1).findViewById(com.example.module_my.R.id.textNr);
        assertEquals("租赁合同", second.getText().toString());
        types.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to the screen by hand, as
        // onActivityResult would deliver them.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> "租赁合同".equals(type.getText().toString()));
        assertEquals("租赁合同", type.getText().toString());
        // opened again, the picker's 返回 closes it
        IndustryActivity again = Robolectric.buildActivity(IndustryActivity.class, pick.intent).setup().get();
        com.galmera.signature.ui.StartPath.withText(again, "返回").performClick();
        await(again::isFinishing);
        assertTrue(again.isFinishing());

        // alpha is the save control. Saving finishes the screen after the str_home_t103 toast.
        screen.binding.alpha.performClick();
        await(screen::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
        assertEquals(screen.getString(R.string.str_home_t103), ShadowToast.getTextOfLatestToast());
        ServerState.Template saved = null;
        // Locks on the state while the template map is iterated. If several templates used this
        // file, the last one found is kept.
        synchronized (state) {
            for (ServerState.Template t : state.templates.values()) {
                if (fileId.equals(t.fileId)) {
                    saved = t;
                }
            }
        }
        assertNotNull(saved);
        assertEquals("保密协议模板", saved.name);
        assertEquals(user.getUser().getId(), saved.ownerId);
        assertEquals("2", saved.contractTypeId);
    }
}
