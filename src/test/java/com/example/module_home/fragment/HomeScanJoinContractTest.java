/*
 * Follows a contract invitation code scanned from the Home tab through to joining. The contract is
 * initiated between two other accounts, then requests and the cache switch to a third account, the
 * joiner. The test encrypts a type 3 KeyBean holding the contract id and passes it through
 * MyScan2Activity back to the Home activity. It then clicks the confirm dialog's button and waits
 * until SignServer lists the joiner as a pending signer and Read2Activity has started.
 */
package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_home.R;
import com.example.module_home.activity.MyScan2Activity;
import com.galmera.signature.ui.StartPath;
import com.google.gson.Gson;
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
import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.ContractRepositoryTest;
import unnamed.CryptoUtil;

/**
 * H4 type 3: a user scans a contract's invitation code (as the contract's pages show it: type 3,
 * the contract id in uId) from the Home tab, confirms, and joins the contract as a signer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeScanJoinContractTest {
    static {
        // Obtains the shared SignServer before any request of the test.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // ARouter (which opens the contract) is brought up again with this test's Application
        StartPath.fresh();
    }

    @Test
    public void scanningAContractInvitationJoinsItAsSigner() throws Exception {
        UserData from = logIn(newMobile());
        // The contract is initiated with a second new account, so the joiner starts outside it.
        String id = ContractRepositoryTest.initiatedWith(from, logIn(newMobile()), "合作协议");
        UserData joiner = logIn(newMobile());
        // Requests go out as the joiner from here on, and the cache holds the joiner for the Home
        // tab.
        ContractRepositoryTest.actAs(joiner);
        CacheManager.INSTANCE.save(joiner, "signaTureInformation");
        KeyBean invite = new KeyBean();
        invite.setType(3);
        // For type 3, uId carries the contract id rather than a user id.
        invite.setuId(id);
        invite.setRealName("发起人");
        invite.setCompany("");
        invite.setContractName("合作协议");
        invite.setDate(System.currentTimeMillis());
        String json = new Gson().toJson(invite);
        // The code is encrypted as the app expects, unless skipDecrypt makes it read plain JSON.
        String code = AppConfig.skipDecrypt ? json : CryptoUtil.Encrypt(json);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        HomeFragmentTest.awaitUserRead(activity);

        StartPath.withText(activity, activity.getString(R.string.str_home_btn_scan)).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scan button must have started MyScan2Activity, which is then built with the code as
        // its scene text.
        assertEquals(MyScan2Activity.class.getName(), scan.intent.getComponent().getClassName());
        MyScan2Activity scanner = Robolectric.buildActivity(MyScan2Activity.class,
                new Intent(scan.intent).putExtra(ScanCodeActivity.SCENE_TEXT, code)).setup().get();
        await(scanner::isFinishing);
        // The scanner's result is handed back against the same intent, so the Home activity treats
        // it as the answer to its scan request.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        await(() -> StartPath.dialogWith(activity.getString(R.string.str_home_t143)) != null);
        Dialog dialog = StartPath.dialogWith(activity.getString(R.string.str_home_t143));
        // The dialog's confirm button carries the same text as the dialog it is found by.
        TextView sign = dialog.findViewById(me.goldze.mvvmhabit.R.id.yes);
        assertEquals(activity.getString(R.string.str_home_t143), sign.getText().toString());
        sign.performClick();

        ServerState.Contract contract = SignServer.shared().state().contracts.get(id);
        // Joining takes a server request and then a screen start, so the await waits for both the
        // signer record and Read2Activity.
        await(() -> contract.pendingSigner(joiner.getUser().getId()) != null
                && StartPath.started("com.example.module_contract.activity.Read2Activity") != null);
        assertNotNull(contract.pendingSigner(joiner.getUser().getId()));
        // involves confirms the joiner now belongs to the contract, beyond having a pending
        // signature.
        assertTrue(contract.involves(joiner.getUser().getId()));
    }
}
