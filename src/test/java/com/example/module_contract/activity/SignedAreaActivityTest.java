package com.example.module_contract.activity;

import static com.example.module_contract.activity.ContractScreens.await;
import static com.example.module_contract.activity.ContractScreens.logIn;
import static com.example.module_contract.activity.ContractScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galmera.signature.ui.StartPath;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.view.DragView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.ServerState;

/**
 * C9: the creator places party B's signing areas on pages 1 and 3 and a cross-page seal on a three-page draft contract
 * (the file Read1 saved), gives them to a personal signer and saves them; nothing in the app starts the screen, so it
 * opens with the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, sdk = 35)
public class SignedAreaActivityTest {

    @Before
    public void freshClients() throws Exception {
        ContractScreens.freshClients();
    }

    @Test
    public void anAreaAndASealAreSavedForTheSigner() throws Exception {
        ServerState st = server().state();
        long n = System.nanoTime() % 100000000L;
        ServerState.Session creator = logIn(st, String.format("133%08d", n));
        ServerState.Session signer = logIn(st, String.format("134%08d", n));
        st.accountOf(signer.accountId).realName = "乙方人"; // a person, no enterprise
        ServerState.Contract c = st.createContract(creator.accountId, "区域协议",
                st.storeFile("区域协议.pdf", "application/pdf", Read1ActivityTest.pdf(3)).id, 0);
        st.setParties(creator.accountId, c, null, List.of(signer.accountId), true);
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("ictures"), c.id + ".pdf");
        Files.write(pdf.toPath(), Read1ActivityTest.pdf(3));
        ContractScreens.onDevice(creator);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignedAreaActivity.class);
        intent.putExtra("contractId", c.id);
        intent.putExtra("isCreator", true);
        SignedAreaActivity activity = Robolectric.buildActivity(SignedAreaActivity.class, intent).setup().get();
        RecyclerView pages = activity.findViewById(com.example.module_contract.R.id.recyclerView);
        await(() -> {
            idle();
            return pages.getChildCount() > 0 && pages.getChildAt(0).getHeight() > 0 && StartPath.withText(activity, "添加签署区").isShown();
        });
        // the counter on the first page, the pages scroll inside the window
        StartPath.inWindow(StartPath.withText(activity, "1/3"));
        assertTrue(pages.canScrollVertically(1));
        // party B's side, then its area on page 1, given to the signer
        StartPath.inWindow(StartPath.withText(activity, "签署方")).performClick();
        StartPath.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "乙方").performClick();
        StartPath.inWindow(StartPath.withText(activity, "添加签署区")).performClick();
        giveToSigner(pages, 0);
        // a swipe up to page 3: the counter follows, and the next area lands on that page
        pages.scrollBy(0, 2 * pages.getChildAt(0).getHeight());
        await(() -> {
            idle();
            return StartPath.withText(activity, "3/3") != null;
        });
        StartPath.inWindow(StartPath.withText(activity, "3/3"));
        StartPath.inWindow(StartPath.withText(activity, "添加签署区")).performClick();
        giveToSigner(pages, 2);
        // the cross-page seal: the first tap shows the seal strip, the second places it
        StartPath.inWindow(StartPath.withText(activity, "添加骑缝章")).performClick();
        StartPath.inWindow(StartPath.withText(activity, "添加骑缝章")).performClick();
        idle();
        StartPath.inWindow(activity.<me.goldze.mvvmhabit.view.DragView2>findViewById(com.example.module_contract.R.id.drawview).getmMoveLayoutList().get(0));
        StartPath.withText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "签署人").performClick();
        pickSigner();

        StartPath.inWindow(StartPath.withText(activity, "保存")).performClick();
        await(activity::isFinishing);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), activity.isFinishing());
        assertEquals(3, c.boxes.size());
        for (ServerState.SignBox b : c.boxes) {
            assertEquals(signer.accountId, b.userId); // the person's own id
            assertTrue(!b.isPromoter);
        }
        assertEquals(1, c.boxes.get(0).page);
        assertEquals(3, c.boxes.get(1).page);
        assertEquals(0, c.boxes.get(2).page);
        // opened again, 返回 closes it
        SignedAreaActivity again = Robolectric.buildActivity(SignedAreaActivity.class, intent).setup().get();
        StartPath.inWindow(StartPath.withText(again, "返回")).performClick();
        await(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    /** The area just added to page i lies in the window; 签署人 in its menu gives it to the signer. */
    private static void giveToSigner(RecyclerView pages, int i) throws InterruptedException {
        idle();
        DragView page = pages.getLayoutManager().findViewByPosition(i).findViewById(com.example.module_contract.R.id.drawView);
        StartPath.inWindow(page.getList().get(0).getMoveLayout());
        StartPath.withText(page.getList().get(0).getPopupWindow().getContentView(), "签署人").performClick();
        pickSigner();
    }

    private static void pickSigner() throws InterruptedException {
        RecyclerView signers = ShadowDialog.getLatestDialog().findViewById(com.example.module_contract.R.id.recyclerView2);
        await(() -> {
            idle();
            return ContractScreens.row(signers, "乙方人") != null;
        });
        ContractScreens.row(signers, "乙方人").performClick();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
