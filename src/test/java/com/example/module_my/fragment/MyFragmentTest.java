/*
 * Checks that MyFragment shows the logged-in user's mobile and credits. After setCanrequest(true),
 * the fragment fetches the user again, and its views and the "signaTureInformation" cache then
 * follow the server. The user logs in through LoginApiTest against SignServer and is cached before
 * the fragment is attached. The static helpers myTab and tapRow are for other tests' use. findText
 * walks the view tree depth-first for a shown TextView whose text matches exactly.
 */
package com.example.module_my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * The "My" tab as MainActivity adds it: the signed-in user's profile and credits, read again from
 * the server (getUserByToken) when the tab is asked to refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyFragmentTest {
    static {
        // Calling SignServer.shared() when the class loads gets the shared server set up before
        // the first test.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Clears singletons and caches so each test starts with a fresh client.
        com.example.module_home.fragment.HomeFragmentTest.freshSingletons();
    }

    @Test
    public void showsTheProfileAndTheCreditsTheServerHolds() throws Exception {
        String mobile = newMobile();
        UserData user = logIn(mobile);
        // The user is cached under the same key that the last assertion reads back after the
        // refresh.
        CacheManager.INSTANCE.save(user, "signaTureInformation");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment my = new MyFragment();
        // commitNow attaches the fragment synchronously; the idle that follows runs what it posted
        // while creating its view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my, "3").commitNow();
        idle();
        View root = my.requireView();
        assertNotNull(findText(root, mobile));
        assertNotNull(findText(root, credits(user.getComboSurplus())));

        // the server's account now holds 7 more credits; the tab reads the user again
        ServerState.Account account = SignServer.shared().state().accounts.get(user.getUser().getId());
        // Only the server's copy changes, so the tab can show the new figure only by fetching the
        // user again.
        account.comboSurplus += 7;
        double now = account.comboSurplus;
        my.setCanrequest(true);
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so the
        // posted response is applied. It stops as soon as the new credits text appears.
        for (int i = 0; i < 250 && findText(root, credits(now)) == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
        }
        assertNotNull(findText(root, credits(now)));
        // A delta of 0.0 demands exact equality: the refresh must also have written the fetched
        // user back to the cache.
        assertEquals(now, CacheManager.INSTANCE.find("signaTureInformation", UserData.class).getComboSurplus(), 0.0);
    }

    /** The My tab as MainActivity adds it, for the account cached as logged in. */
    public static AppCompatActivity myTab() throws Exception {
        // Expects a user already cached as logged in; idles once so the tab's first bind has run
        // before the caller looks at it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment(), "3").commitNow();
        idle();
        return activity;
    }

    /** Taps the row that shows word and answers the screen it starts (null when the row is hidden or starts none). */
    public static android.content.Intent tapRow(android.app.Activity tab, String word, Class<?> next) {
        TextView label = com.galmera.signature.ui.StartPath.withText(tab, word);
        // A label that is missing or not shown gives null without any click.
        if (label == null || !label.isShown()) {
            return null;
        }
        ((View) label.getParent()).performClick();
        idle();
        return com.galmera.signature.ui.StartPath.started(next.getName());
    }

    /** As MyFragment writes the credits: "0", else the double's own text. */
    private static String credits(double surplus) {
        // Java's double-to-text conversion keeps the ".0": 12.0 gives "12.0" and 19.5 gives
        // "19.5", but exactly zero is written "0".
        return surplus == 0 ? "0" : surplus + "";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View v, String text) {
        // Only shown views count, so a hidden view with the same text is skipped. contentEquals
        // compares against the CharSequence, so styled text still matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        // Children are searched in index order, depth first, and the first match wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
