/*
 * Places movable MoveLayout4 boxes on this RelativeLayout and gives each box a PopupWindow of
 * actions shown above it. addDragView wraps the caller's view, gives it the next identity,
 * positions it by margins, adds it, then builds its popup through showPopAlongView. It records the
 * box, popup, text views and image in a DragBean4 inside mList. mList is the shared registry that
 * delete, focus, text and image updates search, mostly by identity. The mode, strType, auth,
 * contract and padding setters are read only while a box and its popup are being built, so they
 * must be called before addDragView to affect that box. MoveLayout4 reports delete, focus and
 * scroll events back through the three listener interfaces this class implements.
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.bean.DragBean4;

import io.reactivex.functions.Consumer;
import unnamed.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;

public class DragView4 extends RelativeLayout implements MoveLayout4.DeleteListener, MoveLayout4.FocusListener, MoveLayout4.ScrollListener {

    /**
     * Refreshed on every onDraw and pushed to each box, so boxes always get the container's latest
     * drawn size.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Only half of this value is added to the popup's first x position in showPopAlongView.
     */
    private int paddingLeft = 0;//签名容器和拖动容器之间的间距
    private boolean realTrat = false;//是否需要显示实际的流程
    private Context context;
    /**
     * Starts at -1 because addDragView increments before use, so the first box gets identity 0.
     */
    private int identityCounter = -1;
    /**
     * One DragBean4 per live box, appended in creation order and removed by removeViewINList.
     */
    private List<DragBean4> mList = new ArrayList<>();
    private boolean set = false;//默认为 false:拖拽时候的状态  true :不可修改的状态
    /**
     * contractStep, contractKind, firstStatus and secondStatus are set together by
     * setContractModel and read only when a popup's item visibility is decided.
     */
    private int contractStep=0;//流程进度获取
    private int contractKind=0;//合同类型
    private String firstStatus="";//甲方状态
    private String secondStatus="";//乙方状态
    /**
     * Defaults used by the shorter addDragView overloads; a requested box smaller than these is
     * enlarged to them.
     */
    private int minHeight = 10;
    private int minWidth = 10;
    private boolean deleteViewAdded = false;
    private TextView deleteView;
    /**
     * Used as the size of the shared delete TextView and passed to every box in onDraw.
     */
    private int deleteWidth = 0;
    private int deleteHeight = 0;
    /**
     * Holds the popup most recently built in showPopAlongView or shown by onFocusMoveLayout; the
     * top-move listener repositions whichever popup this field holds when it fires.
     */
    private PopupWindow popupWindow;
    /**
     * Checked with contains("0") and contains("3") when popup items are chosen; null skips those
     * checks.
     */
    private String auth;//授权范围
    private View popupView;
    private String strType;
    /**
     * Bound to the main looper so the posted Glide load in setImageAndEdit runs on the UI thread
     * after the current message.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * All three listeners start null and are called without a null check, so they must be set
     * before the matching popup item is clicked or a box reports a scroll.
     */
    private ScrollMoveListener scrollListener =null;
    private ClickLayoutListener clickListener=null;
    private ClickLayout3Listener clickListener3=null;
    /**
     * All three constructors only defer to init, so inflation attributes add no behaviour of their
     * own.
     */
    public DragView4(Context context) {
        super(context);
        init(context, this);
    }

    public DragView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public DragView4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, this);
    }

    /**
     * Keeps the context used to inflate wrappers and create MoveLayout4 boxes, and starts a fresh
     * empty registry.
     */
    private void init(Context context, final DragView4 thisLayout) {
        this.context = context;
        mList = new ArrayList<>();
    }


    /**
     * Walks mList backwards so that removing an entry does not shift an unvisited index. Each
     * match is removed from this layout, its popup is dismissed and its bean is dropped. An
     * identity with no match does nothing.
     */
    private void removeViewINList(int identity) {
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getMoveLayout4().getIdentity() == identity) {
                this.removeView(mList.get(i).getMoveLayout4());
                mList.get(i).getPopupWindow().dismiss();
                mList.remove(i);
            }
        }
    }

    /**
     * Inflates a new action popup for one box and decides which items show from realTrat,
     * signOrSeal, strType, auth and the contract fields. It then binds throttled click handlers
     * and shows the popup above the box. The new popup is left in the popupWindow field, where
     * addDragView reads it.
     */
    private void showPopAlongView(final MoveLayout4 moveLayout, Boolean signOrSeal) {
        popupView = View.inflate(moveLayout.getContext(), R.layout.pop_layout4, null);
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural size before it is
        // shown, which the position math below needs.
        popupView.measure(0, 0);
        //获取PopupWindow视图的高度和宽度
        final int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView delete = (TextView) popupView.findViewById(R.id.delete_item);
        TextView qsl = (TextView) popupView.findViewById(R.id.qsr);
        TextView qsl2 = (TextView) popupView.findViewById(R.id.qsr2);
        TextView rq = (TextView) popupView.findViewById(R.id.rq);
        View vv2 = (View) popupView.findViewById(R.id.vv2);
        View vv1 = (View) popupView.findViewById(R.id.vv1);
        View vv4 = (View) popupView.findViewById(R.id.vv4);
        // rq and vv4 start hidden, and no branch below shows them again.
        rq.setVisibility(View.GONE);
        vv4.setVisibility(View.GONE);

        //根据流程状态、授权范围和合同进度设置弹窗中各项的显示
        if (realTrat) {
            if ("待我签署".equals(strType)) {
                vv1.setVisibility(View.GONE);
                qsl2.setVisibility(View.GONE);
                // Only an auth string containing "0" brings back vv1 and qsl2 after they were
                // hidden just above.
                if (auth != null && auth.contains("0")) {
                    vv1.setVisibility(View.VISIBLE);
                    qsl2.setVisibility(View.VISIBLE);
                }
                vv4.setVisibility(View.GONE);
                rq.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);

            } else if ("待审核".equals(strType)) {
                vv1.setVisibility(View.GONE);
                qsl2.setVisibility(View.GONE);
                if (auth != null && auth.contains("0")) {
                    qsl.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsl2.setVisibility(View.VISIBLE);
                }
                vv4.setVisibility(View.GONE);
                rq.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);

            } else if ("待签章".equals(strType)) {
                qsl.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.VISIBLE);
                qsl2.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.GONE);
                rq.setVisibility(View.GONE);
                vv4.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            } else if ("待确认".equals(strType)) {
                qsl.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.VISIBLE);
                qsl2.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.GONE);
                rq.setVisibility(View.GONE);
                vv4.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);

                // In this branch qsl2 shows only when secondStatus is "2", unlike the non-real
                // branches, which also accept "1". Example: contractStep 2, contractKind 1, auth
                // "0", firstStatus "4", secondStatus "1" shows qsl and vv1 and hides qsl2.
                if (contractStep != 0) {
                    if (contractKind != 3 && auth != null) {
                        if ("2".equals(firstStatus) || "1".equals(firstStatus) || "4".equals(firstStatus)) {
                            qsl.setVisibility(View.VISIBLE);
                            vv1.setVisibility(View.VISIBLE);
                        } else {
                            qsl.setVisibility(View.GONE);
                            vv1.setVisibility(View.GONE);
                        }

                        if ("2".equals(secondStatus)) {
                            qsl2.setVisibility(View.VISIBLE);
                        } else {
                            qsl2.setVisibility(View.GONE);
                        }
                    }
                }
            }


        } else {
            // signOrSeal is read as a Boolean and unboxed here, so it must not be null.
            if (signOrSeal) {

                if ("待我签署".equals(strType)) {
                    vv1.setVisibility(View.GONE);
                    qsl2.setVisibility(View.GONE);
                    if (auth != null && auth.contains("0")) {
                        vv1.setVisibility(View.VISIBLE);
                        qsl2.setVisibility(View.VISIBLE);
                    }

                    vv4.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);

                } else if ("待审核".equals(strType)) {
                    vv1.setVisibility(View.GONE);
                    qsl2.setVisibility(View.GONE);
                    vv4.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    if (auth != null && auth.contains("0")) {
                        qsl.setVisibility(View.VISIBLE);
                        vv1.setVisibility(View.VISIBLE);
                        qsl2.setVisibility(View.VISIBLE);
                    }
                    delete.setVisibility(View.VISIBLE);

                } else if ("待签章".equals(strType)) {
                    qsl.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsl2.setVisibility(View.VISIBLE);
                    vv2.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    vv4.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);

                    // This check does not require auth, so qsl2 follows secondStatus ("1" or "2")
                    // even when auth is null.
                    if (contractStep != 0) {
                        if (contractKind != 3) {
                            if ("2".equals(secondStatus) || "1".equals(secondStatus)) {
                                qsl2.setVisibility(View.VISIBLE);
                            } else {
                                qsl2.setVisibility(View.GONE);
                            }
                        }
                    }

                } else if ("待确认".equals(strType)) {
                    qsl.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsl2.setVisibility(View.VISIBLE);
                    vv2.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    vv4.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);

                }


                // Runs after whichever strType branch ran and overrides its choices for qsl, vv1
                // and qsl2. Example: strType "待我签署", auth "0", contractStep 1, contractKind 2,
                // firstStatus "3", secondStatus "1": the branch showed vv1 and qsl2, then this
                // block hides qsl and vv1 and keeps qsl2.
                if (contractStep != 0) {
                    if (contractKind != 3 && auth != null) {
                        if ("2".equals(firstStatus) || "1".equals(firstStatus) || "4".equals(firstStatus)) {
                            qsl.setVisibility(View.VISIBLE);
                            vv1.setVisibility(View.VISIBLE);
                        } else {
                            qsl.setVisibility(View.GONE);
                            vv1.setVisibility(View.GONE);
                        }
                        if ("2".equals(secondStatus) || "1".equals(secondStatus)) {
                            qsl2.setVisibility(View.VISIBLE);
                        } else {
                            qsl2.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if ("待我签署".equals(strType)) {
                    vv1.setVisibility(View.GONE);
                    qsl2.setVisibility(View.GONE);
                    if (auth != null && auth.contains("0")) {
                        vv1.setVisibility(View.VISIBLE);
                        qsl2.setVisibility(View.VISIBLE);
                    }
                    vv4.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);

                } else if ("待审核".equals(strType)) {
                    vv1.setVisibility(View.GONE);
                    qsl2.setVisibility(View.GONE);
                    vv4.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    if (auth != null && auth.contains("0")) {
                        qsl.setVisibility(View.VISIBLE);
                        vv1.setVisibility(View.VISIBLE);
                        qsl2.setVisibility(View.VISIBLE);
                    }
                    delete.setVisibility(View.VISIBLE);

                } else if ("待签章".equals(strType)) {
                    qsl.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsl2.setVisibility(View.VISIBLE);
                    // Only this branch makes vv2 visible; the other "待签章" branches hide it.
                    vv2.setVisibility(View.VISIBLE);
                    vv4.setVisibility(View.GONE);
                    rq.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);

                    if (contractStep != 0) {
                        if (contractKind != 3) {

                            // Only vv1 stays hidden from this auth check, because the status test
                            // right after resets qsl2. With auth "0" and secondStatus "2", vv1 is
                            // hidden but qsl2 shows.
                            if(auth!=null && !auth.contains("3")){
                                vv1.setVisibility(View.GONE);
                                qsl2.setVisibility(View.GONE);
                            }

                            if ("2".equals(secondStatus) || "1".equals(secondStatus)) {
                                qsl2.setVisibility(View.VISIBLE);
                            } else {
                                qsl2.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }
        }
        // throttleFirst lets through the first click in each one-second window, so a quick double
        // tap acts once. The identity comes from the box this popup was built for.
        Observable<Object> qtfobservable4 = RxView.clicks(delete);
        qtfobservable4.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                removeViewINList(moveLayout.getIdentity());//点击销毁自己
            }
        });

        // Passes the owning box's identity to clickListener.
        Observable<Object> qtfobservable5 = RxView.clicks(qsl);
        qtfobservable5.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clickListener.onClickLayout(moveLayout.getIdentity());
            }
        });

        // Passes the owning box's identity to clickListener3.
        Observable<Object> qtfobservable6 = RxView.clicks(qsl2);
        qtfobservable6.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int identity = moveLayout.getIdentity();
                clickListener3.onClickLayout3(identity);
            }
        });
        // Not focusable and not outside-touchable, so touches outside the popup still reach the
        // boxes underneath. The background is transparent.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        int[] location = new int[2];
        moveLayout.getLocationOnScreen(location);
        LogUtils.e("tttttt3", location[0] + "========" + moveLayout.getMeasuredWidth() + "=======" + popupWidth + "====" + paddingLeft);
        LogUtils.e("tttttt4", location[0] + "========" + moveLayout.getMeasuredWidth() / 2 + "=======" + popupWidth / 2 +"======" + paddingLeft);
        // x is the box's screen left, plus half its measured width, minus half the popup width,
        // plus half the box width again, plus half of paddingLeft. y is the box top minus the
        // popup height. Example: left 100, width 200, popup width 120, paddingLeft 40 gives x =
        // 100 + 100 - 60 + 100 + 20 = 260.
        int scan = moveLayout.getWidth() / 2;
        // Any exception from showing is ignored, so addDragView still stores the popup and
        // registers the bean.
        try {
            popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY, location[0] + moveLayout.getMeasuredWidth() / 2 - popupWidth / 2 + scan + paddingLeft / 2, location[1] - popupHeight);
        }catch (Exception e){

        }
    }


    /**
     * Uses the layout's current minWidth and minHeight, with no timestamp and no uid.
     */
    public void addDragView(View view, int left, int top, int right, int bottom, boolean fixedSize, boolean changeBg,  Bitmap bitmap, boolean nameOrSeal,boolean signOrSeal, String sealId) {
        addDragView(view, left, top, right, bottom, fixedSize, changeBg,  minWidth, minHeight, bitmap, nameOrSeal, null, null, signOrSeal, sealId);
    }

    /**
     * Inflates without a parent, so the layout root's own size attributes are dropped; the view is
     * then added with WRAP_CONTENT by the main overload.
     */
    public void addDragView(int layId, int left, int top, int right, int bottom, boolean fixedSize, boolean changeBg,  Bitmap bitmap, boolean nameOrSeal,boolean signOrSeal, String sealId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layId, null);
        addDragView(view, left, top, right, bottom, fixedSize, changeBg,  bitmap, nameOrSeal, signOrSeal,sealId);
    }

    /**
     * Builds a box around view and registers it. Steps in order: take the next identity, configure
     * the MoveLayout4, clamp the size, wrap view in drag_sub_view4, attach listeners and the
     * delete view, position by margins, add it to this layout, build its popup, then record a
     * DragBean4.
     */
    public void addDragView(View view, int left, int top, int right, int bottom, boolean fixedSize, boolean changeBg, int minWidth, int minHeight,  Bitmap bitmap, boolean nameOrSeal, String timeStamp, String uid, Boolean signOrSeal, String sealId) {
        final ImageView mImage;
        final int identity;
        final TextView textView;
        final TextView textQsq;

        // Incremented before every box, so identities start at 0 and are never reused, even after
        // boxes are removed.
        identityCounter++;
        final MoveLayout4 moveLayout = new MoveLayout4(context);
        // signOrSeal is unboxed here, so a null value throws.
        if (signOrSeal){
            moveLayout.setOk(realTrat);
            moveLayout.setOk2(false);
        }else {
            moveLayout.setOk(true);
            moveLayout.setOk2(true);
        }
        moveLayout.setSealId(sealId);

        moveLayout.setClickable(true);
        moveLayout.setMinHeight(minHeight);
        moveLayout.setMinWidth(minWidth);

        // Only the difference of the bounds sets the size, and it is raised to the minimums.
        // Example: left 50, right 55, minWidth 10 gives width 10; right below left is also raised
        // to minWidth.
        int width = right - left;
        int height = bottom - top;
        if (width < minWidth) {
            width = minWidth;
        }
        if (height < minHeight) {
            height = minHeight;
        }

        if (uid != null) {
            moveLayout.setUid(uid);
        }

        identity = identityCounter;
        moveLayout.setIdentity(identityCounter);

        // The wrapper supplies the container for the caller's view, the image, the two text views
        // and the two corner spots that later methods look up by id.
        View view1 = LayoutInflater.from(context).inflate(R.layout.drag_sub_view4, null);
        LinearLayout lineLayout = view1.findViewById(R.id.add_your_view_here);
        mImage = (ImageView) view1.findViewById(R.id.image4);
        textView = view1.findViewById(R.id.text_view2);
        textQsq = view1.findViewById(R.id.qsq_bg_text);
        if (timeStamp != null) {
            textView.setText(timeStamp);
        }


        final ImageView tl = (ImageView) view1.findViewById(R.id.spotLT);
        final ImageView tr = (ImageView) view1.findViewById(R.id.spotRB);

        // Every branch hides both corner spots, though tl still gets its click handler below.
        if (realTrat) {
            tl.setVisibility(View.GONE);
            tr.setVisibility(View.GONE);
        } else {
            if (signOrSeal) {//加载完毕一个控件被标志为签名
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
            } else {
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
            }
        }

        // Removes this box by the identity captured when it was created.
        tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeViewINList(identity);//点击删除按钮直接销毁自身
            }
        });

        lineLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (changeBg) {
            LinearLayout lineLayout1 = view1.findViewById(R.id.change_bg);
            lineLayout1.setBackgroundResource(R.drawable.corners_bg2);
        }

        moveLayout.addView(view1);
        moveLayout.setBitmap( bitmap);
        moveLayout.setNameOrSeal(nameOrSeal);
        moveLayout.setFixedSize(fixedSize);
        moveLayout.setOnDeleteMoveLayout(DragView4.this);
        moveLayout.setOnFocusMoveLayout(DragView4.this);
        moveLayout.setOnScrollMoveLayout(DragView4.this);

        // deleteViewAdded is never set in this class, so each call here creates a new delete
        // TextView and adds it to this layout.
        if (!deleteViewAdded) {
            deleteView = new TextView(context);
            deleteView.setText("delete");
            deleteView.setBackgroundColor(Color.argb(99, 187, 0, 0));

            RelativeLayout.LayoutParams deleteParams = new LayoutParams(deleteWidth, deleteHeight);
            deleteParams.addRule(ALIGN_PARENT_RIGHT);
            deleteParams.addRule(ALIGN_PARENT_TOP);
            deleteView.setLayoutParams(deleteParams);
            deleteView.setGravity(17);//0x11
            deleteView.setVisibility(INVISIBLE);
            this.addView(deleteView);
        }

        // The box receives the delete view most recently created above.
        moveLayout.setDeleteView(deleteView);
        moveLayout.setFocus(identityCounter);

        // Runs when the box reports a move. It places the popup held in the popupWindow field
        // centred above the box using the popup's measured size, without the extra half-width and
        // paddingLeft terms of the first placement. The if/else only logs and sets unused locals.
        moveLayout.setOnTopMoveLayout(new MoveLayout4.TopMoveListener() {
            @Override
            public void onTopMoveLayout(float l, float t, float getWidth,float getHeight) {
                View popupView = popupWindow.getContentView();
                if (popupView.getWidth() > getWidth) {
                    float cha = (popupView.getWidth() - getWidth) / 2;
                    LogUtils.e("tttttt="+moveLayout.getMeasuredWidth(), popupView.getWidth() + "====" + getWidth + "======v"  + cha + "======v1" + (l - cha));
                    int left = getLeft();
                    int top = getTop();
                } else {
                    float cha = getWidth - popupView.getWidth();
                    LogUtils.e("tttttt2="+t, popupView.getWidth() + "====" + getWidth + "======v=" + cha + "======v1=" + ( l + cha / 2) + "=====paddingleft="+paddingLeft);
                    int left = getLeft();
                    int top = getTop();
                }

                int popupHeight = popupView.getMeasuredHeight();
                int popupWidth = popupView.getMeasuredWidth();

                int[] location = new int[2];
                moveLayout.getLocationOnScreen(location);
                popupWindow.update(location[0] + moveLayout.getMeasuredWidth() / 2 - popupWidth / 2, location[1] - popupHeight, popupView.getWidth(), popupView.getHeight());

            }
        });

        // Margins place the box's top-left at (left, top) inside this layout; right and bottom
        // only set its size.
        RelativeLayout.LayoutParams parames = new LayoutParams(width, height);
        parames.setMargins(left,
                top,
                0,
                0);
        moveLayout.setLayoutParams(parames);


        // Must precede showPopAlongView, which anchors the popup to this box and reads its screen
        // location.
        this.addView(moveLayout);

        showPopAlongView(moveLayout, signOrSeal);

        // Takes popupWindow right after showPopAlongView set it, pairing each box with its own
        // popup.
        DragBean4 dragBean4 = new DragBean4();//管理控件的状态显示
        dragBean4.setMoveLayout(moveLayout);
        dragBean4.setPopupWindow(popupWindow);
        dragBean4.setTextNandP(textView);
        dragBean4.setTextQsq(textQsq);
        dragBean4.setmImage(mImage);


        // Entries are appended in identity order, so an entry's index equals its identity only
        // while no box has been removed; setImageAndEdit looks entries up by index.
        mList.add(dragBean4);
    }

    /**
     * Each draw passes the container size and the delete view size to every registered box.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        if (mList != null) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                mList.get(i).getMoveLayout4().setViewWidthHeight(viewWidth, viewHeight);
                mList.get(i).getMoveLayout4().setDeleteWidthHeight(deleteWidth, deleteHeight);
            }
        }
    }

    /**
     * Returns the live registry, so changes the caller makes affect delete, focus and update
     * lookups.
     */
    public List<DragBean4> getmList() {
        return mList;
    }

    /**
     * Replaces the registry; later lookups and removals use the new list only.
     */
    public void setmList(List<DragBean4> mList) {
        this.mList = mList;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    /**
     * Read only while a popup is built, so popups that already exist keep their items.
     */
    public void setStrType(String strType){
        this.strType=strType;
    }

    /**
     * Read in addDragView and showPopAlongView, so it applies only to boxes added after it is set.
     */
    public void setRealTrat(boolean realTrat) {
        this.realTrat = realTrat;
    }

    /**
     * Called by a box when it asks to be deleted; it removes the box and popup through the same
     * path as the delete item.
     */
    @Override
    public void onDeleteMoveLayout(int identity) {
        removeViewINList(identity);
    }

    /**
     * Highlights the box with the given identity and shows its popup, and resets and dismisses
     * every other box. The focused box's popup becomes the popupWindow field used by the move
     * listener.
     */
    @Override
    public void onFocusMoveLayout(int identity) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {//循环获取集合中所有控件
            RelativeLayout moveLayout = mList.get(i).getMoveLayout4();
            int height = moveLayout.getMeasuredHeight();
            int width = moveLayout.getMeasuredWidth();
            // Child 0 is the drag_sub_view4 wrapper added in addDragView, which holds the views
            // looked up below.
            View view = moveLayout.getChildAt(0);
            LinearLayout lineLayout = (LinearLayout) view.findViewById(R.id.add_your_view_here);
            ImageView tl = (ImageView) view.findViewById(R.id.spotLT);
            ImageView tr = (ImageView) view.findViewById(R.id.spotRB);

            if (mList.get(i).getMoveLayout4().getIdentity() == identity) {//判断编号
                lineLayout.setBackgroundResource(R.drawable.bg_dottedline);
                if (realTrat) {
                    tl.setVisibility(View.GONE);
                    tr.setVisibility(View.GONE);
                } else {
                    tl.setVisibility(View.GONE);
                    tr.setVisibility(View.GONE);
                }
                popupWindow = mList.get(i).getPopupWindow();
                int[] location = new int[2];
                moveLayout.getLocationOnScreen(location);
                // The x terms cancel to the box's screen left, and y is the box top minus the
                // box's own height. Example: a box at (100, 500) with height 80 shows its popup at
                // (100, 420).
                popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY, location[0] + moveLayout.getMeasuredWidth() / 2 - width / 2, location[1] - height);
            } else {
                lineLayout.setBackgroundResource(R.drawable.bg_dottedline_false);
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
                mList.get(i).getPopupWindow().dismiss();

            }
        }

    }

    /**
     * Passes the box's scroll state on together with this layout, so the listener knows which
     * layout sent it.
     */
    @Override
    public void onScrollMoveLayout(boolean focus) {
        scrollListener.onItemScrollMoveLayout(focus,this);
    }

    /**
     * Notified when a box reports a scroll state change.
     */
    public interface ScrollMoveListener{
        void onItemScrollMoveLayout(boolean focus,DragView4 dragView4);
    }
    public void setItemScrollMoveLayout(ScrollMoveListener scrollListener) {
        this.scrollListener = scrollListener;
    }


    /**
     * Receives the identity of the box whose qsl popup item was clicked.
     */
    public interface ClickLayoutListener{
        void onClickLayout(int identity);
    }
    public void setItemClickLayout(ClickLayoutListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Receives the identity of the box whose qsl2 popup item was clicked.
     */
    public interface ClickLayout3Listener{
        void onClickLayout3(int identity);
    }
    public void setItemClickLayout2(ClickLayout3Listener clickListener){
        this.clickListener3 =clickListener;
    }


    //clear all focus
    public void setAllNoFocus() {
        // Same reset as the non-focused case in onFocusMoveLayout, applied to every box; the
        // popupWindow field is left unchanged.
        for (int i = mList.size() - 1; i >= 0; i--) {
            View view = mList.get(i).getMoveLayout4().getChildAt(0);
            LinearLayout lineLayout = (LinearLayout) view.findViewById(R.id.add_your_view_here);
            ImageView tl = (ImageView) view.findViewById(R.id.spotLT);
            ImageView tr = (ImageView) view.findViewById(R.id.spotRB);

            lineLayout.setBackgroundResource(R.drawable.bg_dottedline_false);
            tl.setVisibility(View.GONE);
            tr.setVisibility(View.GONE);
            mList.get(i).getPopupWindow().dismiss();

        }
    }

    /**
     * Affects only boxes added later through the overloads that use the layout's minimum.
     */
    public void setMinHeight(int height) {
        this.minHeight = height;
    }

    public void setMinWidth(int width) {
        this.minWidth = width;
    }

    /**
     * Sets the text of the first box whose identity matches and then stops. The "" + name
     * concatenation turns a null name into the text "null". An identity with no match does
     * nothing.
     */
    public void setTextNandM(int idenfity, String name) {//给控件存储姓名
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMoveLayout4().getIdentity() == idenfity) {//找到身份值编号一致控件
                mList.get(i).getTextNandP().setText("" + name);
                return;
            }
        }
    }

    /**
     * Treats identity as the index into mList. It clears the placeholder text, tags the image with
     * name, loads stamp with Glide and records nameOrSeal on the bean. With sign == 1 the image
     * wraps its content and is requested at half the box size, for example 100x50 for a 200x100
     * box. Otherwise it fills the box.
     */
    public void setImageAndEdit(String stamp, String name, int identity, Boolean nameOrSeal, int sign) {//加载图片到集合里
        // With an empty registry nothing is changed.
        if (mList.size() > 0) {
            mList.get(identity).getTextQsq().setText("");//签完名自动去掉签名框屏幕文字
            RelativeLayout rlt = mList.get(identity).getMoveLayout4();
            ImageView mImage = mList.get(identity).getmImage();//获取控件里的ImageView
            int w = rlt.getWidth();
            int h = rlt.getHeight();

            // Stores the name on the image view so it can be read back from the view later.
            mImage.setTag(""+name);

            if (sign == 1) {
                ViewGroup.LayoutParams params = mImage.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mImage.setLayoutParams(params);

                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop())
                        .override(w / 2, h / 2)
                        .fitCenter();
                Glide.with(this)
                        .asBitmap()
                        .load(stamp)
                        .apply(options)
                        .into(mImage);

            } else {
                ViewGroup.LayoutParams params = mImage.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mImage.setLayoutParams(params);
                // Posting defers the load to a later main-thread message, after the new
                // MATCH_PARENT params have been applied.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(DragView4.this)
                                .load(stamp)
                                .into(mImage);
                    }
                });
            }

            // Records on the bean whether this entry now holds a name or a seal.
            mList.get(identity).setSignatureOrSeal(nameOrSeal);

        }
    }

    /**
     * Only the first placement of each popup uses this value, adding half of it to x.
     */
    public void setpaddingleft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    /**
     * Stored for showPopAlongView; popups built before this call keep the item choices they were
     * given.
     */
    public void setContractModel(int contract, int contractKind, String first, String second) {//流程根据合同进度 设置布局
        this.contractStep = contract;
        this.contractKind = contractKind;
        this.firstStatus=first;
        this.secondStatus=second;
    }


    /**
     * Both branches store the given value, so a null auth stays null and the auth checks in
     * showPopAlongView are skipped.
     */
    public void setAuth(String auth) {//设置授权范围
        if (auth != null) {
            this.auth = auth;
        } else {
            this.auth = null;
        }
    }





}
