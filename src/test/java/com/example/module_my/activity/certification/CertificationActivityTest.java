/*
 * Walks real-name certification from the My tab under Robolectric against the shared server. Each
 * test logs in, taps the 实名认证 row, builds the certification screen from the intent that tap
 * starts, and first waits for the face SDK's start-up refusal toast. The form's name and ID fields
 * are then filled and submitted, and the test checks the toasts the screen's own validation shows.
 * The valid path moves on to the agreement and face step, which refuses to start a liveness
 * screen.
 */
package com.example.module_my.activity.certification;

import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baidu.idl.face.platform.ui.FaceLivenessExpActivity;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.example.module_my.fragment.MyFragmentTest;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SignServer;

/**
 * M2: a user who is not certified taps 实名认证 on the My tab, types a name and ID number (a minor's
 * ID is refused), ticks the agreement and starts the face step, which stops at the face SDK's
 * licence refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CertificationActivityTest {
    static {
        // Created once at class load, before any test runs, so all tests use the same server.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void nameAndIdPassThenTheFaceStepStopsAtTheLicenceRefusal() throws Exception {
        loggedIn();
        // tapRow drives the real My tab and returns the intent the row started, so the screen is
        // reached the way a user reaches it.
        Intent open = MyFragmentTest.tapRow(MyFragmentTest.myTab(), "实名认证", CertificationActivity.class);
        assertNotNull(open);
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class, open).setup();
        CertificationActivity screen = controller.get();
        // The refusal comes during the screen's start-up, so it is awaited before the form is
        // touched; only its prefix is matched.
        assertTrue(StartPath.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1")));

        // The fields are taken in layout order: the first is the name, the second the ID number,
        // as the hint check confirms.
        java.util.List<EditText> fields = StartPath.all(screen, EditText.class);
        assertEquals(screen.getString(R.string.str_my_t59), fields.get(0).getHint().toString());
        fields.get(0).setText("张三");
        fields.get(1).setText("110101201501011234");
        // An ID whose birth-date digits make the holder under 18 is refused by the screen's age
        // rule before any request.
        withText(screen, screen.getString(R.string.guide_next)).performClick();
        assertEquals("实名认证须年满18周岁", ShadowToast.getTextOfLatestToast());

        // An adult's ID passes, and 下一步 moves on to the agreement step.
        fields.get(1).setText("110101199003071234");
        withText(screen, screen.getString(R.string.guide_next)).performClick();
        // Runs the posted work so the next step's views are shown before isShown is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(withText(screen, screen.getString(R.string.login_agree)).isShown());
        ((CheckBox) withText(screen, screen.getString(R.string.login_agree))).setChecked(true);
        // Starting the face step with the agreement ticked meets the licence refusal instead of a
        // liveness screen.
        withText(screen, screen.getString(R.string.str_home_scan_face_start)).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.str_toast_t15)));
        // No liveness screen was started, so the face step ended at the refusal.
        assertNull("no liveness screen without a licence", StartPath.started(FaceLivenessExpActivity.class.getName()));
        controller.pause().stop().destroy();
    }

    @Test
    public void anIdNumberWithALetterInItsBirthDateIsRefused() throws Exception {
        // Same start as above, so the refusal toast is already out of the way when the form is
        // filled.
        loggedIn();
        Intent open = MyFragmentTest.tapRow(MyFragmentTest.myTab(), "实名认证", CertificationActivity.class);
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class, open).setup();
        CertificationActivity screen = controller.get();
        assertTrue(StartPath.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1")));

        java.util.List<EditText> fields = StartPath.all(screen, EditText.class);
        fields.get(0).setText("张三");
        // the letter O typed for a 0 in the birth date
        fields.get(1).setText("1101011990O3071234");
        withText(screen, screen.getString(R.string.guide_next)).performClick();
        // A non-digit in the birth date is refused with its own message, distinct from the age
        // message.
        assertEquals(screen.getString(R.string.str_my_t297), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
