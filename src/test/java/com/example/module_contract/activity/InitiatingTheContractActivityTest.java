/*
 * Drives the initiation screen that a draft row opens, under Robolectric against the stub server's
 * state. Each test seeds an enterprise membership and a draft through ServerState and opens the
 * drafts list with ContractListActivityTest.open. It then taps the row and builds
 * InitiatingTheContractActivity from the intent the tap started. The screen counts as ready once
 * its signer count field reads 2. After that the tests check its controls, the order toggle's
 * effect on an approver who also signs, and what 下一步 sends on. The helpers initiation, scrolledTo
 * and pick share that path.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractListActivityTest.open;
import static com.example.module_contract.activity.ContractListActivityTest.tap;
import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDeviceAsMember;
import static com.example.module_contract.activity.ContractScreens.row;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_contract.activity.ContractScreens.shown;
import static com.galmera.signature.ui.StartPath.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galmera.signature.ui.StartPath;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;

/**
 * Initiating a contract from its row in "待发起" (job C5): a plain initiation; the signer count goes to the server and
 * on to reading. Its 更多 menu moves the contract to a folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class InitiatingTheContractActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void draftRowOpensThePlainInitiationWithItsSignerCount() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("153%08d", n));
        // The contract is created for the membership's userEnterpriseId, and the list is opened
        // under that same id, so the draft shows as the member's.
        ServerState.Member mine = st.addEnterprise(me.accountId, "发起测试" + n, null, null);
        ServerState.Contract c = st.createContract(mine.userEnterpriseId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        onDeviceAsMember(st, me, mine);

        ContractListActivity list = open(mine.userEnterpriseId, "10008", "待发起", null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "采购合同") != null);
        row(rows, "采购合同").performClick();
        // The row tap only records the start of the initiation screen, so the test builds the
        // screen from that intent. The absence of a zfht extra marks the plain initiation.
        Intent intent = started(InitiatingTheContractActivity.class.getName());
        assertNotNull(intent);
        assertNull(intent.getStringExtra("zfht"));

        InitiatingTheContractActivity activity =
                Robolectric.buildActivity(InitiatingTheContractActivity.class, intent).setup().get();
        EditText count = activity.findViewById(R.id.bNum);
        // The count arrives after setup, so waiting for 2 also marks the screen as loaded.
        await(() -> "2".contentEquals(count.getText()));
        assertNotNull(shown(activity.getWindow().getDecorView(), "发起合同"));
        // the controls carry their words (the order rule shows once 按顺序审批、签署 is ticked); scrolled to, each lies in the window
        assertEquals(activity.getString(R.string.str_contract_t145), count.getHint().toString());
        EditText name = activity.findViewById(R.id.name);
        for (String word : new String[] {"清除", "修改合同名称", "请选择日期", "查看合同", "按顺序审批、签署", "顺序规则",
                "按列表顺序依次审批、签署，前一位完成后下一位才能处理", "参与签署", "盖章", "审批流程", "请添加签署人", "请添加审批人", "设置"}) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // Both text and content description are searched, and the first match is taken.
            activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            View v = found.get(0);
            // Requesting the view's own rectangle makes its scrolling parent bring the view inside
            // the window before inWindow checks it.
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            StartPath.inWindow(v);
            if (word.startsWith("请添加")) { // a tile opens the picker of its kind: 2 signers, 1 approvers
                v.performClick();
                assertEquals(word.endsWith("签署人") ? 2 : 1, started(ChooseActivity.class.getName()).getIntExtra("type", 0));
            } else if (word.equals("清除")) { // clears the name, which is then typed anew
                v.performClick();
                // Clearing empties the name field. It is filled again so that 下一步 later has a name
                // to send.
                assertEquals("", name.getText().toString());
                name.setText("采购合同");
            } else if (word.equals("请选择日期") || word.equals("设置")) { // the deadline's date picker; 确定 takes the date
                StartPath.tap(v); // 设置 opens it again at the date the row shows, and another date replaces it
                android.app.Dialog picker = StartPath.dialogWith("确定");
                android.widget.DatePicker dp = picker.findViewById(R.id.dp_dickdate);
                // The deadline is set a year ahead, so the date is in the future whatever today
                // is.
                int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
                if (word.equals("设置")) {
                    // DatePicker months start at 0, so -0-14 is 14 January. 请选择日期 comes earlier in
                    // the loop and sets that date, and 设置 must reopen at it.
                    assertEquals(year + "-0-14", dp.getYear() + "-" + dp.getMonth() + "-" + dp.getDayOfMonth());
                }
                // The first pass picks month 0, day 14, shown as 1月14日. The 设置 pass picks month 2,
                // day 2, shown as 3月2日.
                dp.updateDate(year, word.equals("设置") ? 2 : 0, word.equals("设置") ? 2 : 14);
                StartPath.tap(StartPath.reach(picker.getWindow().getDecorView(), "确定"));
                assertEquals(false, picker.isShowing());
                String date = year + (word.equals("设置") ? "年3月2日" : "年1月14日");
                android.widget.TextView row = StartPath.withText(activity, date);
                row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
                StartPath.inWindow(row);
                // Once a date is set, the 请选择日期 placeholder is no longer shown.
                assertEquals(false, StartPath.withText(activity, "请选择日期").isShown());
            } else if (word.equals("查看合同")) { // reads the contract
                v.performClick();
                // The reading screen is started with isRead true.
                assertEquals(true, started(Read1Activity.class.getName()).getBooleanExtra("isRead", false));
            } else if (word.equals("按顺序审批、签署")) {
                // Ticking the order control reveals the order rule and its text, which come later
                // in the loop.
                StartPath.tap(v);
            }
        }
        ((View) count.getParent().getParent()).scrollTo(0, 0); // back up to the top
        // 更多 offers 移动到, which opens the folder picker for this contract
        StartPath.inWindow(StartPath.described(activity, "更多")).performClick();
        await(() -> shown(activity.getWindow().getDecorView(), "移动到") != null);
        StartPath.inWindow(shown(activity.getWindow().getDecorView(), "移动到")).performClick();
        Intent move = started(MoveToActivity.class.getName());
        assertNotNull(move);
        // The folder picker gets this contract's id in the substring extra.
        assertEquals(c.id, move.getStringExtra("substring"));

        count.setText("1");
        tap(activity.getWindow().getDecorView(), "下一步");
        // A count of 1 is refused with the str_contract_t124_2 toast.
        assertEquals(activity.getString(R.string.str_contract_t124_2), ShadowToast.getTextOfLatestToast());

        count.setText("3");
        // Moving the clock on two seconds keeps the second 下一步 tap from being taken as a repeat of
        // the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tap(activity.getWindow().getDecorView(), "下一步");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = started(Read1Activity.class.getName())) != null);
        // A count of 3 passes. It reaches Read1Activity as the memberCount extra and is stored on
        // the server's contract.
        assertEquals("3", next[0].getStringExtra("memberCount"));
        assertEquals(3, c.memberCount);
        // 返回 closes the screen
        StartPath.closeBy(activity, "返回");
    }

    @Test
    public void turningTheOrderOffDropsTheApproverWhoAlsoSigns() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("157%08d", n));
        ServerState.Session first = logIn(st, String.format("158%08d", n));
        ServerState.Session second = logIn(st, String.format("159%08d", n));
        // Real names let the picker rows be found by the words 甲审批 and 乙审批.
        st.accounts.get(first.accountId).realName = "甲审批";
        st.accounts.get(second.accountId).realName = "乙审批";
        ServerState.Member mine = st.addEnterprise(me.accountId, "顺序测试" + n, null, null);
        // Both join my enterprise, so the picker can list them.
        st.join(mine.enterpriseId, first.accountId, "1");
        st.join(mine.enterpriseId, second.accountId, "01");
        st.createContract(mine.userEnterpriseId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        onDeviceAsMember(st, me, mine);

        InitiatingTheContractActivity activity = initiation(mine);

        // in order one person may approve and then sign: 甲 and 乙 approve, 乙 also signs
        StartPath.tap(scrolledTo(activity, "按顺序审批、签署"));
        pick(activity, "请添加审批人", "甲审批");
        pick(activity, "请添加审批人", "乙审批");
        // 乙 is picked as a signer while already an approver, which the order allows.
        pick(activity, "请添加签署人", "乙审批");
        assertEquals(3, activity.getArrayList().size()); // 甲, 乙 and the add tile
        // without the order he may not do both: he leaves the approvers, and the user is told
        StartPath.tap(scrolledTo(activity, "按顺序审批、签署"));
        assertEquals(activity.getString(R.string.str_contract_t94), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.getArrayList().size());
        assertEquals("甲审批", activity.getArrayList().get(0).getSname());
    }

    @Test
    public void aContractManagerSavesWithTheApproverHePicked() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session owner = logIn(st, String.format("156%08d", n));
        ServerState.Session me = logIn(st, String.format("155%08d", n));
        ServerState.Session sealer = logIn(st, String.format("154%08d", n));
        st.accounts.get(owner.accountId).realName = "甲审批";
        st.accounts.get(sealer.accountId).realName = "乙签署";
        // The enterprise is owner's. me and sealer join it, and the contract is created under me's
        // membership.
        ServerState.Member theirs = st.addEnterprise(owner.accountId, "管理测试" + n, null, null);
        ServerState.Member mine = st.join(theirs.enterpriseId, me.accountId, "2"); // contract management only
        ServerState.Member seals = st.join(theirs.enterpriseId, sealer.accountId, "03");
        ServerState.Contract c = st.createContract(mine.userEnterpriseId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        onDeviceAsMember(st, me, mine);

        InitiatingTheContractActivity activity = initiation(mine);
        // without the right to seal he saves through approval: 甲 approves, 乙 signs for the company
        pick(activity, "请添加审批人", "甲审批");
        pick(activity, "请添加签署人", "乙签署");
        tap(activity.getWindow().getDecorView(), "下一步");
        await(() -> started(Read1Activity.class.getName()) != null);
        // The approver is stored as owner's membership in this enterprise and the signer as
        // sealer's, each by its userEnterpriseId.
        assertEquals(theirs.userEnterpriseId, c.checkers.get(0).identity);
        assertEquals(seals.userEnterpriseId, c.signers.get(0).identity);
    }

    /** Opens the member's drafts, taps 采购合同 and waits for its initiation screen to show the signer count. */
    private static InitiatingTheContractActivity initiation(ServerState.Member mine) throws Exception {
        ContractListActivity list = open(mine.userEnterpriseId, "10008", "待发起", null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "采购合同") != null);
        row(rows, "采购合同").performClick();
        // The screen is built from the intent the row tap started, because the tap only records
        // the start.
        InitiatingTheContractActivity activity = Robolectric.buildActivity(InitiatingTheContractActivity.class,
                started(InitiatingTheContractActivity.class.getName())).setup().get();
        EditText count = activity.findViewById(R.id.bNum);
        await(() -> "2".contentEquals(count.getText()));
        return activity;
    }

    /** The shown view with the word (or carrying it as its description), scrolled into the window. */
    private static View scrolledTo(InitiatingTheContractActivity activity, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only shown views count, since the same word can sit in a hidden view. When no shown view
        // matches, the test fails.
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + word + " shown"));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return StartPath.inWindow(v);
    }

    /** Taps the add tile with the word and picks the person named in the picker it opens; he joins the screen's list. */
    private static void pick(InitiatingTheContractActivity activity, String word, String name) throws Exception {
        // The list to watch is chosen by the word's ending: 审批人 selects the approvers
        // (getArrayList), anything else the signers (getArrayList2).
        java.util.List<?> chosen = word.endsWith("审批人") ? activity.getArrayList() : activity.getArrayList2();
        int before = chosen.size();
        scrolledTo(activity, word).performClick();
        org.robolectric.android.controller.ActivityController<ChooseActivity> picker =
                Robolectric.buildActivity(ChooseActivity.class, started(ChooseActivity.class.getName())).setup();
        await(() -> shown(picker.get().getWindow().getDecorView(), name) != null);
        View row = shown(picker.get().getWindow().getDecorView(), name);
        // Climbs from the name's text view to the RecyclerView's direct child, the row item that
        // takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The choice has landed once the initiation screen's list has grown by exactly one.
        await(() -> chosen.size() == before + 1);
        // The picker is torn down so it does not linger into later picks.
        picker.pause().stop().destroy();
    }
}
