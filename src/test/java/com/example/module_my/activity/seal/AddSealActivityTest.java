/*
 * Creates enterprise template seals through the real screens and checks the seals the shared
 * server ends up with. enterpriseCreator() gives a session acting as a fresh enterprise.
 * addSheet() opens the enterprise tab's add entry, and makeSeal() follows its 模板印章 choice into
 * AddSealActivity, fills the horizontal text, taps shape and colour and saves. The test then reads
 * the stored pictures back with ImageIO to check colour and proportions. It also reopens the seal
 * screen to find the new seal's sheet. sheetWith, enterpriseCreator and addSheet are
 * package-visible so the other seal tests reuse them.
 */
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
import com.example.module_my.R;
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

/** Creating enterprise template seals (job M10) from the My tab's seal screen, enterprise tab: the texts typed, the shape and colour tapped on the screen make each seal on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddSealActivityTest {
    static {
        // Created once at class load; the server state read below is the one every screen in these
        // tests talks to.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void savedSealExistsForTheEnterprise() throws Exception {
        // Every seal made below belongs to this enterprise membership.
        UserData asMember = enterpriseCreator();
        ServerState st = SignServer.shared().state();
        // Looked up by the session's userEnterpriseId, the same key the server's seal list is read
        // by.
        ServerState.Member member = st.members.get(asMember.getUserEnterpriseId());

        // My tab, 印章管理; a round red seal, then an oval blue one, each made on the form
        android.content.Intent open = com.example.module_my.fragment.MyFragmentTest.tapRow(
                com.example.module_my.fragment.MyFragmentTest.myTab(), "印章管理", SealManagementActivity.class);
        ActivityController<SealManagementActivity> sealsScreen = Robolectric.buildActivity(SealManagementActivity.class, open).setup();
        SealManagementActivity sealScreen = sealsScreen.get();
        // Each call passes a shape and a colour string resource; the screen matches them by their
        // shown words.
        makeSeal(sealScreen, asMember.getEnterprise().getName(), "合同专用章", R.string.str_my_t18, R.string.str_my_t299);
        makeSeal(sealScreen, asMember.getEnterprise().getName(), "财务专用章", R.string.str_my_t19, R.string.str_my_t300);

        // Seals come back in the order they were made, so index 0 is the round one and index 1 the
        // oval one.
        List<ServerState.Seal> seals = st.sealsOf(member.userEnterpriseId);
        assertEquals(2, seals.size());
        assertEquals(asMember.getEnterprise().getName(), seals.get(0).name);
        // The type is asserted only for the first seal.
        assertEquals(1, seals.get(0).type);
        assertEquals("圆形", seals.get(0).shape);
        assertEquals("椭圆形", seals.get(1).shape);
        int red = ink(st, seals.get(0)), blue = ink(st, seals.get(1));
        // Bits 16 to 23 are the red channel and bits 0 to 7 the blue; a red ink such as 0xFFD02020
        // has red 0xD0 (208) against blue 0x20 (32), so it passes, while blue ink passes only the
        // reverse check below.
        assertTrue((red >> 16 & 0xFF) > (red & 0xFF));
        assertTrue((blue & 0xFF) > (blue >> 16 & 0xFF));
        // the oval seal is drawn wider than high
        java.awt.image.BufferedImage drawn = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(st.files.get(seals.get(1).fileId).bytes));
        assertTrue(drawn.getWidth() > drawn.getHeight());

        // back on the seal screen, the new enterprise seal opens its sheet
        sealsScreen.pause().stop().restart().resume();
        String title = asMember.getEnterprise().getName();
        assertTrue(StartPath.until(() -> StartPath.withText(sealScreen.binding.recyclerView2, title) != null));
        ((android.view.View) StartPath.withText(sealScreen.binding.recyclerView2, title).getParent()).performClick();
        assertTrue(StartPath.until(() -> sheetWith("重命名") != null));
        // The sheet that offers 重命名 must also offer 删除.
        assertNotNull(StartPath.withText(sheetWith("重命名"), "删除"));
        sealsScreen.pause().stop().destroy();
    }

    /** The shown dialog that carries text, or null. */
    static android.view.View sheetWith(String text) {
        // Only dialogs still showing count, since ShadowDialog keeps every dialog that was ever
        // shown; the first match wins.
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
        // The account becomes the creator of a new enterprise whose name carries the user id, so
        // names stay distinct between tests on the shared server.
        ServerState.Member member = SignServer.shared().state().addEnterprise(user.getUser().getId(), "印章测试企业" + user.getUser().getId(), null, null);
        String json = DataRepositoryProvider.provideDataRepository()
                .toggleLogin(aes(map("loginUid", member.userEnterpriseId))).blockingFirst();
        UserData asMember = new Gson().fromJson(json, UserData.class);
        // The new token goes to preferences and the whole session to the cache under the key the
        // screens read, so requests and screens both act as the enterprise.
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(asMember.getToken());
        CacheManager.INSTANCE.save(asMember, "signaTureInformation");
        return asMember;
    }

    /** The seal screen's enterprise tab, its add entry (手写签名): the sheet of picture sources it opens. */
    static android.view.View addSheet(SealManagementActivity sealScreen) throws Exception {
        StartPath.withText(sealScreen, "企业").performClick();
        // The enterprise tab's list loads after the tab is tapped, so the entry is awaited rather
        // than found at once.
        await(() -> StartPath.withText(sealScreen.binding.recyclerView2, "手写签名") != null);
        ((android.view.View) StartPath.withText(sealScreen.binding.recyclerView2, "手写签名").getParent()).performClick();
        // The sheet is the latest dialog, opened by the click on the add entry.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** 模板印章 on the add sheet opens the form: the horizontal text typed, the shape and colour tapped by their words, 保存. */
    private static void makeSeal(SealManagementActivity sealScreen, String enterprise, String horizontal, int shape, int colour) throws Exception {
        // past the click throttle of the add entry, tapped once per seal
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // 模板印章 starts AddSealActivity; the looper is idled so that start is recorded.
        StartPath.withText(addSheet(sealScreen), "模板印章").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent add = StartPath.started(AddSealActivity.class.getName());
        assertNotNull(add);
        ActivityController<AddSealActivity> controller = Robolectric.buildActivity(AddSealActivity.class, add).setup();
        AddSealActivity activity = controller.get();
        android.view.View screen = activity.getWindow().getDecorView();
        // the enterprise's name is the seal's main text
        assertEquals(enterprise, ((EditText) StartPath.reach(screen, enterprise)).getText().toString());
        // Fields are matched by hint because the form has several EditTexts and only the
        // horizontal one gets the typed text.
        for (EditText field : StartPath.all(activity, EditText.class)) {
            if (activity.getString(R.string.str_my_seal_horizontal_hint).contentEquals(field.getHint())) {
                field.setText(horizontal);
            }
        }
        StartPath.reach(screen, activity.getString(shape)).performClick();
        StartPath.reach(screen, activity.getString(colour)).performClick();
        // Saving uploads the seal and finishes the form, so the finish is awaited before the toast
        // is read.
        StartPath.reach(screen, activity.getString(R.string.str_home_t17)).performClick();
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.str_contract_t78), ShadowToast.getTextOfLatestToast());
        // Destroyed here so the next makeSeal call opens a fresh form.
        controller.pause().stop().destroy();
    }

    /** The colour of the first inked pixel of the seal's picture. */
    private static int ink(ServerState st, ServerState.Seal seal) throws Exception {
        // Scans rows top to bottom, each left to right, returning the first pixel whose alpha is
        // 0xFF.
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(st.files.get(seal.fileId).bytes));
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                // The unsigned shift leaves alpha as 0 to 255; a signed shift would turn 0xFF into
                // -1 and never match.
                if ((img.getRGB(x, y) >>> 24) == 0xFF) {
                    return img.getRGB(x, y);
                }
            }
        }
        // A picture with no fully opaque pixel fails the test.
        throw new AssertionError("no ink");
    }
}
