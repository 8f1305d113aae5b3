// Stand-in for android.support.v4.widget.NestedScrollView (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the layout only flings one it finds as content; the app's scroll views are androidx views, so none is.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    /**
     * Abstract here; the support NestedScrollView implements fling.
     */
    public abstract void fling(int velocityY);
}
