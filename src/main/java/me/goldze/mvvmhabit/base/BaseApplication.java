/*
 * setApplication runs first in onCreate, so getBaseInstance already works while the databases are
 * built. Every activity created afterwards is added to AppManager and removed when destroyed. The
 * three Room databases are public fields, opened once and not closed here.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;

import me.goldze.mvvmhabit.db.AppDatabase;
import me.goldze.mvvmhabit.db.HistoryHomeDatabase;
import me.goldze.mvvmhabit.db.NotesHomeDatabase;

/**
 * Application base: keeps the instance for code that has no context, tracks every open activity
 * in AppManager, and holds the app's local databases: d (hidden home-list contracts), e (cached
 * home functions) and appDatabase (signer numbers entered before). The screens query them on the
 * main thread.
 */
public class BaseApplication extends Application {
    /**
     * Set by setApplication; null until then.
     */
    private static BaseApplication sInstance;
    public HistoryHomeDatabase d;
    public NotesHomeDatabase e;
    public AppDatabase appDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
        // Each database has its own file; allowMainThreadQueries lifts Room's check that throws
        // when a query runs on the main thread.
        d = Room.databaseBuilder(this, HistoryHomeDatabase.class, "history_home.db").allowMainThreadQueries().build();
        e = Room.databaseBuilder(this, NotesHomeDatabase.class, "notes_home.db").allowMainThreadQueries().build();
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "history_record.db").allowMainThreadQueries().build();
    }

    /**
     * Each call registers another set of callbacks, so after two calls every activity would be
     * added to AppManager twice.
     */
    public static synchronized void setApplication(@NonNull BaseApplication application) {
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Counts activities of every kind, not only BaseActivity subclasses.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    public static BaseApplication getBaseInstance() {
        if (sInstance == null) {
            // Fails at once rather than handing null to code that runs before onCreate.
            throw new NullPointerException("the application is not a BaseApplication or has not been created");
        }
        return sInstance;
    }

    public static BaseApplication getInstance() {
        // Same instance and same failure as getBaseInstance.
        return getBaseInstance();
    }
}
