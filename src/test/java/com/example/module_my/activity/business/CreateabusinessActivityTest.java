/*
 * Walks the enterprise creation screen and its change-of-legal-person mode step by step, driving
 * each control through the worded views that StartPath finds in the window. Server state is seeded
 * first, the screen's asynchronous results are awaited, and the outcome is read back from
 * ServerState (enterprise fields, stored objects, infos). Where a step depends on a recognition or
 * face service that refuses, the tests set the view model's step flags by hand to reach the part
 * behind it. The helpers type, field and pick fill hinted fields and feed pictures through the
 * picture selector's result callback, while licence and plain write the PNG files handed to it.
 */
package com.example.module_my.activity.business;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.galmera.signature.ui.StartPath.reach;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
import com.example.module_my.R;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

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
import unnamed.ApiService3;
import unnamed.CacheManager;
import unnamed.HttpDataSource;
import unnamed.RetrofitClient;

/**
 * M4: a certified user creates an enterprise (type "创建", as the Home tab's identity sheet opens
 * the screen). The licence photo passes the screen's sharpness and recapture checks and is
 * uploaded; the next step reads the licence and both ID-card sides, which the OCR services refuse
 * (the server has no licence OCR, the Baidu OCR SDK has no licence), so the form of enterprise
 * name and credit code stays closed; behind that refusal, the form typed in creates the enterprise.
 * Each step is driven through its worded controls in the default window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateabusinessActivityTest {
    static {
        // Calling SignServer.shared() in the static initializer makes the shared server exist
        // before any test in this class sends a request.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Resets the shared singletons before each test, so that no client state carries over from
        // the previous test.
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void thePicturesAreTakenTheOcrRefusesAndTheTypedFormCreatesTheEnterprise() throws Exception {
        UserData user = logIn(newMobile());
        ServerState state = SignServer.shared().state();
        ServerState.Account account = state.accounts.get(user.getUser().getId());
        account.realName = "李法人";
        account.idNumber = "110101199003071234";
        // The user is fetched again by token, so the cached UserData includes the real name and ID
        // number just set on the server.
        String me = HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService3.class))
                .getUserByToken().blockingFirst();
        CacheManager.INSTANCE.save(new Gson().fromJson(me, UserData.class), "signaTureInformation");
        // The enterprise count is taken now, so a newly created enterprise later shows up as
        // exactly one more.
        int enterprises = state.enterprises.size();

        // The type extra 创建 with an empty id opens the screen in creation mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateabusinessActivity.class)
                .putExtra("type", "创建").putExtra("id", "");
        ActivityController<CreateabusinessActivity> controller = Robolectric.buildActivity(CreateabusinessActivity.class, intent).setup();
        CreateabusinessActivity activity = controller.get();
        CreateabusinessViewModel vm = activity.getViewModel();

        // each slot, found by its word, opens the picture sheet; the album hands back the photo
        assertTrue(com.galmera.signature.ui.StartPath.withText(activity, activity.getString(R.string.str_message_t45)).isShown());
        // The licence slot gets the print-like image, which must pass the screen's sharpness and
        // recapture checks; the ID-card slots only need some image.
        pick(activity, R.string.str_my_t226, licence(activity.getCacheDir()));
        // The upload finishes asynchronously, so this waits until the view model holds the licence
        // string.
        await(() -> vm.getBusinessLicenseStr() != null);
        String uploaded = vm.getBusinessLicense().get();
        assertTrue(uploaded.startsWith(SignServer.shared().baseUrl()));
        // The object key is the text after "oss/" (indexOf plus its 4 characters), and the
        // server's object store must hold it.
        assertNotNull("the licence is in the object store", state.object(uploaded.substring(uploaded.indexOf("oss/") + 4)));
        pick(activity, R.string.str_my_t227, plain(activity.getCacheDir(), "front.png"));
        pick(activity, R.string.str_my_t228, plain(activity.getCacheDir(), "back.png"));
        assertNotNull(vm.getID_card_back().get());
        assertNotNull(vm.getID_card_front().get());
        // Next submits the licence and both ID-card sides for recognition.
        reach(activity.getWindow().getDecorView(), activity.getString(R.string.guide_next)).performClick();
        // the server's refusal, as the screen shows an error's text (with its class name)
        String refused = "me.goldze.mvvmhabit.ApiException: 营业执照识别失败，请手动填写";
        await(() -> ShadowToast.showedToast(refused) && ShadowToast.showedToast(activity.getString(R.string.str_my_t230)));
        assertTrue(ShadowToast.showedToast(refused));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.str_my_t230)));
        // sctp (the picture step) stays on and scxx (the form) stays off, and no enterprise was
        // created.
        assertTrue(vm.getSctp().get());
        assertFalse("the enterprise form stays closed", vm.getScxx().get());
        assertEquals(enterprises, state.enterprises.size());

        // behind the OCR licence: the form opens as a read licence opens it, and the user types it in;
        // another person as legal person skips the face step and needs the agent's mobile
        vm.getSctp().set(false);
        vm.getScxx().set(true);
        type(activity, R.string.str_my_t94, "星河科技有限公司");
        type(activity, R.string.str_my_t95, "91110000MA01ABCD2X");
        type(activity, R.string.str_my_t97, "王法人");
        type(activity, R.string.str_my_t99, "110101198001011234");
        type(activity, R.string.str_my_t274, user.getUser().getMobile());
        reach(activity.getWindow().getDecorView(), activity.getString(R.string.guide_next)).performClick();
        String ok = activity.getString(R.string.str_toast_t39);
        // Next asks for confirmation in a dialog whose button reads str_toast_t39; this waits for
        // that dialog and taps its button.
        await(() -> com.galmera.signature.ui.StartPath.dialogWith(ok) != null);
        com.galmera.signature.ui.StartPath.withText(com.galmera.signature.ui.StartPath.dialogWith(ok).getWindow().getDecorView(), ok).performClick();
        // Creation is asynchronous; this waits for exactly one new enterprise.
        await(() -> state.enterprises.size() == enterprises + 1);
        // The new enterprise is found by the typed name, then each typed field is checked as the
        // server stored it.
        ServerState.Enterprise created = state.enterprises.values().stream()
                .filter(e -> "星河科技有限公司".equals(e.name)).findFirst().orElseThrow();
        assertEquals("91110000MA01ABCD2X", created.unifiedSocialCode);
        assertEquals("王法人", created.legalPersonName);
        assertEquals("110101198001011234", created.legalPersonId);
        // the done step: the agent is told to finish, and 完成 closes the screen
        await(() -> vm.getSbwc().get());
        // Only the presence of the str_my_t224 text is checked; the str_home_t33 control is the
        // one tapped.
        reach(activity.getWindow().getDecorView(), activity.getString(R.string.str_my_t224));
        reach(activity.getWindow().getDecorView(), activity.getString(R.string.str_home_t33)).performClick();
        await(activity::isFinishing);
        controller.pause().stop().destroy();
    }

    /**
     * G3 change of legal person: the admin's 变更法定代表人 opens the screen as 变更企业法人; behind the OCR
     * refusal (the test above) the form names a certified member, the face step stops at the face licence
     * refusal, and behind it the liveness screen's pass submits the change: the enterprise keeps the new
     * legal person and the member is asked to confirm (1007).
     */
    @Test
    public void theAdminNamesAMemberTheNewLegalPersonWhoIsAskedToConfirm() throws Exception {
        StartPath.fresh(); // ARouter opens the screen
        UserData member = logIn(newMobile());
        UserData admin = logIn(newMobile());
        ServerState state = SignServer.shared().state();
        state.accounts.get(member.getUser().getId()).realName = "钱新法";
        state.accounts.get(member.getUser().getId()).idNumber = "110101198506061234";
        com.google.gson.JsonObject created = CompanyDetailsActivityTest.newEnterprise(admin, "法人变更企业");
        String enterpriseId = created.get("enterpriseId").getAsString();
        // The member joins with role "2" so the staff chooser can list him as a candidate.
        state.join(enterpriseId, member.getUser().getId(), "2");
        CompanyDetailsActivityTest.actAsEnterprise(admin, created.get("userEnterpriseId").getAsString());

        ActivityController<BusinessSetActivity> set = Robolectric.buildActivity(BusinessSetActivity.class).setup();
        StartPath.tap(StartPath.withText(set.get(), "变更法定代表人"));
        String ok = set.get().getString(R.string.str_toast_t39);
        // The change of legal person asks for confirmation first; only after its button does
        // CreateabusinessActivity start.
        StartPath.tap(StartPath.withText(StartPath.dialogWith(ok).getWindow().getDecorView(), ok));
        Intent intent = StartPath.started(CreateabusinessActivity.class.getName());
        // The type extra 变更企业法人 selects the change-of-legal-person mode of the same screen.
        assertEquals("变更企业法人", intent.getStringExtra("type"));
        ActivityController<CreateabusinessActivity> controller = Robolectric.buildActivity(CreateabusinessActivity.class, intent).setup();
        CreateabusinessActivity activity = controller.get();
        CreateabusinessViewModel vm = activity.getViewModel();

        // behind the OCR licence: the form opens as a read licence opens it
        vm.getSctp().set(false);
        vm.getScxx().set(true);
        type(activity, R.string.str_my_t94, "法人变更企业");
        type(activity, R.string.str_my_t95, "91110000MA01ABCD3Y");
        type(activity, R.string.str_my_t97, "钱新法");
        type(activity, R.string.str_my_t99, "110101198506061234");
        // The legal-person chooser is a TextView found by its hint str_other_t93, not an EditText,
        // so field cannot find it.
        TextView chooser = StartPath.all(activity, TextView.class).stream()
                .filter(t -> t.getHint() != null && activity.getString(R.string.str_other_t93).contentEquals(t.getHint())).findFirst().orElseThrow();
        StartPath.tap(chooser);
        // The staff chooser is started for a result, which is handed back by hand below with the
        // staff screen's own result code and Intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<ChooseStaffActivity> staff = Robolectric.buildActivity(ChooseStaffActivity.class, pick.intent).setup();
        await(() -> StartPath.withText(staff.get(), "钱新法") != null);
        StartPath.tap(StartPath.withText(staff.get(), "钱新法"));
        shadowOf(activity).receiveResult(pick.intent, shadowOf(staff.get()).getResultCode(), shadowOf(staff.get()).getResultIntent());
        // The chooser then shows the name, two spaces and the member's mobile.
        String chosen = "钱新法  " + member.getUser().getMobile();
        await(() -> chosen.contentEquals(chooser.getText()));
        // Every shown view reading guide_next is tapped, rather than the first one found, because
        // hidden steps carry the same word.
        for (TextView next : StartPath.all(activity, TextView.class)) {
            if (next.isShown() && activity.getString(R.string.guide_next).contentEquals(next.getText())) {
                StartPath.tap(next);
            }
        }
        await(() -> StartPath.dialogWith(ok) != null);
        StartPath.tap(StartPath.withText(StartPath.dialogWith(ok).getWindow().getDecorView(), ok));

        // the face step: the SDK's licence is refused
        StartPath.tap(StartPath.withText(activity, activity.getString(R.string.login_agree)));
        StartPath.tap(StartPath.withText(activity, activity.getString(R.string.str_home_scan_face_start)));
        // The first attempt is refused at once with the str_toast_t15 toast.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.str_toast_t15)));
        // the screen's licence check has answered (it would undo what follows)
        await(() -> ShadowToast.showedToast("初始化失败 = -1, license verify failed: no valid license for YOUR_FACE_LICENSE_ID"));
        // behind it: a licensed SDK is ready, and its liveness screen answers a passed check
        vm.getMIsInitSuccess().set(true);
        // The permissions are granted up front, so the next tap asks for none and goes straight to
        // the liveness screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        // Advancing the main looper by one second puts the second tap past the click throttle,
        // which would otherwise drop it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the click throttle
        StartPath.tap(StartPath.withText(activity, activity.getString(R.string.str_home_scan_face_start)));
        org.robolectric.shadows.ShadowActivity.IntentForResult liveness = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity", liveness.intent.getComponent().getClassName());
        // The liveness result carries picture true and type 888, the extras the screen reads after
        // a passed check.
        shadowOf(activity).receiveResult(liveness.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("picture", true).putExtra("type", 888));

        String submitted = activity.getString(R.string.str_other_t94);
        // The str_other_t94 text must both exist and be shown, which marks the change as
        // submitted.
        await(() -> StartPath.withText(activity, submitted) != null && StartPath.withText(activity, submitted).isShown());
        ServerState.Enterprise e = state.enterprises.get(enterpriseId);
        assertEquals("钱新法", e.legalPersonName);
        assertEquals("110101198506061234", e.legalPersonId);
        // The member's first info (queried with false) must be of type 1007 and point at the
        // enterprise.
        ServerState.Info asked = state.infosOf(member.getUser().getId(), false).get(0);
        assertEquals(1007, asked.typeId);
        assertEquals(enterpriseId, asked.paramId);
        staff.pause().stop().destroy();
        controller.pause().stop().destroy();
        set.pause().stop().destroy();
    }

    /** Types into the shown field that carries a hint. */
    private static void type(CreateabusinessActivity activity, int hint, String text) throws InterruptedException {
        // Waits because a field may only appear once a step changes.
        await(() -> field(activity, hint) != null);
        field(activity, hint).setText(text);
    }

    /**
     * Gives the first shown EditText whose hint matches, or null; hidden fields are skipped
     * because several steps can share a hint.
     */
    private static EditText field(CreateabusinessActivity activity, int hint) {
        for (EditText field : com.galmera.signature.ui.StartPath.all(activity, EditText.class)) {
            if (field.isShown() && activity.getString(hint).contentEquals(field.getHint())) {
                return field;
            }
        }
        return null;
    }

    /** Taps the picture slot with the word given and 从相册选择 on its sheet; the picture selector hands back file. */
    private static void pick(CreateabusinessActivity activity, int word, File file) {
        // past the picture selector's double-tap guard
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The slot's word opens the picture sheet, and 从相册选择 on it chooses the album.
        reach(activity.getWindow().getDecorView(), activity.getString(word)).performClick();
        reach(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        // Once the selector has started, the picture is handed back directly through the selector
        // config's onResultCallListener.
        assertNotNull(com.galmera.signature.ui.StartPath.started(PictureSelectorSupporterActivity.class.getName()));
        LocalMedia media = new LocalMedia();
        // Both the real path and the path point at the written file.
        media.setRealPath(file.getPath());
        media.setPath(file.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /** A sharp scan: a white page with a block of print. */
    private static File licence(File dir) throws Exception {
        // Draws a 600×400 white page with a 200×120 block at x 200–399, y 140–259 of random black
        // and white pixels; the fixed seed 7 makes the image the same on every run.
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 600; x++) {
                // For example, pixel (300, 200) lies in the block and is black half the time,
                // while (100, 100) is always white.
                boolean print = x >= 200 && x < 400 && y >= 140 && y < 260 && random.nextBoolean();
                img.setRGB(x, y, print ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = new File(dir, "licence.png");
        ImageIO.write(img, "png", f);
        return f;
    }

    private static File plain(File dir, String name) throws Exception {
        // A fresh TYPE_INT_RGB image has every pixel zero, so this writes a uniform black 320×200
        // PNG.
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        File f = new File(dir, name);
        ImageIO.write(img, "png", f);
        return f;
    }
}
