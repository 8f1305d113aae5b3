/*
 * Checks the PC face-authorisation screen when the face SDK refuses its licence. The test grants
 * the permissions the screen needs and fetches a scan id from the repository. It stores a type-8
 * KeyBean in the "Information" preferences for the screen to read, then opens PcFaceViewActivity.
 * The licence refusal appears as a toast during set-up and again on "开始认证". Between them, the test
 * agrees to the terms and checks that no activity was started. Last it closes through the
 * confirmation dialog and awaits the finish.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.galmera.signature.ui.StartPath.described;
import static com.galmera.signature.ui.StartPath.dialogWith;
import static com.galmera.signature.ui.StartPath.inWindow;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.KeyBean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.SignServer;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;

/**
 * PC face authorisation (scan type 8): the face SDK refuses its licence, so "start" does not open
 * the liveness check and the screen says the face service could not be set up; 关闭 answers the PC
 * request as not passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PcFaceViewActivityTest {
    static {
        // Obtains the shared stub server as the class loads.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /**
     * Null-safe, because no toast may have been shown yet while await polls.
     */
    private static boolean refused(String toast) {
        return toast != null && toast.contains("license verify failed");
    }

    @Test
    public void refusedFaceLicenceKeepsTheLivenessCheckClosed() throws Exception {
        UserData user = loggedIn();
        BaseApplication app = BaseApplication.getBaseInstance();
        // All four permissions are granted ahead of time, so the screen asks for none and goes
        // straight to the licence set-up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // what the Home tab stores when it scans a PC face request (type 8)
        KeyBean scan = new KeyBean();
        scan.setType(8);
        // the PC page's scan id
        scan.setScanId(new Gson().fromJson(DataRepositoryProvider.provideDataRepository().getScanId().blockingFirst(),
                JsonObject.class).get("scanId").getAsString());
        scan.setuId(user.getUser().getId());
        scan.setDate(System.currentTimeMillis());
        // The screen takes its request from these preferences, so this JSON has to be written
        // before the activity is built.
        new InfoPreferences(app, "Information").setPcFace(new Gson().toJson(scan));

        PcFaceViewActivity screen = Robolectric.buildActivity(PcFaceViewActivity.class).setup().get();
        // the licence refusal of the view model's set-up
        await(() -> refused(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast(), refused(ShadowToast.getTextOfLatestToast()));
        // The box has to be checked before "开始认证", and the next line proves the click took effect.
        inWindow(withText(screen, "我已阅读并同意")).performClick();
        assertTrue(((CheckBox) withText(screen, "我已阅读并同意")).isChecked());
        assertNotNull(inWindow(withText(screen, "《人脸识别协议》")));
        inWindow(withText(screen, "开始认证")).performClick();
        await(() -> ShadowToast.showedToast(screen.getString(R.string.str_toast_t44)));

        assertTrue(ShadowToast.showedToast(screen.getString(R.string.str_toast_t44)));
        // asked again on "start", the licence is refused again (its answer comes from a worker thread)
        await(() -> refused(ShadowToast.getTextOfLatestToast()));
        assertTrue(refused(ShadowToast.getTextOfLatestToast()));
        // Nothing was started, so the liveness check stayed closed after the refusal.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // 关闭 asks first; confirmed, the PC request is answered as not passed and the screen closes
        inWindow(described(screen, "关闭")).performClick();
        // The confirmation dialog is found by its str_toast_t43 text, and its str_home_t90 button
        // confirms.
        withText(dialogWith(screen.getString(R.string.str_toast_t43)).getWindow().getDecorView(),
                screen.getString(R.string.str_home_t90)).performClick();
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
