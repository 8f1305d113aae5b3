/*
 * Imports a local file into the document editor and follows it until it becomes a contract. The
 * test writes a file in the app's files directory and opens FileEditingActivity with the extras of
 * an imported file. It then checks that the upload reached the stub server and that the WebView
 * loaded the editor URL for that file id. Next it plays the page's part by calling the JavaScript
 * bridge, fills in the naming dialog and confirms it. Last it checks the contract the server
 * recorded and the signing screen that was started.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.module_contract.activity.Read1Activity;
import com.example.module_home.R;
import com.example.module_home.bean.AsForjs;
import com.galmera.signature.ui.StartPath;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * A local file imported on the main screen is uploaded to the document editor; when the editor
 * page reports the document saved, the user names it and it becomes a contract on the server,
 * which the signing screen then opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FileEditingActivityTest {
    static {
        // Obtains the shared stub server as the class loads, so it exists before any test method
        // runs.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Resets client state before each test through StartPath.
        StartPath.fresh();
    }

    @Test
    public void uploadedFileIsSavedAsAContract() throws Exception {
        // Logs a user in, whose id must later appear as the contract's creator.
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "租赁合同.docx");
        byte[] content = "房屋租赁合同 正文".getBytes(StandardCharsets.UTF_8);
        Files.write(local.toPath(), content);

        // what MainActivity.updateFile passes for an imported file
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FileEditingActivity.class)
                .putExtra("fileId", "")
                .putExtra("cname", local.getName())
                .putExtra("type", "上传")
                .putExtra("fileName", local.getName())
                .putExtra("filePath", local.getPath());
        // An empty fileId together with type "上传" and a filePath gives the upload case: the screen
        // must send the file first and then learn its id.
        ActivityController<FileEditingActivity> controller = Robolectric.buildActivity(FileEditingActivity.class, open).setup();
        FileEditingActivity editor = controller.get();
        WebView page = editor.findViewById(R.id.webView);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);

        // the upload reached the server, and the editor page opens on it
        String fileId = editor.getViewModel().getFileId().get();
        assertNotNull(fileId);
        assertArrayEquals(content, state.files.get(fileId).bytes);
        // The editor URL has to end with "urls=" followed by the server's file address for this
        // id.
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().endsWith("urls=" + SignServer.shared().baseUrl() + "file/" + fileId));
        // The title is the file name without its extension: "租赁合同.docx" shows as "租赁合同".
        assertEquals("租赁合同", ((android.widget.TextView) editor.findViewById(R.id.textView)).getText().toString());

        // the editor page saves the document and asks to start the contract
        AsForjs bridge = (AsForjs) shadowOf(page).getJavascriptInterface("AndroidHt");
        bridge.changeInitiate("ok", SignServer.shared().baseUrl() + "file/" + fileId);
        // The naming dialog opens synchronously inside the bridge call, so no await is needed
        // before reading it.
        Dialog named = ShadowDialog.getLatestDialog();
        assertTrue(named.isShowing());
        EditText name = named.findViewById(me.goldze.mvvmhabit.R.id.edit_number);
        name.setText("房屋租赁合同");
        named.findViewById(me.goldze.mvvmhabit.R.id.yes).performClick();

        Intent[] next = new Intent[1];
        // The signing screen is looked for among starts made through the application, not through
        // this activity's shadow.
        await(() -> (next[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(Read1Activity.class.getName(), next[0].getComponent().getClassName());
        ServerState.Contract contract = state.contracts.get(next[0].getStringExtra("contractId"));
        assertNotNull(contract);
        assertEquals("房屋租赁合同", contract.name);
        assertEquals(fileId, contract.fileId);
        assertEquals(user.getUser().getId(), contract.creatorId);
        // The contract is only created, not initiated, so it stays DRAFT.
        assertEquals(ServerState.Status.DRAFT, contract.status);
        assertTrue(editor.isFinishing());
        controller.pause().stop().destroy();
    }
}
