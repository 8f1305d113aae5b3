/*
 * Covers the seal screen reached from the My tab's 印章管理 row. One test puts a default seal on the
 * server, renames it through its sheet's rename dialog and takes its default off. It checks the
 * server after each step. The other test acts as a fresh enterprise and picks two photos through
 * the add sheet's album choice, drawn here with Java2D: a blank one that must be refused and one
 * with a red seal that must open AddSealActivity. Picking never opens a real gallery;
 * pickFromAlbum calls the selector's result listener itself.
 */
package com.example.module_my.activity.seal;

import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.fragment.MyFragmentTest;
import com.galmera.signature.ui.StartPath;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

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
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * M9: from the My tab's 印章管理 row, the user renames one of their seals through its sheet (and takes its default off), and
 * has the seal in a photo recognised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SealManagementActivityTest {
    static {
        // Created once at class load; seals are added and checked on this shared server.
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
        // The seal's file is a single byte; only the name and default flag matter here.
        ServerState.Seal seal = st.addSeal(user.getUser().getId(), "旧签名",
                st.storeFile("s.png", "image/png", new byte[] {1}).id, 0);
        // Marking it default is what makes its sheet offer 取消默认 later.
        seal.isDefault = true;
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
        // The server's record is polled until the new name lands.
        assertTrue(StartPath.until(() -> "新签名".equals(st.seals.get(seal.id).name)));

        // the default seal's sheet offers 取消默认, which the server keeps
        assertTrue(StartPath.until(() -> withText(screen, "新签名") != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the row's click throttle
        StartPath.tap(withText(screen, "新签名"));
        // A fresh sheet opens for the renamed row; sheetWith picks the dialog that is showing and
        // offers 取消默认.
        assertTrue(StartPath.until(() -> AddSealActivityTest.sheetWith("取消默认") != null));
        StartPath.tap(withText(AddSealActivityTest.sheetWith("取消默认"), "取消默认"));
        assertTrue(StartPath.until(() -> ShadowToast.showedToast("设置成功")));
        // The server keeps the default flag off after the success toast.
        assertFalse(st.seals.get(seal.id).isDefault);
        controller.pause().stop().destroy();
    }

    @Test
    public void aRedRoundSealInAPhotoOpensTheSealForm() throws Exception {
        // Acts as an enterprise so the enterprise tab's add entry is available to pickFromAlbum.
        AddSealActivityTest.enterpriseCreator();
        ActivityController<SealManagementActivity> controller = Robolectric.buildActivity(SealManagementActivity.class,
                MyFragmentTest.tapRow(MyFragmentTest.myTab(), "印章管理", SealManagementActivity.class)).setup();
        SealManagementActivity screen = controller.get();

        // The blank photo comes first and must be refused with the not-recognised toast before the
        // seal photo is tried.
        pickFromAlbum(screen, photo(screen, "blank.png", false));
        assertTrue(StartPath.until(() -> ShadowToast.showedToast("未识别到印章，请重新上传")));
        pickFromAlbum(screen, photo(screen, "seal.png", true));
        Intent[] form = new Intent[1];
        assertTrue(StartPath.until(() -> (form[0] = StartPath.started(AddSealActivity.class.getName())) != null));
        // The form is told a seal was recognised through its haveSeal extra.
        assertTrue(form[0].getBooleanExtra("haveSeal", false));
        // Built and torn down at once, so starting the form from that intent does not fail.
        Robolectric.buildActivity(AddSealActivity.class, form[0]).setup().pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    /** 从相册选择 on the add sheet; the picture selector (whose gallery reads the device's MediaStore) hands back file. */
    private static void pickFromAlbum(SealManagementActivity screen, File file) throws Exception {
        // past the click throttle of the sheet's row, tapped once per pick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The album choice must start the picture selector's activity, which is only recorded and
        // never run.
        withText(AddSealActivityTest.addSheet(screen), "从相册选择").performClick();
        assertNotNull(StartPath.started(PictureSelectorSupporterActivity.class.getName()));
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        // Hands the file to the selector's result listener, as a pick in the gallery would, so the
        // screen's recognition runs on it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /** A white photo, with a red seal (a ring, a star, lines of lettering) when seal. */
    private static File photo(SealManagementActivity screen, String name, boolean seal) throws Exception {
        // 400 by 400 pixels, filled white first so only the drawn seal has colour.
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 400);
        if (seal) {
            // A strong red: 0xD0 red against 0x20 green and blue.
            g.setColor(new Color(0xD0, 0x20, 0x20));
            g.setStroke(new BasicStroke(10));
            // A 10-pixel ring whose 300-pixel box leaves a 50-pixel margin on each side.
            g.drawOval(50, 50, 300, 300);
            // Ten points alternating outer and inner, starting at the top point (200,150), make a
            // five-pointed star inside the ring.
            g.fillPolygon(new int[] {200, 215, 250, 222, 232, 200, 168, 178, 150, 185}, new int[] {150, 185, 185, 205, 240, 220, 240, 205, 185, 185}, 10);
            // A bar below the star.
            g.fillRect(140, 270, 120, 12);
        }
        g.dispose();
        // Written to the screen's cache directory, a path the screen itself can read.
        File f = new File(screen.getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }
}
