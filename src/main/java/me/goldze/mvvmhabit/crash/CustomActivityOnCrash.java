/*
 * Replaces the process's default uncaught-exception handler once, then decides for each crash
 * whether to hand it back to the previous handler, end the process without a screen, or launch the
 * error activity. The intent it launches carries the stack trace, the configuration and a
 * timestamped log of activity events. Lifecycle callbacks registered in install keep the static
 * state that handle reads: the last non-error activity created, a count of started activities that
 * tells foreground from background, and the capped event log. The error activity reads its extras
 * back through getConfigFromIntent and getAllErrorDetailsFromIntent. It ends the app through
 * restartApplication or closeApplication, and both of these kill this process.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/**
 * Catches uncaught crashes: instead of the system's "app has stopped", the error screen of the
 * CaocConfig in force is shown (DefaultErrorActivity unless another is set), from which the user
 * restarts the app into the restart activity or closes it. A crash within
 * minTimeBetweenCrashesMs of the previous one, a crash of the error screen itself, or a disabled
 * configuration goes to the system's handler; a crash in the background with
 * BACKGROUND_MODE_SILENT just ends the process.
 */
public final class CustomActivityOnCrash {
    private static final String TAG = "CustomActivityOnCrash";
    private static final String EXTRA_CONFIG = "me.goldze.mvvmhabit.crash.EXTRA_CONFIG";
    private static final String EXTRA_STACK_TRACE = "me.goldze.mvvmhabit.crash.EXTRA_STACK_TRACE";
    private static final String EXTRA_ACTIVITY_LOG = "me.goldze.mvvmhabit.crash.EXTRA_ACTIVITY_LOG";
    private static final String PREFS = "custom_activity_on_crash";
    /**
     * Holds the time of the last handled crash, so that the next process can compare against it in
     * crashedRecently.
     */
    private static final String PREF_LAST_CRASH = "last_crash_timestamp";
    private static final int MAX_ACTIVITIES_IN_LOG = 50;

    /**
     * A shared static configuration. setConfig replaces it, and every later crash and lifecycle
     * callback reads whichever one is current.
     */
    private static CaocConfig config = new CaocConfig();
    private static Application application;
    /**
     * The handler in place at install time, kept so that crashes passed on still reach it. When it
     * is null, passOn kills the process instead.
     */
    private static Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Held weakly so that a destroyed activity is not kept alive. It starts empty, so a crash
     * before any activity is created has nothing to finish.
     */
    private static WeakReference<Activity> lastActivity = new WeakReference<>(null);
    private static final Deque<String> activityLog = new ArrayDeque<>(MAX_ACTIVITIES_IN_LOG);
    /**
     * Incremented on start and decremented on stop, and read in handle. A value of zero or less
     * counts as background; for example, one activity started and then stopped gives 0.
     */
    private static int startedActivities = 0;

    private CustomActivityOnCrash() {
    }

    public interface EventListener {
        void onLaunchErrorActivity();

        void onRestartAppFromErrorActivity();

        void onCloseAppFromErrorActivity();
    }

    public static CaocConfig getConfig() {
        return config;
    }

    /**
     * Puts the configuration in force and installs the handler for the running application.
     */
    public static void setConfig(CaocConfig caocConfig) {
        // The config is replaced even when no application is found. Because install runs only once
        // per process, a later setConfig changes the config but does not install the handler
        // again.
        config = caocConfig;
        Application app = currentApplication();
        if (app != null) {
            install(app);
        }
    }

    private static Application currentApplication() {
        try {
            return me.goldze.mvvmhabit.base.BaseApplication.getBaseInstance();
        } catch (NullPointerException e) {
            return null;
        }
    }

    public static synchronized void install(Context context) {
        // Without this guard, a second install would record this class's own handler as
        // previousHandler, and passOn would then call back into handle.
        if (application != null) {
            return;
        }
        // The application context is stored rather than the given context, so the callbacks and
        // the error intent do not depend on any one activity.
        application = (Application) context.getApplicationContext();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(CustomActivityOnCrash::handle);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // The fixed US locale keeps the log timestamps in ASCII digits whatever the device
            // language.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity of the configured error class is not recorded as the last activity,
                // so a crash finishes the screen the user was on.
                if (activity.getClass() != config.getErrorActivityClass()) {
                    lastActivity = new WeakReference<>(activity);
                }
                log(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                log(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                log(activity, "paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(activity, "destroyed");
            }

            private void log(Activity activity, String what) {
                if (!config.isTrackActivities()) {
                    return;
                }
                // Drops the oldest line first, so the deque never exceeds MAX_ACTIVITIES_IN_LOG
                // entries. For example, the 51st event evicts the first.
                if (activityLog.size() >= MAX_ACTIVITIES_IN_LOG) {
                    activityLog.removeFirst();
                }
                activityLog.addLast(format.format(new Date()) + ": " + activity.getClass().getSimpleName() + " " + what);
            }
        });
    }

