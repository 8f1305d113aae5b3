/*
 * Drives ContractListActivity under Robolectric against the stub server's state. Each test seeds
 * accounts, contracts and folders directly through ServerState, makes one session the device's
 * login with onDevice, and opens the list with the extras a folder tap carries. It then works the
 * rows through their visible words and checks both the screen and the server's records. Waits go
 * through await because rows, dialogs and toasts do not appear at once.
 * InitiatingTheContractActivityTest reuses the static helpers open and tap, so a change to their
 * signatures reaches that file too.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.row;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_contract.activity.ContractScreens.shown;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;

import java.time.Duration;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.dialog.DateInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;

/** A folder's contract list (job C2): statuses, urge, reminder, recall, delete, rename, remove from the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class ContractListActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    /** The list as a tap on the tab's folder opens it. */
    static ContractListActivity open(String userId, String folderId, String title, String type) {
        // Extras: ids is the viewing account, and folderId and titles name the folder. type is put
        // only when given, so the same helper opens both built-in folders (null) and own folders
        // ("自建文件夹").
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class);
        intent.putExtra("ids", userId);
        intent.putExtra("folderId", folderId);
        intent.putExtra("titles", title);
        if (type != null) {
            intent.putExtra("type", type);
        }
        // setup() runs create, start and resume and makes the activity visible, so its views are
        // attached and can be found and clicked.
        return Robolectric.buildActivity(ContractListActivity.class, intent).setup().get();
    }

    static void tap(View root, String word) throws InterruptedException {
        // Waits until a shown view with the word exists under root, then looks it up again, so the
        // click lands on the current view rather than one captured before the wait.
        await(() -> shown(root, word) != null);
        shown(root, word).performClick();
    }

    static void answer(String word) throws InterruptedException {
        // Waits for the latest dialog to be showing, then taps the word inside that dialog's
        // window, so it answers whichever confirmation the previous tap raised.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word);
    }

    private static ServerState.Contract sent(ServerState st, ServerState.Session me, ServerState.Session other, String name) {
        // Stores a one-byte file typed application/pdf and creates a contract owned by me from its
        // id.
        ServerState.Contract c = st.createContract(me.accountId, name, st.storeFile(name + ".pdf", "application/pdf", new byte[]{'%'}).id, 0);
        // Sets other as the only signer and then initiates, leaving the contract waiting for
        // other's signature.
        st.setParties(me.accountId, c, null, List.of(other.accountId), true);
        st.initiate(me.accountId, c, true);
        return c;
    }

    @Test
    public void sentContractsShowTheirStatusesAndAreUrgedRemindedRecalledAndDeleted() throws Exception {
        ServerState st = server().state();
        // n keeps the last eight digits of the nanosecond clock. Zero-padded behind a three-digit
        // prefix it makes an eleven-digit login: n = 42 gives 13300000042 and 13400000042, so the
        // two accounts differ by prefix.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("133%08d", n));
        ServerState.Session other = logIn(st, String.format("134%08d", n));
        ServerState.Contract signing = sent(st, me, other, "服务合同");
        ServerState.Contract done = sent(st, me, other, "租赁合同");
        // Only done is acted on by the other party, so it lists as 已生效 while signing stays 未生效.
        st.act(other.accountId, done, true, null);
        onDevice(me);

        // Opened as me with folder id 10001. The wait below needs both names before any status is
        // read.
        ContractListActivity list = open(me.accountId, "10001", "我发起的", null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "服务合同") != null && row(rows, "租赁合同") != null);
        assertTrue(texts(row(rows, "服务合同")).contains("未生效"));
        assertTrue(texts(row(rows, "租赁合同")).contains("已生效"));

        tap(row(rows, "服务合同"), "催办");
        // Waiting for this exact text, not just any toast, keeps an earlier toast from passing the
        // check.
        await(() -> list.getString(R.string.str_contract_t188).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(list.getString(R.string.str_contract_t188), ShadowToast.getTextOfLatestToast());

        // no reminder yet: the dialog offers to set one; with one it offers to change it
        tap(row(rows, "租赁合同"), "设置提醒");
        // The reminder dialog is a DateInputDialog, and its title word tells which mode it opened
        // in.
        await(() -> ShadowDialog.getLatestDialog() instanceof DateInputDialog);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertNotNull(shown(reminder.getWindow().getDecorView(), "设置合同提醒"));
        reminder.dismiss();
        // Adds a reminder one day ahead (86,400,000 ms) straight on the server, so the next tap
        // finds one.
        st.remind(me.accountId, done, "合同消息提醒", "续租", "0", System.currentTimeMillis() + 86_400_000L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // one tap a second gets through
        tap(row(rows, "租赁合同"), "设置提醒");
        // getLatestDialog still returns the dismissed dialog until a new one shows, so the wait
        // also requires a different instance.
        await(() -> ShadowDialog.getLatestDialog() instanceof DateInputDialog && ShadowDialog.getLatestDialog() != reminder);
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改合同提醒"));
        ShadowDialog.getLatestDialog().dismiss();

        // Recall asks for confirmation, and the dialog's button carrying the str_home_t63 text
        // confirms it.
        tap(row(rows, "服务合同"), "撤回");
        answer(list.getString(R.string.str_home_t63));
        // After a recall the row stays in the list but now offers 删除. The wait looks for that
        // before the server status is checked.
        await(() -> row(rows, "服务合同") != null && shown(row(rows, "服务合同"), "删除") != null);
        assertEquals(ServerState.Status.RECALLED, signing.status);

        tap(row(rows, "服务合同"), "删除");
        answer(list.getString(R.string.str_home_t42));
        // The deleted row leaves the list, and the server records the deletion in the contract's
        // deletedFor set for me.
        await(() -> row(rows, "服务合同") == null);
        assertTrue(signing.deletedFor.contains(me.accountId));
    }

    @Test
    public void aContractISignedThatWaitsForOthersShowsSigning() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("135%08d", n));
        ServerState.Session from = logIn(st, String.format("136%08d", n));
        ServerState.Session third = logIn(st, String.format("137%08d", n));
        // from creates a three-party contract with me and third as signers. memberCount is set to
        // 3 on the contract directly, before initiation.
        ServerState.Contract c = st.createContract(from.accountId, "三方协议",
                st.storeFile("三方协议.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(from.accountId, c, null, List.of(me.accountId, third.accountId), true);
        c.memberCount = 3;
        st.initiate(from.accountId, c, true);
        st.act(me.accountId, c, true, null); // signing itself waits on the face check, whose licence is refused
        onDevice(me);

        // me has acted and third has not, so the row in folder 10002 is expected to read 签署中. The
        // wait covers the status text as well as the name.
        ContractListActivity list = open(me.accountId, "10002", "我收到的", null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "三方协议") != null && texts(row(rows, "三方协议")).contains("签署中"));
        assertTrue(texts(row(rows, "三方协议")).contains("签署中"));
    }

    @Test
    public void ownFolderRenamesADraftAndRemovesItFromTheFolder() throws Exception {
        ServerState st = server().state();
        ServerState.Session me = logIn(st, String.format("138%08d", System.nanoTime() % 100000000L));
        // An own folder, which the list is opened with by its id and the type 自建文件夹.
        ServerState.Folder mine = st.addFolder(me.accountId, "供应商");
        ServerState.Contract draft = st.createContract(me.accountId, "采购合同",
                st.storeFile("采购合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        // The draft goes into the folder by adding its id to the folder's contractIds on the
        // server state.
        mine.contractIds.add(draft.id);
        onDevice(me);

        ContractListActivity list = open(me.accountId, mine.id, "供应商", "自建文件夹");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "采购合同") != null);
        // A draft that was never initiated also shows 未生效.
        assertTrue(texts(row(rows, "采购合同")).contains("未生效"));

        // 修改 opens a dialog titled 修改合同名称, whose edit_number field takes the new name.
        tap(row(rows, "采购合同"), "修改");
        await(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改合同名称") != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_number)).setText("采购框架合同");
        // Confirming with the str_home_t90 button renames the contract on the server, so
        // draft.name changes as well as the row.
        answer(list.getString(R.string.str_home_t90));
        await(() -> row(rows, "采购框架合同") != null);
        assertEquals("采购框架合同", draft.name);

        // Long-pressing the renamed row opens its menu.
        row(rows, "采购框架合同").performLongClick();
        // the long-press menu lies over the screen: its 删除, not the row's
        android.view.ViewGroup decor = (android.view.ViewGroup) list.getWindow().getDecorView();
        tap(decor.getChildAt(decor.getChildCount() - 1), list.getString(R.string.str_home_t42));
        // The removal is confirmed with the str_home_t90 button. Afterwards the row leaves the
        // list and the folder's contractIds are empty, while the contract itself is not asserted
        // deleted.
        answer(list.getString(R.string.str_home_t90));
        await(() -> row(rows, "采购框架合同") == null);
        assertTrue(mine.contractIds.isEmpty());
    }

    @Test
    public void aRowTickedAloneStaysTickedWhenScrolledBackAndIsMoved() throws Exception {
        ServerState st = server().state();
        ServerState.Session me = logIn(st, String.format("137%08d", System.nanoTime() % 100000000L));
        // Ten drafts in one own folder make the list longer than the screen, so the top row can be
        // scrolled out of view.
        ServerState.Folder mine = st.addFolder(me.accountId, "归档");
        ServerState.Contract c = null;
        for (int i = 10; i >= 1; i--) { // the newest first: 合同1 heads the list
            // After the loop, c holds the contract created last, 合同1, whose id the move must
            // carry.
            c = st.createContract(me.accountId, "合同" + i, st.storeFile("合同" + i + ".pdf", "application/pdf", new byte[]{'%'}).id, 0);
            mine.contractIds.add(c.id);
        }
        onDevice(me);

        ContractListActivity list = open(me.accountId, mine.id, "归档", "自建文件夹");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "合同1") != null);
        // The str_home_t72 control turns on selection, after which rows carry a control described
        // as 选择.
        tap(list.getWindow().getDecorView(), list.getString(R.string.str_home_t72));
        await(() -> com.galmera.signature.ui.StartPath.described(row(rows, "合同1"), "选择") != null);
        com.galmera.signature.ui.StartPath.described(row(rows, "合同1"), "选择").performClick();
        // scrolled to the end and back, the row keeps its tick, and 移动到 takes it
        rows.scrollBy(0, rows.getHeight() * 5);
        await(() -> row(rows, "合同1") == null);
        rows.scrollBy(0, -rows.getHeight() * 5);
        await(() -> row(rows, "合同1") != null);
        // The view bound after scrolling back must show the tick. That holds only if the tick is
        // kept apart from the recycled CheckBox that was clicked.
        assertTrue(((android.widget.CheckBox) com.galmera.signature.ui.StartPath.described(row(rows, "合同1"), "选择")).isChecked());
        tap(list.getWindow().getDecorView(), "移动到");
        Intent[] move = new Intent[1];
        // The one-element array lets the waiting lambda hand out the started intent, since a
        // lambda can only capture effectively final locals.
        await(() -> (move[0] = com.galmera.signature.ui.StartPath.started(MoveToActivity.class.getName())) != null);
        // MoveToActivity gets the ticked contract's id in the substring extra. With only 合同1
        // ticked, it equals c.id.
        assertEquals(c.id, move[0].getStringExtra("substring"));
    }

    @Test
    public void aLongPressOnARowOpensItsMenuAndNotTheContract() throws Exception {
        ServerState st = server().state();
        ServerState.Session me = logIn(st, String.format("139%08d", System.nanoTime() % 100000000L));
        ServerState.Folder mine = st.addFolder(me.accountId, "客户");
        ServerState.Contract draft = st.createContract(me.accountId, "销售合同",
                st.storeFile("销售合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        mine.contractIds.add(draft.id);
        onDevice(me);

        ContractListActivity list = open(me.accountId, mine.id, "客户", "自建文件夹");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, "销售合同") != null);
        // Drains the queue of started activities, so a later non-null entry can only come from the
        // press.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // passes over what started before the press
        }
        // a finger held on the row's name past the long-press time, then lifted there
        View name = com.galmera.signature.ui.StartPath.inWindow(shown(row(rows, "销售合同"), "销售合同"));
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // The touch lands at the centre of the name view in window coordinates. For example, a
        // view at (40, 300) sized 200×50 gives (140, 325).
        float x = at[0] + name.getWidth() / 2f;
        float y = at[1] + name.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // ACTION_DOWN at time down is dispatched through the activity, so the window's normal
        // touch handling runs.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
        // Idling the main looper one second lets the long-press check fire while the finger is
        // still down. Android's default long-press timeout is shorter than a second.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ACTION_UP keeps the same down time so it ends the same gesture. Lifting after a
        // performed long press must not also count as a tap.
        e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
        // Runs anything the lift posted, such as a click, before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // the row's menu offers 删除, and the row's tap (which opens the contract) does not come with it
        android.view.ViewGroup decor = (android.view.ViewGroup) list.getWindow().getDecorView();
        await(() -> shown(decor.getChildAt(decor.getChildCount() - 1), list.getString(R.string.str_home_t42)) != null);
        // Any activity started now came from the press, since the queue was drained beforehand.
        Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull("the long press also opened " + opened, opened);
    }
}
