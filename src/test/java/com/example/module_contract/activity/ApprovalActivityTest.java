/*
 * Builds a contract on the test server with two signers, initiated by its creator and already
 * signed by the first signer. The test opens the signing-details screen as the creator and checks
 * the signer count, the state and the contract name. After the second signer refuses on the
 * server, a freshly opened screen must show the refused state and label.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.module_contract.R;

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

/** Signing details of a contract (job C13): the signers' progress, then a refusal, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ApprovalActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    /**
     * Builds the screen with the extras it reads: a title, the contract id and the contract name.
     * setup runs the screen through create, start and resume.
     */
    private static ActivityController<ApprovalActivity> open(ServerState.Contract c) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalActivity.class);
        intent.putExtra("titles", "签署详情");
        intent.putExtra("contractId", c.id);
        intent.putExtra("name", c.name);
        return Robolectric.buildActivity(ApprovalActivity.class, intent).setup();
    }

    @Test
    public void showsSigningProgressThenTheRefusal() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("137%08d", n));
        ServerState.Session first = logIn(st, String.format("138%08d", n));
        ServerState.Session second = logIn(st, String.format("139%08d", n));
        ServerState.Contract c = st.createContract(me.accountId, "合作协议",
                st.storeFile("合作协议.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        // Sets first and second as the contract's two signers, in that order.
        st.setParties(me.accountId, c, null, List.of(first.accountId, second.accountId), false);
        st.initiate(me.accountId, c, false);
        // Only the first signer agrees, so the screen should count one signer out of two, shown as
        // 1/2.
        st.act(first.accountId, c, true, null);
        onDevice(me);

        ActivityController<ApprovalActivity> controller = open(c);
        ApprovalActivity activity = controller.get();
        TextView signers = activity.findViewById(R.id.signater);
        TextView signState = activity.findViewById(R.id.state3);
        // The text is set when the server reply lands, so the test waits for it before comparing.
        await(() -> signers.getText().length() > 0);
        assertEquals(activity.getString(R.string.str_contract_t13) + "（1/2）", signers.getText().toString());
        assertEquals("签章中", signState.getText().toString());
        assertEquals("合作协议", ((TextView) activity.findViewById(R.id.name1)).getText().toString());
        controller.pause().stop().destroy();

        // The second signer refuses and gives a reason, which turns the contract's state to
        // refused.
        st.act(second.accountId, c, false, "条款不同意");
        controller = open(c);
        activity = controller.get();
        TextView state = activity.findViewById(R.id.state3);
        TextView refused = activity.findViewById(R.id.allStates);
        // The fresh screen starts with other text, so waiting on the exact state keeps the test
        // from reading it before the reply arrives.
        await(() -> "已拒绝".contentEquals(state.getText()));
        assertEquals("已拒绝", state.getText().toString());
        assertEquals("拒绝签署", refused.getText().toString());
        controller.pause().stop().destroy();
    }
}
