/*
 * Builds MessageDetailsActivity with no extras and finds its back control by the content
 * description 返回. It clicks the first match, then runs the main looper so the click's work
 * completes before checking that the activity is finishing.
 */
package com.example.module_message.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The message details page (G4; nothing in the app starts it) closes through its back button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageDetailsActivityTest {

    @Test
    public void backButtonClosesThePage() {
        MessageDetailsActivity activity = Robolectric.buildActivity(MessageDetailsActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        ArrayList<View> back = new ArrayList<>();
        // The control is found by content description, not by id. If no view carries that
        // description, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
