/*
 * Draws a handwritten signature on the real signature pad and checks it becomes the user's seal on
 * the shared server. The test makes the account certified on the server, caches the refreshed
 * session, and reaches the pad from the My tab's seal screen. It gives the connection internet
 * capability and checks that 完成 on an empty pad is refused. It then feeds a stroke as raw touch
 * events, saves, and decodes the uploaded PNG to compare its width with the pad's.
 */
package com.example.module_my.activity.seal;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.example.module_my.fragment.MyFragmentTest;
import com.galmera.signature.ui.StartPath;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;

/** Drawing a handwritten signature (job M11) from the My tab's seal screen: the strokes drawn are uploaded and become the user's seal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HandwrittenSignatureActivityTest {
    static {
        // Created once at class load; the seals and files checked below are read from this
        // server's state.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void drawnSignatureBecomesTheUsersSeal() throws Exception {
        String mobile = newMobile();
        UserData user = logIn(mobile);
        ServerState st = SignServer.shared().state();
        // a certified user (the add entry asks anyone else to certify first)
        st.accounts.get(user.getUser().getId()).realName = "王签名";
        st.accounts.get(user.getUser().getId()).idNumber = "110101199003071234";
        // A second login after the server record gained a name and ID number caches a session that
        // reflects the certification.
        CacheManager.INSTANCE.save(logIn(mobile), "signaTureInformation");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // My tab, 印章管理, the personal tab's add entry
        ActivityController<SealManagementActivity> sealScreen = Robolectric.buildActivity(SealManagementActivity.class,
                MyFragmentTest.tapRow(MyFragmentTest.myTab(), "印章管理", SealManagementActivity.class)).setup();
        // The personal tab's list loads after the screen starts, so 添加 is awaited.
        assertTrue(StartPath.until(() -> StartPath.withText(sealScreen.get(), "添加") != null));
        ((View) StartPath.withText(sealScreen.get(), "添加").getParent()).performClick();
        // Runs the posted work so the signature screen's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent open = StartPath.started(HandwrittenSignatureActivity.class.getName());
        assertTrue(open != null);
        ActivityController<HandwrittenSignatureActivity> controller =
                Robolectric.buildActivity(HandwrittenSignatureActivity.class, open).setup();
        HandwrittenSignatureActivity activity = controller.get();
        // on a network with internet access (the screen's own services)
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Touch events go straight to the pad view, not through the window.
        View pad = activity.findViewById(R.id.signature);
        // 完成 on an empty pad asks for a signature first
        com.galmera.signature.ui.StartPath.withText(activity, activity.getString(R.string.str_home_t33)).performClick();
        assertEquals("请先签名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), ten moves each 15 right and 5 down, so move 10 lands on
        // (20+150, 20+50) = (170,70), where the up event ends it at 120 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 5, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 70, 0));
        com.galmera.signature.ui.StartPath.withText(activity, activity.getString(R.string.str_home_t33)).performClick();
        // The upload and the finish are waited for together, since either alone would leave the
        // checks below racing the screen.
        await(() -> !st.sealsOf(user.getUser().getId()).isEmpty() && activity.isFinishing());

        List<ServerState.Seal> seals = st.sealsOf(user.getUser().getId());
        assertEquals(1, seals.size());
        // The seal is stored under the name 手写签名.
        assertEquals("手写签名", seals.get(0).name);
        // the upload is the pad's drawing, as a PNG
        byte[] png = st.files.get(seals.get(0).fileId).bytes;
        Bitmap drawn = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The decoded width equals the pad's, so the whole pad's drawing is uploaded rather than a
        // crop of the stroke.
        assertEquals(pad.getWidth(), drawn.getWidth());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        sealScreen.pause().stop().destroy();
    }
}
