package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The movable box of a DragView (signature, seal or date), as MoveLayout2 is for DragView2: a
 * draggable RelativeLayout whose parent must be a DragView and whose first child must be a
 * RelativeLayout. Drags are clamped to the box from (0,0) to screenWidth by screenHeight, and
 * dragging into the top-right delete zone fires the delete listener once.
 */
public class MoveLayout extends RelativeLayout {
    private static final int DIRECTION_BOTTOM = 20;

    private static final int DIRECTION_CENTER = 25;

    private int touchDirection = 0;

    private boolean nameOrSeal = false;

    private boolean isAorB = true;

    public String name;

    public String uid;

    private boolean can = true;


    private int identity = 0;

    private boolean moveEnabled = true;

    // 最新一次的 x 坐标
    private int lastRawX;

    // 最新一次的 y 坐标
    private int lastRawY;

    // 对角点 x 坐标
    private int oriLeftX;

    private int oriRightX;

    // 对角点 y 坐标
    private int oriTopY;

    private int oriBottomY;

    // 除去状态栏的屏幕宽度
    private int screenWidth;

    // 除去状态栏的屏幕高度
    private int screenHeight;

    // 拖动四角矩形大小的有效范围
    private int cornerSize = 60;

    // 最小高度
    private int minHeight = 100;

    // 最小宽度
    private int minWidth = 20;

    private boolean fixedSize = false;

    private int deleteWidth = 0, deleteHeight = 0;

    private boolean deleteTrigger = false;

    private boolean isVisibleC1 = false;

    private boolean isVisibleC2 = false;

    private boolean isVisibleC3 = false;

    private boolean isVisibleC4 = false;

    private Bitmap imageBitmap;

    private View deleteView = null;

    private OnDeleteMoveLayoutListener deleteLinstener = null;

    public interface OnDeleteMoveLayoutListener {
        void onDeleteMoveLayout(int identity);
    }

    private OnFocusMoveLayoutListener focusListener = null;

    public interface OnFocusMoveLayoutListener {
        void onFocusMoveLayout(int identity);
    }

    private OnScrollMoveLayoutListener scrollListener = null;

    public interface OnScrollMoveLayoutListener {
        void onScrollMoveLayout(boolean enabled);
    }

    private OnTopMoveLayoutListener topListener = null;

    public interface OnTopMoveLayoutListener {
        void onTopMoveLayout(float x, float y, float width, float height);
    }

