/*
 * Only overrides parentIsNowAorB, taking the answer from the DragView it sits in.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The movable box of a DragView (signature, seal or date): MoveLayout2 under a DragView parent
 * instead of a DragView2.
 */
public class MoveLayout extends MoveLayout2 {

    public MoveLayout(Context context) {
        super(context);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean parentIsNowAorB() {
        // The cast needs the direct parent to be a DragView; under any other parent this throws
        // ClassCastException.
        return ((DragView) getParent()).isNowAorB();
    }
}
