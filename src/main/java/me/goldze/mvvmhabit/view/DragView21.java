/*
 * Hosts a set of draggable, resizable MoveLayout21 children, each wrapped in a common frame layout
 * and paired with its own PopupWindow action menu. Every addDragView overload funnels into the
 * View-based overload. That overload gives the child an incrementing identity, wires the child's
 * delete, focus and scroll callbacks back to this container, shows the menu above it and records
 * both in a DragBean21 kept in dragBeans. Focus events highlight one child and show its menu while
 * resetting and dismissing the rest; delete events remove every entry with that identity. Which
 * menu entries appear is decided once, at add time, from auth, fsize, qsize, the contract fields
 * and state, so those setters must run before children are added. Menu taps reach
 * ItemClickListener with the child's identity.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.bean.DragBean21;

import com.jakewharton.rxbinding2.view.RxView;
import unnamed.LogUtils;
import io.reactivex.functions.Consumer;

/**
 * 支持拖拽缩放的自定义 ViewGroup
 */

public class DragView21 extends RelativeLayout implements MoveLayout21.DeleteMoveListener, MoveLayout21.FocusMoveListener, MoveLayout21.ScrollMoveListener {

    /**
     * Refreshed on every onDraw from the container's current size and pushed into each child as
     * the bounds it may move within.
     */
    private int viewWidth = 0;// DragView宽
    private int viewHeight = 0;// DragView高
    private int paddingLeft = 0;//距离左边
    /**
     * Chooses which unfocused background children get in setAllNoFocus and onFocusMoveLayout:
     * spot_corners_bg when true, bg_dottedline_false otherwise.
     */
    private boolean signatureOrSeal = false;// true=签名或签章
    /**
     * Stored only through its setter; addDragView takes its own isNowAorB argument and does not
     * read this field.
     */
    private boolean nowAorB = true;// 当前甲乙方

    /**
     * Read by showPopAlongView only for children added with isNowAorB false; a match with the
     * literal compared there hides all three menu entries.
     */
    private String state = "";

    /**
     * When null, side-A menus show only qmView; when set, whether it contains "3" decides qmView
     * and gzView.
     */
    private String auth = null;
    /**
     * fsize and qsize are only tested together: both zero is the condition that lets qmView and
     * gzView show and hides qsrView.
     */
    private int fsize = 0;
    private int qsize = 0;

    /**
     * Consulted only when contractStage is non-zero and contractMode is not 3; they can then
     * override the auth-based menu choices.
     */
    private int contractStage = 0;// 合同阶段
    private int contractMode = 0;// 合同模式
    private String contractKind = "";// 合同类型
    private String contractSubKind = "";// 申请主体
    /**
     * Bound to the main looper so the Glide load in setImageAndEdit runs on the UI thread in a
     * later message.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Starts at -1 so the first child gets identity 0; it only grows, so identities are not reused
     * after removals and stop matching list positions once an earlier child is removed.
     */
    private int identitySeed = -1;
    private List<DragBean21> dragBeans = new ArrayList<>();

    /**
     * Default minimum child size in pixels, used by the overloads that take no explicit minimum.
     */
    private int minHeight = 10;
    private int minWidth = 10;
    private Context context;
    private boolean deleteViewCreated = false;
    private TextView deleteView;
    /**
     * Both start at 0; they size the shared delete TextView and are passed to every child in
     * onDraw.
     */
    private int deleteWidth = 0;
    private int deleteHeight = 0;

    /**
     * onScrollMoveLayout calls this without a null check, so it must be set before any child can
     * report scrolling.
     */
    private ItemScrollListener scrollListener = null;//滚动监听

    /**
     * Relays a child's scroll start or stop together with this container.
     */
    public interface ItemScrollListener {

        void onItemScrollMoveLayout(boolean isScrolling, DragView21 dragView);

    }

    /**
     * 拖拽缩放View点击
     */
    public interface ItemClickListener {
        /**
         * Fired by a qsrView tap with the identity of the child that owns the menu.
         */
        void onClickLayout(int identity);

        /**
         * Fired by a qmView tap with the owning child's identity.
         */
        void onClickLayout2(int identity);

        /**
         * Fired by a gzView tap with the owning child's identity.
         */
        void onClickLayout3(int identity);

    }

