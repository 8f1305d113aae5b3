// Stand-in for android.support.design.widget.CoordinatorLayout (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the layout looks for one as its parent; the app has none of the support kind.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Abstract here; the support CoordinatorLayout is concrete.
 */
public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
