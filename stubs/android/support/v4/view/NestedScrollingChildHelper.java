// Stand-in for android.support.v4.view.NestedScrollingChildHelper (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the androidx helper it became.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
