/*
 * A RelativeLayout that the user drags around, or resizes from its bottom-right corner, inside
 * bounds set by setViewWidthHeight. A touch-down records the view's edges and the raw pointer
 * position, then picks move or resize by whether the touch falls in the corner square. Each move
 * event shifts or grows the stored edges, clamps them, and applies them as width, height and
 * left/top margins through new layout params. Listeners hear of focus, drag start and end,
 * position and a drop into a delete zone at the top right. The top, focus and scroll listeners and
 * the delete view are used without null checks, so they must be set before touches arrive.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MoveLayout21 extends RelativeLayout {
    /**
     * Direction code for a resize from the bottom-right corner; it is only compared with
     * direction.
     */
    private static final int CURSOR_BOTTOM_RIGHT = 20;
    private static final int CURSOR_MOVE_CENTER = 25;//移动中心

    /**
     * Set on each touch-down by getDirection. Zero before the first down matches neither code, so
     * earlier move events only reapply the stored edges.
     */
    private int direction = 0;
    /**
     * Last raw screen position of the pointer. It is advanced on every move, so deltas are per
     * event, not totals since the down.
     */
    private int downRawX;
    private int downRawY;
    public String name, uid;
    /**
     * Working edges in parent coordinates: the down snapshot, changed by center and the dragZoom
     * methods, and applied as layout params on each move.
     */
    private int oriRightX;
    private int oriBottomY;
    private int oriLeftX;
    private int oriTopY;
    private Bitmap bitmap;
    private boolean nameOrSeal = false;
    private boolean aOrB = true;

    private boolean can = true;
    private int identity = 0;
    private boolean ok = true;
    /**
     * Bounds the view is clamped into; init sets both to 50 until setViewWidthHeight supplies real
     * ones.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Delete zone: a right edge beyond deleteWidth together with a top above deleteHeight counts
     * as a drop on delete.
     */
    private int deleteWidth;
    private int deleteHeight;

    /**
     * Set once the delete listener fires, so one view reports deletion at most once; nothing in
     * this class clears it.
     */
    private boolean deleteB = false;
    /**
     * Defaults apply until setMinWidth or setMinHeight is called; those setters apply the
     * cornerSize floor, the defaults do not.
     */
    private int minWidth = 20;
    private int minHeight = 100;

    /**
     * Raises values below twice cornerSize to that floor, so with cornerSize 60 a request of 50
     * becomes 120.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        if (minWidth < cornerSize * 2) {
            this.minWidth = cornerSize * 2;
        }
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        if (minHeight < cornerSize * 2) {
            this.minHeight = cornerSize * 2;
        }
    }

    /**
     * Side in pixels of the bottom-right square where a touch starts a resize instead of a move.
     */
    private int cornerSize = 60;

    public boolean isCan() {
        return this.can;
    }

    public String getName() {
        return this.name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUid() {
        return this.uid;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public void setCan(boolean can) {
        this.can = can;
    }

    public boolean isNameOrSeal() {
        return this.nameOrSeal;
    }

    public boolean isAorB() {
        return this.aOrB;
    }

    /**
     * Sets the clamp bounds. Call it before setDeleteWidthHeight, which reads screenWidth.
     */
    public void setViewWidthHeight(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setDeleteView(View deleteView) {
        this.deleteView = deleteView;
    }

    /**
     * Stores the zone's left boundary as screenWidth minus width; with screenWidth 1080 and width
     * 200 any right edge past 880 qualifies.
     */
    public void setDeleteWidthHeight(int width, int height) {
        this.deleteWidth = this.screenWidth - width;
        this.deleteHeight = height;
    }

    public void setIsAorB(boolean ab) {
        this.aOrB = ab;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdentity() {
        return this.identity;
    }

    public void setNameOrSeal(boolean ns) {
        this.nameOrSeal = ns;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriTopY(int pos) {
        this.oriTopY = pos;
    }

    public void setOriLeftX(int pos) {
        this.oriLeftX = pos;
    }


    private boolean fixedSize = false;

    private void init() {
        this.screenWidth = 50;
        this.screenHeight = 50;
    }

    public void setOnTopMoveLayout(TopMoveListener topListen) {
        this.topListener = topListen;
    }

    /**
     * Forwards iden straight to the focus listener, which must already be set.
     */
    public void setFocus(int iden) {
        this.focusListener.onFocusMoveLayout(iden);
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child 0 must be a RelativeLayout. Its children at indices 1 to 4 follow the four flags;
        // index 0 and any beyond 4 are left alone.
        super.onLayout(changed, l, t, r, b);
        RelativeLayout rl = (RelativeLayout) this.getChildAt(0);
        int cc = rl.getChildCount();
        for (int i = 0; i < cc; i++) {
            if (i == 1) {
                if (childOneVisible) {
                    rl.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    rl.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            } else if (i == 2) {
                if (childTwoVisible) {
                    rl.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    rl.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            } else if (i == 3) {
                if (childThreeVisible) {
                    rl.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    rl.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            } else if (i == 4) {
                if (childFourVisible) {
                    rl.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    rl.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns the bottom-right corner code when the touch point lies within the
     * corner area, otherwise the move code.
     */
    private int getDirection(int rangX, int rangY) {
        int left = this.getLeft();
        int right = this.getRight();
        int bottom = this.getBottom();
        int top = this.getTop();
        // rangX and rangY are in view coordinates, so right - left - rangX is the distance to the
        // right edge. A 300 by 300 view touched at (260, 270) gives 40 and 30, both under 60, so a
        // resize starts.
        if (right - left - rangX < cornerSize &&
                bottom - top - rangY < cornerSize) {
            return CURSOR_BOTTOM_RIGHT;
        }
        if (fixedSize) {
            return CURSOR_MOVE_CENTER;
        } else {
            return CURSOR_MOVE_CENTER;
        }
    }

    /**
     * Shifts the view by the per-event delta, keeps its size while clamping it into bounds, stores
     * the edges for onTouchEvent to apply and reports them to the top listener. With screenWidth
     * 1080, left 760, width 300 and dx 40, right becomes 1100, is capped to 1080, and left becomes
     * 780.
     */
    private void center(int dx, int dy) {
        int left = getLeft() + dx;
        int top = getTop() + dy;
        int right = getRight() + dx;
        int bottom = getBottom() + dy;
        if (left < 0) {
            left = 0;
            right = left + getWidth();
        }
        if (right > screenWidth) {
            right = screenWidth;
            left = right - getWidth();
        }
        if (top < 0) {
            top = 0;
            bottom = top + getHeight();
        }
        if (bottom > screenHeight) {
            bottom = screenHeight;
            top = bottom - getHeight();
        }
        oriLeftX = left;
        oriTopY = top;
        oriRightX = right;
        oriBottomY = bottom;
        topListener.onTopMoveLayout(left, top, this.getWidth(), this.getHeight());
        // The delete view shows throughout a move drag; touch-up hides it again.
        deleteView.setVisibility(VISIBLE);
        if (!deleteB) {
            // Only a right edge inside the zone while the top is above it counts; either condition
            // alone does not.
            if (oriRightX > deleteWidth && oriTopY < deleteHeight) {
                Log.e("MoveLinearLayout", "center: oriRight" + oriRightX + "  mDeleteWidth" + deleteWidth + "  oriTop" + oriTopY + "  mDeleteHeightv" + deleteHeight);
                // Without a delete listener nothing fires and deleteB stays false, so the check
                // repeats on later moves.
                if (deleteMoveListener != null) {
                    deleteMoveListener.onDeleteMoveLayout(identity);
                    deleteView.setVisibility(INVISIBLE);
                    deleteB = true;
                }
            }
        }
    }

    /**
     * Moves the left edge, floors it at 0, then enforces minWidth against the right edge. The
     * minimum runs last, so it wins over the floor.
     */
    private void dragZoomLeft(int deltaX) {
        oriLeftX += deltaX;
        if (oriLeftX < 0) {
            oriLeftX = 0;
        }
        if (oriRightX - oriLeftX < minWidth) {
            oriLeftX = oriRightX - minWidth;
        }
    }

    /**
     * Moves the right edge and caps it at screenWidth, then enforces minWidth. The minimum runs
     * last and wins: left 1000 with minWidth 120 and screenWidth 1080 gives right 1120.
     */
    private void dragZoomRight(int deltaX) {
        oriRightX += deltaX;
        if (oriRightX > screenWidth) {
            oriRightX = screenWidth;
        }
        if (oriRightX - oriLeftX < minWidth) {
            oriRightX = oriLeftX + minWidth;
        }
    }

    /**
     * Same rule as dragZoomLeft on the vertical axis, with minHeight against the bottom edge.
     */
    private void dragZoomTop(int deltaY) {
        oriTopY += deltaY;
        if (oriTopY < 0) {
            oriTopY = 0;
        }
        if (oriBottomY - oriTopY < minHeight) {
            oriTopY = oriBottomY - minHeight;
        }
    }

    /**
     * Same rule as dragZoomRight on the vertical axis: the screenHeight cap first, then minHeight
     * wins.
     */
    private void dragZoomBottom(int deltaY) {
        oriBottomY += deltaY;
        if (oriBottomY > screenHeight) {
            oriBottomY = screenHeight;
        }
        if (oriBottomY - oriTopY < minHeight) {
            oriBottomY = oriTopY + minHeight;
        }
    }

    /**
     * Used unguarded by center and on touch-up, so setDeleteView must be called before touches
     * arrive.
     */
    private View deleteView = null;
    /**
     * Read by onLayout for children 1 to 4; touch-up sets all to false, and nothing in this class
     * sets them true.
     */
    private boolean childOneVisible = false, childTwoVisible = false,
            childThreeVisible = false, childFourVisible = false;


    /**
     * ok gates the down and up handling; ok and can together gate moving or resizing. A move event
     * still rebuilds the layout params from the stored edges when either is false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ok) {
                    // The edges and pointer are snapshotted first, because each later move adds
                    // its deltas to these values.
                    oriLeftX = getLeft();
                    oriRightX = getRight();
                    oriTopY = getTop();
                    oriBottomY = getBottom();
                    downRawY = (int) event.getRawY();
                    downRawX = (int) event.getRawX();
                    direction = getDirection((int) event.getX(), (int) event.getY());

                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // The delta is zero here because downRawX and downRawY were just set, so l, t,
                    // r and b are the current edges clamped into bounds.
                    int dx = rawX - downRawX;
                    int dy = rawY - downRawY;
                    int l = getLeft() + dx;
                    int t = getTop() + dy;
                    int r = getRight() + dx;
                    int b = getBottom() + dy;
                    //不允许滑动出边界
                    if (l < 0) {
                        l = 0;
                        r = l + getWidth();
                    }
                    if (r > screenWidth) {
                        r = screenWidth;
                        l = r - getWidth();
                    }
                    if (t < 0) {
                        t = 0;
                        b = t + getHeight();
                    }
                    if (b > screenHeight) {
                        b = screenHeight;
                        t = b - getHeight();
                    }
                    this.focusListener.onFocusMoveLayout(identity);
                    // The scroll listener gets true when a drag starts and false on touch-up.
                    scrollListener.onScrollMoveLayout(true);
                    topListener.onTopMoveLayout(l, t, this.getWidth(), this.getHeight());
                }
                break;
            case MotionEvent.ACTION_MOVE:

                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // Pointer at 500 then 512 gives deltaX 12. Storing rawX then makes the next event
                // measure from 512.
                int deltaX = rawX - downRawX;
                int deltaY = rawY - downRawY;

                downRawX = rawX;
                downRawY = rawY;
                if (direction == CURSOR_MOVE_CENTER && ok && can) {
                    center(deltaX, deltaY);
                } else if (direction == CURSOR_BOTTOM_RIGHT && ok && can) {
                    dragZoomRight(deltaX);
                    dragZoomBottom(deltaY);
                }
                // Size comes from the stored edges and the left/top margins place the view; the
                // params type targets a RelativeLayout parent.
                RelativeLayout.LayoutParams lyp = new RelativeLayout.LayoutParams(oriRightX - oriLeftX, oriBottomY - oriTopY);
                lyp.setMargins(oriLeftX, oriTopY, 0, 0);
                Log.d("MoveLinearLayout", "onTouchEvent: width=" + oriLeftX + " height=" + oriTopY);
                setLayoutParams(lyp);
                break;
            case MotionEvent.ACTION_UP:
                if (ok) {
                    int rawXU = (int) event.getRawX();
                    int rawYU = (int) event.getRawY();
                    // The release position is the last delta applied to the laid-out edges,
                    // clamped as on touch-down. It is only reported to the top listener; the
                    // placement stays as the last move set it.
                    int deltaXU = rawXU - downRawX;
                    int deltaYU = rawYU - downRawY;
                    childOneVisible = false;
                    childTwoVisible = false;
                    childThreeVisible = false;
                    childFourVisible = false;
                    int lu = getLeft() + deltaXU;
                    int tu = getTop() + deltaYU;
                    int ru = getRight() + deltaXU;
                    int bu = getBottom() + deltaYU;
                    //不允许滑动出边界
                    if (lu < 0) {
                        lu = 0;
                        ru = lu + getWidth();
                    }
                    if (ru > screenWidth) {
                        ru = screenWidth;
                        lu = ru - getWidth();
                    }
                    if (tu < 0) {
                        tu = 0;
                        bu = tu + getHeight();
                    }
                    if (bu > screenHeight) {
                        bu = screenHeight;
                        tu = bu - getHeight();
                    }
                    // Relayout runs onLayout, which hides children 1 to 4 now that the flags are
                    // cleared.
                    requestLayout();
                    deleteView.setVisibility(INVISIBLE);
                    this.scrollListener.onScrollMoveLayout(false);
                    topListener.onTopMoveLayout(lu, tu, this.getWidth(), this.getHeight());
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public interface TopMoveListener {
        /**
         * Gets left and top plus the current width and height in pixels, widened to floats.
         */
        void onTopMoveLayout(float left, float top, float width, float height);
    }

    public interface FocusMoveListener {
        void onFocusMoveLayout(int identity);
    }

    public interface ScrollMoveListener {
        void onScrollMoveLayout(boolean can);
    }

    public interface DeleteMoveListener {
        /**
         * Called with the view's identity when a move drag reaches the delete zone.
         */
        void onDeleteMoveLayout(int identity);
    }

    private TopMoveListener topListener = null;
    private FocusMoveListener focusListener = null;
    private ScrollMoveListener scrollListener = null;
    private DeleteMoveListener deleteMoveListener = null;

    public void setOnFocusMoveLayout(FocusMoveListener focusMoveListener) {
        this.focusListener = focusMoveListener;

    }

    public void setOnScrollMoveLayout(ScrollMoveListener scrollMoveListener) {
        this.scrollListener = scrollMoveListener;

    }

    public void setOnDeleteMoveLayout(DeleteMoveListener deleteMoveListener) {
        this.deleteMoveListener = deleteMoveListener;
    }

    public void setIdentity(int iden) {
        // Identity is the value handed to the focus and delete listeners to tell views apart.
        this.identity = iden;
    }

    public int getOriTopY() {
        // A stored 0 counts as unset and is replaced by the edge from the last layout; the three
        // getters below follow the same rule.
        if (this.oriTopY == 0) {
            this.oriTopY = this.getTop();
        }
        return this.oriTopY;
    }

    public int getOriBottomY() {
        if (this.oriBottomY == 0) {
            this.oriBottomY = this.getBottom();
        }
        return this.oriBottomY;
    }

    public int getOriLeftX() {
        if (this.oriLeftX == 0) {
            this.oriLeftX = this.getLeft();
        }
        return this.oriLeftX;
    }

    public int getOriRightX() {
        if (this.oriRightX == 0) {
            this.oriRightX = this.getRight();
        }
        return this.oriRightX;
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    public MoveLayout21(Context context) {
        super(context);
        // Every constructor ends with init, so the bounds start at 50 by 50.
        init();
    }

    public MoveLayout21(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MoveLayout21(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