    private static void handle(Thread thread, Throwable throwable) {
        // The crash is logged first, so it reaches logcat whichever branch follows.
        Log.e(TAG, "uncaught crash", throwable);
        Class<? extends Activity> errorActivity = errorActivityClass();
        // These checks run before the timestamp is written, so a crash that is passed on leaves
        // the earlier crash's recorded time in place.
        if (!config.isEnabled() || isCrashOf(throwable, errorActivity) || crashedRecently()) {
            passOn(thread, throwable);
            return;
        }
        // commit is used rather than apply because the process is killed at the end of this
        // method, and an asynchronous write could be lost.
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(PREF_LAST_CRASH, System.currentTimeMillis()).commit();
        boolean background = startedActivities <= 0;
        if (background && config.getBackgroundMode() == CaocConfig.BACKGROUND_MODE_CRASH) {
            passOn(thread, throwable);
            return;
        }
        // In the background, only BACKGROUND_MODE_SHOW_CUSTOM launches the screen. Any other
        // remaining mode falls through to finishing the last activity and killing the process
        // without a screen.
        if (!background || config.getBackgroundMode() == CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM) {
            Intent intent = new Intent(application, errorActivity);
            intent.putExtra(EXTRA_STACK_TRACE, stackTrace(throwable));
            // The config travels as a Serializable extra, so it is attached only when its listener
            // is absent or is itself serializable. Otherwise the error screen falls back to the
            // static config through getConfigFromIntent.
            if (config.getEventListener() == null || config.getEventListener() instanceof Serializable) {
                intent.putExtra(EXTRA_CONFIG, config);
            }
            if (config.isTrackActivities()) {
                StringBuilder sb = new StringBuilder();
                for (String line : activityLog) {
                    sb.append(line).append('\n');
                }
                intent.putExtra(EXTRA_ACTIVITY_LOG, sb.toString());
            }
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the crashed task's activities.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (config.getEventListener() != null) {
                // The listener runs on the crashing thread, before the error activity is
                // requested.
                config.getEventListener().onLaunchErrorActivity();
            }
            application.startActivity(intent);
        }
        // When no activity was recorded or it has been collected, only the process kill follows.
        Activity last = lastActivity.get();
        if (last != null) {
            last.finish();
            lastActivity.clear();
        }
        killCurrentProcess();
    }

    private static Class<? extends Activity> errorActivityClass() {
        // A null error class in the config falls back to DefaultErrorActivity.
        return config.getErrorActivityClass() != null ? config.getErrorActivityClass() : DefaultErrorActivity.class;
    }

    private static boolean crashedRecently() {
        // -1 marks that no crash has been recorded. For example, with a minimum of 3000 ms, a
        // crash 1200 ms after the recorded one returns true and is passed on.
        long last = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(PREF_LAST_CRASH, -1);
        return last >= 0 && System.currentTimeMillis() - last < config.getMinTimeBetweenCrashesMs();
    }

    /**
     * Whether the crash comes from the error screen itself (showing it again would loop).
     */
    private static boolean isCrashOf(Throwable throwable, Class<? extends Activity> activityClass) {
        // Walks the whole cause chain, so a wrapped exception thrown from the error activity is
        // still caught. Matching is by exact class name, so frames of nested or anonymous classes
        // of that activity do not match.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().equals(activityClass.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void passOn(Thread thread, Throwable throwable) {
        // With no previous handler, the process is killed directly so that it does not stay alive
        // after the crash.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            killCurrentProcess();
        }
    }

    private static String stackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        // Captures the full trace, causes included, as text for the intent extra.
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static CaocConfig getConfigFromIntent(Intent intent) {
        // A missing extra falls back to this process's static config.
        CaocConfig c = (CaocConfig) intent.getSerializableExtra(EXTRA_CONFIG);
        return c != null ? c : config;
    }

    public static String getStackTraceFromIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * The stack trace, with the activity log when activities were tracked.
     */
    public static String getAllErrorDetailsFromIntent(Intent intent) {
        StringBuilder sb = new StringBuilder();
        String trace = getStackTraceFromIntent(intent);
        if (trace != null) {
            sb.append(trace);
        }
        String log = intent.getStringExtra(EXTRA_ACTIVITY_LOG);
        if (log != null) {
            // The activity section is appended only when the extra exists, and handle sets that
            // extra only while activity tracking is on.
            sb.append("\nActivities:\n").append(log);
        }
        return sb.toString();
    }

    /**
     * Starts the restart activity in a new task and ends this process.
     */
    public static void restartApplication(Activity activity, CaocConfig c) {
        if (c.getEventListener() != null) {
            c.getEventListener().onRestartAppFromErrorActivity();
        }
        Intent intent = new Intent(activity, c.getRestartActivityClass());
        // The restart class must be non-null, because the intent is built from it;
        // DefaultErrorActivity calls this method only in that case. NEW_TASK with CLEAR_TASK makes
        // the restart activity the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        // The start request is handed to the system before this process is killed.
        activity.startActivity(intent);
        killCurrentProcess();
    }

    public static void closeApplication(Activity activity, CaocConfig c) {
        if (c.getEventListener() != null) {
            c.getEventListener().onCloseAppFromErrorActivity();
        }
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        // System.exit follows as a second way out in case the process is still running after
        // killProcess.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
