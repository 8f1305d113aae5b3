/*
 * Checks the deductions list for a user acting for his enterprise. The test switches the user to a
 * new enterprise and caches the server's user data for it. It creates and initiates a contract
 * under the membership, then reads the remaining balance. The opened screen must list one row
 * naming the contract, a deduction of one unit and that balance.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;

/**
 * The credit deductions (DeductionDetailsActivity, from a deduction notice) of a user acting for
 * his enterprise: a contract he initiated used one signing credit, which the server lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeductionDetailsActivityTest {
    static {
        // Creates the shared server when the class loads, before any state is seeded.
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        // Resets the client singletons before each test, so each one starts from a clean cache.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsTheCreditASigningUsed() throws Exception {
        UserData user = loggedIn();
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        ServerState.Member member = state.addEnterprise(userId, "扣费测试企业" + userId, null, null);
        // the user switched to his enterprise: its token and the user data the server gives for it
        ServerState.Session session = state.toggle(state.session(user.getToken()), member.userEnterpriseId);
        // Saves the enterprise session's token, so the following getUserByToken answer describes
        // the user as acting for the enterprise.
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(session.token);
        String data = DataRepositoryProvider.provideDataRepository().getUserByToken().blockingFirst();
        CacheManager.INSTANCE.save(new Gson().fromJson(data, UserData.class), "signaTureInformation");
        ServerState.Contract contract = state.createContract(member.userEnterpriseId, "服务合同", null, 0);
        // Initiating the contract under the membership is what spends the one credit the list must
        // show.
        state.initiate(member.userEnterpriseId, contract, true);
        // Read after initiation, so it is the balance left after the deduction.
        double left = state.accounts.get(userId).comboSurplus;

        // Opened with no extras; the list comes from the server once setup has started the
        // activity.
        ActivityController<DeductionDetailsActivity> controller = Robolectric.buildActivity(DeductionDetailsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        // Exactly one deduction exists, the one from the contract above.
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("《服务合同》"));
        // The amount reads "-1" directly followed by the str_my_t174 unit string.
        assertTrue(row.toString(), row.contains("-1" + controller.get().getString(R.string.str_my_t174)));
        // left is a double, so "" + left yields e.g. "9.0" rather than "9", and the screen must
        // format the balance the same way.
        assertTrue(row.toString(), row.contains(String.format(controller.get().getString(R.string.str_my_t175), "" + left)));
        StartPath.closeBy(controller.get(), "返回");
        controller.pause().stop().destroy();
    }
}
