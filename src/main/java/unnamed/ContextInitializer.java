/*
 * Keeps one application-wide Context for helpers that have none of their own. init stores the
 * application context of whatever it is given. getContext falls back to the running
 * BaseApplication on first use if init was never called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Holds the application context for the helpers that have no context of their own (preferences,
 * toasts). The application sets it once at start; until then the running BaseApplication is used.
 */
public final class ContextInitializer {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private ContextInitializer() {
    }

    public static void init(Context context) {
        // Uses the context itself only when getApplicationContext returns null. Otherwise the
        // application context is kept, so no activity is held by the static field.
        ContextInitializer.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        // Lazy fallback: the first call without an earlier init pulls the context from the
        // BaseApplication instance.
        if (context == null) {
            init(BaseApplication.getBaseInstance());
        }
        return context;
    }
}
