/*
 * Runs the Messages tab against the shared server state st, one fresh set of users per test. Each
 * test logs in new mobiles and seeds the server with contracts, enterprises, join requests,
 * invitations or notices. It then acts as the viewing user, caches that user under the key the app
 * reads, and opens the tab with messagesTab; for notices it also switches tabs with notices. Rows
 * are found by contained text with row, and buttons by exact word with word or shownWord. tap
 * climbs to the clickable ancestor, scrolls it into view, clicks it and idles. Results are checked
 * on screen (awaited words, unread marks, started intents) and on the server (st's infos, members
 * and contacts).
 */
package com.example.module_message.fragment;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.actAsEnterprise;
import static com.example.module_my.activity.business.CompanyDetailsActivityTest.newEnterprise;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ContractRepositoryTest.actAs;
import static unnamed.ContractRepositoryTest.initiatedWith;
import static unnamed.ContractRepositoryTest.newContract;
import static unnamed.LoginApiTest.aes;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.ui.FaceLivenessExpActivity;
import com.baidu.idl.face.platform.ui.utils.BitmapCache;
import com.example.module_contract.activity.ApprovalActivity;
import com.example.module_my.activity.CertificationInformationActivity;
import com.example.module_my.activity.certification.CertificationActivity;
import com.example.module_message.R;
import com.galmera.signature.ui.StartPath;
import com.google.gson.JsonObject;

import java.util.ArrayList;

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
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.ContractRepositoryProvider;
import unnamed.DataRepositoryProvider;

