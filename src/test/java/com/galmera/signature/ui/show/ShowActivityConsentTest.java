/*
 * Starts ShowActivity with no stored consent and checks the privacy-policy flow against the shared
 * sign server. Both tests reset the start path, read the server's privacyPolicyVersion, and poll
 * until a fragment tagged "protoDialog" is attached. The first test agrees and checks what is
 * stored and where the app goes next; the second seeds preferences that record an earlier consent,
 * raises the server's version, and expects the dialog to appear again.
 */
package com.galmera.signature.ui.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;
import com.galmera.signature.ui.login.LoginActivity;

import me.goldze.mvvmhabit.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.SignServer;
import unnamed.ProtocolDialog;
import unnamed.SpManager;

/**
 * A1: a new user's splash asks the server for the privacy-policy version, shows the consent dialog,
 * and agreeing stores the accepted version (+1) and goes on to login (no token yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ShowActivityConsentTest {

    @Test
    public void newUserAgreesToTheServersVersionAndGoesToLogin() throws Exception {
        SignServer server = SignServer.shared();
        StartPath.fresh();
        // The version is read after the reset, so the expectation matches the state the splash
        // will fetch.
        int serverVersion = server.state().privacyPolicyVersion;
        ActivityController<ShowActivity> controller = Robolectric.buildActivity(ShowActivity.class).setup();
        ShowActivity show = controller.get();

        assertTrue("the consent dialog", StartPath.until(() -> show.getSupportFragmentManager().findFragmentByTag("protoDialog") != null));
        ProtocolDialog dialog = (ProtocolDialog) show.getSupportFragmentManager().findFragmentByTag("protoDialog");
        assertNotNull("the consent dialog", dialog);

        // R here is mvvmhabit's R, whose yes id the dialog layout uses; idling afterwards runs the
        // posted work (saving, starting login) before the checks.
        dialog.requireView().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SpManager sp = SpManager.getInstance();
        // The stored "version" must be one above the server's, for example a server version of 3
        // stores 4, and "first" must be true.
        assertEquals(serverVersion + 1, sp.getInt("version", 0));
        assertTrue(sp.getBoolean("first", false));
        assertNotNull("login started", StartPath.started(LoginActivity.class.getName()));
        assertTrue(show.isFinishing());
    }

    @Test
    public void aNewPolicyVersionIsAskedForAgainAfterAnEarlierConsent() throws Exception {
        SignServer server = SignServer.shared();
        StartPath.fresh();
        int accepted = server.state().privacyPolicyVersion;
        // the user agreed to the server's version on an earlier start; the server then publishes a new one
        SpManager sp = SpManager.getInstance();
        // These three values mirror what an agreement to version accepted leaves behind; the
        // server then moves to accepted + 1, which must bring the dialog back.
        sp.put("first", true);
        sp.put("newVersion", accepted);
        sp.put("version", accepted + 1);
        server.state().privacyPolicyVersion = accepted + 1;
        // The try/finally puts back the server's version, because SignServer.shared() is shared
        // with the other tests.
        try {
            ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
            assertTrue("the consent dialog", StartPath.until(() -> show.getSupportFragmentManager().findFragmentByTag("protoDialog") != null));
        } finally {
            server.state().privacyPolicyVersion = accepted;
        }
    }
}
