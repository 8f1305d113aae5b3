/*
 * Multiplies or divides by DisplayMetrics.density and adds 0.5 before truncating, which rounds
 * positive results to the nearest whole pixel; dip2px gives exactly what dp2px does.
 */
package unnamed;

import android.content.Context;

/**
 * dp and px at the screen's density, rounded to whole pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
