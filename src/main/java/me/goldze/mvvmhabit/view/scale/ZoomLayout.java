/*
 * Scales every child with setScaleX and setScaleY around a pivot placed at the touch focus. Pinch
 * events go straight to applyScale. A double tap and setScale go through ScaleScroller, which
 * computeScroll polls each frame and turns into applyScale calls until it finishes. Both gesture
 * detectors are fed only while canZoom holds, in onInterceptTouchEvent and onTouchEvent alike, and
 * every scale passes through clamp.
 */
package me.goldze.mvvmhabit.view.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A container whose content can be zoomed between MIN_SCALE and MAX_SCALE with two fingers, or
 * toggled between 1x and DOUBLE_TAP_SCALE by a double tap, around the touched point. Zooming is
 * off while setIsscale(false) and while the page list inside scrolls (setIsScrollBegin(false)).
 * setScale(scale, x, y) zooms around (x, y) with an animation.
 */
public class ZoomLayout extends FrameLayout {
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private final ScaleScroller scroller = new ScaleScroller();
    /**
     * The scale last applied; after applyScale it always lies within MIN_SCALE to MAX_SCALE.
     */
    private float scale = 1f;
    private boolean scaleEnabled = true;
    private boolean scrollIdle = true;
    private boolean childHeightOwn = false;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply: at 2 with a factor of 1.2, the next scale is 2.4. Beyond
                // the bounds, clamp stops it at 1 or 3.
                applyScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!canZoom()) {
                    return false;
                }
                // Any scale above 1 goes back to 1; at exactly 1 it goes to 2, around the tap.
                setScale(scale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE, (int) e.getX(), (int) e.getY());
                return true;
            }
        });
    }

    /** Whether zooming is allowed at all. */
    public void setIsscale(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /** True when the content has stopped scrolling, false while it scrolls. */
    public void setIsScrollBegin(boolean idle) {
        this.scrollIdle = idle;
    }

    /**
     * True when the child has this layout's own height (a page list that scrolls inside it): it is
     * then measured to this layout's height instead of wrapping its content.
     */
    public void setChildViewHeightIsHave(boolean have) {
        this.childHeightOwn = have;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (childHeightOwn) {
            for (int i = 0; i < getChildCount(); i++) {
                // Each child is measured again to exactly this layout's width and height, after
                // super.onMeasure has measured it its own way.
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to scale around (x, y) of this layout, animated. */
    public void setScale(float target, int x, int y) {
        // The target is clamped before the animation starts: setScale(5, x, y) animates to 3.
        scroller.startScale(scale, clamp(target), x, y, new DecelerateInterpolator());
        postInvalidateOnAnimation();
    }

    private boolean canZoom() {
        return scaleEnabled && scrollIdle;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canZoom()) {
            scaleDetector.onTouchEvent(ev);
            tapDetector.onTouchEvent(ev);
            // Single-finger events still reach the children while the detectors also see them, so
            // taps and scrolls keep working. A second finger makes this layout take the gesture.
            return ev.getPointerCount() > 1;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When zooming is off, touches are handled as by a plain FrameLayout.
        if (!canZoom()) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            // Each frame applies the scroller's current scale around its start point, and asks for
            // another frame while the scroller reports it is still running.
            applyScale(scroller.getCurScale(), scroller.getStartX(), scroller.getStartY());
            postInvalidateOnAnimation();
        }
    }

    private void applyScale(float newScale, float focusX, float focusY) {
        scale = clamp(newScale);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The pivot is in the child's own coordinates: a focus at x 300 on a child whose left
            // is 20 gives pivot 280, so the point under the fingers stays put.
            child.setPivotX(focusX - child.getLeft());
            child.setPivotY(focusY - child.getTop());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private static float clamp(float value) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, value));
    }
}