    /**
     * Holds the popup most recently built by showPopAlongView or shown by onFocusMoveLayout; each
     * child's own popup is also kept in its DragBean21, and the onTopMoveLayout callback reads
     * this field at the moment it fires.
     */
    private PopupWindow popupWindow;
    /**
     * The three menu click handlers call this without a null check, so it must be set before menu
     * entries are tapped.
     */
    private ItemClickListener clickListener = null;

    public void setItemClickLayout(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setQsize(int qsize){
        this.qsize = qsize;
    }

    public void setFsize(int fsize){
        this.fsize = fsize;
    }

    public void setItemScrollMoveLayout(ItemScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setState(String state){
        this.state = state;
    }

    public String getState(){
        return state;
    }

    public void setAuth(String auth){
        if (auth == null){
            this.auth = null;
        }else {
            this.auth = auth;
        }
    }

    /**
     * Read when each popup is built, so call it before addDragView for the values to affect that
     * child's menu.
     */
    public void setContractModel(int contractStage,int contractMode,String contractKind,String contractSubKind){
        this.contractStage = contractStage;
        this.contractMode = contractMode;
        this.contractKind = contractKind;
        this.contractSubKind = contractSubKind;
    }

    public DragView21(Context context) {
        super(context);
        init(context, this);
    }

    public DragView21(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public DragView21(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }

    /**
     * Shared by all three constructors; keeps the context used later for every inflation and
     * starts with an empty child list.
     */
    private void init(Context context, DragView21 dragView) {
        this.context = context;
        dragBeans = new ArrayList<>();
    }

    /**
     * Each draw updates the container size and hands it, with the delete view size, to every
     * child, so children pick up the current bounds after the container is resized.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        if (dragBeans != null) {
            int count = dragBeans.size();
            for (int i = 0; i < count; i++) {
                this.dragBeans.get(i).getMoveLayout21().setViewWidthHeight(viewWidth, viewHeight);
                this.dragBeans.get(i).getMoveLayout21().setDeleteWidthHeight(deleteWidth, deleteHeight);
            }
        }
    }

    public void setMinWidth(final int width) {
        this.minWidth = width;
    }

    public void setMinHeight(final int height) {
        this.minHeight = height;
    }

    public void isNameOrSeal(boolean b) {
        this.signatureOrSeal = b;
    }

    /**
     * Walks all children from last to first, restoring the unfocused background, hiding both
     * corner handles and dismissing every menu, so no child stays highlighted.
     */
    public void setAllNoFocus() {
        if (dragBeans != null) {
            for (int i = dragBeans.size() - 1; i >= 0; i--) {
                RelativeLayout moveLayout = dragBeans.get(i).getMoveLayout21();
                View dragSubView = moveLayout.getChildAt(0);
                LinearLayout addYourViewHere = (LinearLayout) dragSubView
                        .findViewById(R.id.add_your_view_here);
                ImageView lt = (ImageView) dragSubView.findViewById(R.id.spotLT);
                ImageView rd = (ImageView) dragSubView.findViewById(R.id.spotRB);
                if (this.signatureOrSeal) {
                    addYourViewHere.setBackgroundResource(R.drawable.spot_corners_bg);
                } else {
                    addYourViewHere.setBackgroundResource(R.drawable.bg_dottedline_false);
                }
                lt.setVisibility(View.GONE);
                rd.setVisibility(View.GONE);
                dragBeans.get(i).getPopupWindow().dismiss();
            }
        }
    }

    /**
     * Iterates backwards so that remove(i) cannot shift an entry that has not been visited yet;
     * every entry whose identity matches is detached, has its popup dismissed and is dropped, and
     * an unknown identity changes nothing.
     */
    private void removeViewINList(int identity) {
        int i = dragBeans.size() - 1;
        for (; i >= 0; i--) {
            if (dragBeans.get(i).getMoveLayout21().getIdentity() == identity) {
                removeView(dragBeans.get(i).getMoveLayout21());
                dragBeans.get(i).getPopupWindow().dismiss();
                dragBeans.remove(i);
            }
        }
    }

    /**
     * Inflates layoutId without a parent and passes the result to the View overload below.
     */
    public void addDragView(int layoutId, int paddingLeft, int paddingTop, int paddingRight,
                            int paddingBottom, boolean canScale, final boolean resetSubViewBgResource,
                            Bitmap bitmap, boolean canMove,boolean isNowAorB,boolean can) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        addDragView(view, paddingLeft, paddingTop, paddingRight, paddingBottom, canScale,
                resetSubViewBgResource, bitmap, canMove,isNowAorB,can);
    }

    /**
     * Uses the container's minWidth and minHeight fields and passes null text and uid, so the
     * label text and uid are left untouched.
     */
    public void addDragView(View subView, int paddingLeft, int paddingTop, int paddingRight,
                            int paddingBottom, boolean canScale, final boolean resetSubViewBgResource,
                            Bitmap bitmap, boolean canMove,boolean isNowAorB,boolean can) {
        addDragView(subView, paddingLeft, paddingTop, paddingRight, paddingBottom,canScale,
                resetSubViewBgResource, minWidth, minHeight, bitmap, canMove, null, null,isNowAorB,can);
    }

    /**
     * Inflates layoutId without a parent and forwards every argument to the full View-based
     * overload.
     */
    public void addDragView(int layoutId, int paddingLeft, int paddingTop, int paddingRight,
                            int paddingBottom, boolean canScale, final boolean resetSubViewBgResource,
                            int minWidth, int minHeight, Bitmap bitmap, boolean canMove,String text,String uid,
                            boolean isNowAorB,boolean can) {
        addDragView(LayoutInflater.from(context).inflate(layoutId, null), paddingLeft,
                paddingTop, paddingRight, paddingBottom, canScale, resetSubViewBgResource, minWidth,
                minHeight, bitmap, canMove,text,uid,isNowAorB,can);
    }

    /**
     * Same as the full layout-id overload but takes minWidth and minHeight from the fields.
     */
    public void addDragView(int layoutId, int paddingLeft, int paddingTop, int paddingRight,
                            int paddingBottom, boolean canScale, final boolean resetSubViewBgResource,
                            Bitmap bitmap, boolean canMove,String text,String uid,boolean isNowAorB,boolean can) {
        addDragView(layoutId, paddingLeft, paddingTop, paddingRight, paddingBottom, canScale,
                resetSubViewBgResource, this.minWidth, minHeight, bitmap, canMove,text,uid,isNowAorB,can);
    }

    /**
     * Builds one child: assigns the next identity, sizes and places it from the four edges, wraps
     * subView in drag_sub_view2, wires the listeners, attaches it, shows its menu and records
     * everything in a new DragBean21.
     */
    public void addDragView(View subView, int paddingLeft, int paddingTop, int paddingRight,
                            int paddingBottom, boolean canScale, final boolean resetSubViewBgResource,
                            int minWidth, int minHeight, Bitmap bitmap, boolean canMove,String text,String uid,boolean isNowAorB,boolean can) {

        // Incremented before use, so this child's identity equals the new seed value.
        identitySeed++;
        final MoveLayout21 moveLayout = new MoveLayout21(context);
        moveLayout.setIsAorB(isNowAorB);
        moveLayout.setCan(can);
        moveLayout.setClickable(true);
        moveLayout.setMinHeight(minHeight);
        moveLayout.setMinWidth(minWidth);
        // Size comes from the edge pair and is raised to the minimum; for example left 20 and
        // right 50 with minWidth 40 give 30, which is clamped to 40.
        int layoutWidth = paddingRight - paddingLeft;
        int layoutHeight = paddingBottom - paddingTop;
        if (layoutWidth < minWidth) {
            layoutWidth = minWidth;
        }
        if (layoutHeight < minHeight) {
            layoutHeight = minHeight;
        }
        LayoutParams childViewLayoutParams = new LayoutParams(layoutWidth, layoutHeight);
        // Only left and top margins are set, so the edges are offsets from the container's
        // top-left corner.
        childViewLayoutParams.setMargins(paddingLeft, paddingTop, 0, 0);
        moveLayout.setLayoutParams(childViewLayoutParams);
        // A null uid leaves whatever uid the new MoveLayout21 starts with.
        if (uid != null){
            moveLayout.setUid(uid);
        }
        moveLayout.setIdentity(identitySeed);
        View dragSubView = LayoutInflater.from(context).inflate(R.layout.drag_sub_view2, null);
        LinearLayout addYourViewHere = (LinearLayout) dragSubView
                .findViewById(R.id.add_your_view_here);
        TextView textView = (TextView) dragSubView.findViewById(R.id.text_view);
        TextView mTextView = (TextView) dragSubView.findViewById(R.id.text_view2);
        TextView mTextView2 = (TextView) dragSubView.findViewById(R.id.qsq_bg_text);
        ImageView mImageView = (ImageView) dragSubView.findViewById(R.id.image_view);


        // The caption in text_view2 depends on which side this child belongs to.
        if (isNowAorB){
            mTextView.setText(context.getString(R.string.str_contract_t9));
        }else {
            mTextView.setText(context.getString(R.string.str_contract_t6));
        }
        if (text != null){
            textView.setText(text);
        }

        //设置删除按钮点击监听
        ImageView imageVieww = (ImageView) dragSubView.findViewById(R.id.spotLT);
        // Copied into a final local so the listener below removes exactly this child, whatever
        // identitySeed later becomes.
        final int currentIdentity = moveLayout.getIdentity();
        imageVieww.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeViewINList(currentIdentity);
            }
        });

