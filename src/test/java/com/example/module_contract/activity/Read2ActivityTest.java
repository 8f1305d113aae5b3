package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.galmera.signature.ui.StartPath;
import stubs.server.ServerState;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

/**
 * The signing job through Read2Activity: a signer opens a contract waiting for them and refuses it; signing
 * waits until the whole contract is read and then for the face check, held while the face SDK has no licence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class Read2ActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    /** A two-page PDF, enough for the page reader. */
    private static byte[] pdf() {
        String s = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n";
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void signerOpensPendingContractAndRefusesIt() throws Exception {
        unnamed.LoginApiTest.resetSingletons();
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("137%08d", n));
        ServerState.Session signer = logIn(st, String.format("138%08d", n));
        ServerState.Contract c = initiated(st, creator, signer, "采购合同");

        // the signer is the one logged in on this device
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(signer.token);
        Map<String, Object> user = new HashMap<>();
        user.put("token", signer.token);
        user.put("user", Map.of("id", signer.accountId, "realName", "乙方", "idNumber", "110101199001011234"));
        CacheManager.INSTANCE.save(new Gson().fromJson(new Gson().toJson(user), UserData.class), "signaTureInformation");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class);
        intent.putExtra("fileId", c.id);
        ActivityController<Read2Activity> controller = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        Read2Activity activity = controller.get();
        TextView status = activity.findViewById(com.example.module_contract.R.id.ht_state);
        await(() -> "待我签署".equals(status.getText().toString()));

        assertEquals("待我签署", status.getText().toString());
        assertEquals("采购合同", ((TextView) activity.findViewById(com.example.module_contract.R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(com.example.module_contract.R.id.dwqs).getVisibility());
        // the contract file is fetched, saved and shown page by page
        RecyclerView pages = activity.findViewById(com.example.module_contract.R.id.recyclerview);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(pdf().length, new File(activity.getExternalFilesDir("ictures"), c.id + ".pdf").length());

        // refuse: the reason dialog, then the server records the refusal and the screen reloads
        activity.findViewById(com.example.module_contract.R.id.jjqianshu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        EditText reason = findEdit(dialog.getWindow().getDecorView());
        reason.setText("价格不对");
        dialog.findViewById(me.goldze.mvvmhabit.R.id.yes).performClick();
        await(() -> "已拒绝".equals(status.getText().toString()));

        assertEquals(ServerState.Status.REJECTED, st.contract(c.id).status);
        assertEquals("价格不对", st.contract(c.id).rejectReason);
        assertEquals("已拒绝", status.getText().toString());
        StartPath.closeBy(controller.get(), "返回");
        controller.pause().stop().destroy();
    }

    /**
     * Signing through the screen's words: only the signer's actions show; the box the initiator set for the
     * signer is on the page, tapped it offers 签名 and the signer's own signatures; signing waits until the
     * whole contract is read and then for the face check, held while the face SDK has no licence. Words are measured
     * as drawn, so the page list has the height the window leaves it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signerChoosesASignatureForTheBoxAndSigningStopsAtTheFaceCheck() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("131%08d", n));
        ServerState.Session signer = logIn(st, String.format("132%08d", n));
        st.accounts.get(signer.accountId).realName = "乙方";
        ServerState.Seal seal = st.addSeal(signer.accountId, "乙方签名", st.storeFile("sign.png", "image/png", new byte[] {1, 2, 3}).id, 0);
        ServerState.Contract c = st.createContract(creator.accountId, "服务合同",
                st.storeFile("服务合同.pdf", "application/pdf", pdf()).id, 0);
        st.setParties(creator.accountId, c, null, List.of(signer.accountId), true);
        ServerState.SignBox box = new ServerState.SignBox();
        box.userId = signer.accountId;
        box.page = 1;
        box.leftTopX = 100;
        box.leftTopY = 100;
        box.rightBottomX = 300;
        box.rightBottomY = 200;
        st.setBoxes(creator.accountId, c, List.of(box));
        st.initiate(creator.accountId, c, true);

        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(signer.token);
        Map<String, Object> user = new HashMap<>();
        user.put("token", signer.token);
        user.put("user", Map.of("id", signer.accountId, "realName", "乙方", "idNumber", "110101199001011234"));
        CacheManager.INSTANCE.save(new Gson().fromJson(new Gson().toJson(user), UserData.class), "signaTureInformation");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class);
        intent.putExtra("fileId", c.id);
        ActivityController<Read2Activity> controller = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        Read2Activity activity = controller.get();
        RecyclerView pages = activity.findViewById(com.example.module_contract.R.id.recyclerview);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        // a personal signer's turn: 签署 and 拒绝签署, no other state's actions
        TextView sign = StartPath.withText(activity, "签署");
        assertTrue(sign.isShown());
        assertTrue(StartPath.withText(activity, "拒绝签署").isShown());
        for (String other : new String[] {"同意签署", "盖章", "同意", "撤回", "添加签署方", "重新发起", "查看凭证"}) {
            TextView t = StartPath.withText(activity, other);
            assertTrue(other, t == null || !t.isShown());
        }

        // not read to the end: signing is refused
        sign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.example.module_contract.R.string.str_contract_t168),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // read to the last page in the screen's window, and back; the signer's box is on the first page, under his name
        await(() -> pages.getHeight() > 0 && pages.getChildCount() > 0);
        pages.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!pages.canScrollVertically(1) && StartPath.withText(activity, "2/2") != null);
        pages.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = StartPath.withText(activity, "乙方");
        assertNotNull(name);
        View boxView = name;
        while (!(boxView instanceof me.goldze.mvvmhabit.view.MoveLayout3)) {
            boxView = (View) boxView.getParent();
        }
        StartPath.press(activity, StartPath.inWindow(boxView));
        // the field's bubble shows above the box, its word inside the screen's window
        View bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartPath.press(activity, StartPath.withText(bubble, "签名"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "乙方签名") != null);
        android.app.Dialog seals = ShadowDialog.getLatestDialog();
        ((View) StartPath.withText(seals.getWindow().getDecorView(), "乙方签名").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!seals.isShowing());
        assertEquals(seal.id, boxView.findViewById(me.goldze.mvvmhabit.R.id.image_view).getTag());

        // signing goes on to the face check, which the SDK's licence holds back
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the click throttle
        sign.performClick();
        // the screen's own start of the face SDK fails later with a toast of its own: the words are looked for
        await(() -> org.robolectric.shadows.ShadowToast.showedToast(activity.getString(com.example.module_contract.R.string.str_toast_t15)));
        assertEquals(ServerState.Status.SIGNING, st.contract(c.id).status);
        assertNotNull(st.contract(c.id).pendingSigner(signer.accountId));
        controller.pause().stop().destroy();
    }

    /**
     * The creator, an enterprise member, took part and signed at initiation: while the other party signs, he urges,
     * sets a reminder (kept under his member id; 更多's item then reads 修改提醒) and recalls (C11).
     */
    @Test
    public void theCreatorWhoSignedUrgesRemindsAndRecallsWhileTheOtherSigns() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("133%08d", n));
        ServerState.Session signer = logIn(st, String.format("134%08d", n));
        ServerState.Member member = st.addEnterprise(creator.accountId, "提醒测试" + n, null, null);
        ServerState.Contract c = st.createContract(member.userEnterpriseId, "合作协议",
                st.storeFile("合作协议.pdf", "application/pdf", pdf()).id, 0);
        st.setParties(member.userEnterpriseId, c, null, List.of(signer.accountId), true);
        st.initiate(member.userEnterpriseId, c, true);
        ContractScreens.onDeviceAsMember(st, creator, member);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class);
        intent.putExtra("fileId", c.id);
        ActivityController<Read2Activity> controller = Robolectric.buildActivity(Read2Activity.class, intent).setup();
        Read2Activity activity = controller.get();
        await(() -> StartPath.withText(activity, "签署中") != null && StartPath.withText(activity, "催办").isShown());
        TextView voucher = StartPath.withText(activity, "查看凭证");
        assertTrue(voucher == null || !voucher.isShown());
        StartPath.tap(StartPath.withText(activity, "催办"));
        await(() -> org.robolectric.shadows.ShadowToast.showedToast(activity.getString(com.example.module_contract.R.string.str_contract_t188)));

        // 更多 → 设置提醒: with none yet the dialog sets one, not without content; then the item reads 修改提醒 and shows the one saved
        android.app.Dialog reminder = reminder(activity, "设置提醒", "设置合同提醒");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        StartPath.tap(reminder.findViewById(me.goldze.mvvmhabit.R.id.message));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartPath.tap(StartPath.reach(reminder.getWindow().getDecorView(), "确定"));
        assertEquals("请输入提醒内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) reminder.findViewById(me.goldze.mvvmhabit.R.id.edit_number)).setText("记得验收");
        StartPath.tap(StartPath.reach(reminder.getWindow().getDecorView(), "确定"));
        await(() -> st.reminderOf(member.userEnterpriseId, c.id) != null);
        assertEquals("记得验收", st.reminderOf(member.userEnterpriseId, c.id).content);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(st.reminderOf(member.userEnterpriseId, c.id).date);
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        android.app.Dialog again = reminder(activity, "修改提醒", "修改合同提醒");
        assertEquals("记得验收", ((EditText) again.findViewById(me.goldze.mvvmhabit.R.id.edit_number)).getText().toString());
        StartPath.tap(StartPath.reach(again.getWindow().getDecorView(), "取消"));

        StartPath.tap(StartPath.withText(activity, "撤回"));
        StartPath.tap(ShadowDialog.getLatestDialog().findViewById(me.goldze.mvvmhabit.R.id.yes));
        await(() -> StartPath.withText(activity, "已撤回") != null && StartPath.withText(activity, "重新发起").isShown());
        assertEquals(ServerState.Status.RECALLED, st.contract(c.id).status);
        controller.pause().stop().destroy();
    }

    /** 更多, then the reminder item (its word item) in its sheet, the page showing no such word: the reminder dialog that comes, titled so. */
    private static android.app.Dialog reminder(Read2Activity a, String item, String title) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the click throttle
        StartPath.inWindow(StartPath.described(a, "更多")).performClick();
        await(() -> StartPath.dialogWith(item) != null);
        assertNull(ContractScreens.shown(a.getWindow().getDecorView(), item));
        StartPath.tap(StartPath.reach(StartPath.dialogWith(item).getWindow().getDecorView(), item));
        await(() -> StartPath.dialogWith(title) != null);
        return StartPath.dialogWith(title);
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** A contract the creator, taking part, has initiated with signer as the other party. */
    private static ServerState.Contract initiated(ServerState st, ServerState.Session creator, ServerState.Session signer, String name) throws Exception {
        ServerState.Contract c = st.createContract(creator.accountId, name, st.storeFile(name + ".pdf", "application/pdf", pdf()).id, 0);
        st.setParties(creator.accountId, c, null, List.of(signer.accountId), true);
        st.initiate(creator.accountId, c, true);
        return c;
    }
}
