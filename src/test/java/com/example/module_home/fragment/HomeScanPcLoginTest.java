/*
 * Drives the Home tab's scan path from start to finish. It asks the server for a scan id, packs it
 * into a type 0 KeyBean code, and clicks the scan button. It then feeds that code to
 * MyScan2Activity as the scanned text and passes the scanner's result back to the host by hand.
 * Finally it opens the started PcLoginActivity and clicks confirm. The static block creates the
 * shared SignServer when the class loads, and freshSingletons runs before each test so the app's
 * clients start over. The outcome is judged on screen (the toast and the finished activity) and on
 * the server's online status for the user.
 */
package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.module_home.R;
import com.example.module_home.activity.MyScan2Activity;
import com.example.module_home.activity.PcLoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvivik.ScanCodeActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.KeyBean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.server.SignServer;
import unnamed.AppConfig;
import unnamed.AppViewModelFactory;
import unnamed.CryptoUtil;
import unnamed.DataRepositoryProvider;
import unnamed.HomeModule;
import unnamed.LoginApiTest;

/**
 * Scanning the PC page's code from the Home tab (type 0) opens the PC login screen; confirming
 * there logs the PC in on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeScanPcLoginTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void scanningThePcCodeAndConfirmingLogsThePcIn() throws Exception {
        // loggedIn supplies the user whose id is used at the end to ask whether the PC is online.
        UserData user = loggedIn();
        // the PC page asks the server for a scan id and shows it as a code
        String scanId = new Gson().fromJson(DataRepositoryProvider.provideDataRepository().getScanId().blockingFirst(),
                JsonObject.class).get("scanId").getAsString();
        // This is the code the PC page shows. The test later requires the same scanId to arrive as
        // the pcId extra of the PC login screen.
        KeyBean pcCode = new KeyBean();
        pcCode.setType(0);
        pcCode.setScanId(scanId);
        String json = new Gson().toJson(pcCode);
        // The code follows AppConfig.skipDecrypt: it is raw JSON when the flag is set and
        // CryptoUtil output otherwise.
        String code = AppConfig.skipDecrypt ? json : CryptoUtil.Encrypt(json);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Camera permission is granted before the click, so the scan button's path does not stop
        // at a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Called by hand to start the fragment's network work. The test then polls the view
        // model's isOnClick flag and only clicks once it is true.
        home.connectionNetWorkInterface();
        // With the fragment as owner, the provider returns the HomeViewModel already stored for
        // that fragment, if one exists.
        HomeViewModel viewModel = new ViewModelProvider(home,
                AppViewModelFactory.getInstance(activity.getApplication())).get(HomeViewModel.class);
        await(() -> viewModel.isOnClick().get());

        home.requireView().findViewById(R.id.scanButton).performClick();
        // The scanner is started asynchronously, so the test polls until a for-result start is
        // recorded and only then takes it.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(scan);
        assertEquals(MyScan2Activity.class.getName(), scan.intent.getComponent().getClassName());

        // the scanner sees the PC's code and hands it back
        Intent seen = new Intent(scan.intent).putExtra(ScanCodeActivity.SCENE_TEXT, code);
        MyScan2Activity scanner = Robolectric.buildActivity(MyScan2Activity.class, seen).setup().get();
        await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Activities built separately are not linked, so the scanner's result code and intent are
        // delivered to the host against the original request intent.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // A lambda cannot assign a local, so a one-slot array holds the match. Other started
        // activities drained while polling are skipped.
        Intent[] pcLogin = new Intent[1];
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && PcLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                pcLogin[0] = next;
            }
            return pcLogin[0] != null;
        });
        assertNotNull(pcLogin[0]);
        assertEquals(PcLoginActivity.class.getName(), pcLogin[0].getComponent().getClassName());
        assertEquals(scanId, pcLogin[0].getStringExtra("pcId"));

        PcLoginActivity confirm = Robolectric.buildActivity(PcLoginActivity.class, pcLogin[0]).setup().get();
        confirm.findViewById(R.id.pc_confirm).performClick();
        await(confirm::isFinishing);
        assertTrue(confirm.isFinishing());
        assertEquals(confirm.getString(R.string.str_toast_t31), ShadowToast.getTextOfLatestToast());
        // Queries the server directly with an AES-wrapped userId body. The raw response is the
        // assertion's message if result is not true.
        String status = HomeModule.provideHomeRepository().pcOnlineStatus(LoginApiTest.aes(map("userId", user.getUser().getId())))
                .blockingFirst();
        assertTrue(status, new Gson().fromJson(status, JsonObject.class).get("result").getAsBoolean());
    }
}
