/*
 * Checks the splash on a later start: with consent already recorded in preferences and a logged-in
 * user cached, ShowActivity must finish after its countdown and start MainActivity without asking
 * again. The test logs a new number in, caches the user, seeds "first", "newVersion" and
 * "version", and confirms the token is readable before building the splash.
 */
package com.galmera.signature.ui.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CacheManager;
import unnamed.InfoPreferences;
import unnamed.LoginApiTest;
import unnamed.SpManager;

/** A1, second start: consent given before and a stored token with its cached user go straight to Main after the countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ShowActivitySecondStartTest {
    @Test
    public void aStoredTokenGoesStraightToMain() throws Exception {
        StartPath.fresh();
        UserData user = LoginApiTest.logIn(LoginApiTest.newMobile());
        CacheManager.instance.save(user, "signaTureInformation");
        SpManager sp = SpManager.getInstance();
        sp.put("first", true);
        // newVersion 1 with version 2 follows the same one-above pattern an earlier agreement
        // leaves.
        sp.put("newVersion", 1);
        sp.put("version", 2);
        // Checking the token before the splash starts means a failure here points at the setup,
        // not at the splash.
        assertEquals(user.getToken(), new InfoPreferences(BaseApplication.getBaseInstance(), "Information").getToken());

        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        assertTrue("the countdown ends", StartPath.until(() -> {
            // Each poll moves the main looper's clock forward two seconds, so the countdown ends
            // without real waiting.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            return show.isFinishing();
        }));
        assertNotNull("MainActivity started", StartPath.started("com.galmera.signature.ui.main.MainActivity"));
    }
}
