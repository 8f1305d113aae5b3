/*
 * Checks the QR card screen ScanItActivity under Robolectric with native graphics, so the drawn
 * code can be decoded from pixels. One test reads the code back from the image view and decrypts
 * it when the config says to. It then looks its scanId up on the server and expects a contact
 * record for the logged-in user. The other test follows 扫一扫 to MyScan2Activity, feeds it a PC
 * login code and passes the result back to the card by hand. It then confirms in PcLoginActivity
 * and checks 分享's dialog and chooser.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.galmera.signature.ui.StartPath.inWindow;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.map;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import stubs.server.SignServer;
import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.CryptoUtil;
import unnamed.DataRepositoryProvider;
import unnamed.HomeModule;
import unnamed.LoginApiTest;

/**
 * My QR card: the code shown refers to a record on the server that names this user (type 1, add
 * as contact); 扫一扫 opens the scanner (a PC's login code scanned there opens its login
 * confirmation), 分享 the share dialog with the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanItActivityTest {
    static {
        // Runs once when the class loads, before any test, so the shared stub server is in place
        // for all of them.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /** What a scanner reads from the code an image view shows. */
    private static String read(ImageView qr) throws Exception {
        Drawable d = qr.getDrawable();
        // The bitmap is at least 300×300. A drawable without an intrinsic size reports -1, which
        // Math.max lifts: -1×-1 becomes 300×300, while 500×500 stays.
        Bitmap shown = Bitmap.createBitmap(Math.max(d.getIntrinsicWidth(), 300), Math.max(d.getIntrinsicHeight(), 300),
                Bitmap.Config.ARGB_8888);
        // The bounds fill the bitmap, so the whole code is scaled onto it.
        d.setBounds(0, 0, shown.getWidth(), shown.getHeight());
        d.draw(new Canvas(shown));
        return com.renvivik.f.scanningImageByBitmap(shown);
    }

    @Test
    public void cardCodeLeadsToThisUsersContactRecord() throws Exception {
        UserData user = loggedIn();
        ScanItActivity card = Robolectric.buildActivity(ScanItActivity.class).setup().get();
        ImageView qr = card.findViewById(R.id.img_qrcode);
        await(() -> qr.getDrawable() != null);
        String code = read(qr);
        // The code is decrypted only when AppConfig.plainText is false. The outer reference it
        // holds has type -1.
        KeyBean ref = new Gson().fromJson(AppConfig.plainText ? code : CryptoUtil.Decrypt(code), KeyBean.class);
        assertEquals(-1, ref.getType());
        // The request map is encrypted with LoginApiTest.aes, and the first emission is awaited on
        // the test thread.
        String found = HomeModule.provideHomeRepository().findQrCodeInfo(LoginApiTest.aes(map("scanId", ref.getScanId())))
                .blockingFirst();
        String info = new Gson().fromJson(found, JsonObject.class).get("qrCodeInfo").getAsString();
        // The record's qrCodeInfo is decrypted under a different flag, AppConfig.isPlain. Type 1
        // with the user's id makes it this user's contact record.
        KeyBean contact = new Gson().fromJson(AppConfig.isPlain ? info : CryptoUtil.Decrypt(info), KeyBean.class);
        assertEquals(1, contact.getType());
        assertEquals(user.getUser().getId(), contact.getuId());
    }

    @Test
    public void scanLogsAPcInAndShareShowsTheCard() throws Exception {
        UserData user = loggedIn();
        // The real name is cached under signaTureInformation, so the share dialog can be found by
        // 张三.
        user.getUser().setRealName("张三");
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        // Granting camera and image access up front lets 扫一扫 start the scanner without a
        // permission prompt.
        shadowOf(BaseApplication.getBaseInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ScanItActivity card = Robolectric.buildActivity(ScanItActivity.class).setup().get();
        ImageView qr = card.findViewById(R.id.img_qrcode);
        await(() -> qr.getDrawable() != null);

        // each word lies in its control
        inWindow((View) withText(card, "扫一扫").getParent()).performClick();
        // The scanner is started for a result, so it is peeked from the for-result queue.
        await(() -> shadowOf(card).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(MyScan2Activity.class.getName(), scan.getComponent().getClassName());
        // the scanner sees a PC's login code: the login is confirmed and the PC logged in
        String scanId = new Gson().fromJson(DataRepositoryProvider.provideDataRepository().getScanId().blockingFirst(),
                JsonObject.class).get("scanId").getAsString();
        // A type 0 KeyBean holding a fresh scanId from the server serves as the PC's login code.
        KeyBean pc = new KeyBean();
        pc.setType(0);
        pc.setScanId(scanId);
        String pcCode = new Gson().toJson(pc);
        // The code reaches the scanner as its SCENE_TEXT extra, encrypted unless
        // AppConfig.skipDecrypt is set.
        MyScan2Activity scanner = Robolectric.buildActivity(MyScan2Activity.class, new Intent(scan)
                .putExtra(ScanCodeActivity.SCENE_TEXT, AppConfig.skipDecrypt ? pcCode : CryptoUtil.Encrypt(pcCode))).setup().get();
        await(scanner::isFinishing);
        // Robolectric does not pass results between separately built activities, so the scanner's
        // result code and intent are fed to the card by hand.
        shadowOf(card).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent[] pcLogin = new Intent[1];
        await(() -> (pcLogin[0] = StartPath.started(PcLoginActivity.class.getName())) != null);
        // The confirmation screen gets the scanned scanId as pcId.
        assertEquals(scanId, pcLogin[0].getStringExtra("pcId"));
        PcLoginActivity confirm = Robolectric.buildActivity(PcLoginActivity.class, pcLogin[0]).setup().get();
        inWindow(withText(confirm, "确认登录")).performClick();
        await(confirm::isFinishing);
        // Confirming finishes the screen and shows the str_toast_t31 toast.
        assertEquals(confirm.getString(R.string.str_toast_t31), ShadowToast.getTextOfLatestToast());
        inWindow((View) withText(card, "分享").getParent()).performClick();
        await(() -> StartPath.dialogWith("张三") != null);
        // the dialog shows the card's code, and its 分享 hands the picture on
        Dialog share = StartPath.dialogWith("张三");
        // The dialog's image must decode to the same text as the card's.
        assertEquals(read(qr), read(share.findViewById(com.example.module_provider.R.id.qr_share_image)));
        StartPath.tap(StartPath.reach(share.getWindow().getDecorView(), "分享"));
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent that carries the card picture as its EXTRA_STREAM.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        StartPath.closeBy(card, "返回");
    }
}
