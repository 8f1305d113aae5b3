/*
 * Every toast goes through show. Calls from other threads are rerouted to the main looper, and
 * show then cancels the previous toast before making the next one with the app context from
 * ContextInitializer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short and long toasts from any thread; a new toast replaces the one still showing. A null
 * text shows "null", as the callers pass throwable messages straight in.
 */
public final class ToastUtils2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread, because show always moves there first, so no
     * locking is needed.
     */
    private static Toast sToast;

    private ToastUtils2() {
    }

    public static void showShort(CharSequence text) {
        show(String.valueOf(text), Toast.LENGTH_SHORT);
    }

    /**
     * The text used as a format when arguments are given.
     */
    public static void showShort(CharSequence text, Object... args) {
        String s = String.valueOf(text);
        // Formatting runs on the calling thread. A text that does not match its arguments throws
        // there, before any toast is made.
        show(args == null || args.length == 0 ? s : String.format(s, args), Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(ContextInitializer.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(String.valueOf(text), Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(ContextInitializer.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text, duration));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(ContextInitializer.getContext(), text, duration);
        sToast.show();
    }
}
