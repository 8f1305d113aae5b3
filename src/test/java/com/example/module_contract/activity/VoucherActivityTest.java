/*
 * Drives the evidence-certificate screen of a contract end to end against the stub server. Each
 * test creates two fresh accounts, builds a contract on the shared ServerState and brings it to
 * the status it needs, then logs the creator in on the device. It opens VoucherActivity with the
 * contract's id and name. A finished contract must show its certificate and save it for sharing.
 * An unfinished one must show only the back layout. The await helper polls, because loading and
 * downloading finish after setup returns.
 */
package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.server;
import static com.example.module_contract.activity.ContractScreens.onDevice;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;


import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;

/** The voucher job: the evidence certificate of a finished contract is shown, downloaded and offered for sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class VoucherActivityTest {

    /**
     * Runs before every test, so no client state carries over from the test before.
     */
    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    /**
     * Builds the intent with the two extras the screen reads, and drives the activity through
     * create, start and resume with setup(), so the screen's first load has already been started
     * when this returns.
     */
    private static ActivityController<VoucherActivity> open(String contractId, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("contractName", name);
        return Robolectric.buildActivity(VoucherActivity.class, intent).setup();
    }

    @Test
    public void finishedContractShowsItsCertificateAndDownloadsItForSharing() throws Exception {
        ServerState st = server().state();
        // The remainder keeps at most eight digits, so %08d pads it to a fixed width. For example,
        // n = 12345 gives "13500012345" for the creator and "13600012345" for the signer. The
        // accounts then differ from each other and from earlier runs on the same server.
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("135%08d", n));
        ServerState.Session signer = logIn(st, String.format("136%08d", n));
        ServerState.Contract c = st.createContract(creator.accountId, "租赁合同",
                st.storeFile("租赁合同.pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".getBytes()).id, 0);
        // The signer is the only other party, so its single act below leaves nothing else pending.
        st.setParties(creator.accountId, c, null, List.of(signer.accountId), true);
        st.initiate(creator.accountId, c, true);
        st.act(signer.accountId, c, true, null);
        // Guards the precondition: without DONE, the screen would take the no-certificate path
        // tested below.
        assertEquals(ServerState.Status.DONE, c.status);
        onDevice(creator);

        ActivityController<VoucherActivity> controller = open(c.id, "租赁合同");
        VoucherActivity activity = controller.get();
        WebView web = activity.findViewById(com.example.module_contract.R.id.webView);
        // The certificate page loads asynchronously, so the test waits until the WebView has been
        // given any URL.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);

        // the certificate page is shown with its download button
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        // The file id is the text after the last slash of the loaded URL, so ".../file/abc" gives
        // "abc". Finding it in the server's file map shows that the page is a stored file.
        ServerState.StoredFile certificate = st.files.get(url.substring(url.lastIndexOf('/') + 1));
        assertNotNull(certificate);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(com.example.module_contract.R.id.xz).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.example.module_contract.R.id.layoutBack).getVisibility());

        // download: the certificate is saved under Download and offered to other apps
        activity.findViewById(com.example.module_contract.R.id.xz).performClick();
        // A one-element array lets the lambda store the intent it found, because captured locals
        // must stay effectively final.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(chooser[0]);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file must go through the app's FileProvider authority rather than a raw file
        // path.
        assertEquals("com.galmera.signature.fileProvider", stream.getAuthority());
        // The saved copy is located again from the Download folder plus the URI's last segment,
        // which is taken as the file name.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "Download"),
                stream.getLastPathSegment());
        assertTrue(saved.getName(), saved.getName().endsWith("《租赁合同》凭证.pdf"));
        // The saved bytes must equal the server's certificate byte for byte.
        assertArrayEquals(certificate.bytes, Files.readAllBytes(saved.toPath()));
        // Ends the lifecycle so this activity does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void unfinishedContractHasNoCertificate() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("133%08d", n));
        ServerState.Session signer = logIn(st, String.format("134%08d", n));
        ServerState.Contract c = st.createContract(creator.accountId, "借款合同",
                st.storeFile("借款合同.pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".getBytes()).id, 0);
        st.setParties(creator.accountId, c, null, List.of(signer.accountId), true);
        // The contract is initiated but the signer never acts, so it is not DONE.
        st.initiate(creator.accountId, c, true);
        onDevice(creator);

        ActivityController<VoucherActivity> controller = open(c.id, "借款合同");
        VoucherActivity activity = controller.get();
        View back = activity.findViewById(com.example.module_contract.R.id.layoutBack);
        // Both visibility changes are awaited together, because the screen decides them after its
        // asynchronous status check.
        await(() -> back.getVisibility() == View.VISIBLE
                && activity.findViewById(com.example.module_contract.R.id.webView).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.example.module_contract.R.id.webView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.example.module_contract.R.id.xz).getVisibility());
        // the back arrow (返回) closes the screen
        java.util.ArrayList<View> arrow = new java.util.ArrayList<>();
        // Finds the control by its content description. If none carried "返回", get(0) would throw
        // instead of clicking.
        activity.getWindow().getDecorView().findViewsWithText(arrow, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
