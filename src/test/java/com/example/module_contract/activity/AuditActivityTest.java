/*
 * Puts four new accounts on the server, gives three of them real names, and makes the last one the
 * owner of an enterprise. It then creates a three-party contract with one approver and two
 * signers: a person and that enterprise's member. The audit screen is opened as the creator. The
 * test drives the main looper in 20 ms steps until the last name appears, then checks all three
 * names and checks that 返回 finishes the screen.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_contract.activity.ContractScreens.shown;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.ServerState;

/** C16: the audit view of a contract shows its approver and its signers, a person and an enterprise's member; nothing starts it, so it opens with the extra it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class AuditActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void showsTheApproverAndTheSigners() throws Exception {
        ServerState st = server().state();
        // n keeps the four mobiles and the enterprise code distinct from run to run.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("171%08d", n));
        ServerState.Session checker = logIn(st, String.format("172%08d", n));
        ServerState.Session person = logIn(st, String.format("173%08d", n));
        ServerState.Session boss = logIn(st, String.format("174%08d", n));
        st.accountOf(checker.accountId).realName = "王审核";
        st.accountOf(person.accountId).realName = "乙方人";
        st.accountOf(boss.accountId).realName = "丙方人";
        // The third and fourth arguments give the enterprise a code built from n and the name 丙方人,
        // the same as boss's real name.
        ServerState.Member side = st.addEnterprise(boss.accountId, "丙方公司", String.format("93%08d", n), "丙方人");
        ServerState.Contract c = st.createContract(creator.accountId, "三方协议",
                st.storeFile("三方协议.pdf", "application/pdf", Read1ActivityTest.pdf()).id, 0);
        // The approver list holds the checker; the signers are the person's account and the
        // enterprise's membership id.
        st.setParties(creator.accountId, c, List.of(checker.accountId), List.of(person.accountId, side.userEnterpriseId), true);
        // There is no initiate call: the contract has its parties set but has not been started.
        ContractScreens.onDevice(creator);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditActivity.class);
        intent.putExtra("contractId", c.id);
        AuditActivity activity = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        await(() -> {
            // Each poll runs the main-thread work due in the next 20 ms, so replies posted to the
            // UI are applied between checks.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The wait ends on 丙方人, and the other two names are then checked at once.
            return shown(decor, "丙方人") != null;
        });
        assertNotNull(shown(decor, "王审核"));
        assertNotNull(shown(decor, "乙方人"));
        assertNotNull(shown(decor, "丙方人"));
        // 返回 closes the screen
        com.galmera.signature.ui.StartPath.withText(activity, "返回").performClick();
        // Finishing can follow the click asynchronously, so the test waits before asserting.
        await(activity::isFinishing);
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}
