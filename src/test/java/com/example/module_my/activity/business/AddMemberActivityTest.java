/*
 * Two Robolectric tests of the add-member screen against the shared stub server. In the first, a
 * new admin creates an enterprise with one contact seeded on the server and reaches the screen
 * from the enterprise details. It then checks the contact list and invite notice, the QR share
 * dialog, and the search screen for a registered and an unknown mobile. The second seeds eleven
 * contacts and checks that loading more appends the second page and that a refresh returns to the
 * first page. Both make the admin act as the enterprise before building any screen, and they wait
 * with await instead of asserting right after a tap.
 */
package com.example.module_my.activity.business;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.actAsEnterprise;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.newEnterprise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
import com.google.gson.JsonObject;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * M6: the admin opens 添加成员 in the enterprise details. A contact not yet in the enterprise is
 * listed and invited (the invitation waits on the server as the contact's notice); the QR code
 * invitation is shown to share; the search screen finds a user by mobile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddMemberActivityTest {
    static {
        // Obtains the shared stub server when the class loads, before setup or any test.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Rebuilds the client singletons before each test, so each test's logins and screens start
        // from fresh instances.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void invitesAContactSharesTheQrCodeAndSearchesByMobile() throws Exception {
        // Three separate accounts: the contact is added to the enterprise, the stranger is only
        // found by search, and the admin creates and acts as the enterprise.
        UserData contact = logIn(newMobile());
        UserData stranger = logIn(newMobile());
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "邀请测试企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        ServerState state = SignServer.shared().state();
        // The contact link is written straight into server state under the userEnterpriseId rather
        // than through any screen.
        state.addContact(created.get("userEnterpriseId").getAsString(), contact.getUser().getId());
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());

        ActivityController<CompanyDetailsActivity> details = Robolectric.buildActivity(CompanyDetailsActivity.class).setup();
        // The 添加成员 row is tapped only after the details screen has loaded its company; the tap
        // goes to the parent of the matching text.
        await(() -> details.get().getViewModel().company.get() != null);
        ((View) StartPath.withText(details.get(), "添加成员").getParent()).performClick();
        // Idling runs the posted navigation, so the started intent is recorded before started()
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = StartPath.started(AddMemberActivity.class.getName());
        assertEquals(enterpriseId, open.getStringExtra("companyId"));
        // The intent that details started is reused, so its extras (companyId and title) reach the
        // screen as in a real start.
        ActivityController<AddMemberActivity> controller = Robolectric.buildActivity(AddMemberActivity.class, open).setup();
        AddMemberActivity activity = controller.get();
        RecyclerView contacts = activity.binding.recyclerView;
        // Exactly one row is expected: the only contact seeded for the enterprise.
        await(() -> contacts.getChildCount() == 1);
        assertTrue(HomeFragmentTest.texts(contacts).contains(contact.getUser().getMobile()));
        StartPath.withText(contacts.getChildAt(0), "添加").performClick();
        // The invite is checked on server state, as a notice for the contact with type 607 whose
        // paramId is the enterprise id.
        await(() -> !state.infosOf(contact.getUser().getId(), false).isEmpty());
        List<ServerState.Info> notices = state.infosOf(contact.getUser().getId(), false);
        assertEquals(607, notices.get(0).typeId);
        assertEquals(enterpriseId, notices.get(0).paramId);

        // The image permission is granted before the QR invitation is tapped.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartPath.withText(activity, "二维码邀请").performClick();
        // the share dialog shows the code with the enterprise's name
        assertTrue(StartPath.until(() -> ShadowDialog.getLatestDialog() != null
                && StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), open.getStringExtra("title")) != null));

        StartPath.withText(activity, "搜索手机号/邮箱").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // started() drains every recorded start and keeps the last one for the search screen's
        // class.
        Intent search = StartPath.started(AddMemberSerchActivity.class.getName());
        ActivityController<AddMemberSerchActivity> searching = Robolectric.buildActivity(AddMemberSerchActivity.class, search).setup();
        searching.get().binding.editText.setText(stranger.getUser().getMobile());
        StartPath.withText(searching.get(), "搜索").performClick();
        RecyclerView found = searching.get().binding.recyclerView;
        await(() -> found.getChildCount() > 0);
        assertTrue(HomeFragmentTest.texts(found).contains(stranger.getUser().getMobile()));
        // a number with no account: the screen says so and offers the invitation, which the server refuses
        searching.get().binding.editText.setText(newMobile());
        StartPath.withText(searching.get(), "搜索").performClick();
        // An unknown mobile yields no rows, so the wait is on the empty view showing.
        await(() -> searching.get().binding.emptyView.isShown());
        assertTrue(StartPath.withText(searching.get(), "未找到账号").isShown());
        TextView invite = StartPath.withText(searching.get(), "邀请加入企业");
        assertTrue(invite.isShown());
        invite.performClick();
        await(() -> ShadowToast.showedToast("用户不存在"));
        assertTrue(ShadowToast.showedToast("用户不存在"));
        // The screens are torn down in the reverse order of their creation.
        searching.pause().stop().destroy();
        controller.pause().stop().destroy();
        details.pause().stop().destroy();
    }

    @Test
    public void loadsTheNextPageOfContactsBelowTheFirst() throws Exception {
        // Loading the class runs its static initializers, which the runner's BaseApplication would
        // not trigger.
        Class.forName("com.galmera.signature.app.AppApplication"); // the app's pull header and footer
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "分页测试企业");
        ServerState state = SignServer.shared().state();
        // Eleven contacts: the count checks show ten on the first page, leaving one for the
        // second.
        for (int i = 0; i < 11; i++) {
            state.addContact(created.get("userEnterpriseId").getAsString(), logIn(newMobile()).getUser().getId());
        }
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());
        // The screen is built directly with the same two extras that the details screen passes.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class)
                .putExtra("title", "分页测试企业").putExtra("companyId", created.get("enterpriseId").getAsString());
        ActivityController<AddMemberActivity> controller = Robolectric.buildActivity(AddMemberActivity.class, open).setup();
        RecyclerView contacts = controller.get().binding.recyclerView;
        await(() -> contacts.getAdapter().getItemCount() == 10);
        // the next page goes below the first; a pull to refresh shows the first page again, once
        controller.get().binding.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Eleven rows after loading more means the second page was appended below the first ten.
        await(() -> contacts.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer closes
        controller.get().binding.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back to ten means the refresh replaced the list with the first page instead of adding to
        // it.
        await(() -> contacts.getAdapter().getItemCount() == 10);
        controller.pause().stop().destroy();
    }
}