    public MoveLayout(Context context) {
        super(context);
        init();
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        screenHeight = 50;
        screenWidth = 50;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Child 0 of the inner layout is never touched. Children 1 to 4 follow isVisibleC1 to C4,
        // and any child past index 4 is left alone.
        for (int i = 0; i < ((RelativeLayout) getChildAt(0)).getChildCount(); i++) {
            if (i == 1) {
                if (isVisibleC1) {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.INVISIBLE);
                }
            } else if (i == 2) {
                if (isVisibleC2) {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.INVISIBLE);
                }
            } else if (i == 3) {
                if (isVisibleC3) {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.INVISIBLE);
                }
            } else if (i == 4) {
                if (isVisibleC4) {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) getChildAt(0)).getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }




    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getIdentity() {
        return identity;
    }

    public void setFixedSize(boolean set) {
        fixedSize = set;
    }

    public void setNameOrSeal(boolean set) {
        nameOrSeal = set;
    }



    public void setIsAorB(boolean newAorB) {
        isAorB = newAorB;
    }

    public void setCan(boolean isCan) {
        can = isCan;
    }

    public boolean isCan() {
        return can;
    }

    public void setDeleteView(View view) {
        deleteView = view;
    }

    /**
     * 这里需要传控件的原本的宽度
     * @param returnWidth 删除控件所占的宽度
     * @param height 删除控件所占的高度
     */
    public void setDeleteWidthHeight(int returnWidth, int height) {
        // This is measured against the current screenWidth, so setViewWidthHeight must be called
        // first. Otherwise the placeholder width of 50 from init() is used. For example, with
        // screenWidth 1080 and returnWidth 200, deleteWidth is 880, so the zone starts at x
        // greater than 880.
        deleteWidth = screenWidth - returnWidth;
        deleteHeight = height;
    }

    public void setMinWidth(int minW) {
        minWidth = minW;

        // The minimum is at least two corner zones. With cornerSize 60, a request of 50 becomes
        // 120.
        if (minWidth < cornerSize * 2) {
            minWidth = cornerSize * 2;
        }
    }

    public void setMinHeight(int minH) {
        minHeight = minH;

        if (minHeight < cornerSize * 2) {
            minHeight = cornerSize * 2;
        }
    }

    public void setOnDeleteMoveLayout(OnDeleteMoveLayoutListener l) {
        deleteLinstener = l;
    }

    public void setOnFocusMoveLayout(OnFocusMoveLayoutListener l) {
        focusListener = l;
    }

    public void setFocus(int id) {
        // This throws NullPointerException if setOnFocusMoveLayout was never called.
        focusListener.onFocusMoveLayout(id);
    }

    public void setOnScrollMoveLayout(OnScrollMoveLayoutListener l) {
        scrollListener = l;
    }

    public void setOnTopMoveLayout(OnTopMoveLayoutListener l) {
        topListener = l;
    }

    public void setBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
    }










    public void setViewWidthHeight(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The cast throws ClassCastException if the parent is not a DragView. Drag, focus and
        // listener updates only happen when isAorB equals the parent's isNowAorB().
        boolean move_aorb = (((DragView)MoveLayout.this.getParent()).isNowAorB());

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                if (moveEnabled){
                    //触屏,取对角信息
                    oriLeftX = getLeft();
                    oriRightX = getRight();
                    oriTopY = getTop();
                    oriBottomY = getBottom();

                    // 记录触摸点坐标
                    lastRawY = (int) event.getRawY();
                    lastRawX = (int) event.getRawX();
                    // The direction is chosen once per gesture from view-local coordinates, and
                    // only DIRECTION_CENTER moves the view.
                    touchDirection = getDirection((int) event.getX(), (int) event.getY());

                    {
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();

                        // 计算手指移动了多少
                        int deltaX = rawX - lastRawX;
                        int deltaY = rawY - lastRawY;
                        int left_ = getLeft() + deltaX;
                        int top_ = getTop() + deltaY;
                        int right_ = getRight() + deltaX;
                        int bottom_ = getBottom() + deltaY;

                        if (left_ < 0) {
                            // 不允许拖出左边界
                            left_ = 0;
                            right_ = left_ + getWidth();
                        }
                        // The right and bottom clamps run after the left and top clamps. If the
                        // view is wider or taller than the screen box, left_ or top_ can end up
                        // negative.
                        if (right_ > screenWidth) {
                            // 不允许拖出右边界
                            right_ = screenWidth;
                            left_ = right_ - getWidth();
                        }
                        if (top_ < 0) {
                            // 不允许拖出上边界
                            top_ = 0;
                            bottom_ = top_ + getHeight();
                        }
                        if (bottom_ > screenHeight) {
                            // 不允许拖出下边界
                            bottom_ = screenHeight;
                            top_ = bottom_ - getHeight();
                        }
                        // The focus, scroll and top listeners are called without a null check, so
                        // all three must be set before touches arrive.
                        if (isAorB == move_aorb) {
                            focusListener.onFocusMoveLayout(identity);
                            scrollListener.onScrollMoveLayout(true);
                            topListener.onTopMoveLayout(left_, top_, getWidth(), getHeight());
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                {
                    //滑动
                    // 2. 获取移动的偏移量
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    // 3. 计算手指移动了多少
                    int deltaX = rawX - lastRawX;
                    int deltaY = rawY - lastRawY;

                    // 4. 更新最后一次坐标
                    lastRawX = rawX;
                    lastRawY = rawY;

                    {
                        switch (touchDirection) {
                            case DIRECTION_CENTER:
                                if (moveEnabled && isAorB == move_aorb && can) {
                                    center(deltaX, deltaY);
                                }
                                break;
                        }
                        // The layout params are rebuilt from the ori edges on every move, even
                        // when center() did not run, so the view is held at its cached bounds. The
                        // margins position it inside the RelativeLayout parent.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(oriRightX-oriLeftX, oriBottomY-oriTopY);
                        layoutParams.setMargins(oriLeftX, oriTopY, 0, 0);
                        // The log labels say width and height, but the values printed are the left
                        // and top edges.
                        Log.d("MoveLinearLayout", "onTouchEvent: width="+oriLeftX + " height="+oriTopY);
                        setLayoutParams(layoutParams);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (moveEnabled) {
                    //最终位置赋值
                    isVisibleC1 = false;
                    isVisibleC2 = false;
                    isVisibleC3 = false;
                    isVisibleC4 = false;
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    int deltaX = rawX - lastRawX;
                    // After ACTION_MOVE the last coordinates match this event, so the deltas are
                    // usually 0.
                    int deltaY = rawY - lastRawY;

                    int left_ = getLeft() + deltaX;
                    int top_ = getTop() + deltaY;
                    int right_ = getRight() + deltaX;
                    int bottom_ = getBottom() + deltaY;

                    if (left_ < 0) {
                        // 不允许拖出左边界
                        left_ = 0;
                        right_ = left_ + getWidth();
                    }
                    if (right_ > screenWidth) {
                        // 不允许拖出右边界
                        right_ = screenWidth;
                        left_ = right_ - getWidth();
                    }
                    if (top_ < 0) {
                        // 不允许拖出上边界
                        top_ = 0;
                        bottom_ = top_ + getHeight();
                    }
                    if (bottom_ > screenHeight) {
                        // 不允许拖出下边界
                        bottom_ = screenHeight;
                        top_ = bottom_ - getHeight();
                    }
                    if (isAorB == move_aorb) {
                        requestLayout();
                        // This requires setDeleteView to have been called, otherwise it throws
                        // NullPointerException.
                        deleteView.setVisibility(INVISIBLE);

                        scrollListener.onScrollMoveLayout(false);
                        topListener.onTopMoveLayout(left_, top_, getWidth(), getHeight());
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void center(int deltaX, int deltaY) {

        // The new bounds are computed from the current laid-out position plus the finger delta,
        // not from the cached ori edges.
        int left_ = getLeft() + deltaX;
        int top_ = getTop() + deltaY;
        int right_ = getRight() + deltaX;
        int bottom_ = getBottom() + deltaY;

        if (left_ < 0) {
            // 不允许拖出左边界
            left_ = 0;
            right_ = left_ + getWidth();
        }
        if (right_ > screenWidth) {
            // 不允许拖出右边界
            right_ = screenWidth;
            left_ = right_ - getWidth();
        }
        if (top_ < 0) {
            // 不允许拖出上边界
            top_ = 0;
            bottom_ = top_ + getHeight();
        }
        if (bottom_ > screenHeight) {
            // 不允许拖出下边界
            bottom_ = screenHeight;
            top_ = bottom_ - getHeight();
        }

        // The ori edges cache the clamped position that onTouchEvent applies as layout params
        // right after this returns.
        oriLeftX = left_;
        oriTopY = top_;
        oriRightX = right_;
        oriBottomY = bottom_;

        topListener.onTopMoveLayout(left_, top_, getWidth(), getHeight());

        // The delete target is shown while dragging and hidden again once the delete callback
        // fires.
        deleteView.setVisibility(VISIBLE);
        // The trigger region is the right edge past deleteWidth and the top edge above
        // deleteHeight. Without a listener, deleteTrigger stays false and the check repeats on
        // every move.
        if (!deleteTrigger && oriRightX > deleteWidth && oriTopY < deleteHeight) {
            Log.e("MoveLinearLayout", "center: oriRight"+oriRightX + "  mDeleteWidth" + deleteWidth +"  oriTop"+ oriTopY +"  mDeleteHeightv"+deleteHeight );
            if (deleteLinstener != null) {
                // 拖入删除区域时只触发一次删除回调
                deleteLinstener.onDeleteMoveLayout(identity);
                deleteView.setVisibility(INVISIBLE);
                // deleteTrigger is never reset, so each instance reports deletion at most once.
                deleteTrigger = true;
            }
        }


    }
    // 判断属于哪个方向
    private int getDirection(int x, int y) {

        int left = getLeft();
        int right = getRight();
        int bottom = getBottom();
        int top = getTop();

        // The bottom-right corner is the cornerSize square measured in local coordinates. For
        // example, with width 300 and cornerSize 60, x must be greater than 240.
        if (right - left - x < cornerSize && bottom - top - y < cornerSize) {
            // 右下角
            return DIRECTION_BOTTOM;
        }
        // Both branches return CENTER, so fixedSize has no effect on the result.
        if (fixedSize)return DIRECTION_CENTER;
        return DIRECTION_CENTER;
    }

    /**
     * Edge resizers keep at least minHeight or minWidth. The size floor is applied after the
     * screen clamp, so it wins when the two conflict. For example, with oriBottomY 50 and
     * minHeight 120, oriTopY becomes -70.
     */
    private void top(int dy) {
        oriTopY += dy;

        if (oriTopY < 0) {
            oriTopY = 0;
        }

        // 小于最小高度则高度保持
        if (oriBottomY - oriTopY < minHeight) {
            oriTopY = oriBottomY - minHeight;
        }
    }

    private void bottom(int dy) {
        oriBottomY += dy;

        if (oriBottomY > screenHeight) {
            oriBottomY = screenHeight;
        }

        // 小于最小高度则高度保持
        if (oriBottomY - oriTopY < minHeight) {
            oriBottomY = oriTopY + minHeight;
        }
    }

    private void left(int dx) {
        oriLeftX += dx;

        if (oriLeftX < 0) {
            oriLeftX = 0;
        }

        // 小于最小宽度则宽度保持
        if (oriRightX - oriLeftX < minWidth) {
            oriLeftX = oriRightX - minWidth;
        }
    }

    private void right(int dx) {
        oriRightX += dx;

        if (oriRightX > screenWidth) {
            oriRightX = screenWidth;
        }

        // 小于最小宽度则宽度保持
        if (oriRightX - oriLeftX < minWidth) {
            oriRightX = oriLeftX + minWidth;
        }
    }

    /** The box's edges as last laid out or moved, in the parent's pixels. */
    public int getOriLeftX() {
        return oriLeftX;
    }

    public int getOriTopY() {
        return oriTopY;
    }

    public int getOriRightX() {
        return oriRightX;
    }

    public int getOriBottomY() {
        return oriBottomY;
    }

    /** Which side (A or B) the box belongs to. */
    public boolean isAorB() {
        return isAorB;
    }
}
