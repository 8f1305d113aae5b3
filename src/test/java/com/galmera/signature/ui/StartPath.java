package com.galmera.signature.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmera.signature.app.AppApplication;
import com.galmera.signature.app.AppViewModelFactory;

import java.util.function.BooleanSupplier;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.ContextInitializer;
import unnamed.LoginApiTest;
import unnamed.SpManager;

/** What the start-path tests share: fresh client singletons, a device with internet, waiting for the server's answers. */
public final class StartPath {
    private StartPath() {
    }

    /** Each test has a new Application: the app's singletons built on the previous one are dropped. */
    public static void fresh() throws Exception {
        LoginApiTest.resetSingletons();
        AppViewModelFactory.destroyInstance();
        Context app = RuntimeEnvironment.getApplication();
        // ContextInitializer and SpManager keep the first Application and its preferences: this test's instead
        ContextInitializer.init(app);
        java.lang.reflect.Field spCache = SpManager.class.getDeclaredField("instanceCache");
        spCache.setAccessible(true);
        ((java.util.Map<?, ?>) spCache.get(null)).clear();
        if (app instanceof AppApplication) {
            ((AppApplication) app).preferences = SpManager.getInstance();
        }
        // the manifest's App Startup provider (ARouter and the SDK initializers), as at a real start
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // App Startup and ARouter run once per sandbox and keep the previous test's Application:
        // ARouter is brought up again with this one
        ARouter.getInstance().destroy();
        ARouter.init((Application) app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper until done holds (the server answers on OkHttp's threads); fails the test after 10 s. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("waited 10 s in vain for " + waitedFor());
    }

    /** Where the wait that ran out was called from (the test's line that says what it waited for). */
    private static String waitedFor() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().equals(StartPath.class.getName()) && !e.getMethodName().equals("await")) {
                return e.toString();
            }
        }
        return "?";
    }

    /** The visible view of the screen that shows text, or null. */
    public static TextView withText(Activity a, CharSequence text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The visible view under root (a dialog's or popup's) that shows text, or null. */
    public static TextView withText(View root, CharSequence text) {
        return find(root, text);
    }

    /** The shown view of the screen that carries a word as its content description (an icon), or null. */
    public static View described(Activity a, String word) {
        return described(a.getWindow().getDecorView(), word);
    }

    /** The shown view under root that carries the word as its description, or null. */
    public static View described(View root, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }

    /** Taps the screen's icon that carries the word (返回, 关闭), in the window, and waits until the screen closes. */
    public static void closeBy(Activity a, String word) throws InterruptedException {
        inWindow(described(a, word)).performClick();
        until(a::isFinishing);
    }

    /** The view, once checked to be shown, to have a size and to lie inside its window (where a user can tap it). */
    public static <T extends View> T inWindow(T v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || at[0] < 0 || at[1] < 0
                || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) {
            throw new AssertionError(v + " is " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1]
                    + " in a window of " + root.getWidth() + "x" + root.getHeight());
        }
        return v;
    }

    /** The shown field of the screen whose hint is word, in its window; fails when there is none. */
    public static EditText hinted(Activity a, String word) {
        return inWindow(all(a, EditText.class).stream().filter(e -> e.isShown() && word.contentEquals(String.valueOf(e.getHint())))
                .findFirst().orElseThrow(() -> new AssertionError("no field shown hints " + word)));
    }

    /** The dialog on show that carries text (the last shown, if several do), or null. */
    public static Dialog dialogWith(CharSequence text) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && find(d.getWindow().getDecorView(), text) != null) {
                found = d;
            }
        }
        return found;
    }

    /** The last Activity started for the class named (other starts, such as permission requests, are passed over), or null. */
    public static Intent started(String className) {
        Intent found = null;
        for (Intent next; (next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** The views of a kind on the screen, in layout order. */
    public static <T extends View> java.util.List<T> all(Activity a, Class<T> kind) {
        java.util.List<T> out = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), kind, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> kind, java.util.List<T> out) {
        if (kind.isInstance(v)) {
            out.add(kind.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), kind, out);
            }
        }
    }

    /** Taps what shows a word: the clickable view around it, which has a size and lies in its window. */
    public static void tap(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.isEmpty()) {
            throw new AssertionError("out of reach: " + v);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger put down and lifted at the view's middle through the screen, after the window has drawn its frame (the
     * host's window draws nothing by itself): whichever window is on top there gets it. The view lies in a's window.
     */
    public static void press(Activity a, View v) {
        View root = a.getWindow().getDecorView();
        frame(root);
        int[] at = new int[2];
        int[] win = new int[2];
        v.getLocationOnScreen(at);
        root.getLocationOnScreen(win);
        if (!v.isShown() || v.getWidth() == 0 || at[0] < win[0] || at[1] < win[1]
                || at[0] + v.getWidth() > win[0] + root.getWidth() || at[1] + v.getHeight() > win[1] + root.getHeight()) {
            throw new AssertionError(v + " at " + at[0] + "," + at[1]);
        }
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            org.robolectric.shadows.ShadowUiAutomation.injectInputEvent(e);
            e.recycle();
        }
        frame(root);
    }

    /** Lets the window of v lay out and draw its next frame. */
    public static void frame(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    public static TextView find(View v, CharSequence text) {
        if (v instanceof TextView && text.toString().contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
    /**
     * The shown control under root that carries word as its text or content description (else the control around
     * a text showing word, or that text), checked to have a size and to lie inside the window; fails when there is none.
     */
    public static View reach(View root, CharSequence word) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = labelled(root, word.toString(), true);
        v = v != null ? v : labelled(root, word.toString(), false);
        if (v == null) {
            throw new AssertionError("nothing shown carries " + word);
        }
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                v = p;
                break;
            }
        }
        // its part that the views around it (scrolled lists too) leave on show
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect seen = new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        for (View p = v; !seen.isEmpty() && p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            p.getLocationInWindow(at);
            if (!seen.intersect(at[0], at[1], at[0] + p.getWidth(), at[1] + p.getHeight())) {
                seen.setEmpty();
            }
        }
        if (seen.isEmpty()) {
            throw new AssertionError(word + " (" + v.getWidth() + "x" + v.getHeight() + " px) is not inside the window");
        }
        return v;
    }

    private static View labelled(View v, String word, boolean clickable) {
        if (!v.isShown()) {
            return null;
        }
        if ((v.isClickable() || !clickable) && (word.contentEquals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && word.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = labelled(((ViewGroup) v).getChildAt(i), word, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text shown beside a label (the view after it in its row). */
    public static String beside(View root, String label) {
        View shown = find(root, label);
        ViewGroup row = (ViewGroup) shown.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(shown) + 1)).getText().toString();
    }
}