/**
 * The Messages tab as MainActivity shows it: a contract message opens its contract and is read, its unread
 * mark going (G1/G2);
 * the notices' agree and reject buttons answer join requests, invitations, contact requests and
 * legal-person confirmations on the server, and a notice opened by its text is read (G3); a change of legal person is
 * certified by the new one; contract invitations are notices, read by their 未读 mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessagesTabTest {
    /**
     * One state shared by every test. Each test creates its own users with newMobile, so their
     * data in it does not collide.
     */
    private final ServerState st = SignServer.shared().state();

    @Before
    public void fresh() throws Exception {
        StartPath.fresh();
    }

    @Test
    public void aContractMessageOpensItsContractAndIsRead() throws Exception {
        UserData me = logIn(newMobile());
        UserData from = logIn(newMobile());
        // Two contracts from the same sender give two messages, so the test can show that only the
        // tapped one becomes read.
        String contractId = initiatedWith(from, me, "采购合同");
        initiatedWith(from, me, "租赁合同");
        actAs(me);
        // Saved under the cache key the app reads the signed-in user from, so the tab loads this
        // user's messages. Every test below does the same after actAs.
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        AppCompatActivity activity = messagesTab();
        String text = "您有一份合同《采购合同》待签署";
        await(() -> withText(activity, text) != null);
        // unread: the row shows its red mark, which goes once the message is read
        assertRedMark(unreadMark(withText(activity, text)));
        tap(withText(activity, text));

        Intent approval = StartPath.started(ApprovalActivity.class.getName());
        assertNotNull(approval);
        assertEquals(contractId, approval.getStringExtra("contractId"));
        // The test waits until the server records any read, then checks every contract message:
        // only the one for the tapped contract may be read.
        await(() -> st.infosOf(me.getUser().getId(), true).stream().anyMatch(i -> i.isRead));
        for (ServerState.Info i : st.infosOf(me.getUser().getId(), true)) {
            assertEquals(contractId.equals(i.contractId), i.isRead);
        }
        // The row's unread mark disappears once the list shows the read state.
        await(() -> unreadMark(withText(activity, text)) == null);
        ActivityController<ApprovalActivity> details = Robolectric.buildActivity(ApprovalActivity.class, approval).setup();
        TextView signers = details.get().findViewById(com.example.module_contract.R.id.signater);
        // The signer line fills in only after the contract loads, so it is polled until it has
        // text.
        await(() -> signers.getText().length() > 0);
        // the initiator has signed, this user not yet
        assertEquals(details.get().getString(com.example.module_contract.R.string.str_contract_t13) + "（1/2）",
                signers.getText().toString());
        details.pause().stop().destroy();
    }

    @Test
    public void theAdminAgreesToOneJoinRequestAndRefusesTheOther() throws Exception {
        UserData admin = logIn(newMobile());
        // The admin's server account gets a real name and id number before newEnterprise creates
        // the enterprise.
        st.accounts.get(admin.getUser().getId()).realName = "王经理";
        st.accounts.get(admin.getUser().getId()).idNumber = "110101199001011234";
        JsonObject created = newEnterprise(admin, "消息测试企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        UserData b = logIn(newMobile());
        // Each applicant's join request goes straight through the repository with an AES-wrapped
        // body. true means the server accepted it.
        assertTrue(DataRepositoryProvider.provideDataRepository().sendApplyingToJoinEnterprise(
                aes(map("enterpriseId", enterpriseId, "senderId", b.getUser().getId()))).blockingFirst());
        UserData c = logIn(newMobile());
        assertTrue(DataRepositoryProvider.provideDataRepository().sendApplyingToJoinEnterprise(
                aes(map("enterpriseId", enterpriseId, "senderId", c.getUser().getId()))).blockingFirst());
        // The notices are read as the enterprise identity created above, which is where the join
        // requests were sent.
        actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());

        RecyclerView notices = notices(messagesTab());
        // Rows are matched by the applicant's mobile followed by 申请加入, so each tap goes to the
        // right request.
        String fromB = b.getUser().getMobile() + "申请加入";
        String fromC = c.getUser().getMobile() + "申请加入";
        await(() -> row(notices, fromB) != null && row(notices, fromC) != null);
        tap(word(row(notices, fromB), "同意"));
        await(() -> word(row(notices, fromB), "已同意") != null);
        assertTrue(ShadowToast.showedToast("已同意"));
        tap(word(row(notices, fromC), "拒绝"));
        await(() -> word(row(notices, fromC), "已拒绝") != null);

        assertTrue(isMember(enterpriseId, b));
        assertFalse(isMember(enterpriseId, c));
        // The refused applicant has exactly one notice, checked as type 1003. The Info object is
        // kept so its isRead flag can be polled later.
        ServerState.Info answer = st.infosOf(c.getUser().getId(), false).get(0);
        assertEquals(1003, answer.typeId);

        // the refused applicant opens the answer by its text: it is read and its red mark goes
        actAs(c);
        CacheManager.INSTANCE.save(c, "signaTureInformation");
        RecyclerView mine = notices(messagesTab());
        await(() -> row(mine, "加入企业被拒绝") != null);
        assertRedMark(unreadMark(row(mine, "加入企业被拒绝")));
        // Tapping the notice's own text, not a button, is what marks it read.
        tap(word(row(mine, "加入企业被拒绝"), "加入企业被拒绝"));
        // Polls the server flag on that same Info object and the row's mark together.
        await(() -> answer.isRead && unreadMark(row(mine, "加入企业被拒绝")) == null);
    }

    @Test
    public void theUserJoinsOnAnInvitationAddsTheContactAndRefusesToBeTheLegalPerson() throws Exception {
        UserData me = logIn(newMobile());
        UserData admin = logIn(newMobile());
        // Naming this user's mobile as legalPersonContact is what later puts a 登记您为企业法人 notice in
        // the user's list.
        JsonObject created = new com.google.gson.Gson().fromJson(DataRepositoryProvider.provideDataRepository()
                .addEnterprise(aes(map("name", "邀请企业" + admin.getUser().getId(), "operatorId", admin.getUser().getId(),
                        "legalPersonContact", me.getUser().getMobile()))).blockingFirst(), JsonObject.class);
        String enterpriseId = created.get("enterpriseId").getAsString();
        st.invite(admin.getUser().getId(), enterpriseId, me.getUser().getId());
        // a contact request, as the invite route sends it to a registered user
        st.notify(me.getUser().getId(), admin.getUser().getId(), null, "联系人申请",
                admin.getUser().getMobile() + "请求添加您为联系人", 601).paramId = admin.getUser().getId();
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        RecyclerView notices = notices(messagesTab());
        await(() -> row(notices, "邀请您加入企业") != null);
        tap(word(row(notices, "邀请您加入企业"), "同意"));
        await(() -> word(row(notices, "邀请您加入企业"), "已同意") != null);
        assertTrue(isMember(enterpriseId, me));
        assertTrue(ShadowToast.showedToast("您已加入该企业"));

        assertRedMark(unreadMark(row(notices, "请求添加您为联系人")));
        tap(word(row(notices, "请求添加您为联系人"), "同意"));
        await(() -> word(row(notices, "请求添加您为联系人"), "已同意") != null);
        await(() -> unreadMark(row(notices, "请求添加您为联系人")) == null);
        assertTrue(st.contacts.get(me.getUser().getId()).contains(admin.getUser().getId()));

        // the third notice comes into the list once the rows above it are answered
        await(() -> row(notices, "登记您为企业法人") != null);
        tap(word(row(notices, "登记您为企业法人"), "拒绝"));
        await(() -> word(row(notices, "登记您为企业法人"), "已拒绝") != null);
        // Refusing leaves agreeStatus 2 on the user's type 1004 notice on the server.
        assertEquals(2, st.infosOf(me.getUser().getId(), false).stream().filter(i -> i.typeId == 1004)
                .findFirst().get().agreeStatus);
    }

    @Test
    public void agreeingToBeTheLegalPersonCertifiesTheIdNumberTypedIn() throws Exception {
        UserData me = logIn(newMobile());
        UserData creator = logIn(newMobile());
        // The legal person's name and id entered here must reach the certification screen as
        // extras.
        DataRepositoryProvider.provideDataRepository().addEnterprise(aes(map("name", "法人企业" + creator.getUser().getId(),
                "operatorId", creator.getUser().getId(), "legalPersonName", "赵法人", "legalPersonId", "110101198805051234",
                "legalPersonContact", me.getUser().getMobile()))).blockingFirst();
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        RecyclerView notices = notices(messagesTab());
        await(() -> row(notices, "登记您为企业法人") != null);
        tap(word(row(notices, "登记您为企业法人"), "同意"));
        // Agreeing here starts CertificationActivity, carrying the id and name the creator
        // entered.
        Intent certify = StartPath.started("com.example.module_my.activity.certification.CertificationActivity");
        assertNotNull(certify);
        assertEquals("110101198805051234", certify.getStringExtra("legalPersonId"));
        assertEquals("赵法人", certify.getStringExtra("legalPersonName"));
    }

    /** G3: named the new legal person (1007), the member certifies himself, behind the face licence, and the change is confirmed. */
    @Test
    public void theNewLegalPersonCertifiesAndConfirmsTheChange() throws Exception {
        UserData me = logIn(newMobile());
        UserData admin = logIn(newMobile());
        JsonObject created = newEnterprise(admin, "变更法人企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        // Joins the user as a member, so the admin has a member record to name as the new legal
        // person.
        ServerState.Member member = st.join(enterpriseId, me.getUser().getId(), "2");
        // the admin's change, as CreateabusinessActivityTest makes it on screen
        st.changeLegalPerson(created.get("userEnterpriseId").getAsString(), member.userEnterpriseId, "孙新法", "110101198707071234");
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        RecyclerView notices = notices(messagesTab());
        // shownWord rather than word, because 去认证 must actually be shown, not only present in the
        // row.
        await(() -> shownWord(row(notices, "变更您为企业法人"), "去认证") != null);
        StartPath.tap(shownWord(row(notices, "变更您为企业法人"), "去认证"));
        Intent certify = StartPath.started(CertificationActivity.class.getName());
        assertEquals("企业新法人认证", certify.getStringExtra("type"));
        assertEquals("孙新法", certify.getStringExtra("legalPersonName"));
        assertEquals("110101198707071234", certify.getStringExtra("legalPersonId"));

        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class, certify).setup();
        CertificationActivity screen = controller.get();
        // The terms are agreed first; only then is the face start button tapped.
        StartPath.tap(withText(screen, screen.getString(com.example.module_my.R.string.login_agree)));
        StartPath.tap(withText(screen, screen.getString(com.example.module_my.R.string.str_home_scan_face_start)));
        // With the SDK not yet marked ready, the first start only shows this toast.
        assertTrue(ShadowToast.showedToast(screen.getString(com.example.module_my.R.string.str_toast_t15)));
        // the tap asked the licence again: its refusal comes after (it would undo what follows)
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1"));
        // behind the face licence: a licensed SDK is ready, and its liveness screen answers a pass with its best image
        screen.getViewModel().getMIsInitSuccess().set(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the click throttle
        StartPath.tap(withText(screen, screen.getString(com.example.module_my.R.string.str_home_scan_face_start)));
        org.robolectric.shadows.ShadowActivity.IntentForResult liveness = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FaceLivenessExpActivity.class.getName(), liveness.intent.getComponent().getClassName());
        // An 8 by 8 bitmap is enough for the best image. It is PNG-encoded and placed in
        // BitmapCache as single-line Base64 before the result arrives.
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        face.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        BitmapCache.getInstance().setBitmap(android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP));
        // The liveness result is delivered by hand: RESULT_OK with a faceUrl extra of true.
        shadowOf(screen).receiveResult(liveness.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("faceUrl", true));

        // On the server the type 1007 notice must end with agreeStatus 1, and then the success
        // screen must start.
        await(() -> st.infosOf(me.getUser().getId(), false).stream().anyMatch(i -> i.typeId == 1007 && i.agreeStatus == 1));
        await(() -> StartPath.started("com.example.module_my.activity.SuccessfullActivity") != null);
        controller.pause().stop().destroy();
    }

    /** M3: a real-name notice (901) to a user whose cached data has no real name yet shows the notice's name and sex. */
    @Test
    public void aRealNameNoticeOpensTheCertifiedInformation() throws Exception {
        UserData me = logIn(newMobile());
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");
        // The real name and id number are set on the server after the user is cached, so the
        // cached data still lacks them when the notice is opened.
        st.accounts.get(me.getUser().getId()).realName = "王实名";
        st.accounts.get(me.getUser().getId()).idNumber = "110101199003071234";
        st.notify(me.getUser().getId(), null, null, "实名认证", "您已通过实名认证", 901);

        RecyclerView notices = notices(messagesTab());
        await(() -> row(notices, "您已通过实名认证") != null);
        tap(word(row(notices, "您已通过实名认证"), "您已通过实名认证"));
        Intent next = StartPath.started(CertificationInformationActivity.class.getName());
        ActivityController<CertificationInformationActivity> info = Robolectric.buildActivity(CertificationInformationActivity.class, next).setup();
        View screen = info.get().getWindow().getDecorView();
        // beside reads the value shown next to each label on the information screen.
        assertEquals("王实名", StartPath.beside(screen, "姓名"));
        assertEquals("男", StartPath.beside(screen, "性别"));
        info.pause().stop().destroy();
    }

    @Test
    public void contractInvitationsAreNoticesEachReadByItsMark() throws Exception {
        UserData me = logIn(newMobile());
        UserData from = logIn(newMobile());
        for (String name : new String[] {"采购合同", "租赁合同"}) {
            String id = newContract(from, name);
            // the contact picker's SMS invitation to sign (codes 1201), as ContactListActivity sends it
            assertTrue(ContractRepositoryProvider.provideContractRepository().invite(aes(map("operatorId", from.getUser().getId(),
                    "mobile", me.getUser().getMobile(), "infoTypeId", "1201", "contractId", id))).blockingFirst());
        }
        actAs(me);
        CacheManager.INSTANCE.save(me, "signaTureInformation");

        RecyclerView notices = notices(messagesTab());
        // Both rows must show a visible 未读 before one is tapped, so the later check on the
        // untapped row means something.
        await(() -> shownWord(row(notices, "《采购合同》"), "未读") != null && shownWord(row(notices, "《租赁合同》"), "未读") != null);
        // Tapping the mark itself is what marks that notice read.
        StartPath.tap(shownWord(row(notices, "《租赁合同》"), "未读"));
        await(() -> shownWord(row(notices, "《租赁合同》"), "未读") == null);
        await(() -> st.infosOf(me.getUser().getId(), false).stream().anyMatch(i -> i.isRead));
        for (ServerState.Info i : st.infosOf(me.getUser().getId(), false)) {
            // Every invitation is stored as type 501 on the server even though it was sent with
            // 1201. Only the tapped contract's notice is read.
            assertEquals(501, i.typeId);
            assertEquals(i.text.contains("《租赁合同》"), i.isRead);
        }
        // The untapped invitation keeps its visible 未读 mark.
        assertNotNull(shownWord(row(notices, "《采购合同》"), "未读"));
    }

    /** The Messages tab in a screen, as MainActivity adds it. */
    private static AppCompatActivity messagesTab() {
        // A fresh host activity on every call. The fragment is added under tag "2", which notices
        // looks it up by.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageFragment(), "2").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the notices page by its tab and returns its list. */
    private static RecyclerView notices(AppCompatActivity activity) {
        tap(withText(activity, activity.getString(R.string.message_tab_notice)));
        // Searches the message fragment's child pages for the notices page. It fails the test if
        // the tab tap did not create it.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("2").getChildFragmentManager().getFragments()) {
            if (page instanceof MessageRightFragment) {
                return page.requireView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no notices page");
    }

    /** A tap on what shows a word lands on the control around it, in the window. */
    private static void tap(View v) {
        // Climbs from the view that shows the text to its nearest clickable ancestor. The view
        // itself or one of its ancestors must be clickable.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled to, as a user does
        StartPath.inWindow(v).performClick();
        // Idles the main looper so the click's work has run before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first laid-out row whose texts contain part as a substring. Rows scrolled out of
     * the list are not children, so they are not found.
     */
    private static View row(RecyclerView list, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) {
                if (t.contains(part)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The shown unread mark (worded 未读) of the row that holds a view, or null. */
    private static View unreadMark(View inRow) {
        // Climbs to the row, the RecyclerView's direct child, so the search covers the whole row.
        // The view passed in must sit inside a list.
        while (!(inRow.getParent() instanceof RecyclerView)) {
            inRow = (View) inRow.getParent();
        }
        ArrayList<View> found = new ArrayList<>();
        // The mark is matched by its content description, str_message_t6. Only shown matches
        // count, so a hidden mark reads as null.
        inRow.findViewsWithText(found, inRow.getContext().getString(R.string.str_message_t6), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }

    private static void assertRedMark(View mark) {
        assertNotNull(mark);
        // Compares the mark's exact background colour. The background must be a GradientDrawable,
        // or the cast fails.
        assertEquals(0xFFFA4747, ((android.graphics.drawable.GradientDrawable) mark.getBackground()).getColor().getDefaultColor());
    }

    /** The shown view in a row that shows exactly a word, or null. */
    private static TextView shownWord(View row, String word) {
        // findViewsWithText matches any text that contains the word, ignoring case. The exact
        // contentEquals check drops longer texts, and a null row gives null.
        ArrayList<View> found = new ArrayList<>();
        if (row != null) {
            row.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        }
        return (TextView) found.stream().filter(v -> v.isShown() && word.contentEquals(((TextView) v).getText())).findFirst().orElse(null);
    }

    /** The visible view in a row that shows exactly a word, or null. */
    private static TextView word(View row, String word) {
        ArrayList<View> found = new ArrayList<>();
        if (row != null) {
            row.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        }
        // Unlike shownWord, visibility is not checked here, so a matching but hidden view is still
        // returned.
        for (View v : found) {
            if (word.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    private boolean isMember(String enterpriseId, UserData user) {
        // Membership is read from the server's members of the enterprise, not from the screen.
        return st.membersOf(enterpriseId).stream().anyMatch(m -> m.userId.equals(user.getUser().getId()));
    }
}
