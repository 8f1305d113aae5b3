/*
 * Follows an initiator through Read1Activity against the stub server. The test seeds a creator
 * with a seal, a two-page PDF contract and one personal signer. It puts the creator's token and
 * user data into preferences and cache, grants the permissions, and fakes a GPS fix and an
 * internet network. Synthetic drags place the initiator's and signer's fields, and dialogs supply
 * the signature and the signer. One initiate is refused while the real name is missing; the next
 * must leave the server signing, with both boxes at the dragged page coordinates, and start
 * AddSignerActivity.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowLocationManager;
import com.galmera.signature.ui.StartPath;
import stubs.server.ServerState;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

/**
 * The initiator's job through Read1Activity: read the contract page by page, then initiate signing (CA check,
 * signing places saved, located), and go on to add the signers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class Read1ActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    /** A two-page PDF, enough for the page reader. */
    static byte[] pdf() {
        // Two pages, matching the page count the test waits for in the reader.
        return pdf(2);
    }

    /** A PDF of n A4 pages. */
    static byte[] pdf(int n) {
        // Builds PDF text with object 1 the catalog, object 2 the page tree and objects 3 to n+2
        // the pages. For n=2, Kids reads 3 0 R 4 0 R and /Count is 2.
        StringBuilder kids = new StringBuilder();
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(i + 3).append(" 0 R ");
            // Each page's MediaBox is 595 by 842 points, the A4 size; the test later converts view
            // pixels to this 595-point width.
            pages.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        String s = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + n + " >> endobj\n"
                + pages + "trailer << /Root 1 0 R >>\n%%EOF\n";
        // Every character is ASCII, so US_ASCII encodes it one byte per character.
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void initiatorPlacesFieldsPicksASignatureAndInitiates() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("129%08d", n));
        String signerMobile = String.format("130%08d", n);
        ServerState.Session signer = logIn(st, signerMobile);
        st.accountOf(creator.accountId).realName = "甲方";
        st.accountOf(creator.accountId).idNumber = "110101199001011234";
        st.accountOf(signer.accountId).realName = "乙方"; // a personal signer: no enterprise
        // The seal's name is what the signature dialog lists; only the stored image's id is used.
        ServerState.Seal signature = st.addSeal(creator.accountId, "甲方签名",
                st.storeFile("sign.png", "image/png", new byte[] {1, 2, 3}).id, 0);
        ServerState.Contract c = st.createContract(creator.accountId, "合作协议",
                st.storeFile("合作协议.pdf", "application/pdf", pdf()).id, 0);
        // The signer account has no enterprise, so its box is expected to carry the person's own
        // id.
        st.setParties(creator.accountId, c, null, List.of(signer.accountId), true);

        // Stores the creator's token in the Information preferences so the app's requests go out
        // as the creator.
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(creator.token);
        Map<String, Object> user = new HashMap<>();
        user.put("token", creator.token);
        user.put("user", Map.of("id", creator.accountId, "realName", "甲方", "idNumber", "110101199001011234"));
        // The Gson round trip turns the map into a UserData, the type saved to the cache under
        // signaTureInformation.
        CacheManager.INSTANCE.save(new Gson().fromJson(new Gson().toJson(user), UserData.class), "signaTureInformation");
        // Grants location and phone-state permissions up front, so the activity's checks for them
        // pass without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read1Activity.class);
        intent.putExtra("contractId", c.id);
        intent.putExtra("contractName", "合作协议");
        // memberCount goes in as the string 2; AddSignerActivity is later expected to get it as
        // the int 2.
        intent.putExtra("memberCount", "2");
        ActivityController<Read1Activity> controller = Robolectric.buildActivity(Read1Activity.class, intent).setup();
        Read1Activity activity = controller.get();
        // located, on a network with internet access (the activity's own services)
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager location = shadowOf(lm);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix timestamped now is set as the last known location for the activity's location
        // lookup.
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network is given the internet capability so the activity's connectivity check
        // passes.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // the contract is fetched and shown page by page
        RecyclerView pages = activity.findViewById(com.example.module_contract.R.id.recyclerview);
        // One adapter item per PDF page, so two.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("合作协议", ((TextView) activity.findViewById(com.example.module_contract.R.id.titName)).getText().toString());

        // in the screen's own window: the first page fills the room between the title and the bottom bar
        TextView initiate = StartPath.withText(activity, "发起签署");
        // Frames are idled until drawView and the button have real heights, because the position
        // checks below need a finished layout.
        await(() -> {
            idle();
            View first = activity.findViewById(com.example.module_contract.R.id.drawView);
            return first != null && first.getHeight() > 0 && initiate.getHeight() > 0;
        });
        int[] list = new int[2];
        int[] bar = new int[2];
        pages.getLocationInWindow(list);
        initiate.getLocationInWindow(bar);
        // The list's bottom edge, its top y plus its height, must lie at or above the bar's top y.
        assertTrue(pages.getHeight() > 0 && list[1] + pages.getHeight() <= bar[1]);
        assertTrue(initiate.isShown() && StartPath.withText(activity, "发起方").isShown());
        // the initiator's field lands at the page's top-left; a finger drags it away; 签名 in its menu, then the
        // signature picked by its name
        StartPath.withText(activity, "发起方").performClick();
        me.goldze.mvvmhabit.view.DragView22 page = activity.findViewById(com.example.module_contract.R.id.drawView);
        drag(page.getList().get(0).getMoveLayout22(), 60, 40);
        StartPath.withText(page.getList().get(0).getPopupWindow().getContentView(), "签名").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && StartPath.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "甲方签名") != null);
        tap(StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "甲方签名"));
        // the signer's field: 签署人 in its menu, then the signer picked by name
        StartPath.withText(activity, "签署方").performClick();
        // The signer's field gets the single drag (10, 200), so its box is expected at those
        // offsets.
        drag(page.getList().get(1).getMoveLayout22(), 10, 200);
        StartPath.withText(page.getList().get(1).getPopupWindow().getContentView(), "签署人").performClick();
        // Runs the menu click's posted work so the signer dialog exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        tap(StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "乙方"));
        // the signer's bubble is one row of words over his field; a finger on the initiator's field reaches it
        View bubble = page.getList().get(1).getPopupWindow().getContentView();
        frame(bubble);
        // Under 48 dp tall, converted to pixels by the display density, means the bubble holds one
        // row of words.
        assertTrue(bubble.isShown() && bubble.getHeight() < 48 * activity.getResources().getDisplayMetrics().density);
        StartPath.press(activity, page.getList().get(0).getMoveLayout22());
        assertEquals(2, page.getList().size());
        // Pressing the initiator's field shows its own menu and hides the signer's, without adding
        // a field.
        assertTrue(page.getList().get(0).getPopupWindow().isShowing() && !page.getList().get(1).getPopupWindow().isShowing());
        drag(page.getList().get(0).getMoveLayout22(), -30, 20); // the initiator's field moves again
        // The drag blocks page scrolling while the finger is down, and scrolling must be possible
        // again after it is lifted.
        assertTrue(pages.getLayoutManager().canScrollVertically()); // the pages scroll again once the finger is lifted

        idle(); // the fields take their places on the page
        // the signer's name shows on his field
        TextView name = StartPath.inWindow(StartPath.withText(page, "乙方  " + signerMobile));
        int[] at = new int[2];
        int[] field = new int[2];
        name.getLocationInWindow(at);
        page.getList().get(1).getMoveLayout22().getLocationInWindow(field);
        // The name's top and bottom must both fall within the field's vertical span.
        assertTrue(at[1] >= field[1] && at[1] + name.getHeight() <= field[1] + page.getList().get(1).getMoveLayout22().getHeight());
        // an initiator without real-name certification is told so, and nothing is sent
        st.accountOf(creator.accountId).realName = null;
        StartPath.tap(StartPath.reach(activity.getWindow().getDecorView(), "发起签署"));
        await(() -> "为保障合同的法律效力，请先完成实名认证".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(ServerState.Status.DRAFT, st.contract(c.id).status);
        st.accountOf(creator.accountId).realName = "甲方";
        idle(java.time.Duration.ofSeconds(1)); // past the click throttle
        // initiate: CA check, the fields saved with the contract, located, then the server starts the signing
        StartPath.withText(activity, "发起签署").performClick();
        // The server changes status when signing starts, so the test polls the state.
        await(() -> st.contract(c.id).status == ServerState.Status.SIGNING);
        // The latest toast is the failure message, so a failed initiate reports what the app said.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), ServerState.Status.SIGNING, st.contract(c.id).status);
        assertNotNull(st.contract(c.id).pendingSigner(signer.accountId));
        assertEquals(2, st.contract(c.id).boxes.size());
        // The order of the boxes is not fixed, so isPromoter decides which one is the initiator's.
        boolean firstIsMine = st.contract(c.id).boxes.get(0).isPromoter;
        ServerState.SignBox mine = st.contract(c.id).boxes.get(firstIsMine ? 0 : 1);
        assertEquals(signature.id, mine.presetSignetId);
        assertEquals(creator.accountId, mine.userId);
        ServerState.SignBox his = st.contract(c.id).boxes.get(firstIsMine ? 1 : 0);
        assertEquals(signer.accountId, his.userId); // the person's own id
        // each box where its field was left, in the contract page's points (595 wide)
        float scale = 595f / page.getWidth();
        // Both fields lie on page 1, at their summed drag offsets.
        assertEquals(List.of(1, (int) (30 * scale), (int) (60 * scale)), List.of(mine.page, mine.leftTopX, mine.leftTopY));
        assertEquals(List.of(1, (int) (10 * scale), (int) (200 * scale)), List.of(his.page, his.leftTopX, his.leftTopY));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null); // the server's answer may follow its change
        // peekNextStartedActivity above leaves the intent in place, so this call still returns it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // more than one member and no signatory yet: on to adding the signers
        assertEquals("com.example.module_contract.activity.AddSignerActivity", next.getComponent().getClassName());
        assertEquals(c.id, next.getStringExtra("contractId"));
        assertEquals(2, next.getIntExtra("memberCount", 0));
        assertTrue(activity.isFinishing());
        // The first activity is destroyed before a second is built from the same intent.
        controller.pause().stop().destroy();
        // opened again, 返回 closes it
        Read1Activity again = Robolectric.buildActivity(Read1Activity.class, intent).setup().get();
        StartPath.inWindow(StartPath.described(again, "返回")).performClick();
        await(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    /** Lets the window draw its next frames. */
    private static void idle() {
        idle(java.time.Duration.ofMillis(20));
    }

    private static void idle(java.time.Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** A finger put on the middle of a field, moved by dx, dy in four steps (a frame between them), and lifted. */
    private static void drag(View field, int dx, int dy) {
        // Lays out the field first so its size and screen position are real before the center is
        // taken.
        frame(field);
        int[] at = new int[2];
        StartPath.inWindow(field).getLocationOnScreen(at);
        float x = at[0] + field.getWidth() / 2f;
        float y = at[1] + field.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Step 0 is the down at the center. Steps 1 to 4 move a quarter of the offset each, and
        // step 5 lifts at the full offset, since min(i, 4) caps it. For dx=60, x moves by 0, 15,
        // 30, 45, 60, 60, with events 20 ms apart.
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, x + dx * Math.min(i, 4) / 4f, y + dy * Math.min(i, 4) / 4f, 0);
            // The field's screen position is read again at every step because the field moves
            // while it is dragged.
            field.getLocationOnScreen(at);
            e.offsetLocation(-at[0], -at[1]); // the field gets it in its own coordinates, as its window hands it on
            field.dispatchTouchEvent(e);
            e.recycle();
            frame(field);
        }
        // The field must still lie in the window after the drag.
        StartPath.inWindow(field);
    }

    /** Lets the window lay out and draw its next frame. */
    private static void frame(View v) {
        idle();
        StartPath.frame(v);
    }

    /** A tap on a word reaches the row that handles it. */
    private static void tap(View word) {
        View v = word;
        // Climbs from the word's view to the nearest ancestor with a click listener, the row that
        // handles the tap.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
