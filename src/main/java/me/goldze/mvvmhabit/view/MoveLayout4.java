/*
 * An Android RelativeLayout that the user drags as a whole inside a bounded area; there is no
 * stretch gesture. A touch-down copies the current edges and chooses a mode from where the finger
 * landed. Only the center mode moves the block, clamped to the bounds from setViewWidthHeight,
 * after which the working edges are written back as a size plus left/top margins. Listeners are
 * told of focus, scroll state, each reported position and a drag into the top-right delete zone.
 * The minimum-size setters never go below twice the corner threshold, and the edge getters cache a
 * value once it is non-zero.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MoveLayout4 extends RelativeLayout {

    private int lastRawX;// 上一次移动的x坐标
    private int lastRawY;// 上一次移动的y坐标

    /**
     * Working edges in parent coordinates. They are copied from the live edges on down, replaced
     * by center and applied as layout params after every move.
     */
    private int oriLeftX;// 原来的左边x坐标
    private int oriRightX;// 原来的右边x坐标
    private int oriTopY;// 原来的上面y坐标
    private int oriBottomY;// 原来的下面y坐标

    private int direction = 0;// 移动的方向，如果是按在中心区域，移动整个布局，如果按在右下角，拉伸布局

    /**
     * The clamp bounds. They stay at 50 by 50 from init until setViewWidthHeight runs.
     */
    private int screenWidth;// 屏幕宽度
    private int screenHeight;// 屏幕高度
