// Stand-in for android.support.v4.view.ViewPager (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the layout only tests whether its content is one; the app's pagers are androidx views, so none is.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Abstract here; the support ViewPager is concrete.
 */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
