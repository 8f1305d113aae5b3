/*
 * Checks the rename action on a Home tab row for a contract created but not yet sent. The test
 * seeds the contract and waits for its row to show the unsent status. It then clicks the rename
 * text, fills the dialog's edit field and confirms. Last, it checks both SignServer's stored name
 * and the row's new text.
 */
package com.example.module_home.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;
import unnamed.ContractRepositoryTest;

/**
 * H1: the Home tab's row of a contract not yet sent offers its rename; the new name reaches the
 * server and the row shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeRowRenameTest {
    static {
        // Obtains the shared SignServer before any request of the test.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Starts from fresh client singletons and a new view model factory.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void anUnsentContractIsRenamedFromItsRow() throws Exception {
        UserData user = loggedIn();
        // The contract id is kept so the server's record can be checked after the rename.
        String id = ContractRepositoryTest.newContract(user, "租赁合同");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // the row fills the list: the list's foot is not laid out under it
        await(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("租赁合同"));
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("待发起"));

        // The rename text is looked up across the whole activity; the single row means it belongs
        // to that contract.
        TextView rename = StartPath.withText(activity, activity.getString(R.string.str_my_t310));
        assertNotNull(texts(list.getChildAt(0)).toString(), rename);
        assertEquals(View.VISIBLE, rename.getVisibility());
        rename.performClick();
        // The dialog is found by its title text; its edit and confirm views use ids from the
        // mvvmhabit library.
        Dialog dialog = StartPath.dialogWith(activity.getString(R.string.str_contract_t154));
        assertTrue(dialog.isShowing());
        EditText name = dialog.findViewById(me.goldze.mvvmhabit.R.id.edit_number);
        name.setText("房屋租赁合同");
        TextView yes = dialog.findViewById(me.goldze.mvvmhabit.R.id.yes);
        assertEquals("确定", yes.getText().toString());
        yes.performClick();

        // The await covers the server request and the list refresh that follow the confirm.
        await(() -> StartPath.withText(activity, "房屋租赁合同") != null);
        // The server's stored name must match, so a change shown only in the row does not pass.
        assertEquals("房屋租赁合同", SignServer.shared().state().contracts.get(id).name);
        assertNotNull(StartPath.withText(activity, "房屋租赁合同"));
    }
}
