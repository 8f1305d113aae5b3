/*
 * Drives an approver pick from start to finish under Robolectric. It seeds the shared server state
 * with three accounts in one enterprise and one contract, puts the initiator on the device as a
 * member, and opens the initiating screen for that contract. The test clicks the approval check
 * and the approver tile's add button, then builds ChooseActivity from the intent that screen
 * started and taps the second listed person. The assertions then read the initiating activity's
 * own list, so both activities stay alive together until their controllers are taken through
 * pause, stop and destroy at the end.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDeviceAsMember;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.bean.ShBean;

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

/**
 * Picking an approver from the enterprise (job C6): the initiating screen's "add" tile opens the
 * picker, which lists the enterprise's approvers from the server; the one tapped joins the
 * initiating screen's approvers (handed back through RxBus).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ChooseActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void pickedApproverJoinsTheInitiatingScreen() throws Exception {
        ServerState st = server().state();
        // The last eight digits of the nano clock keep the phone numbers and the enterprise name
        // apart between tests that share one server state; with n = 12345678 the three logins use
        // 14212345678, 14312345678 and 14412345678.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("142%08d", n));
        ServerState.Session checker = logIn(st, String.format("143%08d", n));
        ServerState.Session signer = logIn(st, String.format("144%08d", n));
        st.accounts.get(me.accountId).realName = "张发起";
        st.accounts.get(checker.accountId).realName = "王审核";
        st.accounts.get(signer.accountId).realName = "李签署";
        // me creates the enterprise, so the returned member is its creator; the picker is later
        // expected to list this creator first.
        ServerState.Member mine = st.addEnterprise(me.accountId, "审核测试" + n, null, null);
        // The member record is kept for the checker only, because its userEnterpriseId is the
        // value the pick must hand back; the signer joins with "0" instead of "1".
        ServerState.Member checking = st.join(mine.enterpriseId, checker.accountId, "1");
        st.join(mine.enterpriseId, signer.accountId, "0");
        // The contract's owner is the member's userEnterpriseId, not the plain account id.
        ServerState.Contract c = st.createContract(mine.userEnterpriseId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        onDeviceAsMember(st, me, mine);
        // Written before the activity is built, so whatever the screen reads from item_details
        // during setup already holds this contract's id, name and promoter.
        new unnamed.InfoPreferences(RuntimeEnvironment.getApplication(), "Information")
                .setItem_details("{\"id\":\"" + c.id + "\",\"name\":\"采购合同\",\"promoter\":{\"user\":{\"id\":\"" + me.accountId + "\",\"realName\":\"张发起\"}}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiatingTheContractActivity.class);
        intent.putExtra("contractId", c.id);
        intent.putExtra("folderId", "10008");
        intent.putExtra("memberCount", 2);
        intent.putExtra("contractModel", 0);
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        ActivityController<InitiatingTheContractActivity> initiating =
                Robolectric.buildActivity(InitiatingTheContractActivity.class, intent).setup();
        InitiatingTheContractActivity activity = initiating.get();
        // "需要审核流程" shows the approvers with their "add" tile
        activity.findViewById(R.id.approvalCheck).performClick();
        RecyclerView approvers = activity.findViewById(R.id.approverRecycler);
        // The approver list starts with a single row, the add tile, which must be rendered before
        // it can be clicked inside.
        await(() -> approvers.getChildCount() == 1);
        approvers.getChildAt(0).findViewById(R.id.add).performClick();
        // Robolectric records started activities instead of launching them; building the picker
        // from this recorded intent gives it exactly the extras the initiating screen sent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChooseActivity> choose = Robolectric.buildActivity(ChooseActivity.class, opened).setup();
        RecyclerView people = choose.get().findViewById(R.id.recyclerView);
        // The wait asks for exactly two rows, so a list that also showed the signer, who joined
        // with "0", would not satisfy it.
        await(() -> people.getChildCount() == 2);
        // the members with the approver permission: the creator (all permissions) and the approver
        List<String> names = new ArrayList<>();
        for (int i = 0; i < people.getChildCount(); i++) {
            // The first text of each row is taken as the person's name; the comparison below also
            // fixes the order, creator before approver.
            names.add(texts(people.getChildAt(i)).get(0));
        }
        assertEquals(List.of("张发起", "王审核"), names);

        // Tapping the second row, 王审核, is expected to finish the picker and hand the choice back;
        // the wait is on the initiating activity's list growing from one entry to two.
        people.getChildAt(1).performClick();
        await(() -> activity.getArrayList().size() == 2);
        assertTrue(choose.get().isFinishing());
        ShBean picked = activity.getArrayList().get(0);
        // The pick is identified by the member's userEnterpriseId, and the picked entry sits at
        // index 0, ahead of the entry that was already there.
        assertEquals(checking.userEnterpriseId, picked.getSid());
        assertEquals("王审核", picked.getSname());
        // Both controllers were built separately, so each one is torn down here, the picker first.
        choose.pause().stop().destroy();
        initiating.pause().stop().destroy();
    }
}
