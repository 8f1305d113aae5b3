package com.example.module_my.activity.certification;

import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.idl.face.platform.ui.Face2LivenessExpActivity;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SignServer;

/**
 * M2: real-name certification of a user who is not certified yet (the My tab opens the screen
 * with no extras). Name and ID number pass the form's checks (a minor's ID is refused); the face
 * step then stops at the face SDK's licence refusal and the app's answer to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CertificationActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void nameAndIdPassThenTheFaceStepStopsAtTheLicenceRefusal() throws Exception {
        loggedIn();
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class)).setup();
        CertificationActivity activity = controller.get();
        CertificatieViewModel vm = activity.getViewModel();
        // the view model starts the licence initialisation when it is built
        assertTrue(StartPath.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1")));
        assertFalse(vm.getMIsInitSuccess().get());

        // the layout binds no expressions: the form's fields are the view model's
        vm.getRealName().set("张三");
        vm.getIdCard().set("110101201501011234");
        vm.getSaveOnClickCommand().execute();
        assertEquals("实名认证须年满18周岁", ShadowToast.getTextOfLatestToast());
        assertFalse(vm.isShow().get());

        vm.getIdCard().set("110101199003071234");
        vm.getSaveOnClickCommand().execute();
        assertTrue("the agreement and face step is shown", vm.isShow().get());

        vm.getOnClickCommand().execute(true);
        vm.getSaveOnClickCommand2().execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.str_toast_t15)));
        assertFalse(vm.getMIsInitSuccess().get());
        assertNull("no liveness screen without a licence", StartPath.started(Face2LivenessExpActivity.class.getName()));
        controller.pause().stop().destroy();
    }
}
