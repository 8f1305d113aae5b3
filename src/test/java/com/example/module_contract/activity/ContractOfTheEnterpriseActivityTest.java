/*
 * Follows the enterprise path from the contract tab to one group's list. A colleague's contract
 * sent to an outsider is seeded, the device user is made an enterprise member, and
 * ContractFragment is hosted in a bare AppCompatActivity. The test reaches the fragment's
 * ContractViewModel through the app factory, runs the enterprise folder item's click command
 * directly, and builds each next screen from the intent the previous screen recorded. Group counts
 * are read from the rendered rows, and the final list is checked through its adapter's data.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDeviceAsMember;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerState;
import unnamed.AppViewModelFactory;

/**
 * Enterprise contracts (job C3): the contract tab's folder "企业合同" opens the enterprise's groups
 * with their counts from the server; a group opens the list of its contracts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ContractOfTheEnterpriseActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void enterpriseFolderShowsTheGroupsAndOpensTheirContracts() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("137%08d", n));
        ServerState.Session colleague = logIn(st, String.format("138%08d", n));
        ServerState.Session outsider = logIn(st, String.format("141%08d", n));
        ServerState.Member mine = st.addEnterprise(me.accountId, "企业合同测试" + n, null, null);
        // The colleague joins with "0" and owns the contract, so the count of 1 expected under
        // 我方发起 comes from a contract the device user did not create.
        ServerState.Member theirs = st.join(mine.enterpriseId, colleague.accountId, "0");
        // a colleague's contract sent to an outsider
        ServerState.Contract c = st.createContract(theirs.userEnterpriseId, "销售合同",
                st.storeFile("销售合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(theirs.userEnterpriseId, c, null, List.of(outsider.accountId), true);
        st.initiate(theirs.userEnterpriseId, c, true);
        onDeviceAsMember(st, me, mine);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractFragment tab = new ContractFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Uses the fragment as the ViewModelStoreOwner, so vm is the ContractViewModel stored for
        // the fragment and vm.items is the list the fragment fills.
        ContractViewModel vm = new ViewModelProvider(tab, AppViewModelFactory.getInstance(host.getApplication()))
                .get(ContractViewModel.class);
        // The search below starts only once vm.items holds more than one item.
        await(() -> vm.items.size() > 1);
        FolderItemViewModel enterprise = null;
        // Every item is cast to FolderItemViewModel, and the last one whose folder is named 企业合同
        // is kept; enterprise stays null if none matches, and the click below then fails.
        for (MultiItemViewModel item : vm.items) {
            FolderItemViewModel row = (FolderItemViewModel) item;
            if (row.folder.get() != null && "企业合同".equals(row.folder.get().getSortName())) {
                enterprise = row;
            }
        }
        // Runs the item's click command directly instead of touching a view.
        enterprise.itemClick.execute();
        // peek leaves the intent in place, so the get on the next line can still take it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ContractOfTheEnterpriseActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ContractOfTheEnterpriseActivity> controller =
                Robolectric.buildActivity(ContractOfTheEnterpriseActivity.class, opened).setup();
        ContractOfTheEnterpriseActivity activity = controller.get();
        RecyclerView groups = activity.findViewById(R.id.recyclerView);
        // Exactly four groups are expected, each row's texts being its name and then its count,
        // and only 我方发起 counts the colleague's contract.
        await(() -> groups.getChildCount() == 4);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            rows.add(texts(groups.getChildAt(i)));
        }
        assertEquals(List.of(List.of("我方发起", "1"), List.of("我方收到", "0"), List.of("已完成", "0"),
                List.of("已拒绝", "0")), rows);

        // "我方发起" lists the colleague's contract
        groups.getChildAt(0).performClick();
        // The group's click starts the list with type 企业合同; building the list from this intent
        // passes all its other extras on unchanged.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("企业合同", list.getStringExtra("type"));
        ActivityController<ContractListActivity> listController =
                Robolectric.buildActivity(ContractListActivity.class, list).setup();
        ContractListAdapter adapter = (ContractListAdapter)
                ((RecyclerView) listController.get().findViewById(R.id.recyclerView)).getAdapter();
        // The adapter's data is read instead of views, so the check is on the contract id that the
        // list actually holds.
        await(() -> adapter.getList().size() == 1);
        assertEquals(c.id, adapter.getList().get(0).getId());
        // The list is torn down before the test returns to the groups screen and clicks its 返回.
        listController.pause().stop().destroy();
        // 返回 closes the screen
        com.galmera.signature.ui.StartPath.withText(activity, "返回").performClick();
        // The wait allows the finish caused by the click to be posted before the assert checks it.
        await(activity::isFinishing);
        org.junit.Assert.assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
