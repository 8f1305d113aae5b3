/*
 * These Robolectric tests drive MainActivity for a freshly logged-in user. Before each test the
 * user logs in with a new mobile number through LoginApiTest, and the returned UserData is stored
 * in CacheManager under "signaTureInformation". The tests cover switching tabs on the
 * BottomNavigationView, reloading the message tab after recreation and resume, and a session made
 * stale in the SignServer state. They also cover shares of text, of a file without an extension
 * and of two images, checked through started intents, toasts, dialogs and the files the server
 * holds. Each test keeps its activity in controller so that closeMain can tear it down afterwards.
 */
package com.galmera.signature.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.example.module_contract.fragment.ContractFragment;
import com.example.module_home.activity.FileEditingActivity;
import com.example.module_home.fragment.HomeFragment;
import com.example.module_message.fragment.MessageFragment;
import com.example.module_my.fragment.MyFragment;
import com.galmera.signature.R;
import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.LoginApiTest;

/** A6 and A7: the main screen of a logged-in user, its four tabs, and a document shared from another app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MainActivityTest {
    /**
     * Set in loggedIn; the tests read its mobile number and token, and use it as the recipient of
     * a sent contract.
     */
    private UserData user;
    /**
     * Null until a test builds the activity, which is why closeMain checks it before tearing down.
     */
    private ActivityController<MainActivity> controller;

    /** The main screen is closed, so that no later test meets it (AppManager keeps open screens). */
    @After
    public void closeMain() {
        if (controller != null) {
            // Walks the lifecycle down in order, pause, stop, then destroy, from the resumed state
            // that setup() reached.
            controller.pause().stop().destroy();
        }
    }

    @Before
    public void loggedIn() throws Exception {
        // Runs first so that each test starts from StartPath's fresh state before a new account is
        // created.
        StartPath.fresh();
        user = LoginApiTest.logIn(LoginApiTest.newMobile());
        // The account must be cached before any test builds MainActivity.
        CacheManager.instance.save(user, "signaTureInformation");
    }

    /** The tab page on show: MainActivity adds each page under its index as tag and hides the others. */
    private static Fragment shown(MainActivity main) {
        // Checks tags "0" to "3" and returns the first page that is added and not hidden, or null
        // if none is; an instanceof check on null is false, so callers keep waiting while the page
        // loads.
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("" + i);
            if (f != null && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theFourTabsShowTheirPages() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The Home page is expected on show without any tab being selected.
        StartPath.until(() -> shown(main) instanceof HomeFragment);
        assertTrue(shown(main) instanceof HomeFragment);

        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // Setting the selected item id selects the tab in code, without a click on the view.
        nav.setSelectedItemId(R.id.nav_contract);
        StartPath.until(() -> shown(main) instanceof ContractFragment);
        assertTrue(shown(main) instanceof ContractFragment);
        nav.setSelectedItemId(R.id.nav_message);
        StartPath.until(() -> shown(main) instanceof MessageFragment);
        assertTrue(shown(main) instanceof MessageFragment);
        nav.setSelectedItemId(R.id.nav_my);
        StartPath.until(() -> shown(main) instanceof MyFragment);
        assertTrue(shown(main) instanceof MyFragment);
        // the My tab shows the account the server holds
        assertTrue(StartPath.until(() -> StartPath.withText(main, user.getUser().getMobile()) != null));
    }

    @Test
    public void aRecreatedScreenStillReloadsTheTabOnShowWhenTheUserComesBack() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_message);
        StartPath.until(() -> shown(controller.get()) instanceof MessageFragment);
        // After recreation, controller.get() returns a new activity, so main is read again below.
        controller.recreate(); // the tabs shown so far come back as the system restores them
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // The message tab is selected again on the recreated activity, so that the restored page
        // is the one on show.
        nav.setSelectedItemId(R.id.nav_message);
        StartPath.until(() -> shown(main) instanceof MessageFragment);
        // a contract sent meanwhile shows once the user is back from another screen
        UserData from = LoginApiTest.logIn(LoginApiTest.newMobile());
        unnamed.ContractRepositoryTest.initiatedWith(from, user, "采购合同");
        // Switches back to user so that the pending contract is in this user's list.
        unnamed.ContractRepositoryTest.actAs(user);
        // Mimics leaving for another screen and coming back; the contract's notice is expected to
        // appear only after this resume.
        controller.pause().stop().restart().resume();
        assertTrue(StartPath.until(() -> StartPath.withText(main, "您有一份合同《采购合同》待签署") != null));
    }

    /** The dialogs on show, by their messages. */
    private static List<String> dialogs() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs without an R.id.message view are skipped, so only dialogs with that message
            // view are listed.
            if (d.isShowing() && d.findViewById(R.id.message) != null) {
                out.add(String.valueOf(((TextView) d.findViewById(R.id.message)).getText()));
            }
        }
        return out;
    }

    @Test
    public void anExpiredLoginIsToldOnceAndLeadsToTheLoginScreen() throws Exception {
        // a week without use: the session has expired
        SignServer.shared().state().sessions.get(user.getToken()).lastUse -= ServerState.TOKEN_LIFETIME_MS + 1000;
        // The session's lastUse was moved back by TOKEN_LIFETIME_MS plus 1000 ms, so it is one
        // second past its lifetime when the activity first calls the server.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(StartPath.until(() -> !dialogs().isEmpty()));
        // Forty rounds of idling the main looper with a 25 ms sleep, about one second, let the
        // tabs' later responses arrive before the dialogs are counted.
        for (int i = 0; i < 40; i++) { // the tab's other calls come back
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // An exact one-element list shows that later expired responses opened no second dialog.
        assertEquals(List.of("您的账号登录已失效，请重新登录，登录验证码请勿分享给他人"), dialogs());

        // the start-up tutorial can show after it
        Dialog shown = StartPath.dialogWith("您的账号登录已失效，请重新登录，登录验证码请勿分享给他人");
        // The dialog's R.id.yes button should read R.string.relogin; clicking it should start
        // LoginActivity and finish the main screen.
        TextView relogin = shown.findViewById(R.id.yes);
        assertEquals(main.getString(R.string.relogin), relogin.getText().toString());
        relogin.performClick();
        assertNotNull(StartPath.started("com.galmera.signature.ui.login.LoginActivity"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void sharedTextReachesTheUploadPath() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "甲乙双方约定如下");
        controller = Robolectric.buildActivity(MainActivity.class, share).setup();
        MainActivity main = controller.get();

        Intent edit = null;
        // Drains every intent the activity started and keeps the last one aimed at
        // FileEditingActivity.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(FileEditingActivity.class.getName())) {
                edit = next;
            }
        }
        assertNotNull(edit);
        assertEquals("上传", edit.getStringExtra("type"));
        // Shared plain text arrives as a file named "transcript.txt", whose path is given in the
        // "filePath" extra.
        assertEquals("transcript.txt", edit.getStringExtra("fileName"));
        assertEquals("甲乙双方约定如下",
                new String(Files.readAllBytes(new File(edit.getStringExtra("filePath")).toPath()), java.nio.charset.Charset.forName("GBK"))); // the app writes the transcript in GBK
    }

    @Test
    public void aSharedFileWithoutAnExtensionIsRefusedWithAMessage() throws Exception {
        // a file manager shares a document whose name has no extension
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File("/sdcard/Download/contract")));
        // Only the Uri's name, which has no extension, is given; the test then expects the
        // unsupported-format toast.
        controller = Robolectric.buildActivity(MainActivity.class, share).setup();
        MainActivity main = controller.get();
        // Idles the main looper so that work posted during setup, such as the toast, runs before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast(main.getString(R.string.file_format_not_supported)));
    }

    @Test
    public void twoSharedImagesBecomeOneContract() throws Exception {
        ArrayList<Uri> images = new ArrayList<>();
        for (String name : new String[]{"page1.png", "page2.png"}) {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(png)) {
                // Each image is a blank 40 by 60 bitmap; PNG is lossless, so the quality value of
                // 100 has no effect.
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(Uri.fromFile(png));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        // the app is not running: the share starts the main screen
        controller = Robolectric.buildActivity(MainActivity.class, share).setup();

        // A one-element array lets the lambda store the intent it finds for use after the wait.
        Intent[] edit = new Intent[1];
        assertTrue(StartPath.until(() -> (edit[0] = StartPath.started(FileEditingActivity.class.getName())) != null));
        assertEquals("拍照上传", edit[0].getStringExtra("type"));
        // one document of both pictures, a page each
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "document.pdf");
        // The "fileId" extra is the key of the uploaded file in the server's files map; its bytes
        // are written to the cache so MuPDF can open them by path.
        Files.write(document.toPath(), SignServer.shared().state().files.get(edit[0].getStringExtra("fileId")).bytes);
        // Two pages, one for each shared image.
        assertEquals(2, com.artifex.mupdf.fitz.Document.openDocument(document.getPath()).countPages());
    }
}
