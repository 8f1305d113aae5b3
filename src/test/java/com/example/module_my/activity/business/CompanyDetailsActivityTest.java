/*
 * Drives the enterprise details screen through Robolectric against SignServer, whose ServerState
 * the tests seed directly and later read back to check what the screen saved. Each test logs
 * accounts in, creates an enterprise with newEnterprise, and switches to an enterprise identity
 * with actAsEnterprise before building the activity, because the screen loads for whatever
 * identity is cached. Asynchronous loads are waited for with await before asserting, and every
 * controller is paused, stopped and destroyed at the end. The leave test then hands on to
 * chooseAccount, which relies on chosen to read which chooser rows are shown filled.
 */
package com.example.module_my.activity.business;

import static com.example.module_home.fragment.HomeFragmentTest.await;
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

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.activity.ChangeCompanyActivity;
import com.example.module_my.activity.user.IndustryActivity;
import com.example.module_my.fragment.MyFragmentTest;
import com.galmera.signature.ui.StartPath;
import com.galmera.signature.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import java.util.List;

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
import unnamed.CacheManager;
import unnamed.DataRepository;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;

/**
 * M5, the enterprise details screen (opened from the My tab with no extras): the members the
 * server holds, the admin's settings, the industry chosen in IndustryActivity saved to the
 * enterprise, and a member leaving the enterprise for the account chooser, where he logs in as another account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CompanyDetailsActivityTest {
    static {
        // Calling SignServer.shared() in the static initializer makes the shared server exist
        // before any test or helper in this class sends a request.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Resets the client before each test, so that a token, cached identity or started-activity
        // record from the previous test cannot carry over into this one.
        StartPath.fresh();
    }

    /** The user creates an enterprise through the app's repository; the answer holds enterpriseId and userEnterpriseId. */
    public static JsonObject newEnterprise(UserData admin, String name) throws Exception {
        // Uses the app's own DataRepository, so the request is wrapped by aes and its answer is
        // parsed the way the app's screens do it.
        DataRepository my = DataRepositoryProvider.provideDataRepository();
        // The admin's user id is appended to the name, so several tests creating the same name
        // still get distinct enterprises; blockingFirst waits for the single answer before parsing
        // it.
        JsonObject created = new Gson().fromJson(my.addEnterprise(aes(map("name", name + admin.getUser().getId(),
                "operatorId", admin.getUser().getId()))).blockingFirst(), JsonObject.class);
        // Fails here when the server refuses, rather than later in the caller, where a missing
        // enterpriseId would only show up as a null lookup.
        assertTrue(created.get("success").getAsBoolean());
        return created;
    }

    /** Switches the logged-in account to its enterprise identity, as ChangeCompanyActivity does, and caches it. */
    public static UserData actAsEnterprise(UserData user, String userEnterpriseId) throws Exception {
        // The toggle request must go out with the personal account's token, so that token is
        // stored before the repository call.
        new InfoPreferences(BaseApplication.getBaseInstance(), "Information").setToken(user.getToken());
        DataRepository my = DataRepositoryProvider.provideDataRepository();
        // toggleLogin moves from the personal user id (oldLoginUid) to the given userEnterpriseId
        // and answers with a full UserData for the enterprise identity.
        UserData asEnterprise = new Gson().fromJson(my.toggleLogin(aes(map("loginUid", userEnterpriseId,
                "oldLoginUid", user.getUser().getId()))).blockingFirst(), UserData.class);
        InfoPreferences info = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
        // The token, the operator id and the cached UserData are all replaced, because screens
        // read the current identity from these stores; leaving any one out would leave the app
        // partly in the personal identity.
        info.setToken(asEnterprise.getToken());
        info.setOperatorId(userEnterpriseId);
        CacheManager.INSTANCE.save(asEnterprise, "signaTureInformation");
        return asEnterprise;
    }

    @Test
    public void theMyTabOffersTheEnterpriseOnlyToAnEnterpriseIdentity() throws Exception {
        HomeFragmentTest.loggedIn();
        // With only a personal identity, tapping the 企业管理 row starts no CompanyDetailsActivity, so
        // tapRow gives null.
        assertNull(MyFragmentTest.tapRow(MyFragmentTest.myTab(), "企业管理", CompanyDetailsActivity.class));
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "我的企业");
        // The legal-person fields are written straight into the server's enterprise record, since
        // no request in this test sets them; the screen must then show these values.
        ServerState.Enterprise enterprise = SignServer.shared().state().enterprises.get(created.get("enterpriseId").getAsString());
        enterprise.legalPersonName = "王法人";
        enterprise.unifiedSocialCode = "91310000MA1FL8XQ3C";
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());
        Intent open = MyFragmentTest.tapRow(MyFragmentTest.myTab(), "企业管理", CompanyDetailsActivity.class);
        assertNotNull(open);
        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class, open).setup();
        RecyclerView list = controller.get().binding.recyclerView;
        // Members arrive asynchronously, so await polls until the admin's mobile appears among the
        // list's texts.
        await(() -> HomeFragmentTest.texts(list).contains(admin.getUser().getMobile()));
        assertTrue(HomeFragmentTest.texts(list).contains(admin.getUser().getMobile()));
        // Loading the details must not show the missing tradeTypeCode toast, even though this
        // enterprise has no industry set yet.
        assertFalse(ShadowToast.showedToast("缺少参数tradeTypeCode"));
        // under its title, the enterprise's legal person and code beside their labels
        View shown = controller.get().getWindow().getDecorView();
        // The title must lie within the window, not merely exist somewhere in the view tree.
        StartPath.inWindow(StartPath.withText(shown, "企业管理"));
        // beside reads the text shown next to a label, so this checks that each value sits with
        // its own label; the first check waits for the details to load.
        await(() -> "王法人".equals(StartPath.beside(shown, "法定代表人姓名")));
        assertEquals("91310000MA1FL8XQ3C", StartPath.beside(shown, "统一社会信用代码"));
        // the admin's settings: the three changes the enterprise offers
        StartPath.tap(StartPath.reach(shown, "企业设置"));
        // started gives the Intent that the tap launched for the named activity, or null if none
        // was started.
        Intent settings = StartPath.started(BusinessSetActivity.class.getName());
        assertNotNull(settings);
        ActivityController<BusinessSetActivity> set = Robolectric.buildActivity(BusinessSetActivity.class, settings).setup();
        assertNotNull(StartPath.withText(set.get(), "变更法定代表人"));
        assertNotNull(StartPath.withText(set.get(), "修改企业名称"));
        // Deregistration is not done in the app: the tap only opens a dialog telling the user to
        // contact customer service.
        StartPath.withText(set.get(), "注销企业").performClick();
        assertNotNull(StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此操作请联系客服处理"));
        ShadowDialog.getLatestDialog().dismiss();
        // The settings screen is closed and destroyed first because it was opened on top of the
        // details screen.
        StartPath.closeBy(set.get(), "返回");
        set.pause().stop().destroy();
        StartPath.closeBy(controller.get(), "返回");
        controller.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn: the rows under the header take their real height
    public void listsTheMembersAndSavesTheChosenIndustry() throws Exception {
        UserData member = logIn(newMobile());
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "详情测试企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        ServerState state = SignServer.shared().state();
        // join adds a member with role "2" directly in the server state; the admin, this member
        // and the five in the loop make the seven members awaited below.
        state.join(enterpriseId, member.getUser().getId(), "2");
        for (int i = 0; i < 5; i++) {
            state.join(enterpriseId, logIn(newMobile()).getUser().getId(), "2");
        }
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());

        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class).setup();
        CompanyDetailsActivity activity = controller.get();
        CompanyDetailsViewModel vm = activity.getViewModel();
        // Waits for both the member list and the company record, which load separately: 1 admin +
        // 1 member + 5 joined = 7.
        await(() -> vm.members.size() == 7 && vm.company.get() != null);
        assertEquals(7, vm.members.size());
        RecyclerView list = activity.binding.recyclerView;
        await(() -> HomeFragmentTest.texts(list).contains(member.getUser().getMobile()));

        // the industry row opens the picker for the enterprise; its choice comes back and is saved
        View shown = activity.getWindow().getDecorView();
        StartPath.tap(StartPath.reach(shown, "所属行业"));
        // The picker must be started for a result, so that its answer can be handed back with
        // receiveResult below.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IndustryActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened with the user extra 企业, the enterprise case, rather than for the
        // personal account.
        assertEquals("企业", pick.getStringExtra("user"));
        ActivityController<IndustryActivity> industry = Robolectric.buildActivity(IndustryActivity.class, pick).setup();
        RecyclerView trades = industry.get().binding.recyclerView;
        // Waits until the industry list has been loaded and bound into rows.
        await(() -> trades.getChildCount() > 0);
        // Tapping the first trade finishes the picker at once, with industryId and industryName in
        // its result Intent.
        trades.getChildAt(0).performClick();
        assertTrue(industry.get().isFinishing());
        Intent chosen = shadowOf(industry.get()).getResultIntent();
        String code = chosen.getStringExtra("industryId");
        // Robolectric does not route one activity's result to another, so the picker's result is
        // delivered to the details screen by hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, chosen);
        // The save is checked on the server: the enterprise's tradeTypeCode must become the chosen
        // industryId.
        await(() -> code.equals(state.enterprises.get(enterpriseId).tradeTypeCode));
        assertEquals(code, state.enterprises.get(enterpriseId).tradeTypeCode);
        assertEquals(chosen.getStringExtra("industryName"), StartPath.beside(shown, "所属行业"));
        // under the seven members, 添加成员 in the window opens the enterprise's add-member screen
        StartPath.tap(StartPath.inWindow(StartPath.reach(shown, "添加成员")));
        Intent add = StartPath.started(AddMemberActivity.class.getName());
        assertNotNull(add);
        // The add-member screen receives the enterprise's id under the companyId extra.
        assertEquals(enterpriseId, add.getStringExtra("companyId"));
        industry.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn: both rows take their real height
    public void theSearchFindsAMemberByMobile() throws Exception {
        UserData member = logIn(newMobile());
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "搜索测试企业");
        SignServer.shared().state().join(created.get("enterpriseId").getAsString(), member.getUser().getId(), "2");
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());

        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class).setup();
        CompanyDetailsActivity activity = controller.get();
        RecyclerView list = activity.binding.recyclerView;
        // Both rows must be shown before searching; otherwise the admin's later absence would
        // prove nothing about the filter.
        await(() -> HomeFragmentTest.texts(list).contains(member.getUser().getMobile())
                && HomeFragmentTest.texts(list).contains(admin.getUser().getMobile()));
        // neither account has a real name yet; the member's mobile typed in the search box lists him alone
        activity.binding.searchEditText.setText(member.getUser().getMobile());
        // Waits for the admin's row to disappear, then checks that the member's row is still
        // listed.
        await(() -> !HomeFragmentTest.texts(list).contains(admin.getUser().getMobile()));
        assertTrue(HomeFragmentTest.texts(list).contains(member.getUser().getMobile()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aMemberLeavesTheEnterprise() throws Exception {
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "退出测试企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        UserData member = logIn(newMobile());
        ServerState state = SignServer.shared().state();
        // The returned Member is kept because its userEnterpriseId is both the identity acted as
        // and the key checked after leaving.
        ServerState.Member joined = state.join(enterpriseId, member.getUser().getId(), "2");
        String own = "自有企业" + member.getUser().getId();
        // The member also owns an enterprise, so the chooser later has an enterprise to offer
        // besides 个人.
        ServerState.Member owner = state.addEnterprise(member.getUser().getId(), own, null, null);
        // Acting as the joined member identity makes the screen show the plain member's leave
        // button instead of the admin's settings.
        actAsEnterprise(member, joined.userEnterpriseId);

        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class).setup();
        CompanyDetailsActivity activity = controller.get();
        await(() -> activity.getViewModel().company.get() != null);
        // a plain member's button leaves the enterprise once confirmed
        StartPath.withText(activity, "退出企业").performClick();
        // The confirm dialog's 退出 button sends the leave request.
        StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出").performClick();
        // Removal is checked on the server, where the member record keyed by userEnterpriseId must
        // be gone.
        await(() -> !state.members.containsKey(joined.userEnterpriseId));
        assertFalse(state.members.containsKey(joined.userEnterpriseId));
        // the server's answer may follow its change
        await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // The activity started after leaving must be ChangeCompanyActivity.
        assertEquals(ChangeCompanyActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
        // the chooser: its title, 个人 chosen, his own enterprise, 确定 in the window; he picks the enterprise
        chooseAccount(next, own, owner.userEnterpriseId);
        // again, now as the enterprise, with 个人
        chooseAccount(new Intent(RuntimeEnvironment.getApplication(), ChangeCompanyActivity.class), "个人", null);
        StartPath.closeBy(Robolectric.buildActivity(ChangeCompanyActivity.class).setup().get(), "返回");
    }

    /** In the chooser, 个人 shows chosen at first; a tap on the account and 确定 log in as it: Home's title shows it. */
    private static void chooseAccount(Intent open, String account, String userEnterpriseId) throws Exception {
        // The chooser is opened with either the Intent the leave step started or a fresh one.
        ActivityController<ChangeCompanyActivity> chooser = Robolectric.buildActivity(ChangeCompanyActivity.class, open).setup();
        View shown = chooser.get().getWindow().getDecorView();
        StartPath.inWindow(StartPath.withText(shown, "切换企业"));
        // Waits until both the given account's row and the 个人 row have loaded.
        await(() -> StartPath.withText(shown, account) != null && StartPath.withText(shown, "个人") != null);
        // Before any tap, only the 个人 row is shown filled.
        assertEquals(List.of("个人"), chosen(chooser.get()));
        StartPath.tap(StartPath.reach(shown, account));
        // frame runs between the tap and the check, so chosen reads the row backgrounds as redrawn
        // after the tap.
        StartPath.frame(shown);
        assertEquals(List.of(account), chosen(chooser.get()));
        StartPath.tap(StartPath.inWindow(StartPath.reach(shown, "确定")));
        // A one-element array lets the lambda passed to await store the found Intent, because a
        // lambda may only capture effectively final locals.
        Intent[] main = new Intent[1];
        await(() -> (main[0] = StartPath.started(MainActivity.class.getName())) != null);
        assertTrue(chooser.get().isFinishing());
        // The cached UserData now holds the chosen account's userEnterpriseId; for 个人 the expected
        // value is null.
        assertEquals(userEnterpriseId, CacheManager.INSTANCE.find("signaTureInformation", UserData.class).getUserEnterpriseId());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        TextView title = home.get().findViewById(com.example.module_home.R.id.companyText);
        // Home's companyText is filled asynchronously and must end up showing the chosen account's
        // name.
        await(() -> account.contentEquals(title.getText()));
        StartPath.inWindow(title);
        chooser.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /** The accounts whose rows the chooser shows filled (chosen) rather than only outlined. */
    private static List<String> chosen(Activity chooser) {
        List<String> out = new java.util.ArrayList<>();
        for (TextView name : StartPath.all(chooser, TextView.class)) {
            // Each name TextView's direct parent is taken to be the row that carries the
            // background drawable.
            View row = (View) name.getParent();
            // Only TextViews with id title_item count, and the row's GradientDrawable must be
            // filled with 0xFFEDEDED; a row whose background is not a GradientDrawable would make
            // the cast throw ClassCastException.
            if (name.getId() == com.example.module_my.R.id.title_item
                    && ((GradientDrawable) row.getBackground()).getColor().getDefaultColor() == 0xFFEDEDED) {
                // Names are collected in view order, so the result can be compared exactly with
                // List.of.
                out.add(name.getText().toString());
            }
        }
        return out;
    }
}
