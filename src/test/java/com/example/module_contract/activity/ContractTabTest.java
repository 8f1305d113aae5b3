package com.example.module_contract.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;


import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.fragment.ContractFragment;
import com.example.module_contract.fragment.ContractViewModel;
import com.example.module_contract.fragment.FolderItemViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.MultiItemViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import unnamed.AppViewModelFactory;

/** The contract tab (job C1): the folders and the pending-sign count come from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ContractTabTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    static void mapTabLayouts() throws Exception {
    }

    @Test
    public void tabShowsTheServersFoldersAndPendingCount() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("135%08d", n));
        ServerState.Session me = logIn(st, String.format("136%08d", n));
        st.addFolder(me.accountId, "供应商合同");
        ServerState.Contract c = st.createContract(creator.accountId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(creator.accountId, c, null, List.of(me.accountId), true);
        st.initiate(creator.accountId, c, true);
        onDevice(me);
        mapTabLayouts();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractFragment tab = new ContractFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ContractViewModel vm = new ViewModelProvider(tab, AppViewModelFactory.getInstance(host.getApplication()))
                .get(ContractViewModel.class);
        await(() -> vm.items.size() > 1);

        List<String> names = new ArrayList<>();
        for (MultiItemViewModel item : vm.items) {
            FolderItemViewModel row = (FolderItemViewModel) item;
            names.add(row.folder.get() == null ? "foot" : row.folder.get().getSortName());
        }
        // 待签署 and 待审核 go to the header counters, every other folder is a row, the add-folder row is last
        assertEquals(List.of("我发起的", "我收到的", "已完成", "已拒绝", "待发起", "草稿箱", "供应商合同", "foot"), names);
        assertEquals("1", String.valueOf(vm.pendingSignCount.get()));
        assertEquals("10003", String.valueOf(vm.signFolderId.get()));
        // only the user's own folder can be deleted
        assertTrue(((FolderItemViewModel) vm.items.get(6)).deletable.get());
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 8);
        assertEquals(8, list.getAdapter().getItemCount());
    }
}
