/*
 * Moves one contract between two of the user's own folders. The test seeds folders 待归档 and 租赁类,
 * and a contract initiated with another account as signer that is filed under 待归档. In the contract
 * list it taps edit, 全选 and 移动到, then replays the recorded intent into MoveToActivity and taps the
 * 租赁类 row. The state must show the contract under 租赁类 only, with a success toast; a second copy of
 * the screen closes by 关闭.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractListActivityTest.open;
import static com.example.module_contract.activity.ContractListActivityTest.tap;
import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.row;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.galmera.signature.ui.StartPath.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;

/** Moving contracts to another folder (job C4): edit the list, select all, "移动到", tap a folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class MoveToActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void selectedContractsMoveToTheTappedFolder() throws Exception {
        ServerState st = server().state();
        // The modulo keeps n to eight digits for the %08d phone-number pattern, distinct per run.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("131%08d", n));
        ServerState.Session other = logIn(st, String.format("132%08d", n));
        ServerState.Folder from = st.addFolder(me.accountId, "待归档");
        ServerState.Folder target = st.addFolder(me.accountId, "租赁类");
        ServerState.Contract c = st.createContract(me.accountId, "租赁合同",
                st.storeFile("租赁合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        // Setting the parties and initiating gives the contract a signer and takes it out of draft
        // before it is filed.
        st.setParties(me.accountId, c, null, List.of(other.accountId), true);
        st.initiate(me.accountId, c, true);
        // The id is added straight to the folder's list in the state, so the list opened on
        // from.id shows the row.
        from.contractIds.add(c.id);
        onDevice(me);

        ContractListActivity list = open(me.accountId, from.id, "待归档", "自建文件夹");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "租赁合同") != null);
        // The edit control is found by the text of str_home_t72, which puts the list in selection
        // mode for 全选 and 移动到.
        tap(list.getWindow().getDecorView(), list.getString(R.string.str_home_t72));
        tap(list.getWindow().getDecorView(), "全选");
        tap(list.getWindow().getDecorView(), "移动到");
        // Runs the main-looper work posted by the click, so the start of MoveToActivity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent move = started(MoveToActivity.class.getName());
        assertNotNull(move);

        MoveToActivity activity = Robolectric.buildActivity(MoveToActivity.class, move).setup().get();
        RecyclerView folders = activity.findViewById(R.id.recyclerView);
        // Waits for more than one entry, the two seeded folders being the least the list can show.
        await(() -> activity.getViewModel().getObservableList().size() > 1);
        // A RecyclerView binds only the rows near view, and row looks among bound rows, so the
        // list scrolls to the 租赁类 index first. Entries whose folder is null are skipped.
        for (int i = 0; i < activity.getViewModel().getObservableList().size(); i++) {
            FolderItemViewModel item = activity.getViewModel().getObservableList().get(i);
            if (item.folder.get() != null && "租赁类".equals(item.folder.get().getSortName())) {
                folders.scrollToPosition(i);
            }
        }
        await(() -> row(folders, "租赁类") != null);
        row(folders, "租赁类").performClick();
        // Finishing follows the server's answer to the move, so the test waits for it.
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.str_contract_t128), ShadowToast.getTextOfLatestToast());
        // List.copyOf compares the contents regardless of the collection type. Exactly the one
        // contract must now sit in the target folder.
        assertEquals(List.of(c.id), List.copyOf(target.contractIds));
        assertTrue(from.contractIds.isEmpty());
        // opened again, 关闭 closes it
        MoveToActivity again = Robolectric.buildActivity(MoveToActivity.class, move).setup().get();
        com.galmera.signature.ui.StartPath.withText(again, "关闭").performClick();
        await(again::isFinishing);
        assertTrue(again.isFinishing());
    }
}
