// Stand-in for android.support.design.widget.AppBarLayout (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the layout follows one in a CoordinatorLayout parent; the app has none of the support kind.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Abstract here with bodiless methods; the support library's AppBarLayout is concrete.
 */
public abstract class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract int getTotalScrollRange();

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);
}
