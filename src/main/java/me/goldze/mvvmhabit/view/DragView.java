/*
 * Hosts a set of draggable MoveLayout children on a RelativeLayout and keeps one DragBean per
 * child, holding its MoveLayout, popup bubble, name text and date text. addDragView builds each
 * child from the drag_sub_view layout and clamps it to minimum sizes. It registers this view as
 * the child's delete, focus and scroll listener and creates a bubble above it through
 * showPopAlongView. MoveLayout reports back here: onFocusMoveLayout highlights the matching child
 * and shows its bubble while restyling and dismissing the others, and every delete path ends in
 * removeViewINList. Children are matched by an integer identity drawn from identityCount, and the
 * scale set through setI2 is read whenever a minimum height or width is computed.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.bean.DragBean;

import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Implements all three MoveLayout callback interfaces so addDragView can pass this view to each
 * child as its delete, focus and scroll listener.
 */
public class DragView extends RelativeLayout implements MoveLayout.OnDeleteMoveLayoutListener,
        MoveLayout.OnFocusMoveLayoutListener, MoveLayout.OnScrollMoveLayoutListener {

    private Context context;
    private TextView deleteView;
    /**
     * Refreshed from getWidth and getHeight on every onDraw and pushed to each child.
     */
    private int viewWidth = 0;// view尺寸宽
    private int viewHeight = 0;// view尺寸高
    /**
     * paddingLeft is both the height added or removed when a child's date is toggled and a
     * horizontal offset for the bubble while dragging.
     */
    private int paddingLeft = 0;// 左边偏移量
    /**
     * Added to the bubble's y position when a child gains focus in onFocusMoveLayout.
     */
    private int paddingTop = 0;// 顶部偏移量

    /**
     * Only stored by setBorderWidthAndHeight and returned by the getters; nothing else here reads
     * them.
     */
    private int borderWidth = 0;        // 边框宽度
    private int borderHeight = 0;       // 边框高度
    /**
     * Divides the base minimum sizes, so a scale of 2 turns the 120 date height into 60.
     */
    private Float scale = 1F;           // 缩放系数

    /**
     * Chooses the unfocused background: the corner drawable when true, the dotted-line drawable
     * when false.
     */
    private boolean nameOrSeal = false;// true名字 false印章

    private boolean set = false;
    /**
     * Starts at -1 and is incremented before use, so the first child gets identity 0; it never
     * goes down, so identities are not reused after a removal.
     */
    private int identityCount = -1;//控件生成数量
    private List<DragBean> dragBeans = new ArrayList<>();//数据集合
    private int minHeight = 0;// view最小高度
    private int minWidth = 0;// view最小宽度
    private boolean deleteViewAdded = false;
    /**
     * Passed to every child in onDraw and used as the size of the delete label.
     */
    private int deleteWidth = 0;// 删除视图宽度
    private int deleteHeight = 0;// 删除视图高度
    /**
     * Holds the bubble most recently created or focused; the drag listener built in addDragView
     * updates whichever bubble this field holds when it fires.
     */
    private PopupWindow popupWindow;//气泡
    /**
     * Bubble content inflated by the latest showPopAlongView call; addDragView copies it into a
     * per-child holder right after the call.
     */
    private View popView;
    private boolean nowAorB = true;

    /**
     * Compared in showPopAlongView to decide which bubble buttons are visible.
     */
    private String state="";

    public void setState(String state) {
        this.state = state;
    }


    public String getState() {
        return state;
    }

    private void init(Context context, DragView dragView) {
        // Keeps the context used to inflate child and bubble layouts; every constructor calls
        // this, so the list starts empty.
        this.context = context;
        dragBeans = new ArrayList<>();
    }

    public boolean isNowAorB() {
        return nowAorB;
    }

    public void setNowAorB(boolean nowAorB) {
        this.nowAorB = nowAorB;
    }



    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderHeight() {
        return borderHeight;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    public DragView(Context context) {
        super(context);
        init(context, this);
    }


    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public void setBorderWidthAndHeight(int width, int height) {
        borderWidth = width;
        borderHeight = height;
    }

    /**
     * 设置缩放系数
     */
    public void setI2(float value){
        // Only minimums computed afterwards use the new value, at add time or when the date is
        // toggled; existing children keep theirs.
        scale = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the host size on every draw so each child's bounds and delete area track the
        // current size of this view.
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        // The list can be replaced through setList, including with null, so it is checked first.
        if (dragBeans!=null) {
        int count = dragBeans.size();
            for (int i = 0; i < count; i++) {

                dragBeans.get(i).getMoveLayout().setViewWidthHeight(viewWidth, viewHeight);
                dragBeans.get(i).getMoveLayout().setDeleteWidthHeight(deleteWidth, deleteHeight);
            }
        }
    }

    /**
     * 根据oid移除任意View
     */
    private void removeViewINList(int oid) {
        // Removes the first child whose identity matches, dismisses its bubble and drops its bean;
        // the break stops the loop right after the removal, so the stale count never indexes past
        // the shortened list. An unknown identity does nothing.
        int count = dragBeans.size();
        for (int i = 0; i < count; i++) {
            if (dragBeans.get(i).getMoveLayout().getIdentity() == oid) {
                this.removeView(dragBeans.get(i).getMoveLayout());
                dragBeans.get(i).getPopupWindow().dismiss();
                dragBeans.remove(i);
                break;
            }
        }
    }

    /**
     * 去除尾数
     *
     * @param value
     * @return
     */
    private String round(Float value) {
        // Pattern "#" with DOWN rounding truncates toward zero: 158 / 1.5 = 105.33 gives "105" and
        // 84 / 1.5 gives "56"; callers parse the string back to int.
        DecimalFormat df=new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    /**
     * 在控件上方弹出气泡
     *
     * @param moveLayout
     */
    private void showPopAlongView(final MoveLayout moveLayout,boolean isAorB,boolean fixed) {
        // A fresh bubble is inflated on each call; measure(0, 0) passes UNSPECIFIED specs, so the
        // sizes read next are the content's natural size.
        popView = View.inflate(moveLayout.getContext(), R.layout.pop_layout, null);
        popView.measure(0, 0);
        int mHeight = popView.getMeasuredHeight();
        int mWidth = popView.getMeasuredWidth();
        TextView delete_item =  popView.findViewById(R.id.delete_item);
        TextView qsr =  popView.findViewById(R.id.qsr);
        TextView rq = popView.findViewById(R.id.rq);

        View vv1 = popView.findViewById(R.id.vv1);
        View vv4 = popView.findViewById(R.id.vv4);
        // When isAorB is true only qsr and vv1 are forced visible, and the other views keep
        // whatever pop_layout gives them; otherwise state and the child's isCan flag decide.
        if(isAorB){
            qsr.setVisibility(View.VISIBLE);
            vv1.setVisibility(View.VISIBLE);
        }else{
            // For this one state value, a child with isCan shows qsr and vv1, while one without it
            // hides delete_item, vv1, rq and vv4.
            if ("\u5f85\u53d1\u8d77".equals(state)) {
                if (moveLayout.isCan()) {
                    qsr.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                }else{
                    delete_item.setVisibility(View.GONE);
                    vv1.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    vv4.setVisibility(View.GONE);
                }
            }else{
                // Any other state always shows qsr, and isCan switches delete_item, rq, vv1 and
                // vv4 on or off together.
                qsr.setVisibility(View.VISIBLE);
                if(moveLayout.isCan()){
                    delete_item.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    rq.setVisibility(View.VISIBLE);
                    vv4.setVisibility(View.VISIBLE);
                }else{
                    delete_item.setVisibility(View.GONE);
                    vv1.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    vv4.setVisibility(View.GONE);
                }
            }
        }


        // Deleting from the bubble goes through the same identity lookup as onDeleteMoveLayout,
        // and it also dismisses this bubble.
        RxView.clicks(delete_item)
                //一秒内只执行一次点击
                .throttleFirst(1, TimeUnit.SECONDS)
                //订阅处理
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        removeViewINList(moveLayout.getIdentity());
                    }
                });
        RxView.clicks(qsr)
                //一秒内只执行一次点击
                .throttleFirst(1, TimeUnit.SECONDS)
                //订阅处理
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Forwards the child's identity to the listener given through
                        // setItemClickLayout.
                        clickListener.onClickLayout(moveLayout.getIdentity());
                    }
                });
         // Toggles the date line of the child with the same identity and adjusts its height and
         // minimum height to match.
         RxView.clicks(rq)
                //一秒内只执行一次点击
                .throttleFirst(1, TimeUnit.SECONDS)
                //订阅处理
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (dragBeans!=null) {
                            for (int i = 0; i < dragBeans.size(); i++) {
                                if (dragBeans.get(i).getMoveLayout().getIdentity() == moveLayout.getIdentity()) {
                                    // 8 is View.GONE, so a hidden date is shown with the 120-based
                                    // minimum height; otherwise the date is hidden and the minimum
                                    // drops back to the 84-based value.
                                    if (dragBeans.get(i).getTextDate().getVisibility()==8) {
                                        dragBeans.get(i).getTextDate().setVisibility(VISIBLE);
                                        Log.e("heightheightss",dragBeans.get(i).getTextDate().getHeight()+"");
                                        ViewGroup.LayoutParams layoutParams = dragBeans.get(i).getMoveLayout().getLayoutParams();
                                        // The height grows by paddingLeft rather than by the
                                        // date's height; hiding the date shrinks it by the same
                                        // paddingLeft.
                                        layoutParams.height = layoutParams.height + paddingLeft;
                                        dragBeans.get(i).getMoveLayout().setLayoutParams(layoutParams);
                                        // With scale 1.5 this minimum is 80; hiding the date gives
                                        // 56.
                                        dragBeans.get(i).getMoveLayout().setMinHeight(Integer.parseInt(round(120F / scale)));
                                    } else {
                                        ViewGroup.LayoutParams layoutParams = dragBeans.get(i).getMoveLayout().getLayoutParams();
                                        layoutParams.height = layoutParams.height - paddingLeft;
                                        dragBeans.get(i).getMoveLayout().setLayoutParams(layoutParams);
                                        dragBeans.get(i).getTextDate().setVisibility(GONE);
                                        dragBeans.get(i).getMoveLayout().setMinHeight(Integer.parseInt(round(84F / scale)));
                                    }
                                }
                            }
                        }
                    }
                });

        // Not focusable and not outside-touchable, so the bubble takes no window focus and does
        // not close on outside touches.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置一些属性
        popupWindow.setFocusable(false);
        // A transparent background drawable gives the bubble no visible frame of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        //获取控件的坐标
        int[] location = new int[2];
        // Centres the bubble over the child with its bottom edge on the child's top: a child at x
        // 100 that is 200 wide, with a bubble 120 wide, gives x 100 + 100 - 60 = 140, and y is the
        // child's top minus the bubble height.
        moveLayout.getLocationOnScreen(location);
        // If showing throws, the failure is ignored; the bubble is still stored by addDragView and
        // can be shown later by onFocusMoveLayout.
        try {
            popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY, (location[0] + moveLayout.getMeasuredWidth() / 2) - mWidth / 2, location[1] - mHeight);
        } catch (Exception e) {
            // 弹出失败时忽略
        }

    }

    /**
     * 取消所有控件的聚焦
     */
    public void setAllNoFocus() {
        // Walks the children from last to first, gives each the same unfocused styling that
        // onFocusMoveLayout gives non-matching children, hides both corner handles and dismisses
        // every bubble.
        if(dragBeans!=null) {
            int count = dragBeans.size();
            if (count>0) {
                for (int i = count - 1; i >= 0; i--) {
                    MoveLayout moveLayout = dragBeans.get(i).getMoveLayout();
                    // Depends on the structure built in addDragView: child 0 is the drag_sub_view
                    // root, and the last child must contain R.id.line whose first child is a
                    // TextView.
                    View childView1 = moveLayout.getChildAt(0);
                    View childView2 = moveLayout.getChildAt(moveLayout.getChildCount() - 1);
                    LinearLayout linearLayout = (LinearLayout) childView1.findViewById(R.id.add_your_view_here);
                    LinearLayout imageView3 = (LinearLayout) childView2.findViewById(R.id.line);
                    TextView imageView = (TextView) imageView3.getChildAt(0);
                    ImageView imageView1 = (ImageView) childView1.findViewById(R.id.spotLT);
                    ImageView imageView2 = (ImageView) childView1.findViewById(R.id.spotRB);

                    if (nameOrSeal) {
                        linearLayout.setBackgroundResource(R.drawable.spot_corners_bg);
                        imageView.setBackgroundResource(R.drawable.spot_corners_bg);
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.bg_dottedline_false);
                        // 0 is View.VISIBLE, so in dotted-line mode the line text gets its
                        // background only while shown; in corner mode it is set regardless.
                        if (imageView.getVisibility() == 0) {
                            imageView.setBackgroundResource(R.drawable.bg_dottedline_false2);
                        }
                    }
                    imageView1.setVisibility(GONE);
                    imageView2.setVisibility(GONE);
                    dragBeans.get(i).getPopupWindow().dismiss();

                }
            }
        }
    }

    /**
     * 让指定控件聚焦，并弹出气泡
     *
     * @param oid
     */
    @Override
    public void onFocusMoveLayout(int oid) {
        // Restyles every child in one pass: the one whose identity equals oid is highlighted and
        // its bubble shown, and all others are unfocused and their bubbles dismissed.
        int count = dragBeans.size();
        for (int i = 0; i < count; i++) {
            MoveLayout moveLayout = dragBeans.get(i).getMoveLayout();
            // These are the child's own measured sizes, not the bubble's, so the x expression
            // below reduces to the child's left edge.
            int mHeight = moveLayout.getMeasuredHeight();
            int mWidth = moveLayout.getMeasuredWidth();

            View childView1 = moveLayout.getChildAt(0);
            View childView2 = moveLayout.getChildAt(moveLayout.getChildCount() - 1);
            LinearLayout linearLayout = (LinearLayout) childView1.findViewById(R.id.add_your_view_here);
            LinearLayout imageView3 = (LinearLayout) childView2.findViewById(R.id.line);
            TextView imageView = (TextView) imageView3.getChildAt(0);
            ImageView imageView1 = (ImageView) childView1.findViewById(R.id.spotLT);
            ImageView imageView2 = (ImageView) childView1.findViewById(R.id.spotRB);

            if (dragBeans.get(i).getMoveLayout().getIdentity() == oid) {
                linearLayout.setBackgroundResource(R.drawable.bg_dottedline);
                if (imageView.getVisibility() == 0) {
                    imageView.setBackgroundResource(R.drawable.bg_dottedline2);
                }
                // Corner handles appear only on children with isCan; otherwise focus just changes
                // the border.
                if(moveLayout.isCan()) {
                    imageView1.setVisibility(VISIBLE);
                    imageView2.setVisibility(VISIBLE);
                }else{
                    imageView1.setVisibility(GONE);
                    imageView2.setVisibility(GONE);
                }
                // Keeps the focused child's bubble in the shared field, which the drag listener
                // set in addDragView updates.
                popupWindow = dragBeans.get(i).getPopupWindow();
                int[] location = new int[2];
                moveLayout.getLocationOnScreen(location);
                // For a child at screen (100, 400) that is 200 by 150, with paddingTop 30, the
                // bubble goes to (100, 400 - 150 + 30) = (100, 280).
                popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY, (location[0] + moveLayout.getMeasuredWidth() / 2) - mWidth / 2, location[1] - mHeight + paddingTop);
            } else {
                if (nameOrSeal) {
                    linearLayout.setBackgroundResource(R.drawable.spot_corners_bg);
                    imageView.setBackgroundResource(R.drawable.spot_corners_bg);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.bg_dottedline_false);
                    if (imageView.getVisibility() == 0) {
                        imageView.setBackgroundResource(R.drawable.bg_dottedline_false2);
                    }
                }
                imageView1.setVisibility(GONE);
                imageView2.setVisibility(GONE);
                dragBeans.get(i).getPopupWindow().dismiss();


            }
        }
    }

    /**
     * 删除指定控件
     *
     * @param oid
     */
    @Override
    public void onDeleteMoveLayout(int oid) {

        // Same removal path as the bubble's delete button and the top-left corner handle.
        removeViewINList(oid);
    }

    /**
     * Receives a child's scroll flag together with the host view that relayed it.
     */
    public interface OnItemScrollMoveListener {
        public abstract void onItemScrollMoveLayout(boolean flag, DragView dragView);
    }

    /**
     * 控件滚动回调
     */
    private OnItemScrollMoveListener scrollListener = null;

    public void setItemScrollMoveLayout(OnItemScrollMoveListener Listener) {
        scrollListener = Listener;
    }

    @Override
    public void onScrollMoveLayout(boolean flag) {
        // Relays the child's flag unchanged; a listener must be set through
        // setItemScrollMoveLayout before any child reports scrolling.
        scrollListener.onItemScrollMoveLayout(flag, DragView.this);
    }

    public List<DragBean> getList() {
        // Returns the live list, so changes made by the caller affect every lookup here.
        return dragBeans;
    }

    public void setList(List<DragBean> beans) {
        // Replaces the list outright; onDraw, setAllNoFocus and the rq handler check for null, but
        // the other methods index it directly.
        dragBeans = beans;
    }


    public void isNameOrSeal(boolean nos) {
        // Sets the host-level flag used for unfocused styling; the nameOrSeal parameter of
        // addDragView shadows it and only reaches the MoveLayout.
        nameOrSeal = nos;
    }

    public void setMinHeight(int minHeight) {
        // Used as the minimum by the addDragView overloads that take no explicit minimums.
        this.minHeight = minHeight;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setTextNandM(int oid, String t) {
        // Updates the first matching child's name text; concatenating with "" turns a null
        // argument into the text "null".
        for (int i = 0; i < dragBeans.size(); i++) {
            if (dragBeans.get(i).getMoveLayout().getIdentity() == oid) {
                dragBeans.get(i).getTextNandP().setText("" + t);
                break;
            }
        }
    }
    public void setpaddingleft(int paddingLeft){
        this.paddingLeft=paddingLeft;

    }
    public void setpaddingtop(int paddingTop){
        this.paddingTop=paddingTop;
    }

    /**
     * Fills in the host's minWidth and minHeight and passes null for both name and uid.
     */
    public void addDragView(View view, int left, int top, int right, int bottom, boolean fixed, boolean changeBg,
                            Bitmap bitmap, boolean nameOrSeal, boolean isA,boolean isCan,boolean isDate) {
        addDragView(view, left, top, right, bottom, fixed, changeBg, minWidth, minHeight,
                bitmap, nameOrSeal, null, null, isA, isCan, isDate);
    }

    public void addDragView(int resourceId, int left, int top, int right, int bottom, boolean fixed, boolean changeBg,
                            int minWidth, int minHeight, Bitmap bitmap, boolean nameOrSeal, String name, String uid,
                            boolean isA,boolean isCan,boolean isDate) {
        // Inflates with no parent, so the resource root's own layout params are dropped; the view
        // is later wrapped with WRAP_CONTENT.
        addDragView(
                LayoutInflater.from(context).inflate(resourceId, null),
                left, top, right, bottom,
                fixed, changeBg, minWidth, minHeight, bitmap, nameOrSeal, name, uid,isA,isCan,isDate);
    }

    public void addDragView(int resourceId, int left, int top, int right, int bottom, boolean fixed, boolean changeBg,
                     Bitmap bitmap, boolean nameOrSeal, String name, String uid,  boolean isA,boolean isCan,boolean isDate) {
        // Same as the overload above, but with the host's minWidth and minHeight.
        addDragView(resourceId, left, top, right, bottom,
                fixed, changeBg, minWidth, minHeight,
                bitmap, nameOrSeal, name, uid,isA,isCan,isDate);
    }

    public void addDragView(int resourceId, int left, int top, int right, int bottom, boolean fixed, boolean changeBg,
                            Bitmap bitmap, boolean nameOrSeal, boolean isA,boolean isCan,boolean isDate) {
        // Inflates the resource, then uses the overload that supplies the host minimums and null
        // name and uid.
        addDragView(LayoutInflater.from(context).inflate(resourceId, null), left, top, right, bottom,
                fixed, changeBg, bitmap, nameOrSeal,isA,isCan,isDate);
    }

    /**
     * 添加控件
     *
     * @param view       child view
     * @param left       当前初始位置
     * @param top        当前初始位置
     * @param right      当前初始位置
     * @param bottom     当前初始位置
     * @param fixed      固定大小开关
     * @param changeBg   是否更换背景颜色
     * @param minWidth   当前控件最小宽度
     * @param minHeight  当前控件最小高度
     * @param bitmap     图片对象
     * @param nameOrSeal true:名字  false:印章
     * @param userID     用户ID
     */
    public void addDragView(View view, int left, int top, int right, int bottom, boolean fixed, boolean changeBg, int minWidth, int minHeight, Bitmap bitmap, boolean nameOrSeal, String name, String userID,  boolean isA,boolean isCan,boolean isDate) {
        // Incremented first, so this child's identity is the new count value.
        identityCount++;
        final MoveLayout moveLayout = new MoveLayout(context);
        moveLayout.setIsAorB(isA);
        moveLayout.setCan(isCan);
        moveLayout.setClickable(true);
        // A null userID leaves whatever uid the MoveLayout starts with.
        if (userID != null) {
            moveLayout.setUid(userID);
        }
        moveLayout.setIdentity(identityCount);

        View cView = LayoutInflater.from(context).inflate(R.layout.drag_sub_view, null);

        LinearLayout subView = cView.findViewById(R.id.add_your_view_here);
        TextView textView = cView.findViewById(R.id.text_view);
        TextView textView2 = cView.findViewById(R.id.text_view2);
        TextView text_bg = cView.findViewById(R.id.qsq_bg_text);
        TextView text_date = cView.findViewById(R.id.text_date);
        ImageView imageView = cView.findViewById(R.id.image_view);
        // isA picks which of two label strings the second text line shows.
        if(isA){
            textView2.setText(context.getString(R.string.str_contract_t9));
        }else{
            textView2.setText(context.getString(R.string.str_contract_t6));
        }

        if (name != null) {
            textView.setText(name);
        }


        // Grows the box to its minimums from the left and top edges: left 10, right 50 and
        // minWidth 100 give right 110, a width of 100.
        if (right - left < minWidth) {
            right = minWidth + left;
        }
        if (bottom - top < minHeight) {
            bottom = minHeight + top;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(right - left, bottom - top);
        // Margins place the child at (left, top) inside this RelativeLayout, with size right -
        // left by bottom - top.
        params.setMargins(left, top, 0, 0);
        moveLayout.setLayoutParams(params);
        // These minimums are separate from the clamp above: with scale 2 a dated child gets 60 by
        // 79, and an undated one 42 by 79.
        if(isDate){
            text_date.setVisibility(VISIBLE);
            moveLayout.setMinHeight(Integer.parseInt(round(120F / scale)));
            moveLayout.setMinWidth(Integer.parseInt(round(158F / scale)));
        }else{
            text_date.setVisibility(GONE);
            moveLayout.setMinHeight(Integer.parseInt(round(84F / scale)));
            moveLayout.setMinWidth(Integer.parseInt(round(158F / scale)));
        }
        ImageView imageView1 = cView.findViewById(R.id.spotLT);
        ImageView imageView2 = cView.findViewById(R.id.spotRB);
        // Corner handles start visible only for children with isCan, matching the rule used on
        // focus.
        if(isCan){
            imageView1.setVisibility(VISIBLE);
            imageView2.setVisibility(VISIBLE);
        }else{
            imageView1.setVisibility(GONE);
            imageView2.setVisibility(GONE);
        }
        // The top-left handle works as a delete button for this child.
        imageView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int oid = moveLayout.getIdentity();
                removeViewINList(oid);

            }
        });
        // Puts the caller's view first inside add_your_view_here, ahead of anything the layout
        // already holds there.
        subView.addView(view, 0, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (changeBg) {
            LinearLayout layout = cView.findViewById(R.id.change_bg);
            layout.setBackgroundResource(R.drawable.corners_bg2);
        }

        // cView becomes child 0 of the MoveLayout, which setAllNoFocus and onFocusMoveLayout read
        // through getChildAt(0).
        moveLayout.addView(cView);
        moveLayout.setBitmap(bitmap);

        moveLayout.setNameOrSeal(nameOrSeal);
        moveLayout.setFixedSize(fixed);


        // Routes this child's delete, focus and scroll events back to this view.
        moveLayout.setOnDeleteMoveLayout(this);
        moveLayout.setOnFocusMoveLayout(this);
        moveLayout.setOnScrollMoveLayout(this);
        if (!deleteViewAdded) {
            // Builds a label pinned to the top right with a translucent red background, sized
            // deleteWidth by deleteHeight and left invisible; it is added to this view and handed
            // to the child.
            deleteView = new TextView(context);
            deleteView.setText("delete");
            deleteView.setBackgroundColor(Color.argb(99, 187, 000, 000));
            LayoutParams deleteParams = new LayoutParams(deleteWidth, deleteHeight);
            deleteParams.addRule(ALIGN_PARENT_RIGHT);
            deleteParams.addRule(ALIGN_PARENT_TOP);
            deleteView.setLayoutParams(deleteParams);
            deleteView.setGravity(Gravity.CENTER);
            deleteView.setVisibility(INVISIBLE);
            this.addView(deleteView);
        }


        moveLayout.setDeleteView(deleteView);
        moveLayout.setFocus(identityCount);
        // A one-element array lets the listener read the bubble view, which is only created after
        // the listener is set; it is filled right after showPopAlongView.
        final View[] ownPopView = new View[1];
        moveLayout.setOnTopMoveLayout(new MoveLayout.OnTopMoveLayoutListener() {
            @Override
            public void onTopMoveLayout(float mWidth, float mHeight, float cWidth, float cHeight) {
                int[] location = new int[2];
                // The bubble's own measured height puts it just above the child's current top.
                int tHeight = ownPopView[0].getMeasuredHeight();

                int tWidth = ownPopView[0].getMeasuredWidth();
                moveLayout.getLocationOnScreen(location);
                // Keeps the bubble centred on the child as it moves, plus paddingLeft. For
                // example, with mWidth 50, a bubble of 120 and a child of 80, left = 50 - 20 +
                // paddingLeft. The size comes from this child's own bubble view.
                if (ownPopView[0].getWidth()>cWidth) {
                    float left = (mWidth - (ownPopView[0].getWidth() - cWidth) / 2) + paddingLeft;
                    popupWindow.update((int) left, location[1] - tHeight, ownPopView[0].getWidth(), ownPopView[0].getHeight());
                }else{
                    float left = (mWidth +(cWidth-ownPopView[0].getWidth()) / 2)+ paddingLeft;
                    popupWindow.update((int) left, location[1] - tHeight, ownPopView[0].getWidth(), ownPopView[0].getHeight());

                }

            }
        });
        // The child is added before showPopAlongView so the anchor is in this view's hierarchy
        // when its bubble is shown.
        addView(moveLayout);
        showPopAlongView(moveLayout,isA,fixed);
        // Captured at once because the popView field is overwritten by the next add.
        ownPopView[0] = popView;
        // At this point popupWindow holds the bubble just made for this child, so the bean pairs
        // the right bubble with its MoveLayout.
        DragBean dragBean = new DragBean();
        dragBean.setTextNandP(textView);
        dragBean.setTextDate(text_date);
        dragBean.setPopupWindow(popupWindow);
        dragBean.setMoveLayout(moveLayout);
        dragBeans.add(dragBean);
    }


    /**
     * Receives the child's identity when its qsr button is clicked.
     */
    private OnClickLayoutListener clickListener = null;

    public void setItemClickLayout(OnClickLayoutListener Listener) {
        clickListener = Listener;
    }

    /**
     * Callback for the qsr button, identified by the child's integer identity.
     */
    public interface OnClickLayoutListener {
        public abstract void onClickLayout(int oid);
    }




}
