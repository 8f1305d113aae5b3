package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
 * The words the Home tab's 扫一扫 shows when it stops: a handwriting code made for another account,
 * and a PC face-login code while the face SDK's licence is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeScanWordsTest {
    static {
        SignServer.shared();
    }

    private AppCompatActivity activity;

    @Before
    public void freshClient() throws Exception {
        StartPath.fresh();
    }

    @Test
    public void aStoppedScanSaysWhy() throws Exception {
        String other = LoginApiTest.logIn(LoginApiTest.newMobile()).getUser().getId();
        UserData user = loggedIn();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        HomeFragmentTest.awaitUserRead(activity);

        scan(code(6, other));
        await(() -> ShadowToast.showedToast("该手写签名二维码不属于当前账号"));
        assertTrue(ShadowToast.showedToast("该手写签名二维码不属于当前账号"));
        assertNull(StartPath.started("com.example.module_my.activity.seal.HandwrittenSignatureActivity"));

        scan(code(8, user.getUser().getId()));
        await(() -> ShadowToast.showedToast("人脸识别授权初始化失败"));
        assertTrue(ShadowToast.showedToast("人脸识别授权初始化失败"));
    }

    /** A PC page's code: the scan id it asks the server for, the account it was made for. */
    private static KeyBean code(int type, String uId) {
        KeyBean k = new KeyBean();
        k.setType(type);
        k.setScanId(new Gson().fromJson(DataRepositoryProvider.provideDataRepository().getScanId().blockingFirst(),
                JsonObject.class).get("scanId").getAsString());
        k.setuId(uId);
        k.setDate(System.currentTimeMillis());
        return k;
    }

    /** 扫一扫, the scanner reads the code and hands it back to the Home tab. */
    private void scan(KeyBean k) throws Exception {
        String json = new Gson().toJson(k);
        String code = AppConfig.skipDecrypt ? json : CryptoUtil.Encrypt(json);
        StartPath.withText(activity, activity.getString(R.string.str_home_btn_scan)).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        MyScan2Activity scanner = Robolectric.buildActivity(MyScan2Activity.class,
                new Intent(scan.intent).putExtra(ScanCodeActivity.SCENE_TEXT, code)).setup().get();
        await(scanner::isFinishing);
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
