/*
 * Both methods act on the activity's window. The two-argument form passes a transparent colour to
 * the three-argument form.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the screen out under the status bar: the bar takes the given colour (transparent when none
 * is given), with dark icons when darkText is true and light icons otherwise.
 */
public class FullScreenUtil {

    public void fullScreen(Activity activity, boolean darkText) {
        fullScreen(activity, darkText, Color.TRANSPARENT);
    }

    public void fullScreen(Activity activity, boolean darkText, int statusBarColor) {
        Window window = activity.getWindow();
        // The translucent-status flag is cleared and the bar-background flag set so that the
        // colour given to setStatusBarColor is actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces every earlier flag on the decor view, so flags set
        // elsewhere are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
