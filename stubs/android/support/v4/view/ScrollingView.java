// Stand-in for android.support.v4.view.ScrollingView (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the layout's scroll checks test for it (androidx views implement androidx's).
package android.support.v4.view;

public interface ScrollingView {
    int computeHorizontalScrollRange();

    int computeHorizontalScrollOffset();

    int computeHorizontalScrollExtent();

    int computeVerticalScrollRange();

    int computeVerticalScrollOffset();

    int computeVerticalScrollExtent();
}
