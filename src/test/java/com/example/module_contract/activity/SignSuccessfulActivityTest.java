package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.module_contract.R;

import java.util.Calendar;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.galmera.signature.ui.StartPath;
import android.view.View;

import stubs.server.ServerState;

/** The contract-created page (job C12): a reminder and a template from the new contract; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class SignSuccessfulActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void setsAReminderForTheNewContract() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("145%08d", n));
        ServerState.Session other = logIn(st, String.format("146%08d", n));
        ServerState.Contract c = st.createContract(me.accountId, "租赁合同",
                st.storeFile("租赁合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(me.accountId, c, null, List.of(other.accountId), true);
        st.initiate(me.accountId, c, true);
        onDevice(me);

        // what Read1ViewModel passes after initiating
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignSuccessfulActivity.class);
        intent.putExtra("signatoryId", "");
        intent.putExtra("fileId", c.id);
        intent.putExtra("realName", "用户");
        intent.putExtra("company", "");
        intent.putExtra("contractName", "租赁合同");
        intent.putExtra("isSave", false);
        ActivityController<SignSuccessfulActivity> controller =
                Robolectric.buildActivity(SignSuccessfulActivity.class, intent).setup();
        SignSuccessfulActivity activity = controller.get();

        activity.findViewById(R.id.tjhttx).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DateInputDialog);
        Dialog reminder = ShadowDialog.getLatestDialog();

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        reminder.findViewById(R.id.message).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reminder.findViewById(R.id.yes).performClick(); // its 确定, with no content yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入提醒内容", ShadowToast.getTextOfLatestToast());
        ((EditText) reminder.findViewById(R.id.edit_number)).setText("记得付租金");
        reminder.findViewById(R.id.yes).performClick();
        await(() -> st.reminderOf(me.accountId, c.id) != null
                && activity.getString(R.string.str_home_t122).equals(ShadowToast.getTextOfLatestToast()));

        ServerState.Reminder r = st.reminderOf(me.accountId, c.id);
        assertNotNull(r);
        assertEquals("记得付租金", r.content);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(r.date);
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(activity.getString(R.string.str_home_t122), ShadowToast.getTextOfLatestToast());

        // save as template: the dialog, closed by the back key, comes again; it says so, the name comes filled
        // in; the server keeps the contract's file
        StartPath.withText(activity, "保存为模板").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog closed = ShadowDialog.getLatestDialog();
        closed.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        StartPath.withText(activity, "保存为模板").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog template = ShadowDialog.getLatestDialog();
        assertTrue(template != closed && template.isShowing());
        View dialog = template.getWindow().getDecorView();
        assertNotNull(StartPath.withText(dialog, "保存为模板"));
        StartPath.withText(dialog, "确定").performClick();
        await(() -> {
            synchronized (st) { // the server adds it under this lock meanwhile
                return st.templates.values().stream().anyMatch(t -> c.fileId.equals(t.fileId));
            }
        });
        assertTrue(st.templates.values().stream().anyMatch(t -> c.fileId.equals(t.fileId) && "租赁合同".equals(t.name)));
        StartPath.closeBy(activity, "返回");
        controller.pause().stop().destroy();
    }
}
