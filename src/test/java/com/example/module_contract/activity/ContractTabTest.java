/*
 * Hosts ContractFragment in a bare AppCompatActivity and follows two of its entries. tab() waits
 * until 我发起的 is on screen; each test then clicks a label, idles the main looper so the click's
 * activity start is recorded, finds the started intent by class with StartPath.started, and builds
 * the target activity from it. The pending-sign test seeds one initiated contract that still needs
 * the device user's signature and checks the count, the folder extra and the row. The other test
 * opens MyContractActivity and closes it.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.row;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_contract.activity.ContractScreens.shown;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static com.galmera.signature.ui.StartPath.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.fragment.ContractFragment;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;

/** The contract tab: its pending-sign entry opens the contracts to sign (job C1), "我的合同" opens my contracts (C17). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ContractTabTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    private static AppCompatActivity tab() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContractFragment()).commitNow();
        // Waiting for 我发起的 means the folders have rendered before any test reads the header or
        // clicks.
        await(() -> shown(host.getWindow().getDecorView(), "我发起的") != null);
        return host;
    }

    @Test
    public void pendingSignLabelOpensTheContractsToSign() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("135%08d", n));
        ServerState.Session me = logIn(st, String.format("136%08d", n));
        st.accounts.get(creator.accountId).realName = "张发起";
        ServerState.Contract c = st.createContract(creator.accountId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(creator.accountId, c, null, List.of(me.accountId), true);
        // creator initiates with me as the only counterparty, so exactly one contract waits for me
        // and the header count below is 1.
        st.initiate(creator.accountId, c, true);
        onDevice(me);

        AppCompatActivity host = tab();
        List<String> header = texts(host.findViewById(R.id.guideTargetLayout));
        // The count is the text that comes right after the pending-sign label in the header's text
        // list, so this check depends on that order.
        assertEquals("1", header.get(header.indexOf(host.getString(R.string.str_contract_t82)) + 1));
        shown(host.getWindow().getDecorView(), host.getString(R.string.str_contract_t82)).performClick();
        // Idling runs posted work, so the activity start caused by the click is recorded before
        // started() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = started(ContractListActivity.class.getName());
        assertNotNull(open);
        // The pending-sign entry is expected to pass folderId "10003".
        assertEquals("10003", open.getStringExtra("folderId"));

        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "采购合同") != null);
        List<String> shownRow = texts(row(rows, "采购合同"));
        // being signed: not yet in effect; the initiator has signed, I have not
        assertTrue(shownRow.toString(), shownRow.contains("未生效"));
        assertTrue(shownRow.toString(), shownRow.contains("张发起（已签署）"));
        // cy_cp holds the parties line, which must begin with the initiator marked 已签署 and end
        // with an unsigned party.
        String parties = ((TextView) row(rows, "采购合同").findViewById(R.id.cy_cp)).getText().toString();
        assertTrue(parties, parties.startsWith("张发起（已签署）") && parties.endsWith("（未签署）"));
        // 待签署 must be on screen somewhere in the list's window.
        assertNotNull(shown(list.getWindow().getDecorView(), "待签署"));
    }

    @Test
    public void myContractsOpenFromTheTab() throws Exception {
        // No contract is seeded here; a freshly logged-in account is enough to reach the screen.
        onDevice(logIn(server().state(), String.format("137%08d", System.nanoTime() % 100000000L)));
        AppCompatActivity host = tab();

        shown(host.getWindow().getDecorView(), "我的合同").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = started(MyContractActivity.class.getName());
        assertNotNull(open);
        MyContractActivity mine = Robolectric.buildActivity(MyContractActivity.class, open).setup().get();
        View shownList = mine.findViewById(R.id.container);
        // The whole text list is compared, so any extra visible text in the container fails the
        // test.
        assertEquals(List.of("0", "1"), texts(shownList));
        // 返回 closes the screen
        shown(mine.getWindow().getDecorView(), "返回").performClick();
        // The finish caused by the click is waited for instead of asserted straight away.
        await(mine::isFinishing);
        assertTrue(mine.isFinishing());
    }
}
