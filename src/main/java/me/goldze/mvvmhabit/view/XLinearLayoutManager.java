/*
 * Linear RecyclerView layout manager whose vertical scrolling can be switched off at runtime
 * through setCanScroll, while horizontal scrolling stays with the base class.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class XLinearLayoutManager extends LinearLayoutManager {

    private boolean mScrollable = true;

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    public XLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public XLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally();
    }
    @Override
    public boolean canScrollVertically() {
        // When mScrollable is false this reports no vertical scrolling whatever the orientation;
        // otherwise the base class decides.
        return mScrollable && super.canScrollVertically();
    }

    public void setCanScroll(boolean scrollable){
        mScrollable = scrollable;
    }
}
