/*
 * Opens PolicyDialog in the Chinese locale and clicks the first link in its message, expecting
 * ARouter to start WebViewActivity named after the user agreement. Because ARouter and App Startup
 * initialise only once per process, startUp clears their init flags by reflection, runs App
 * Startup's InitializationProvider again, and points ARouter's context at this test's Application.
 * restoreLocale puts back the default locale that startUp changed.
 */
package me.goldze.mvvmhabit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.example.module_my.activity.WebViewActivity;

import me.goldze.mvvmhabit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

/** The policy dialog's links are ARouter navigations to "/My/WebViewActivity" (module_my's WebViewActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh")
public class PolicyDialogLinkTest {
    /**
     * The default locale before startUp changes it, put back by restoreLocale.
     */
    private Locale before;

    @Before
    public void startUp() throws Exception {
        before = Locale.getDefault();
        // The default locale is set to Simplified Chinese as well as the zh qualifier, so the
        // expected link name matches.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // A fresh process for this test's Application: App Startup and ARouter keep their first init
        for (String c : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            // Both ARouter classes keep a static hasInit flag; setting it to false lets
            // initialisation run again in this process.
            java.lang.reflect.Field hasInit = Class.forName(c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        // Clearing AppInitializer's sInstance makes the provider below build a new initializer
        // instead of reusing the earlier test's.
        java.lang.reflect.Field startup = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        // App start: the App Startup provider runs ARouterInitializer
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galmera.signature.androidx-startup");
        // ARouter initialises once per process and keeps that first Application; each test has its own
        try {
            // The context is set after the provider has run, so it is the last value ARouter
            // holds.
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            // Any missing class or field fails the setup outright instead of letting the test run
            // with an earlier Application.
            throw new AssertionError(e);
        }
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void userAgreementLinkOpensWebViewActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PolicyDialog dialog = new PolicyDialog(activity, R.style.MyDialog);
        dialog.show();
        ShadowLooper.idleMainLooper();

        TextView message = dialog.findViewById(R.id.message);
        // The message must carry exactly two ClickableSpans; links[0] is the one expected to open
        // the user agreement.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        ShadowLooper.idleMainLooper();

        // The start is read from the Application's shadow because that is where the next started
        // activity is looked up.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("用户协议", started.getStringExtra("name"));
        // WebViewActivity is built with the started intent, then closed through its "返回" control,
        // so it is not left open.
        com.galmera.signature.ui.StartPath.closeBy(Robolectric.buildActivity(WebViewActivity.class, started).setup().get(), "返回");
    }
}
