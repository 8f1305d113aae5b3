/*
 * Callback with one method, which receives a guide page's freshly inflated view and the Controller
 * showing it.
 */
package unnamed;

import android.view.View;

import me.goldze.mvvmhabit.guide.core.Controller;

/**
 * Told when a guide page's own layout has been inflated, with the guide that shows it.
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
