package com.example.module_my.activity.seal;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.aes;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;

import android.widget.EditText;

import com.example.module_home.fragment.HomeFragmentTest;
import com.google.gson.Gson;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.galmera.signature.ui.StartPath;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;

/** Creating an enterprise template seal (job M10) from the My tab's seal screen, enterprise tab: the texts and the oval shape chosen on the screen make the seal on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddSealActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void savedSealExistsForTheEnterprise() throws Exception {
        UserData asMember = enterpriseCreator();
        ServerState st = SignServer.shared().state();
        ServerState.Member member = st.members.get(asMember.getUserEnterpriseId());

        // My tab, 印章管理, the enterprise tab's add entry and the sheet's 模板印章
        android.content.Intent open = com.example.module_my.fragment.MyFragmentTest.tapRow(
                com.example.module_my.fragment.MyFragmentTest.myTab(), "印章管理", SealManagementActivity.class);
        ActivityController<SealManagementActivity> sealsScreen = Robolectric.buildActivity(SealManagementActivity.class, open).setup();
        SealManagementActivity sealScreen = sealsScreen.get();
        StartPath.withText(addSheet(sealScreen), "模板印章").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent add = StartPath.started(AddSealActivity.class.getName());
        assertTrue(add != null);
        ActivityController<AddSealActivity> controller = Robolectric.buildActivity(AddSealActivity.class, add).setup();
        AddSealActivity activity = controller.get();
        await(() -> activity.getViewModel() != null);
        List<EditText> texts = edits(activity);
        // the enterprise's name is the seal's main text
        assertEquals(asMember.getEnterprise().getName(), texts.get(0).getText().toString());
        texts.get(1).setText("合同专用章");
        activity.binding.ivBlue.performClick();
        StartPath.tap(StartPath.withText(activity, "椭圆形"));
        save(activity).performClick();
        await(() -> !st.sealsOf(member.userEnterpriseId).isEmpty() && activity.isFinishing());

        List<ServerState.Seal> seals = st.sealsOf(member.userEnterpriseId);
        assertEquals(1, seals.size());
        assertEquals(asMember.getEnterprise().getName(), seals.get(0).name);
        assertEquals(1, seals.get(0).type);
        // an oval seal: drawn wider than high
        assertEquals("椭圆形", seals.get(0).shape);
        java.awt.image.BufferedImage drawn = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(st.files.get(seals.get(0).fileId).bytes));
        assertTrue(drawn.getWidth() > drawn.getHeight());
        assertEquals(activity.getString(com.example.module_my.R.string.str_contract_t78), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // back on the seal screen, the new enterprise seal opens its sheet
        sealsScreen.pause().stop().restart().resume();
        String title = asMember.getEnterprise().getName();
        assertTrue(StartPath.until(() -> StartPath.withText(sealScreen.binding.recyclerView2, title) != null));
        ((android.view.View) StartPath.withText(sealScreen.binding.recyclerView2, title).getParent()).performClick();
        assertTrue(StartPath.until(() -> sheetWith("重命名") != null));
        assertNotNull(StartPath.withText(sheetWith("重命名"), "删除"));
        sealsScreen.pause().stop().destroy();
    }

    /** The shown dialog that carries text, or null. */
    static android.view.View sheetWith(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && StartPath.withText(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** A new account that created an enterprise and switched to it (ChangeCompany), as the login screen stores it. */
    static UserData enterpriseCreator() throws Exception {
        UserData user = logIn(newMobile());
        ServerState.Member member = SignServer.shared().state().addEnterprise(user.getUser().getId(), "印章测试企业" + user.getUser().getId(), null, null);
        String json = DataRepositoryProvider.provideDataRepository()
                .toggleLogin(aes(map("loginUid", member.userEnterpriseId))).blockingFirst();
        UserData asMember = new Gson().fromJson(json, UserData.class);
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(asMember.getToken());
        CacheManager.INSTANCE.save(asMember, "signaTureInformation");
        return asMember;
    }

    /** The seal screen's enterprise tab, its add entry (手写签名): the sheet of picture sources it opens. */
    static android.view.View addSheet(SealManagementActivity sealScreen) throws Exception {
        StartPath.withText(sealScreen, "企业").performClick();
        await(() -> StartPath.withText(sealScreen.binding.recyclerView2, "手写签名") != null);
        ((android.view.View) StartPath.withText(sealScreen.binding.recyclerView2, "手写签名").getParent()).performClick();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<EditText> edits(AddSealActivity activity) {
        List<EditText> out = new java.util.ArrayList<>();
        android.view.ViewGroup root = (android.view.ViewGroup) activity.binding.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) {
                out.add((EditText) root.getChildAt(i));
            }
        }
        return out;
    }

    private static android.view.View save(AddSealActivity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.binding.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            android.view.View v = root.getChildAt(i);
            if (v instanceof android.widget.TextView && !(v instanceof EditText)
                    && activity.getString(com.example.module_my.R.string.str_home_t17).equals(((android.widget.TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no save button");
    }
}
