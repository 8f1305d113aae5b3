/*
 * Seeds the test server with two logged-in accounts and a contract owned by the first account. The
 * test opens the add-signer screen for that contract as the first account, searches for the second
 * account's mobile, picks the first result and confirms. It then waits until the server's contract
 * has a signer and checks that the list holds exactly the second account.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmera.signature.ui.StartPath;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerState;

/** Adding a signer (job C7): search by mobile, pick the found user, confirm; the server records the signer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class AddSignerActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void searchedUserBecomesTheContractsSigner() throws Exception {
        ServerState st = server().state();
        // The same n, at most eight digits, gives both accounts distinct numbers through their
        // prefixes. For example, n = 12345 gives 15100012345 and 15200012345. Taking n from the
        // clock keeps the numbers fresh from run to run.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("151%08d", n));
        String mobile = String.format("152%08d", n);
        ServerState.Session other = logIn(st, mobile);
        ServerState.Contract c = st.createContract(me.accountId, "借款合同",
                st.storeFile("借款合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        // This is done before the activity is built, so it already applies when the screen first
        // loads.
        onDevice(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSignerActivity.class);
        intent.putExtra("contractId", c.id);
        intent.putExtra("memberCount", 2);
        ActivityController<AddSignerActivity> controller = Robolectric.buildActivity(AddSignerActivity.class, intent).setup();
        AddSignerActivity activity = controller.get();
        // Checking the title makes a wrong screen fail here rather than at the search.
        assertTrue(com.galmera.signature.ui.StartPath.withText(activity, "添加签署人").isShown());
        EditText search = activity.findViewById(R.id.editText);
        assertEquals("搜索手机号/邮箱", search.getHint().toString());
        search.setText(mobile);
        StartPath.inWindow(StartPath.described(activity, "搜索")).performClick();
        RecyclerView found = activity.findViewById(R.id.recyclerView);
        // Search results arrive asynchronously, so await polls until the list has at least one
        // row.
        await(() -> found.getChildCount() > 0);

        // The first row is taken as the searched user; because the mobile is unique to this run,
        // it is the only match.
        found.getChildAt(0).performClick();
        com.galmera.signature.ui.StartPath.withText(activity, "确定").performClick();
        await(() -> !st.contract(c.id).signers.isEmpty());

        List<String> signers = new ArrayList<>();
        for (ServerState.Party p : st.contract(c.id).signers) {
            signers.add(p.identity);
        }
        assertEquals(List.of(other.accountId), signers);
        // Runs the screen through pause, stop and destroy so its work does not outlive the test.
        controller.pause().stop().destroy();
    }
}
