/*
 * An Android RelativeLayout that the user drags around inside a bounded area and, for one shape
 * setting, stretches from its bottom-right corner. A touch-down copies the current edges and picks
 * a mode from where the finger landed. Each move turns the raw finger delta into new edges through
 * center or the right/bottom helpers, which clamp them to the bounds from setViewWidthHeight, and
 * then writes them back as a size plus left/top margins. Listeners are told of focus, scroll
 * state, each reported position and a drag into the top-right delete zone. The focus, scroll and
 * position listeners and the delete view are called without null checks, so they must be set
 * before a touch while ok is true.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MoveLayout3 extends RelativeLayout {

    /**
     * Raw screen coordinates of the previous touch event. Each ACTION_MOVE measures its offset
     * against these and then overwrites them, so each offset is the change since the last event,
     * not since the press.
     */
    private int lastRawX;// 上一次移动的x坐标
    private int lastRawY;// 上一次移动的y坐标

    /**
     * Working edges in parent coordinates. They are copied from the live edges on down, changed by
     * center and the edge helpers, and turned into layout params after every move.
     */
    private int oriLeftX;// 原来的左边x坐标
    private int oriRightX;// 原来的右边x坐标
    private int oriTopY;// 原来的上面y坐标
    private int oriBottomY;// 原来的下面y坐标

    /**
     * Set only in ACTION_DOWN by getDirection: 20 for the bottom-right corner, 25 for anywhere
     * else, and 0 until the first press.
     */
    private int direction = 0;// 移动的方向，如果是按在中心区域，移动整个布局，如果按在右下角，拉伸布局

    /**
     * The bounds for every clamp. init sets both to 50, so setViewWidthHeight has to supply the
     * real area before clamping means anything.
     */
    private int screenWidth;// 屏幕宽度
    private int screenHeight;// 屏幕高度
