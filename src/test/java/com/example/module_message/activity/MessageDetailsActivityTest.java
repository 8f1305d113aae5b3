package com.example.module_message.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The message details page closes through its back button (the view model's closeCommand).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageDetailsActivityTest {

    @Test
    public void backButtonClosesThePage() {
        MessageDetailsActivity activity = Robolectric.buildActivity(MessageDetailsActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) content.getChildAt(0);
        page.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
