/*
 * Checks AppManager's record of open activities: activities built under BaseApplication join its
 * stack, currentActivity is the last one added, finishAllActivitySaveOne finishes all but one
 * class, and a destroyed activity drops off through the lifecycle callbacks. The stack is cleared
 * first because AppManager.getAppManager() is shared by every test in the process.
 */
package me.goldze.mvvmhabit.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The open screens as BaseApplication tracks them, and the rules that close some of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppManagerTest {

    @Test
    public void closesEveryScreenButTheKeptClassAndForgetsDestroyedOnes() {
        AppManager manager = AppManager.getAppManager();
        // Clearing first keeps activities from earlier tests out of the expected order.
        manager.finishAllActivity();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Activity last = Robolectric.buildActivity(Activity.class).setup().get();

        // last was built after main, so it is current until the others are finished.
        assertSame(last, manager.currentActivity());
        assertTrue(manager.haveThis(AppCompatActivity.class));

        // Only the AppCompatActivity survives; once the other two are finished, main is the
        // current one again.
        manager.finishAllActivitySaveOne(AppCompatActivity.class);
        assertTrue(first.isFinishing());
        assertTrue(last.isFinishing());
        assertFalse(main.isFinishing());
        assertSame(main, manager.currentActivity());

        // a destroyed screen leaves the stack through the lifecycle callbacks
        Robolectric.buildActivity(Activity.class).setup().destroy();
        // Creating and destroying another activity must leave main as current, which shows the
        // destroyed one was removed.
        assertSame(main, manager.currentActivity());
        manager.finishActivity(AppCompatActivity.class);
        assertTrue(main.isFinishing());
        // With main finished through its class, isActivity is expected to report false.
        assertFalse(manager.isActivity());
    }
}