        // The caller's view fills the frame slot, since -1 is MATCH_PARENT for both width and
        // height.
        addYourViewHere.addView(subView, new LinearLayout.LayoutParams(-1, -1));
        if (resetSubViewBgResource) {
            LinearLayout changeBg = (LinearLayout) dragSubView.findViewById(R.id.change_bg);
            changeBg.setBackgroundResource(R.drawable.corners_bg2);
        }
        moveLayout.addView(dragSubView);
        moveLayout.setBitmap(bitmap);
        moveLayout.setFixedSize(canScale);
        // The child reports delete, focus and scroll events back to this container through these
        // three listeners.
        moveLayout.setOnDeleteMoveLayout(this);
        moveLayout.setOnFocusMoveLayout(this);
        moveLayout.setOnScrollMoveLayout(this);
        // Builds the shared delete TextView, invisible and pinned to the top-right, at deleteWidth
        // by deleteHeight.
        if (!deleteViewCreated) {
            deleteView = new TextView(context);
            deleteView.setText("delete");
            deleteView.setBackgroundColor(Color.argb(99, 187, 0, 0));
            LayoutParams l = new LayoutParams(deleteWidth, deleteHeight);
            l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            l.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            deleteView.setLayoutParams(l);
            deleteView.setGravity(Gravity.CENTER);
            deleteView.setVisibility(View.INVISIBLE);
            addView(deleteView);
        }
        // Every child receives the same delete TextView instance.
        moveLayout.setDeleteView(deleteView);
        // Passes identitySeed, which is this child's identity at this point.
        moveLayout.setFocus(identitySeed);

