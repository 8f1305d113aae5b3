/*
 * Pairs a view with a shape, a corner flag and a padding, and turns them into the rectangle a
 * guide leaves uncovered.
 */
package me.goldze.mvvmhabit.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A view a guide page leaves uncovered, with padding (px) around it.
 */
public class HighLight {
    public enum Shape {
        RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final boolean rounded;
    private final int padding;

    public HighLight(View view, Shape shape, boolean rounded, int padding) {
        this.view = view;
        this.shape = shape;
        this.rounded = rounded;
        this.padding = padding;
    }

    public Shape getShape() {
        return shape;
    }

    /** Whether the uncovered rectangle has rounded corners. */
    public boolean isRounded() {
        return rounded;
    }

    /**
     * The view's bounds, padded, in the coordinates of the given overlay.
     */
    public RectF getRectF(View overlay) {
        int[] v = new int[2];
        int[] o = new int[2];
        view.getLocationOnScreen(v);
        overlay.getLocationOnScreen(o);
        // Both positions are on screen, so subtracting the overlay's gives overlay coordinates. A
        // view at (100, 300), an overlay at (0, 75) and padding 10 give left 90 and top 215; a 200
        // by 50 view then ends at right 310 and bottom 285. Read this after layout, since the size
        // is 0 before it.
        float left = v[0] - o[0] - padding;
        float top = v[1] - o[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
    }
}
