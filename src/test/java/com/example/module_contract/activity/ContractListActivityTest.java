package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** A folder's contract list (job C2): the server's contracts, then recall and delete from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ContractListActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void listsTheFolderThenRecallsAndDeletesAContract() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("133%08d", n));
        ServerState.Session other = logIn(st, String.format("134%08d", n));
        ServerState.Contract c = st.createContract(me.accountId, "服务合同",
                st.storeFile("服务合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(me.accountId, c, null, List.of(other.accountId), true);
        st.initiate(me.accountId, c, true);
        onDevice(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class);
        intent.putExtra("ids", me.accountId);
        intent.putExtra("folderId", "10001");
        intent.putExtra("titles", "我发起的");
        ActivityController<ContractListActivity> controller =
                Robolectric.buildActivity(ContractListActivity.class, intent).setup();
        ContractListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ContractListAdapter adapter = (ContractListAdapter) list.getAdapter();
        await(() -> adapter.getList().size() == 1);

        assertEquals(c.id, adapter.getList().get(0).getId());
        assertEquals("服务合同", adapter.getList().get(0).getName());

        // recall: the server marks it recalled and the list reloads
        activity.getViewModel().recallContract(c.id);
        await(() -> st.contract(c.id).status == ServerState.Status.RECALLED);
        assertEquals(ServerState.Status.RECALLED, st.contract(c.id).status);

        // delete the checked contracts: gone from this user's folder, the list ends empty
        ArrayList<String> ids = new ArrayList<>();
        ids.add(c.id);
        activity.getViewModel().deleteContract(ids);
        await(() -> adapter.getList().isEmpty());
        assertTrue(adapter.getList().isEmpty());
        assertTrue(st.contractsIn(me.accountId, "10001").isEmpty());
        controller.pause().stop().destroy();
    }
}
