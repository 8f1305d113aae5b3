/*
 * Adds a tutorial to the server stub, opens the My tab and taps its tutorial entry. It then waits
 * for the "WebViewDialog" fragment and checks that the dialog lists the tutorial. Choosing the
 * video option starts WebVideoActivity, whose WebView must load the bundled video2.html with the
 * address after urls=. The asset itself is read to confirm it has the autoplay function and the
 * query key. The tutorial is removed in finally, so the shared server state does not carry it into
 * other tests.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_my.activity.user.UserSetActivityTest.myTab;
import static com.example.module_my.activity.user.UserSetActivityTest.open;
import static com.example.module_my.activity.user.UserSetActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.SignServer;

/**
 * The tutorial video (M22, the My tab's 使用教程): the server's tutorials are offered in a dialog, and 视频教程 opens
 * the bundled player page (assets/web/video2.html) with the tutorial's address, which the page plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebVideoActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
        StartPath.fresh();
    }

    @Test
    public void theTutorialVideoOpensInThePlayerPage() throws Exception {
        loggedIn();
        // nanoTime makes the address unique, so the loaded URL can only have come from this
        // tutorial.
        String url = "https://video.example/blank" + System.nanoTime() + ".mp4";
        Map<String, String> tutorial = new HashMap<>();
        tutorial.put("title", "新建空白合同");
        tutorial.put("content", "一分钟学会新建合同");
        tutorial.put("url", url);
        tutorial.put("pictureUrl", "blank.jpg");
        List<Map<String, String>> tutorials = SignServer.shared().state().tutorials;
        // The tutorials list is shared server state, so adding and removing both take its monitor.
        synchronized (SignServer.shared().state()) {
            tutorials.add(tutorial);
        }
        try {
            AppCompatActivity host = myTab();
            tap(host, host.getString(R.string.home_tutorial));
            assertTrue(StartPath.until(() -> host.getSupportFragmentManager().findFragmentByTag("WebViewDialog") != null));
            // Idling after the fragment appears lets its view be built before the dialog's text is
            // searched.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("WebViewDialog");
            assertNotNull(StartPath.find(dialog.requireView(), "新建空白合同"));
            StartPath.find(dialog.requireView(), host.getString(R.string.dialog_tutorial_video)).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            WebVideoActivity player = open(WebVideoActivity.class, StartPath.started(WebVideoActivity.class.getName()));
            WebView web = StartPath.all(player, WebView.class).get(0);
            // The expected URL is the asset path with the address appended as-is after urls=.
            assertEquals("file:///android_asset/web/video2.html?urls=" + url, shadowOf(web).getLastLoadedUrl());
            try (InputStream page = player.getAssets().open("web/video2.html")) {
                String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
                // Reading the asset confirms the page defines autoPlayVideo and looks for the
                // "urls=" key, which is how it gets the address from the query.
                assertTrue(html.contains("function autoPlayVideo()"));
                assertTrue(html.contains("\"urls=\""));
            }
            StartPath.closeBy(player, "关闭");
        } finally {
            // Removal runs even when an assertion fails, so the next test starts with the original
            // tutorials.
            synchronized (SignServer.shared().state()) {
                tutorials.remove(tutorial);
            }
        }
    }
}
