/*
 * Sets up a contract whose only signer is an enterprise, plus an employee who can approve for that
 * enterprise. The test follows the enterprise's side through its screens, first as the operator
 * and then as the approver. Each step waits on text being shown or on server state rather than on
 * fixed timing. Each screen is torn down before the next account is put on the device, and steps
 * the screens can't complete are applied directly on the server with act.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDeviceAsMember;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.galmera.signature.ui.StartPath;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;

/**
 * An enterprise asked to sign (job C10): on the signing screen its 同意签署 opens the approver screen as
 * the receiving side, where it adds an approver of its own and starts its side's approval; the approver
 * sees it 待审核 with 同意/拒绝 (the enterprise's operator waits meanwhile), and once he agrees the enterprise's side signs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ApproverActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void signingEnterpriseAddsItsOwnApprover() throws Exception {
        ServerState st = server().state();
        // n is under 1e8 and fills eight digits after each prefix, so the three accounts get
        // distinct mobiles that change from run to run.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("151%08d", n));
        ServerState.Session boss = logIn(st, String.format("152%08d", n));
        ServerState.Session checker = logIn(st, String.format("153%08d", n));
        // The real name lets the picker show the checker as 王审核, which is the row the test clicks
        // later.
        st.accounts.get(checker.accountId).realName = "王审核";
        // The enterprise name carries n, so the receiving-side line on the approver screen is
        // unique to this run.
        ServerState.Member signing = st.addEnterprise(boss.accountId, "乙方公司" + n, null, null);
        // checking is the checker's membership in the enterprise; its userEnterpriseId is what the
        // server records as the approver.
        ServerState.Member checking = st.join(signing.enterpriseId, checker.accountId, "1");
        ServerState.Contract c = st.createContract(creator.accountId, "供货合同",
                st.storeFile("供货合同.pdf", "application/pdf", new byte[] {'%'}).id, 0);
        // The signer is the enterprise's membership id, not an account id.
        st.setParties(creator.accountId, c, null, List.of(signing.userEnterpriseId), true);
        st.initiate(creator.accountId, c, true);
        // From here the screens run with boss and the signing membership.
        onDeviceAsMember(st, boss, signing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class);
        // Read2Activity receives the contract id under the "fileId" extra.
        intent.putExtra("fileId", c.id);
        ActivityController<Read2Activity> read = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        // withText can return null before the screen has loaded, so the null check comes before
        // isShown.
        await(() -> StartPath.withText(read.get(), "同意签署") != null && StartPath.withText(read.get(), "同意签署").isShown());
        StartPath.withText(read.get(), "同意签署").performClick();
        // started returns the intent that the click asked to start, and the approver screen is
        // built from it so it gets the same extras.
        Intent opened = StartPath.started(ApproverActivity.class.getName());
        assertNotNull(opened);

        ActivityController<ApproverActivity> approver = Robolectric.buildActivity(ApproverActivity.class, opened).setup();
        ApproverActivity screen = approver.get();
        assertNotNull(StartPath.withText(screen, "供货合同")); // its title: the contract's name
        assertNotNull(StartPath.withText(screen, "接收方：用户@乙方公司" + n));
        assertNotNull(StartPath.withText(screen, "乙方"));
        assertNotNull(StartPath.withText(screen, "审批人"));
        // the contract's signers come from the server: the initiator and this enterprise
        await(() -> screen.getArrayList2().size() == 3);
        // The test expects a single empty row: the enterprise's approver slot, whose add button
        // opens the picker.
        RecyclerView approvers = screen.findViewById(R.id.mustList);
        await(() -> approvers.getChildCount() == 1);
        approvers.getChildAt(0).findViewById(R.id.add).performClick();
        Intent choose = StartPath.started(ChooseActivity.class.getName());
        ActivityController<ChooseActivity> picker = Robolectric.buildActivity(ChooseActivity.class, choose).setup();
        await(() -> StartPath.withText(picker.get(), "王审核") != null);
        View row = StartPath.withText(picker.get(), "王审核");
        // The matched text view is nested inside the row. Climbing up to the RecyclerView's direct
        // child makes the click land on the list item rather than on the label.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // After the pick there are two entries: the picked approver plus the entry that was there
        // before.
        await(() -> screen.getArrayList().size() == 2);

        // These are set up before 确定 so that the screen finds a location fix, an internet network
        // and the permissions already granted.
        located(screen);
        StartPath.withText(screen, "确定").performClick();
        await(() -> st.contract(c.id).isChecker(checking.userEnterpriseId));
        assertTrue(st.contract(c.id).isChecker(checking.userEnterpriseId));
        // Adding an approver does not end signing, so the contract stays SIGNING.
        assertEquals(ServerState.Status.SIGNING, st.contract(c.id).status);
        // this side's approval starts: its approver is asked
        await(() -> st.infosOf(checking.userEnterpriseId, true).stream().anyMatch(i -> c.id.equals(i.contractId)));
        assertTrue(st.infosOf(checking.userEnterpriseId, true).stream().anyMatch(i -> c.id.equals(i.contractId)));
        // 返回 closes the screen
        assertFalse(screen.isFinishing());
        StartPath.withText(screen, "返回").performClick();
        // Finishing can happen asynchronously, so the test waits before asserting.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The screens are torn down newest first, before the next screens open.
        picker.pause().stop().destroy();
        approver.pause().stop().destroy();
        read.pause().stop().destroy();

        // while his approver decides, the enterprise's operator waits: no 同意/拒绝 (nor 盖章) for him
        ActivityController<Read2Activity> waiting = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        await(() -> StartPath.withText(waiting.get(), "待签章") != null && StartPath.withText(waiting.get(), "待签章").isShown());
        for (String word : new String[] {"同意", "拒绝", "盖章"}) {
            android.widget.TextView t = StartPath.withText(waiting.get(), word);
            // The word labels the failing assertion, and a missing view counts as hidden.
            assertTrue(word, t == null || !t.isShown());
        }
        waiting.pause().stop().destroy();

        // the approver sees it waiting for him, with 同意 and 拒绝
        onDeviceAsMember(st, checker, checking);
        ActivityController<Read2Activity> checking2 = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        // The test waits for 同意 to be shown, then checks the 待审核 label and the 拒绝 beside it.
        await(() -> StartPath.withText(checking2.get(), "同意") != null && StartPath.withText(checking2.get(), "同意").isShown());
        assertTrue(StartPath.withText(checking2.get(), "待审核").isShown());
        assertTrue(StartPath.withText(checking2.get(), "拒绝").isShown());
        checking2.pause().stop().destroy();
        // approving passes the face check, whose licence is refused: the approval as the server takes it
        st.act(checking.userEnterpriseId, c, true, null);

        // then this side signs: its 盖章
        onDeviceAsMember(st, boss, signing);
        ActivityController<Read2Activity> sealing = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        await(() -> StartPath.withText(sealing.get(), "盖章") != null && StartPath.withText(sealing.get(), "盖章").isShown());
        // 待我签署 means the contract is now waiting for this side's signature.
        assertTrue(StartPath.withText(sealing.get(), "待我签署").isShown());
        sealing.pause().stop().destroy();
    }

    /** The screen's own services: located, on a network with internet, the location permissions granted. */
    private static void located(android.app.Activity screen) {
        // READ_PHONE_STATE is granted along with the two location permissions.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        android.location.LocationManager lm = (android.location.LocationManager) screen.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        // The fix carries the current time but no coordinates, so its latitude and longitude stay
        // 0.
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object with only the internet capability added becomes the
        // capabilities of the active network.
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
