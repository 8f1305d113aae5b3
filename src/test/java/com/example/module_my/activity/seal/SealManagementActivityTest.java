package com.example.module_my.activity.seal;

import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.fragment.MyFragmentTest;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerState;
import stubs.server.SignServer;

/** M9: from the My tab's 印章管理 row, the user renames one of their seals through its sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SealManagementActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void theUserRenamesASeal() throws Exception {
        UserData user = loggedIn();
        ServerState st = SignServer.shared().state();
        ServerState.Seal seal = st.addSeal(user.getUser().getId(), "旧签名",
                st.storeFile("s.png", "image/png", new byte[] {1}).id, 0);
        Intent open = MyFragmentTest.tapRow(MyFragmentTest.myTab(), "印章管理", SealManagementActivity.class);
        assertNotNull(open);
        ActivityController<SealManagementActivity> controller = Robolectric.buildActivity(SealManagementActivity.class, open).setup();
        SealManagementActivity screen = controller.get();
        assertTrue(StartPath.until(() -> withText(screen, "旧签名") != null));
        ((View) withText(screen, "旧签名").getParent()).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重命名").performClick();
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rename.findViewById(me.goldze.mvvmhabit.R.id.edit_number)).setText("新签名");
        withText(rename, "确定").performClick();
        assertTrue(StartPath.until(() -> "新签名".equals(st.seals.get(seal.id).name)));
        controller.pause().stop().destroy();
    }
}
