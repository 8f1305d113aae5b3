package me.goldze.mvvmhabit.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The open screens, oldest first: BaseApplication's lifecycle callbacks add each activity when it is
 * created and remove it when destroyed; BaseFragment adds and removes itself.
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static Stack<Fragment> fragmentStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Whether any screen is open.
     */
    public boolean isActivity() {
        return activityStack != null && !activityStack.isEmpty();
    }

    /**
     * The screen opened last, or null when none is open.
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Whether a screen of this class is open.
     */
    public boolean haveThis(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
        if (activityStack != null) {
            activityStack.clear();
        }
    }

    /**
     * Finishes every screen but the one opened last.
     */
    public void finishAllActivitySaveLast() {
        Activity last = currentActivity();
        for (Activity activity : snapshot()) {
            if (activity != last) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every screen that is not of this class (all of them when cls is null).
     */
    public void finishAllActivitySaveOne(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (cls == null || !activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every screen but this one.
     */
    public void finishOtherActivity(Activity keep) {
        for (Activity activity : snapshot()) {
            if (activity != keep) {
                finishActivity(activity);
            }
        }
    }

    public void addFragment(Fragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<>();
        }
        fragmentStack.add(fragment);
    }

    public void removeFragment(Fragment fragment) {
        if (fragment != null && fragmentStack != null) {
            fragmentStack.remove(fragment);
        }
    }

    /**
     * The fragment created last, or null when none is open.
     */
    public Fragment currentFragment() {
        if (fragmentStack == null || fragmentStack.isEmpty()) {
            return null;
        }
        return fragmentStack.lastElement();
    }

    private static List<Activity> snapshot() {
        return activityStack == null ? new ArrayList<>() : new ArrayList<>(activityStack);
    }
}
