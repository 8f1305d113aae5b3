package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;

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

/** Moving a contract to another folder (job C4): the folders come from the server, a tap moves it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class MoveToActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void tappingAFolderMovesTheContractThereAndCloses() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session me = logIn(st, String.format("131%08d", n));
        ServerState.Session other = logIn(st, String.format("132%08d", n));
        ServerState.Folder target = st.addFolder(me.accountId, "租赁类");
        ServerState.Contract c = st.createContract(me.accountId, "租赁合同",
                st.storeFile("租赁合同.pdf", "application/pdf", new byte[]{'%'}).id, 0);
        st.setParties(me.accountId, c, null, List.of(other.accountId), true);
        st.initiate(me.accountId, c, true);
        onDevice(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveToActivity.class);
        intent.putExtra("substring", c.id);
        intent.putExtra("id", "10001");
        ActivityController<MoveToActivity> controller = Robolectric.buildActivity(MoveToActivity.class, intent).setup();
        MoveToActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> activity.getViewModel().getObservableList().size() > 1);
        int at = -1;
        for (int i = 0; i < activity.getViewModel().getObservableList().size(); i++) {
            FolderItemViewModel item = activity.getViewModel().getObservableList().get(i);
            if (item.folder.get() != null && "租赁类".equals(item.folder.get().getSortName())) {
                at = i;
            }
        }
        list.scrollToPosition(at);
        await(() -> row(list, "租赁类") != null);

        row(list, "租赁类").performClick();
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(List.of(c.id), List.copyOf(st.folders.get(target.id).contractIds));
        assertEquals(1, st.contractsIn(me.accountId, target.id).size());
        controller.pause().stop().destroy();
    }

    /** The list row showing text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (has(child, text)) {
                return child;
            }
        }
        return null;
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