        // Captures the clamped child height so the callback below can place the menu relative to
        // it.
        final int minHeightt = layoutHeight;
        moveLayout.setOnTopMoveLayout(new MoveLayout21.TopMoveListener() {
            @Override
            public void onTopMoveLayout(float x, float y, float v, float v1) {
                View popView = popupWindow.getContentView();
                if (popView.getWidth() > v) {
                    float vv = (popView.getWidth() - v);
                    float v_left = x - vv/2;
                    LogUtils.e("tttttt=" + moveLayout.getMeasuredWidth(), popView.getWidth() + "====" + v + "======v" + vv/2 + "======v1" + (v_left) +"======y" + y);

                    int w = getLeft();
                    int b = getTop();
                } else {
                    float vv = (v - popView.getWidth());
                    float v_left = x + vv/2;
                    LogUtils.e("tttttt2=" + y, popView.getWidth() + "====" + v + "======v=" + vv + "======v1=" + (v_left) + "=====paddingleft="+DragView21.this.paddingLeft);

                    int w = getLeft();
                    int b = getTop();
                }

                int w = popView.getMeasuredHeight();
                int w1 = popView.getMeasuredWidth();
                int[] location = new int[2];  // 创建了一个数组
                moveLayout.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                // Centers the popup horizontally over the child and lifts it by half the child's
                // height plus 10 px; for a child at screen x 100 with measured width 200 and a
                // popup 80 wide, x is 100 + 100 - 40 = 160.
                popupWindow.update(location[0] + moveLayout.getMeasuredWidth()/2 - w1/2, location[1] - minHeightt/2 - 10, popView.getWidth(), popView.getHeight());
            }
        });

