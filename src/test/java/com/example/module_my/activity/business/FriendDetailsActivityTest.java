/*
 * Covers the member-details screen an enterprise admin reaches from the member list. openMember()
 * builds the scene on the shared server: a worker and an admin account, an enterprise made by the
 * admin with the worker joined, the admin session switched to that enterprise, and an earlier
 * permission assignment written straight through the data repository. It then opens the enterprise
 * details, taps the worker's row and returns the intent started for FriendDetailsActivity. Each
 * test builds that screen from the intent and follows one path, removal or permission assignment.
 * At the end it destroys every controller it made, including the details screen kept in a field.
 */
package com.example.module_my.activity.business;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.actAsEnterprise;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.newEnterprise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.aes;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.ui.Face2LivenessExpActivity;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;
import com.google.gson.JsonObject;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.DataRepositoryProvider;

/**
 * M7: the admin opens a member from the enterprise's member list. Removing the member takes them
 * out of the enterprise on the server; assigning permissions is face-verified and stops at the
 * face SDK's licence refusal, leaving the member's permissions as they were; the authorisation
 * records (授权记录) list the earlier assignment with its old and new permissions beside their labels,
 * and its details show each value beside its label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the member list shows the rows that fit its real height
public class FriendDetailsActivityTest {
    static {
        // Created once at class load; all tests share this server and read its state directly to
        // check what the screens did.
        SignServer.shared();
    }

    /**
     * The worker's membership, set by openMember(); its userEnterpriseId is both the key of the
     * server's members map and the uid the screens pass along.
     */
    private ServerState.Member member;
    /**
     * The member's account; its mobile is how the member's row is found and how the details screen
     * is checked to show the right person.
     */
    private UserData worker;
    /**
     * The enterprise's creator, acting as the enterprise; its mobile must appear in the
     * authorisation records as the one who assigned.
     */
    private UserData admin;
    /**
     * Kept so each test can destroy the enterprise details screen it opened last, since
     * openMember() hands back only the intent.
     */
    private ActivityController<CompanyDetailsActivity> details;

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /** The member's details screen, opened by tapping the member's row in the enterprise details. */
    private Intent openMember() throws Exception {
        worker = logIn(newMobile());
        admin = logIn(newMobile());
        // The returned JSON holds both ids used below: enterpriseId to add the worker,
        // userEnterpriseId to switch the admin's session to the enterprise.
        JsonObject created = newEnterprise(admin, "成员测试企业");
        // The worker is added on the server directly, without any invite flow in the app.
        member = SignServer.shared().state().join(created.get("enterpriseId").getAsString(), worker.getUser().getId(), "2");
        // The switch must come first: CompanyDetailsActivity is built with no intent, so the
        // session is its only source for which enterprise's members to list.
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());
        // an earlier assignment (face-verified on a phone with a licence) added 审批管理
        assertTrue(DataRepositoryProvider.provideDataRepository().setUpAuthFroUserEnterpriseId(aes(map("userEnterpriseId",
                member.userEnterpriseId, "auth", "2,5", "signetIds", "", "deviceInfo", "Android/test", "IP", "127.0.0.1",
                "coordinate", "经度：0 \n纬度：0"))).blockingFirst());

        // Built without an intent, so the member list comes from the switched session alone.
        details = Robolectric.buildActivity(CompanyDetailsActivity.class).setup();
        RecyclerView list = details.get().binding.recyclerView;
        // The list must settle at two rows before the loop below, or the worker's row may not be
        // laid out yet.
        await(() -> list.getChildCount() == 2);
        View row = null;
        // Scans every child and keeps the last one whose texts include the worker's mobile; if
        // none matches, row stays null and the assertion below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeFragmentTest.texts(list.getChildAt(i)).contains(worker.getUser().getMobile())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        // Runs the work the click posted, so the start of the next screen is recorded before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = StartPath.started(FriendDetailsActivity.class.getName());
        assertNotNull(next);
        // The member screen is keyed by the membership id, not the account id.
        assertEquals(member.userEnterpriseId, next.getStringExtra("uid"));
        return next;
    }

    @Test
    public void theAdminRemovesTheMember() throws Exception {
        Intent next = openMember();
        ActivityController<FriendDetailsActivity> controller = Robolectric.buildActivity(FriendDetailsActivity.class, next).setup();
        FriendDetailsActivity friend = controller.get();
        // 删除 shows in the screen's window
        TextView delete = StartPath.withText(friend, friend.getString(R.string.str_home_t153));
        // getGlobalVisibleRect returns true only if some part of the view is inside the visible
        // window, so the entry must be reachable rather than merely present in the layout.
        assertTrue(delete.getGlobalVisibleRect(new android.graphics.Rect()));
        delete.performClick();
        // The confirm dialog's yes button sends the removal; without it nothing reaches the
        // server.
        ShadowDialog.getLatestDialog().findViewById(me.goldze.mvvmhabit.R.id.yes).performClick();
        ServerState state = SignServer.shared().state();
        // The screen finishes only after the removal completes, so the server state is checked
        // after this wait.
        await(() -> friend.isFinishing());
        assertFalse(state.members.containsKey(member.userEnterpriseId));
        assertTrue(ShadowToast.showedToast(friend.getString(R.string.str_my_t290)));
        // The member screen is torn down before the details screen beneath it, so no activity
        // outlives the test.
        controller.pause().stop().destroy();
        details.pause().stop().destroy();
    }

    @Test
    public void assigningPermissionsStopsAtTheFaceLicenceRefusal() throws Exception {
        Intent next = openMember();
        ActivityController<FriendDetailsActivity> controller = Robolectric.buildActivity(FriendDetailsActivity.class, next).setup();
        FriendDetailsActivity friend = controller.get();
        // The worker's mobile on screen shows the details loaded for this member before the
        // permission row is tapped.
        assertNotNull(StartPath.withText(friend, worker.getUser().getMobile()));
        ((View) StartPath.withText(friend, "分配权限").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent assign = StartPath.started(AssignPermissionsActivity.class.getName());
        assertNotNull(assign);
        // The assignment sent as "2,5" reaches the next screen as "25" in its auth extra, the same
        // value the server holds below.
        assertEquals("25", assign.getStringExtra("auth"));

        // Granted on the application before the screen is built, so the permissions are already
        // held when its start-up code runs.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        ActivityController<AssignPermissionsActivity> permissions = Robolectric.buildActivity(AssignPermissionsActivity.class, assign).setup();
        AssignPermissionsActivity screen = permissions.get();
        // the face SDK stand-in's refusal, shown by the screen (a later load may show another toast after it)
        assertTrue(StartPath.until(() -> ShadowToast.showedToast(
                "初始化失败 = -1, license verify failed: no valid license for your-license-id")));
        // A switch already on shows the screen starts from the member's current permissions rather
        // than from empty.
        assertTrue(((Switch) StartPath.withText(screen, "合同管理")).isChecked());
        StartPath.withText(screen, "保存").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving is answered by this toast instead of a face check.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.str_toast_t15)));
        assertNull("no liveness screen without a licence", StartPath.started(Face2LivenessExpActivity.class.getName()));
        // The member's permissions on the server are unchanged, so nothing was saved.
        assertEquals("25", SignServer.shared().state().members.get(member.userEnterpriseId).auth);

        // the earlier, face-verified assignment is on record
        StartPath.withText(screen, "授权记录").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent records = StartPath.started(AssignPermissionsListActivity.class.getName());
        ActivityController<AssignPermissionsListActivity> list = Robolectric.buildActivity(AssignPermissionsListActivity.class, records).setup();
        RecyclerView rows = list.get().binding.recyclerView;
        // One record: the assignment written in openMember().
        await(() -> rows.getChildCount() == 1);
        StartPath.reach(list.get().getWindow().getDecorView(), "授权记录");
        // beside reads the text shown next to a label; the old permissions are the member's before
        // that assignment, the new ones after it.
        assertEquals("[合同管理]", StartPath.beside(rows, "原有权限"));
        assertEquals("[合同管理]、[审批管理]", StartPath.beside(rows, "现有权限"));
        // The admin's mobile appears in the record as the one who made the assignment.
        assertTrue(HomeFragmentTest.texts(rows).stream().anyMatch(t -> t.contains(admin.getUser().getMobile())));
        // its details: each value beside its label, and 返回
        StartPath.reach(rows, "查看详情").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The details screen is built from the intent the 查看详情 click started.
        ActivityController<AssignPermissionsDetailsActivity> record = Robolectric.buildActivity(AssignPermissionsDetailsActivity.class,
                StartPath.started(AssignPermissionsDetailsActivity.class.getName())).setup();
        View shown = record.get().getWindow().getDecorView();
        StartPath.reach(shown, "授权详情");
        // Compared by prefix only, so anything shown after the enterprise's name does not matter.
        assertTrue(StartPath.beside(shown, "企业名称").startsWith("成员测试企业"));
        assertEquals("[合同管理]、[审批管理]", StartPath.beside(shown, "现有权限"));
        assertEquals("127.0.0.1", StartPath.beside(shown, "IP地址"));
        assertEquals("Android/test", StartPath.beside(shown, "设备信息"));
        StartPath.reach(shown, "返回").performClick();
        await(record.get()::isFinishing);
        record.pause().stop().destroy();
        // Closes the list through its own 返回 entry, then destroys each remaining controller from
        // the top screen down to the enterprise details.
        StartPath.closeBy(list.get(), "返回");
        list.pause().stop().destroy();
        StartPath.closeBy(friend, "返回");
        permissions.pause().stop().destroy();
        controller.pause().stop().destroy();
        details.pause().stop().destroy();
    }

}
