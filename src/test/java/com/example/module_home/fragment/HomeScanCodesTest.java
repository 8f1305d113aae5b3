/*
 * Drives four kinds of scanned code through the Home tab's scan button and checks where each
 * leads. scan() serializes a KeyBean to JSON and encrypts it unless AppConfig.skipDecrypt is set.
 * It clicks the button, builds MyScan2Activity from the started intent with the code as scene
 * text, and feeds that activity's result back to the Home activity. The PC codes carry a fresh
 * scan id from the server and a user id. The invite code carries an encrypted SevenBean.
 */
package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_home.R;
import com.example.module_home.activity.MyScan2Activity;
import com.galmera.signature.ui.StartPath;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvivik.ScanCodeActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.KeyBean;
import me.goldze.mvvmhabit.bean.SevenBean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppConfig;
import unnamed.CryptoUtil;
import unnamed.DataRepositoryProvider;
import unnamed.LoginApiTest;
import stubs.server.SignServer;

/**
 * H4 types 4-7 from the Home tab's 扫一扫: a PC certification code opens the certification form, a face
 * check stops at the licence, a PC handwriting code opens the signature pad (one made for another account
 * does not), a distribution invite is accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeScanCodesTest {
    static {
        SignServer.shared();
    }

    /**
     * Held in a field because scan() needs the activity that shows the Home tab.
     */
    private AppCompatActivity activity;

    @Before
    public void freshClient() throws Exception {
        // Reset through StartPath.fresh, the same reset the join-contract test uses.
        StartPath.fresh();
    }

    @Test
    public void scanningPcAndInviteCodesReachTheirScreens() throws Exception {
        // A first account is made only for its id, which later serves as another account's code
        // and as the inviter.
        String inviter = LoginApiTest.logIn(LoginApiTest.newMobile()).getUser().getId();
        // The second account is the one logged in and cached, so me is the current user.
        UserData user = loggedIn();
        String me = user.getUser().getId();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        HomeFragmentTest.awaitUserRead(activity);

        // Type 4 with the user's own id, plus a name and an id number for the certification form.
        KeyBean cert = code(4, pcScanId(), me);
        cert.setRealName("张三");
        cert.setIdCard("110101199001011234");
        scan(cert);
        Intent[] form = new Intent[1];
        await(() -> (form[0] = StartPath.started("com.example.module_my.activity.certification.CertificationActivity")) != null);
        assertNotNull(form[0]);
        assertTrue(form[0].getBooleanExtra("isScan", false));
        // The form gets the same scan id the code carried, so the PC page can be matched to it.
        assertEquals(cert.getScanId(), form[0].getStringExtra("scanId"));

        // Type 5 goes to the face check.
        scan(code(5, pcScanId(), me));
        // the face SDK refuses its licence: the check stops there
        await(() -> ShadowToast.showedToast("人脸识别授权初始化失败"));
        assertTrue(ShadowToast.showedToast("人脸识别授权初始化失败"));

        // Type 6 with the current user's id opens the pad, which gets that id as uId.
        scan(code(6, pcScanId(), me));
        Intent[] pad = new Intent[1];
        await(() -> (pad[0] = StartPath.started("com.example.module_my.activity.seal.HandwrittenSignatureActivity")) != null);
        assertNotNull(pad[0]);
        assertEquals(me, pad[0].getStringExtra("uId"));
        // a handwriting code made for another account says so, and no pad opens
        scan(code(6, pcScanId(), inviter));
        await(() -> ShadowToast.showedToast("该手写签名二维码不属于当前账号"));
        assertNull(StartPath.started("com.example.module_my.activity.seal.HandwrittenSignatureActivity"));

        SevenBean seven = new SevenBean();
        seven.setInvitationCode(inviter);
        // The invite is valid from one minute before now until one minute after, so the current
        // time falls inside it.
        seven.setStartDate(System.currentTimeMillis() - 60_000);
        seven.setEndDate(System.currentTimeMillis() + 60_000);
        KeyBean invite = code(7, null, null);
        // The invitation payload is encrypted with ScanEncrypt inside the code, apart from the
        // outer encryption scan() applies.
        invite.setInvitationCode(CryptoUtil.ScanEncrypt(new Gson().toJson(seven)));
        scan(invite);
        String vip = activity.getString(R.string.str_home_t145);
        await(() -> StartPath.dialogWith(vip) != null);
        Dialog accepted = StartPath.dialogWith(vip);
        assertTrue(accepted.isShowing());
        assertNotNull(StartPath.withText(accepted.getWindow().getDecorView(), vip));
    }

    /** The scan id a PC page asks the server for and shows in its code. */
    private static String pcScanId() {
        // blockingFirst waits for the server's first answer, a JSON object whose scanId field is
        // read out.
        return new Gson().fromJson(DataRepositoryProvider.provideDataRepository().getScanId().blockingFirst(),
                JsonObject.class).get("scanId").getAsString();
    }

    private static KeyBean code(int type, String scanId, String uId) {
        KeyBean k = new KeyBean();
        k.setType(type);
        k.setScanId(scanId);
        k.setuId(uId);
        // Each code is stamped with the current time.
        k.setDate(System.currentTimeMillis());
        return k;
    }

    /** 扫一扫, the scanner reads the code and hands it back to the Home tab. */
    private void scan(KeyBean k) throws Exception {
        String json = new Gson().toJson(k);
        // The app decrypts scanned text unless skipDecrypt is set, so the code is encrypted to
        // match.
        String code = AppConfig.skipDecrypt ? json : CryptoUtil.Encrypt(json);
        StartPath.withText(activity, activity.getString(R.string.str_home_btn_scan)).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        MyScan2Activity scanner = Robolectric.buildActivity(MyScan2Activity.class,
                new Intent(scan.intent).putExtra(ScanCodeActivity.SCENE_TEXT, code)).setup().get();
        // The scanner finishes once it has set a result, so its result code and intent are
        // complete when they are passed back.
        await(scanner::isFinishing);
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