        // The child is attached before its menu is shown, and layoutWidth is passed for centering
        // because the new child has not been measured yet.
        addView(moveLayout);
        LogUtils.e("tttttt----", moveLayout.getMeasuredWidth());
        showPopAlongView(moveLayout,isNowAorB,layoutWidth);

        // Appended in add order, and it stores the popup that showPopAlongView just placed in the
        // field, so each bean keeps its own menu.
        DragBean21 dragBean = new DragBean21();
        dragBean.setMoveLayout(moveLayout);
        dragBean.setPopupWindow(popupWindow);
        dragBean.setTextNandP(textView);
        dragBean.setTextQsq(mTextView2);
        dragBean.setmImage(mImageView);
        dragBeans.add(dragBean);

    }

    /**
     * Content view of the most recently built menu; each call replaces it.
     */
    private View popView;

    /**
     * Builds one menu popup for a child, decides which entries are visible, wires their taps and
     * shows it centered above the child; right is the child's layout width used for centering.
     */
    private void showPopAlongView(MoveLayout21 view,boolean isNowAorB,int right) {
        //PopupWindow
        popView = View.inflate(view.getContext(), R.layout.pop_layout22, null);
        // A zero MeasureSpec is UNSPECIFIED, so the content is measured at its natural size,
        // giving the height w and width w1 before the popup is shown.
        popView.measure(0, 0);

        int w = popView.getMeasuredHeight();//pop高
        int w1 = popView.getMeasuredWidth();//pop宽

        popupWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);//创建弹框对象，设置高宽

        TextView deleteItem = popView.findViewById(R.id.delete_item);
        TextView qsrView = (TextView) popView.findViewById(R.id.qsr);
        TextView qmView = (TextView) popView.findViewById(R.id.qm);
        TextView gzView = (TextView) popView.findViewById(R.id.gz);
        TextView rqView = (TextView) popView.findViewById(R.id.rq);
        View vv1 = popView.findViewById(R.id.vv1);
        View vv2 = popView.findViewById(R.id.vv2);
        View vv3 = popView.findViewById(R.id.vv3);
        View vv4 = popView.findViewById(R.id.vv4);

        // rqView and its divider are hidden for every child.
        rqView.setVisibility(View.GONE);
        vv4.setVisibility(View.GONE);

        if (isNowAorB){
            if (auth!=null) {
                qsrView.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.VISIBLE);
                // With auth containing "3": if fsize and qsize are both zero, qsrView is hidden
                // and qmView and gzView are shown; otherwise qmView and gzView are hidden and
                // qsrView stays shown.
                if (auth.contains("3")) {
                    if (fsize == 0&&qsize==0) {
                        qsrView.setVisibility(View.GONE);
                        vv1.setVisibility(View.GONE);

                        qmView.setVisibility(View.VISIBLE);
                        vv2.setVisibility(View.VISIBLE);

                        gzView.setVisibility(View.VISIBLE);
                        vv3.setVisibility(View.VISIBLE);
                    } else {
                        qmView.setVisibility(View.GONE);
                        vv2.setVisibility(View.GONE);

                        gzView.setVisibility(View.GONE);
                        vv3.setVisibility(View.GONE);
                    }
                }else {

                    qmView.setVisibility(View.GONE);
                    vv2.setVisibility(View.GONE);

                    gzView.setVisibility(View.GONE);
                    vv3.setVisibility(View.GONE);
                }

                // Contract rules run after the auth rules and can override them; for example
                // contractKind "1" or "2" shows qmView regardless of sizes, "4" follows the
                // zero-size test, and any other kind hides it.
                if (contractStage != 0 && contractMode != 3) {
                    if (("1").equals(contractKind) || ("2").equals(contractKind)) {
                        qmView.setVisibility(View.VISIBLE);
                        vv2.setVisibility(View.VISIBLE);
                    } else if (("4").equals(contractKind)) {
                        if (fsize == 0&&qsize==0) {
                            qsrView.setVisibility(View.GONE);
                            vv1.setVisibility(View.GONE);

                            qmView.setVisibility(View.VISIBLE);
                            vv2.setVisibility(View.VISIBLE);
                        } else {
                            qmView.setVisibility(View.GONE);
                            vv2.setVisibility(View.GONE);
                        }
                    } else {
                        qmView.setVisibility(View.GONE);
                        vv2.setVisibility(View.GONE);
                    }

                    // gzView survives only when contractSubKind is "1" or "2", auth contains "3"
                    // and fsize and qsize are both zero.
                    if (("2").equals(contractSubKind) || ("1").equals(contractSubKind)) {
                        if (auth.contains("3")) {
                            if (fsize == 0&&qsize==0) {
                                gzView.setVisibility(View.VISIBLE);
                                vv3.setVisibility(View.VISIBLE);
                            } else {
                                gzView.setVisibility(View.GONE);
                                vv3.setVisibility(View.GONE);
                            }
                        }else {
                            gzView.setVisibility(View.GONE);
                            vv3.setVisibility(View.GONE);
                        }
                    } else {
                        gzView.setVisibility(View.GONE);
                        vv3.setVisibility(View.GONE);
                    }
                }
            }else {

                // Without auth, a side-A menu offers only qmView.
                qsrView.setVisibility(View.GONE);
                vv1.setVisibility(View.GONE);

                qmView.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.VISIBLE);

                gzView.setVisibility(View.GONE);
                vv3.setVisibility(View.GONE);
            }

        }else {
            // For the other side, a matching state hides qsrView, qmView and gzView; otherwise
            // qsrView shows and deleteItem follows the child's isCan flag.
            if ("待发起".equals(state)){
                qsrView.setVisibility(View.GONE);
                vv1.setVisibility(View.GONE);

                qmView.setVisibility(View.GONE);
                vv2.setVisibility(View.GONE);

                gzView.setVisibility(View.GONE);
                vv3.setVisibility(View.GONE);
            }else {
                qsrView.setVisibility(View.VISIBLE);
                if (view.isCan()){//可删除
                    deleteItem.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                } else {
                    deleteItem.setVisibility(View.GONE);
                    vv1.setVisibility(View.GONE);
                }
            }
        }

        // throttleFirst passes only the first tap in each one-second window, so a double tap
        // cannot trigger a second removal or callback; the identity is read from the child when
        // the tap arrives.
        RxView.clicks(deleteItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //点击删除操作
                removeViewINList(view.getIdentity());
            }
        });

        // Forwards the owning child's identity to onClickLayout.
        RxView.clicks(qsrView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int identity = view.getIdentity();
                clickListener.onClickLayout(identity);
            }
        });

        // Forwards the owning child's identity to onClickLayout2.
        RxView.clicks(qmView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int identity = view.getIdentity();
                clickListener.onClickLayout2(identity);
            }
        });

        // Forwards the owning child's identity to onClickLayout3.
        RxView.clicks(gzView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int identity = view.getIdentity();
                clickListener.onClickLayout3(identity);
            }
        });


        // The popup takes no focus and ignores outside touches, and the transparent drawable
        // removes its default frame.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));//消除边框
        popupWindow.setOutsideTouchable(false);

        int[] loc = new int[2];  // 创建了一个数组
        view.getLocationOnScreen(loc);//获取在整个屏幕内的绝对坐标
        LogUtils.e("tttttt3",""+loc[0]+"========"+view.getMeasuredWidth()+"======="+w1+"===="+paddingLeft);
        LogUtils.e("tttttt4",""+loc[0]+"========"+view.getMeasuredWidth()/2+"======="+w1/2+"======"+right);
        int x = view.getWidth()/2;

        // Places the popup centered over the child's width and just above its top; with the child
        // at (100, 300), right 200, w1 80 and w 40, it opens at (160, 260). Any exception from
        // showing is caught and ignored, so the child and its bean are still recorded.
        try {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, loc[0]+right/2-w1/2, loc[1] - w);
        } catch (Exception e) {

        }

    }

    public boolean isNowAorB() {
        return nowAorB;
    }

    public void setNowAorB(boolean nowAorB) {
        this.nowAorB = nowAorB;
    }

    /**
     * Updates only the first child whose identity matches; concatenating with "" turns a null text
     * into the string "null".
     */
    public void setTextNandM(int identity, String text) {
        for (int i = 0; i < dragBeans.size(); i++) {
            if (dragBeans.get(i).getMoveLayout21().getIdentity() == identity) {
                dragBeans.get(i).getTextNandP().setText(""+text);
                return;
            }
        }
    }

    public void setpaddingleft(int paddingleft) {
        this.paddingLeft = paddingleft;
    }

    /**
     * Returns the live list itself, so changes made by the caller affect this container.
     */
    public List<DragBean21> getmList() {
        return dragBeans;
    }

    /**
     * Called by a child asking to be removed; removal goes through the same identity match as the
     * menu's delete entry.
     */
    @Override
    public void onDeleteMoveLayout(int identity) {
        removeViewINList(identity);
    }

    /**
     * Highlights the child with the given identity and shows its own popup at its on-screen
     * position, making it the current popupWindow; every other child gets the unfocused
     * background, hidden corner handles and a dismissed menu. Since w and w1 here are the child's
     * own height and width, the popup's left edge lines up with the child's left edge and its top
     * sits one child height above.
     */
    @Override
    public void onFocusMoveLayout(int identity) {
        for (int i = 0, len = dragBeans.size(); i < len; i++) {
            RelativeLayout moveLayout = dragBeans.get(i).getMoveLayout21();
            int w = moveLayout.getMeasuredHeight();
            int w1 = moveLayout.getMeasuredWidth();
            View dragSubView = moveLayout.getChildAt(0);
            LinearLayout addYourViewHere = (LinearLayout) dragSubView
                    .findViewById(R.id.add_your_view_here);
            ImageView lt = (ImageView) dragSubView.findViewById(R.id.spotLT);
            ImageView rd = (ImageView) dragSubView.findViewById(R.id.spotRB);
            if (dragBeans.get(i).getMoveLayout21().getIdentity() == identity) {
                addYourViewHere.setBackgroundResource(R.drawable.bg_dottedline);
                popupWindow = dragBeans.get(i).getPopupWindow();
                int[] loc = new int[2];  // 创建了一个数组
                moveLayout.getLocationOnScreen(loc);//获取在整个屏幕内的绝对坐标
                popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY, loc[0]+moveLayout.getMeasuredWidth()/2-w1/2, loc[1] - w);
            } else {
                if (this.signatureOrSeal) {
                    addYourViewHere.setBackgroundResource(R.drawable.spot_corners_bg);
                } else {
                    addYourViewHere.setBackgroundResource(R.drawable.bg_dottedline_false);
                }
                lt.setVisibility(View.GONE);
                rd.setVisibility(View.GONE);
                dragBeans.get(i).getPopupWindow().dismiss();
            }
        }
    }

    /**
     * Forwards scroll state to scrollListener, adding this container.
     */
    @Override
    public void onScrollMoveLayout(boolean isScrolling) {
        scrollListener.onItemScrollMoveLayout(isScrolling, this);
    }

    /**
     * identifier is used as a position in dragBeans, not compared with identities, and the size
     * check guards only the empty case. The method clears the TextQsq label, sets the uid and tags
     * the image with id. Type 1 loads a wrap-content bitmap; any other type loads at MATCH_PARENT
     * through the main handler. In both cases isSigOrSeal is stored on the bean.
     */
    public void setImageAndEdit(String imagePath, String id, String uid, int identifier,Boolean isSigOrSeal,int type) {
        if (dragBeans.size() > 0) {
            dragBeans.get(identifier).getTextQsq().setText("");
            MoveLayout21 parent = dragBeans.get(identifier).getMoveLayout21();
            parent.setUid(uid);
            ImageView mImageView = dragBeans.get(identifier).getmImage();
            mImageView.setTag(""+id);

            if (type == 1){
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                mImageView.setLayoutParams(layoutParams);
                // The decode size is half the child's current size; a 300 by 120 child requests
                // 150 by 60.
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop())
                        .override(parent.getWidth()/2, parent.getHeight()/2)
                        .fitCenter();
                Glide.with(this).asBitmap().load(imagePath).apply(options).into(mImageView);
            }else{
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.MATCH_PARENT;
                mImageView.setLayoutParams(layoutParams);
                final DragView21 fg = this;
                // Posting defers the load to a later main-thread message, after the layout params
                // change above has been queued.
                handler.post(() -> Glide.with(fg).load(imagePath).into(mImageView));
            }
            dragBeans.get(identifier).setSignatureOrSeal(isSigOrSeal);
        }
    }
}
