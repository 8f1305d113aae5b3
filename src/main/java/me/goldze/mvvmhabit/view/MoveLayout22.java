/*
 * Adds to MoveLayout2 a seal-or-oval flag and a shape number, set together by setSealOrOval and
 * read by the getters. It asks its DragView22 parent for parentIsNowAorB.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The movable box of a DragView22: MoveLayout2 under a DragView22 parent, with DragView22's
 * listener names; it also knows whether it holds a seal or oval and its shape.
 */
public class MoveLayout22 extends MoveLayout2 {
    // holds a seal or oval (DragView22 then shows its resize handle)
    private boolean sealOrOval = false;

    // the shape DragView22 gives it (1: no resize handle)
    private int shape = 0;

    /**
     * These four interfaces only extend MoveLayout2's listener types under the names DragView22
     * uses. An implementation of one can therefore be passed wherever the matching parent type is
     * taken.
     */
    public interface OnDeleteMoveLayout extends OnDeleteMoveLayoutListener {
    }

    public interface OnFocusMoveLayout extends OnFocusMoveLayoutListener {
    }

    public interface OnScrollMoveLayout extends OnScrollMoveLayoutListener {
    }

    public interface OnTopMoveLayout extends OnTopMoveLayoutListener {
    }

    public MoveLayout22(Context context) {
        super(context);
    }

    public MoveLayout22(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveLayout22(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSealOrOval(boolean sealOrOval, int shape) {
        this.sealOrOval = sealOrOval;
        this.shape = shape;
    }

    public boolean isSealOrOval() {
        return sealOrOval;
    }

    public int getShape() {
        return shape;
    }

    @Override
    protected boolean parentIsNowAorB() {
        // Throws ClassCastException unless the direct parent is a DragView22.
        return ((DragView22) getParent()).isNowAorB();
    }
}