//标识 一个布局
    private int identity=0;

    private boolean sealOrOval =false;//false 为印章，true 为椭圆
    /**
     * Corner stretching in ACTION_MOVE runs only when sealOrOval is true and shape is 0. Other
     * values are only stored and returned.
     */
    private int shape =0;//形状 0 矩形，1近似矩形，2正方形，3圆形

    /**
     * ok gates all ACTION_DOWN and ACTION_UP work. In ACTION_MOVE the helpers run when ok is
     * false, or when ok and ok2 are both true.
     */
    private boolean ok =false;

    private boolean ok2 =false;

    // 拖拽删除的辅助变量
    private int deleteThreshold = 60;// 右下角拉伸区域的临界值

    /**
     * right() and bottom() apply these floors after their bound clamp, so by default a stretch
     * never leaves the layout narrower than 249 or shorter than 240.
     */
    private int minHeight = 20*12;// 布局的最小高度
    private int minWidth = 249;// 布局的最小宽度

    private boolean fixedSize = false;// 长宽是否固定


    /**
     * A drag enters the delete zone when the right edge passes deleteWidth and the top edge is
     * above deleteHeight. Both values come from setDeleteWidthHeight.
     */
    private int deleteHeight = 0;// 拖拽到删除  按钮 下面的高
    private int deleteWidth = 0;// 拖拽到删除  按钮 左边的宽

    /**
     * Set once the delete listener has fired. Nothing in this class sets it back, so one instance
     * reports deletion at most once.
     */
    private boolean deleted = false;// 是否移动到 删除按钮的位置

    /**
     * Wanted visibility for children 1 to 4 of the inner RelativeLayout. onLayout applies these
     * flags, and ACTION_UP clears them and requests a layout.
     */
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
        /**
         * Receives left, top, width and height after a clamp. The width and height are the view's
         * current size, not any newly computed size.
         */
        void onTopMoveLayout(float x, float y, float w, float h);
    }
    public String uid;

    public String sealId;

    public String name;

    private Bitmap bitmap;

    public MoveLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MoveLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveLayout3(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Until setViewWidthHeight runs, every clamp uses these 50-pixel bounds.
        screenHeight = 50;
        screenWidth = 50;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first child must be a RelativeLayout. Otherwise the cast throws, and a missing first
        // child gives null and fails on the next line.
        RelativeLayout  relativeLayout =(RelativeLayout) getChildAt(0);
        int count = relativeLayout.getChildCount();
        // Only indices 1 to 4 are changed, each to VISIBLE or INVISIBLE from its flag. Index 0 and
        // indices above 4 keep their own visibility, and INVISIBLE children still take up space.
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
                Log.d("MoveLinearLayout", "onTouchEvent: down height="+getHeight());
                if (ok){
                oriLeftX = getLeft();
                oriRightX = getRight();
                oriTopY = getTop();
                oriBottomY = getBottom();

                // The press point becomes the reference, so the first ACTION_MOVE measures from
                // where the finger landed.
                lastRawY = (int) event.getRawY();
                lastRawX = (int) event.getRawX();

                // getX and getY are local to this view, which is what the corner test in
                // getDirection expects.
                direction = getDirection((int) event.getX(), (int) event.getY());
                focusListener.onFocusMoveLayout(identity);
                scrollListener.onScrollMoveLayout(true);
                // lastRawX and lastRawY were just set from this same event, so both offsets are 0
                // here and the report below is the current position clamped into bounds.
                int	    move_x = (int) event.getRawX();
                int	    move_y =(int) event.getRawY();
                int offsetX = move_x - lastRawX;
                int offsetY = move_y - lastRawY;

                int left = getLeft() + offsetX;
                int top = getTop() + offsetY;
                int right = getRight() + offsetX;
                int bottom = getBottom() + offsetY;

                // Each clamp shifts both edges on one axis together, so the size is kept. For
                // example, with screenWidth 1080, width 300 and right 1100, right becomes 1080 and
                // left becomes 780.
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

                // Offsets are taken against the previous event, and the reference is then moved to
                // this event before any helper runs.
                int processedX = (int) event.getRawX();
                int processedY = (int) event.getRawY();
                int offsetX = processedX - lastRawX;
                int offsetY = processedY - lastRawY;

                lastRawX = processedX;
                lastRawY = processedY;
                switch (direction) {

                    // Corner mode changes only oriRightX and oriBottomY, so the left and top edges
                    // stay put. The report that follows uses the live edges shifted by the offset,
                    // not the stretched ones.
                    case 20:
                        if (sealOrOval){
                            if (shape==0){
                                if (!ok){
                                    right(offsetX);

                                    bottom(offsetY);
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
                                }else if (ok2){
                                    right(offsetX);

                                    bottom(offsetY);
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

                            }
                        }

                        break;
                    // Center mode moves the whole block. center also updates the working edges and
                    // checks the delete zone.
                    case 25:
                        if (!ok){
                            center(offsetX, offsetY);
                        }else if (ok2){
                            center(offsetX, offsetY);
                        }

                        break;

                }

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
                // This triggers onLayout, which hides children 1 to 4 now that all four flags are
                // false.
                requestLayout();
                deleteView.setVisibility(View.INVISIBLE);
                scrollListener.onScrollMoveLayout(false);
                int	    move_x = (int) event.getRawX();
                int	    move_y =(int) event.getRawY();
                // These offsets are measured from the last ACTION_MOVE position, not from the
                // press.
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

        // Android sends a gesture's MOVE and UP events here only if this call returns true for
        // DOWN. View's default does that when the view is clickable.
        return super.onTouchEvent(event);

    }

    /**
     * 判断属于哪个触摸块
     *
     */
    private int getDirection(int x, int y) {
        // Because x and y are local, right - left - x is the distance to the right edge. For a 300
        // by 200 view, a touch at (260, 170) gives 40 and 30, both under 60, so the result is 20;
        // a touch at (100, 100) gives 25.
        int left = getLeft();
        int right = getRight();
        int bottom = getBottom();
        int top = getTop();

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

        // The block keeps its current size, and the clamped edges become the working edges that
        // ACTION_MOVE turns into layout params.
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
        // The delete view is shown on every center move and hidden again on release or after a
        // delete.
        deleteView.setVisibility(View.VISIBLE);
        // Example: with screenWidth 1080, setDeleteWidthHeight(120, 150) gives deleteWidth 960, so
        // a drag with right edge 1000 and top edge 100 triggers. With no listener set, deleted
        // stays false and the check repeats on every move.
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
        // The left edge is clamped at 0 first and then pulled back so the width is at least
        // minWidth. The width rule is applied last, so it wins.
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
        // The minimum-width rule runs after the bound clamp and wins. For example, with oriLeftX
        // 900, minWidth 249 and screenWidth 1080, a right edge of 1000 gives a width of 100, so it
        // is set to 1149.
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
        // This works like left() on the vertical axis: clamp at 0, then keep at least minHeight
        // between top and bottom.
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
        // The minimum-height rule runs last. With oriTopY 100 and the default 240, the bottom edge
        // ends at 340 or lower down.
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
     * These are the clamp bounds. Call this before setDeleteWidthHeight, which reads screenWidth.
     */
    public void setViewWidthHeight(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setFixedSize(boolean isFixedSize) {
        this.fixedSize = isFixedSize;
    }

    /**
     * deleteWidth is measured from the left: screenWidth minus the delete button's width.
     * screenWidth must therefore already hold the real value.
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
     * Each of these getters re-reads the live edge, so a value stored by setOriLeftX or setOriTopY
     * is replaced on the next get.
     */
    public int getOriLeftX() {
        this.oriLeftX = getLeft();
        return oriLeftX;
    }

    public int getOriRightX() {
        this.oriRightX =getRight();
        return oriRightX;
    }

    public int getOriTopY() {
        this.oriTopY =getTop();
        return oriTopY;
    }

    public int getOriBottomY() {
        this.oriBottomY=getBottom();
        return oriBottomY;

    }

    /**
     * The identity passed in is forwarded, not this layout's own identity. The focus listener must
     * be set.
     */
    public void setFocus(int identity) {
        focusListener.onFocusMoveLayout(identity);
    }

    /**
     * The edges are stored and applied as size plus margins, the same way ACTION_MOVE applies
     * them. A width or height of -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
     */
    public void setLayout(int left,int top,int right,int bottom){
        oriLeftX = left;
        oriTopY = top;
        oriRightX = right;
        oriBottomY = bottom;
        LayoutParams params = new LayoutParams(oriRightX-oriLeftX, oriBottomY-oriTopY);
        params.setMargins(oriLeftX, oriTopY, 0, 0);
        this.setLayoutParams(params);

    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setOk2(boolean ok2) {
        this.ok2 = ok2;
    }

    /**
     * Corner stretching is enabled only when sealOrOval is true and shape is 0.
     */
    public void setSealOrOval(boolean sealOrOval,int shape) {
        this.sealOrOval = sealOrOval;
        this.shape = shape;
    }

    public boolean isSealOrOval() {
        return sealOrOval;
    }
    public int getShape() {
        return shape;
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
