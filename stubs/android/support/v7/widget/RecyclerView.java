// Stand-in for android.support.v7.widget.RecyclerView (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the layout only flings one it finds as content; the app's lists are androidx RecyclerViews, so none is.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Abstract here; the support RecyclerView implements fling.
     */
    public abstract boolean fling(int velocityX, int velocityY);
}