//标识 一个布局
    private int identity=0;
    /**
     * Only stored and returned by this class.
     */
    private boolean nameOrSeal =false;//false 为印章，true 为签名

    /**
     * ok gates all ACTION_DOWN and ACTION_UP work. ACTION_MOVE moves the block when ok is false,
     * or when ok and ok2 are both true.
     */
    private boolean ok =false;

    private boolean ok2 =false;

    // 拖拽删除的辅助变量
    private int deleteThreshold = 60;// 右下角拉伸区域的临界值,最小宽度和最小高度不小于临界值的2倍

    /**
     * These defaults of 100 and 20 hold only until the setters run. Both are below the 120 floor
     * that the setters enforce.
     */
    private int minHeight = 20*5;// 布局的最小高度
    private int minWidth = 20;// 布局的最小宽度

    private boolean fixedSize = false;// 长宽是否固定


    private int deleteHeight = 0;// 拖拽到删除  按钮 下面的高
    private int deleteWidth = 0;// 拖拽到删除  按钮 左边的宽

    /**
     * Set once the delete listener has fired and never cleared here, so one instance reports
     * deletion at most once.
     */
    private boolean deleted = false;// 是否移动到 删除按钮的位置

    private boolean childVisible1 = false;
    private boolean childVisible2 = false;
    private boolean childVisible3 = false;
    private boolean childVisible4 = false;

    private View deleteView = null;// 删除按钮

    private DeleteListener deleteListener = null;
    private FocusListener focusListener = null;
    private ScrollListener scrollListener = null;
    private  TopMoveListener topMoveListener =null;
    public interface DeleteListener{
        void onDeleteMoveLayout(int identity);
    }
    public interface FocusListener{
        void onFocusMoveLayout(int identity);
    }
    public interface ScrollListener{
        void onScrollMoveLayout(boolean isScroll);
    }
    public interface TopMoveListener{
        void onTopMoveLayout(float x, float y, float w, float h);
    }
    public String uid;

    public String sealId;

    public String name;

    private Bitmap bitmap;

    public MoveLayout4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MoveLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveLayout4(Context context) {
        super(context);
        init();
    }

    private void init() {
        screenHeight = 50;
        screenWidth = 50;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first child must be a RelativeLayout. Children 1 to 4 of it get their visibility
        // from the four flags below.
        RelativeLayout  relativeLayout =(RelativeLayout) getChildAt(0);
        int count = relativeLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i==1){
                if (childVisible1){
                    relativeLayout.getChildAt(i).setVisibility(VISIBLE);
                }else {
                    relativeLayout.getChildAt(i).setVisibility(INVISIBLE);
                }
            }else if (i==2){
                if (childVisible2){
                    relativeLayout.getChildAt(i).setVisibility(VISIBLE);
                }else {
                    relativeLayout.getChildAt(i).setVisibility(INVISIBLE);
                }
            }else if (i==3){
                if (childVisible3){
                    relativeLayout.getChildAt(i).setVisibility(VISIBLE);
                }else {
                    relativeLayout.getChildAt(i).setVisibility(INVISIBLE);
                }
            }else if (i==4){
                if (childVisible4){
                    relativeLayout.getChildAt(i).setVisibility(VISIBLE);
                }else {
                    relativeLayout.getChildAt(i).setVisibility(INVISIBLE);
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // The focus, scroll and position listeners are called without null checks in this
                // branch.
                if (ok){
                oriLeftX = getLeft();
                oriRightX = getRight();
                oriTopY = getTop();
                oriBottomY = getBottom();

                lastRawY = (int) event.getRawY();
                lastRawX = (int) event.getRawX();

                direction = getDirection((int) event.getX(), (int) event.getY());
                focusListener.onFocusMoveLayout(identity);
                scrollListener.onScrollMoveLayout(true);
                // The reference was just set from this event, so the offsets are 0 and the
                // reported position is the current one clamped into bounds.
                int	    move_x = (int) event.getRawX();
                int	    move_y =(int) event.getRawY();
                int offsetX = move_x - lastRawX;
                int offsetY = move_y - lastRawY;

                int left = getLeft() + offsetX;
                int top = getTop() + offsetY;
                int right = getRight() + offsetX;
                int bottom = getBottom() + offsetY;

                // Each clamp moves both edges of an axis together, keeping the size. With
                // screenHeight 1920, height 400 and top -30, top becomes 0 and bottom becomes 400.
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
                topMoveListener.onTopMoveLayout((float)left,(float)top,(float)getWidth(),(float)getHeight());
                }

                break;

            case MotionEvent.ACTION_MOVE: {

                int processedX = (int) event.getRawX();
                int processedY = (int) event.getRawY();
                int offsetX = processedX - lastRawX;
                int offsetY = processedY - lastRawY;
                // Only center mode is handled. A press in the bottom-right corner (direction 20)
                // moves nothing, and the params below re-apply the snapshot from down.
                switch (direction) {

                    case 25:
                        if (!ok){
                            center(offsetX, offsetY);
                        }else if (ok2){
                            center(offsetX, offsetY);
                        }

                        break;

                }
                // The offsets were already computed, so updating the reference after the switch
                // does not change this event's result.
                lastRawX = processedX;
                lastRawY = processedY;

                // 触发重绘
                LayoutParams params = new LayoutParams(oriRightX-oriLeftX, oriBottomY-oriTopY);
                params.setMargins(oriLeftX, oriTopY, 0, 0);
                Log.d("MoveLinearLayout", "onTouchEvent: width="+oriLeftX+" height="+oriTopY);
                this.setLayoutParams(params);
                break;
            }

            case MotionEvent.ACTION_UP:

                // Release: the handle flags are cleared, the delete view is hidden, the scroll
                // state is reset and the final position is reported.
                if (ok){
                childVisible1 = false;
                childVisible2 = false;
                childVisible3 = false;
                childVisible4 = false;
                requestLayout();
                deleteView.setVisibility(View.INVISIBLE);
                scrollListener.onScrollMoveLayout(false);
                int	    move_x = (int) event.getRawX();
                int	    move_y =(int) event.getRawY();
                int offsetX = move_x - lastRawX;
                int offsetY = move_y - lastRawY;

                int left = getLeft() + offsetX;
                int top = getTop() + offsetY;
                int right = getRight() + offsetX;
                int bottom = getBottom() + offsetY;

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
                topMoveListener.onTopMoveLayout((float)left,(float)top,(float)getWidth(),(float)getHeight());

                }
                break;

        }

        // The MOVE and UP events of a gesture arrive only if this returns true for DOWN, which
        // View's default does for a clickable view.
        return super.onTouchEvent(event);

    }

    /**
     * 判断属于哪个触摸块
     *
     */
    private int getDirection(int x, int y) {
        int left = getLeft();
        int right = getRight();
        int bottom = getBottom();
        int top = getTop();

        // For a 200 by 150 view, a touch at (150, 120) leaves 50 and 30 to the edges, both under
        // 60, so it is the corner (20). A touch at (150, 50) leaves 100 vertically, so it is the
        // center (25).
        if (((right - left - x) < deleteThreshold)
                && ((bottom - top - y) < deleteThreshold)) {

            return 20;// 右下方块
        } else {
            return 25;// 中心区域
        }

    }

    /**
     * 移动整个块
     */
    private void center(int offsetX, int offsetY) {

        // The move keeps the current size, and the clamped edges become the working edges.
        int left = getLeft() + offsetX;
        int top = getTop() + offsetY;
        int right = getRight() + offsetX;
        int bottom = getBottom() + offsetY;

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
        topMoveListener.onTopMoveLayout((float)left,(float)top,(float)getWidth(),(float)getHeight());
        deleteView.setVisibility(View.VISIBLE);
        // With screenWidth 720, setDeleteWidthHeight(100, 120) gives deleteWidth 620. A right edge
        // of 650 with a top edge of 80 triggers the delete listener, which needs to be set for the
        // flag to latch.
        if (!deleted && oriRightX > deleteWidth && oriTopY < deleteHeight) {
            Log.e("MoveLinearLayout", "center: oriRight" + oriRightX + "  mDeleteWidth" + deleteWidth + "  oriTop" + oriTopY + "  mDeleteHeightv" + deleteHeight);
            if (deleteListener!=null){
                deleteListener.onDeleteMoveLayout(identity);
                deleteView.setVisibility(View.INVISIBLE);
                deleted =true;
            }

        }
    }

    /**
     * 移动左边
     */
    private void left(int offsetX) {
        // Clamp the left edge at 0, then restore at least minWidth. The width rule runs last and
        // wins.
        oriLeftX += offsetX;
        if (oriLeftX < 0) {
            oriLeftX = 0;
        }

        if (oriRightX - oriLeftX < minWidth) {
            oriLeftX = oriRightX - minWidth;
        }

    }

    /**
     * 移动右边
     */
    private void right(int offsetX) {
        // The bound clamp runs first and the minimum-width rule last. For example, with oriLeftX
        // 600, minWidth 120 and screenWidth 700, a right edge of 680 is raised to 720.
        oriRightX += offsetX;
        if (oriRightX > screenWidth) {
            oriRightX = screenWidth;
        }

        if (oriRightX - oriLeftX < minWidth) {
            oriRightX = oriLeftX + minWidth;
        }
    }

    /**
     * 移动顶部
     */
    private void top(int offsetY) {
        // The vertical counterpart of left(): clamp at 0, then keep at least minHeight.
        oriTopY += offsetY;
        if (oriTopY < 0) {
            oriTopY = 0;
        }

        if (oriBottomY - oriTopY < minHeight) {
            oriTopY = oriBottomY - minHeight;
        }
    }

    /**
     * 移动底部
     */
    private void bottom(int offsetY) {
        // Clamp to screenHeight, then keep at least minHeight below oriTopY. The minimum wins.
        oriBottomY += offsetY;
        if (oriBottomY > screenHeight) {
            oriBottomY = screenHeight;
        }

        if (oriBottomY - oriTopY < minHeight) {
            oriBottomY = oriTopY + minHeight;
        }
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getIdentity() {
        return identity;
    }

    /**
     * Call this before setDeleteWidthHeight, which reads screenWidth.
     */
    public void setViewWidthHeight(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * The value is raised to twice deleteThreshold when smaller. setMinHeight(80) stores 120,
     * while setMinHeight(200) stores 200.
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        if(minHeight<deleteThreshold*2){
            this.minHeight=deleteThreshold*2;
        }
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        if(minWidth<deleteThreshold*2){
            this.minWidth=deleteThreshold*2;
        }
    }

    public void setFixedSize(boolean isFixedSize) {
        this.fixedSize = isFixedSize;
    }

    /**
     * deleteWidth is screenWidth minus the delete button's width, so screenWidth must already be
     * set.
     */
    public void setDeleteWidthHeight(int viewWidth, int viewHeight) {
        this.deleteWidth = this.screenWidth - viewWidth;
        this.deleteHeight = viewHeight;
    }

    public void setDeleteView(View deleteView) {
        this.deleteView = deleteView;
    }

    public void setOnDeleteMoveLayout(DeleteListener deleteMoveLayout) {
        this.deleteListener = deleteMoveLayout;
    }
    public void setOnFocusMoveLayout(FocusListener focusListener) {
        this.focusListener = focusListener;
    }
    public void setOnScrollMoveLayout(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    public void setOnTopMoveLayout(TopMoveListener topMoveLayout) {
        this.topMoveListener = topMoveLayout;
    }



    public void setOriLeftX(int oriLeftX) {
        this.oriLeftX = oriLeftX;
    }

    public void setOriTopY(int oriTopY) {
        this.oriTopY = oriTopY;
    }

    /**
     * The live edge is read only while the cached value is 0. A layout genuinely at x = 0 is
     * re-read on every call, and a non-zero value from setOriLeftX or a move is returned unchanged
     * even after the view moves.
     */
    public int getOriLeftX() {
        if(oriLeftX==0){
            this.oriLeftX = getLeft();
        }
        return oriLeftX;
    }

    public int getOriRightX() {
        if(oriRightX==0){
            this.oriRightX =getRight();
        }
        return oriRightX;
    }

    public int getOriTopY() {
        if(oriTopY==0){
            this.oriTopY =getTop();
        }
        return oriTopY;
    }

    public int getOriBottomY() {
        if(oriBottomY==0){
            this.oriBottomY=getBottom();
        }
        return oriBottomY;

    }

    /**
     * The identity passed in is forwarded, not this layout's own. The focus listener must be set.
     */
    public void setFocus(int identity) {
        focusListener.onFocusMoveLayout(identity);
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setOk2(boolean ok2) {
        this.ok2 = ok2;
    }

    public void setNameOrSeal(boolean nameOrSeal) {
        this.nameOrSeal = nameOrSeal;
    }

    public boolean isNameOrSeal() {
        return nameOrSeal;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getSealId() {
        return sealId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
