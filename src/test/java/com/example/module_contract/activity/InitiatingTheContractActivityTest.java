package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.example.module_contract.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;

/** Initiating a contract (job C5): the settings are checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class InitiatingTheContractActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void saveNeedsANameAndTwoParties() throws Exception {
        ServerState st = server().state();
        ServerState.Session me = logIn(st, String.format("153%08d", System.nanoTime() % 100000000L));
        ServerState.Contract c = st.createContract(me.accountId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        onDevice(me);
        // the contract the caller opened, as it leaves it for this screen
        new unnamed.InfoPreferences(RuntimeEnvironment.getApplication(), "Information")
                .setItem_details("{\"id\":\"" + c.id + "\",\"name\":\"采购合同\",\"promoter\":{\"user\":{\"id\":\"" + me.accountId + "\",\"realName\":\"甲方\"}}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiatingTheContractActivity.class);
        intent.putExtra("contractId", c.id);
        intent.putExtra("folderId", "10008");
        intent.putExtra("memberCount", 2);
        intent.putExtra("contractModel", 0);
        ActivityController<InitiatingTheContractActivity> controller =
                Robolectric.buildActivity(InitiatingTheContractActivity.class, intent).setup();
        InitiatingTheContractActivity activity = controller.get();
        await(() -> activity.getViewModel() != null && !activity.isFinishing());
        EditText name = activity.findViewById(R.id.name);
        EditText count = activity.findViewById(R.id.bNum);

        name.setText("");
        count.setText("2");
        activity.findViewById(R.id.baocun).performClick();
        assertEquals(activity.getString(R.string.str_contract_t123), ShadowToast.getTextOfLatestToast());

        name.setText("采购合同");
        count.setText("1");
        // one click per second gets through on this button
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        activity.findViewById(R.id.baocun).performClick();
        assertEquals(activity.getString(R.string.str_contract_t124_2), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
