// Stand-in for android.support.v4.view.NestedScrollingParentHelper (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the androidx helper it became.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
