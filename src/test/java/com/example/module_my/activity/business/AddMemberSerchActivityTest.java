package com.example.module_my.activity.business;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.actAsEnterprise;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.newEnterprise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.google.gson.JsonObject;

import java.util.List;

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

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * M6: an enterprise admin searches a user by mobile (the search screen as the add-member screen
 * opens it, type "企业") and invites them; the invitation waits on the server as the user's notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddMemberSerchActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void searchesByMobileAndInvitesTheUser() throws Exception {
        UserData invitee = logIn(newMobile());
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "邀请测试企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberSerchActivity.class)
                .putExtra("type", "企业").putExtra("id", "");
        ActivityController<AddMemberSerchActivity> controller = Robolectric.buildActivity(AddMemberSerchActivity.class, intent).setup();
        AddMemberSerchActivity activity = controller.get();
        activity.binding.editText.setText(invitee.getUser().getMobile());
        // the search button: the layout's second bound view (binding_2)
        ((ViewGroup) ((ViewGroup) activity.binding.getRoot()).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView found = activity.binding.recyclerView;
        await(() -> found.getChildCount() > 0);
        assertTrue(HomeFragmentTest.texts(found).contains(invitee.getUser().getMobile()));

        found.getChildAt(0).findViewById(R.id.add).performClick();
        ServerState state = SignServer.shared().state();
        await(() -> !state.infosOf(invitee.getUser().getId(), false).isEmpty());
        List<ServerState.Info> notices = state.infosOf(invitee.getUser().getId(), false);
        assertEquals(1, notices.size());
        assertEquals(607, notices.get(0).typeId);
        assertEquals(enterpriseId, notices.get(0).paramId);
        controller.pause().stop().destroy();
    }
}
