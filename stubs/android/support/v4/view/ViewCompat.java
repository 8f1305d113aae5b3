// Stand-in for android.support.v4.view.ViewCompat (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; delegates to androidx.core's ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
