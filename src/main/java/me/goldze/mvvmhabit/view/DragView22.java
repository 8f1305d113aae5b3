/*
 * Lays out draggable MoveLayout22 items on a RelativeLayout and gives each one a floating
 * PopupWindow of actions. Every addDragView22 overload ends in the View-based overload with
 * sixteen parameters. That overload wraps the caller's view in drag_sub_view, gives it the next
 * identity, builds its popup and records everything in a DragBean22 appended to dragList.
 * MoveLayout22 calls back into this class for focus, delete, scroll and top-edge moves. The view
 * finds the matching bean by identity and restyles it, repositions it or removes it. Callers must
 * set the configuration first (auth, fontSize, qSize, contract fields, state, paddings,
 * layoutSize), because popups read it once, when they are built.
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
import me.goldze.mvvmhabit.bean.DragBean22;

import unnamed.DateUtils;
import unnamed.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

/**
 * The container is its own listener for every item's delete, focus and scroll callbacks, so all
 * item events pass through this class.
 */
public class DragView22 extends RelativeLayout implements MoveLayout22.OnDeleteMoveLayout, MoveLayout22.OnFocusMoveLayout, MoveLayout22.OnScrollMoveLayout {

    //弹出框子VIEW
    private View popView; //设个全局的popView对象，方便宽高的引用
    /**
     * Holds the popup built most recently by showPopAlongView, or the one last shown by
     * onFocusMoveLayout. addDragView22 reads it right after showPopAlongView to store it in the
     * new bean.
     */
    private PopupWindow popupWindow; //弹出框

    /**
     * Passes the item's scroll state up, together with this container. A listener must be
     * registered before any item starts scrolling, because the call is made directly.
     */
    @Override
    public void onScrollMoveLayout(boolean isScrollIng) {
        itemScrollListener.onItemScrollMoveLayout(isScrollIng, this);
    }

    /**
     * Moves an existing popup relative to a screen location and keeps its width and height.
     * Example: layoutSize 158, borderWidth 4, location (300, 500) gives x = 300 - 79 + 4 + 6 = 231
     * and y = 500 + 4 - 79 - 8 = 417.
     */
    private void updatePopupPosition(PopupWindow popupWindow, int[] location) {
        popupWindow.update(location[0] - layoutSize / 2 + borderWidth + 6, location[1] + borderWidth - layoutSize / 2 - 8,
                popupWindow.getWidth(), popupWindow.getHeight());
    }


    /**
     * Lets the host react when any item starts or stops scrolling; the DragView22 itself is passed
     * along.
     */
    public interface ItemScrollListener {
        void onItemScrollMoveLayout(boolean isScrollIng, DragView22 dragView);
    }

    private ItemScrollListener itemScrollListener = null;

    public void setItemScrollMoveLayout(ItemScrollListener listener) {
        itemScrollListener = listener;
    }

    /**
     * The flag is only stored and returned here; every constructor sets it to true.
     */
    public boolean isNowAorB() {
        return aOrB;
    }

    public void setNowAorB(boolean nowA) {
        aOrB = nowA;
    }

    /**
     * Searches by identity, not by index. It removes the item from this layout, dismisses its
     * popup and drops its bean. The break ends the loop right after the removal, so the shrinking
     * list is never indexed again. An unknown identity changes nothing.
     */
    private void removeViewINList(int identity) {
        int size = dragList.size();
        for (int i = 0; i < size; i++) {
            if (dragList.get(i).getMoveLayout22().getIdentity() == identity) {
                removeView(dragList.get(i).getMoveLayout22());
                dragList.get(i).getPopupWindow().dismiss();
                dragList.remove(i);
                break;
            }
        }
    }

    /**
     * Side length in pixels of a filled item that is not a seal, and the base of the popup
     * offsets. setMultipleAndI2 recomputes it.
     */
    private int layoutSize = 158;
    private ItemClickListener itemClickListener = null;

    /**
     * The three callbacks belong to the qsr, qm and gz entries of an item's popup, in that order.
     * Each receives the item's identity.
     */
    public interface ItemClickListener {
        void onClickLayout(int identity);

        void onClickLayout2(int identity);

        void onClickLayout3(int identity);
    }

    public void setItemClickLayout(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Builds a new popup for one item and stores it in the popupWindow field. measure(0, 0)
     * measures with unspecified specs, so the popup's natural size is known before it is shown.
     * The caller then reads the field, so this must run before the bean takes its popup.
     */
    private void showPopAlongView(MoveLayout22 moveLayout, boolean isFirstA) {
        popView = View.inflate(moveLayout.getContext(), R.layout.pop_layout22, null);
        popView.measure(0, 0);
        int h = popView.getMeasuredHeight();//获取测量后的高度
        int w = popView.getMeasuredWidth();//获取测量后的宽度
        TextView delte_item = popView.findViewById(R.id.delete_item);
        TextView qsr = popView.findViewById(R.id.qsr);
        TextView qm = popView.findViewById(R.id.qm);
        TextView gz = popView.findViewById(R.id.gz);
        TextView rq = popView.findViewById(R.id.rq);
        View v1 = popView.findViewById(R.id.vv1);
        View v2 = popView.findViewById(R.id.vv2);
        View v3 = popView.findViewById(R.id.vv3);
        // For a first-type item with no auth, qsr is hidden and qm and gz are shown. With auth,
        // qsr is shown at first. qm and gz appear only if auth contains "3" and both fontSize and
        // qSize are zero, and in that case qsr is hidden.
        if (isFirstA) {
            if (auth != null) {
                qsr.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
                if (auth.contains("3")) {
                    if (fontSize == 0 && qSize == 0) {
                        qsr.setVisibility(View.GONE);
                        v1.setVisibility(View.GONE);
                        qm.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.VISIBLE);
                        gz.setVisibility(View.VISIBLE);
                        v3.setVisibility(View.VISIBLE);
                    } else {
                        qm.setVisibility(View.GONE);
                        v2.setVisibility(View.GONE);
                        gz.setVisibility(View.GONE);
                        v3.setVisibility(View.GONE);
                    }
                } else {
                    qm.setVisibility(View.GONE);
                    v2.setVisibility(View.GONE);
                    gz.setVisibility(View.GONE);
                    v3.setVisibility(View.GONE);
                }
                // Contract settings override the auth rule only when contractModel is not 0 and
                // contractType is not 3. Example: auth "3", both sizes 0, model 1, type 0,
                // contractTypeB "1", contractTypeC "". After the auth rule qm and gz are shown.
                // Here qm stays and gz is hidden, because contractTypeC is neither "1" nor "2".
                if (contractModel != 0) {
                    if (contractType != 3) {
                        // contractTypeB "1" or "2" shows qm without touching qsr. "4" repeats the
                        // auth rule's zero-size test. Any other value hides qm.
                        if ("1".equals(contractTypeB) || "2".equals(contractTypeB)) {
                            qm.setVisibility(View.VISIBLE);
                            v2.setVisibility(View.VISIBLE);
                        } else if ("4".equals(contractTypeB)) {
                            if (fontSize == 0 && qSize == 0) {
                                qsr.setVisibility(View.GONE);
                                v1.setVisibility(View.GONE);
                                qm.setVisibility(View.VISIBLE);
                                v2.setVisibility(View.VISIBLE);
                            } else {
                                qm.setVisibility(View.GONE);
                                v2.setVisibility(View.GONE);
                            }
                        } else {
                            qm.setVisibility(View.GONE);
                            v2.setVisibility(View.GONE);
                        }
                        // gz needs contractTypeC "1" or "2", auth containing "3" and both size
                        // counts at zero. Any failed check hides gz and its divider.
                        if ("2".equals(contractTypeC) || "1".equals(contractTypeC)) {

                            if (auth.contains("3")) {
                                if (fontSize == 0 && qSize == 0) {
                                    gz.setVisibility(View.VISIBLE);
                                    v3.setVisibility(View.VISIBLE);
                                } else {
                                    gz.setVisibility(View.GONE);
                                    v3.setVisibility(View.GONE);
                                }
                            } else {
                                gz.setVisibility(View.GONE);
                                v3.setVisibility(View.GONE);
                            }
                        } else {
                            gz.setVisibility(View.GONE);
                            v3.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                qsr.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                qm.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                gz.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
            }
        } else {
            // For items that are not first-type, a state equal to this literal hides all three
            // action entries and their dividers. Otherwise qsr is shown, and the delete entry with
            // its divider follows the item's isCan flag.
            if ("待发起".equals(state)) {
                qsr.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                qm.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                gz.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
            } else {
                qsr.setVisibility(View.VISIBLE);
                if (moveLayout.isCan()) {
                    delte_item.setVisibility(View.VISIBLE);
                    v1.setVisibility(View.VISIBLE);
                } else {
                    delte_item.setVisibility(View.GONE);
                    v1.setVisibility(View.GONE);
                }
            }
        }
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap cannot remove twice. The identity is read when the click happens.
        RxView.clicks(delte_item).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理点击事件
                        int identity = moveLayout.getIdentity();
                        removeViewINList(identity);
                    }
                });
        // Calls itemClickListener directly, so setItemClickLayout must have been called before the
        // popup is tapped.
        RxView.clicks(qsr).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理点击事件
                        itemClickListener.onClickLayout(moveLayout.getIdentity());
                    }
                });
        RxView.clicks(qm).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理点击事件
                        itemClickListener.onClickLayout2(moveLayout.getIdentity());
                    }
                });
        RxView.clicks(gz).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理点击事件
                        itemClickListener.onClickLayout3(moveLayout.getIdentity());
                    }
                });
        // Toggles the date line of the matching item. Showing it raises the height by paddingLeft
        // and the minimum height to 178. Hiding it reverses both, down to 120. These are the same
        // minimums addDragView22 applies for isN.
        RxView.clicks(rq).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理点击事件
                        if (dragList != null) {
                            for (int i = 0; i < dragList.size(); i++) {
                                if (dragList.get(i).getMoveLayout22().getIdentity() == moveLayout.getIdentity()) {
                                    DragBean22 dragBean22 = dragList.get(i);
                                    if (dragBean22.getTextDate().getVisibility() == View.GONE) {
                                        dragBean22.getTextDate().setVisibility(View.VISIBLE);
                                        ViewGroup.LayoutParams layoutParams = dragBean22.getMoveLayout22().getLayoutParams();
                                        // Showing the date grows the view by paddingLeft, not by
                                        // the date's height; hiding it shrinks the view by the
                                        // same paddingLeft.
                                        layoutParams.height += (paddingLeft);
                                        dragBean22.getMoveLayout22().setLayoutParams(layoutParams);
                                        dragBean22.getMoveLayout22().setMinHeight(178);
                                    } else {
                                        ViewGroup.LayoutParams layoutParams = dragBean22.getMoveLayout22().getLayoutParams();
                                        layoutParams.height -= (paddingLeft);
                                        dragBean22.getMoveLayout22().setLayoutParams(layoutParams);
                                        dragBean22.getTextDate().setVisibility(View.GONE);
                                        dragBean22.getMoveLayout22().setMinHeight(120);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });
        // The popup is not focusable and not outside-touchable, so it never takes focus from the
        // item and outside touches do not dismiss it. The transparent drawable gives it no visible
        // background.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);

        // 获取MoveLayout的位置和尺寸
        int[] location = new int[2];
        // Screen coordinates, as showAtLocation with NO_GRAVITY expects.
        moveLayout.getLocationOnScreen(location);

        try {
            // Centres the popup over the item and places its bottom on the item's top edge.
            // Example: location (200, 600), item width 158, popup 120 by 40 gives (219, 560). Any
            // exception from showing is swallowed, leaving the popup built but not shown.
            popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY, location[0] + moveLayout.getMeasuredWidth() / 2 - w / 2, location[1] - h);
        } catch (Exception e) {

        }
    }

    /**
     * 设置最小高度
     */
    public void setMinHeight(int height) {
        // Used by the addDragView22 overloads that take no explicit minimum size.
        minHeight = height;
    }

    /**
     * 设置最小宽度
     */
    public void setMinWidth(int width) {
        minWidth = width;
    }

    /**
     * 获取界面上的view列表
     */
    public List<DragBean22> getList() {
        // Returns the same list the view updates, not a copy.
        return dragList;
    }

    /**
     * 设置view列表
     */
    public void setList(List<DragBean22> mlist) {
        // Replaces the working list. Later adds go into the given list, so it must be non-null and
        // mutable.
        dragList = mlist;
    }

    /**
     * 添加拖拽视图
     *
     * @param layoutId 布局id，内部会调inflate转换
     */
    public void addDragView22(int layoutId, int left, int top, int width, int height,
                              boolean dragUpDownAble, boolean isSelected, Bitmap bmp, boolean isQM, boolean isAorB, boolean change, boolean isN) {
        // Shorter overloads only fill defaults, using the minWidth and minHeight fields and null
        // for isOk and uid, before reaching the full View overload.
        addDragView22(LayoutInflater.from(context).inflate(layoutId, null), left, top, width, height, dragUpDownAble, isSelected, bmp, isQM, isAorB, change, isN);
    }

    /**
     * 添加拖拽视图
     *
     * @param layoutId 布局id，内部会调inflate转换
     */
    public void addDragView22(int layoutId, int left, int top, int width, int height,
                              boolean dragUpDownAble, boolean isSelected, Bitmap bmp, boolean isQM, String isOk, String uid, boolean isAorB, boolean change, boolean isN) {
        addDragView22(layoutId, left, top, width, height, dragUpDownAble, isSelected, minWidth, minHeight, bmp, isQM, isOk, uid, isAorB, change, isN);
    }

    /**
     * 添加拖拽视图
     *
     * @param layoutId 布局id，内部会调inflate转换
     */
    public void addDragView22(int layoutId, int left, int top, int width, int height,
                              boolean dragUpDownAble, boolean isSelected, int minWidth, int minHeight, Bitmap bmp, boolean isQM, String isOk, String uid, boolean isAorB, boolean change, boolean isN) {
        addDragView22(LayoutInflater.from(context).inflate(layoutId, null), left, top, width, height, dragUpDownAble, isSelected, minWidth, minHeight, bmp, isQM, isOk, uid, isAorB, change, isN);
    }

    /**
     * 添加拖拽视图
     *
     * @param view 可以传递任何view
     */
    public void addDragView22(View view, int left, int top, int width, int height,
                              boolean dragUpDownAble, boolean isSelected, Bitmap bmp, boolean isQM, boolean isAorB, boolean change, boolean isN) {
        addDragView22(view, left, top, width, height, dragUpDownAble, isSelected, minWidth, minHeight, bmp, isQM, null, null, isAorB, change, isN);
    }

    /**
     * 添加拖拽视图
     *
     * @param view 可以传递任何view
     */
    public void addDragView22(View view, int left, int top, int right, int bottom,
                              boolean dragUpDownAble, boolean haveSelect, int minWidthSideBar, int minHeightSideBar, Bitmap bmp, boolean isQM, String isOk, String uid, boolean isAorB, boolean change, boolean isN) {
        // identityCounter starts at -1, so the first item gets identity 0. Identities only
        // increase and are never reused after a removal, so they stay unique keys in dragList.
        identityCounter++;
        MoveLayout22 moveLayout = new MoveLayout22(context);
        moveLayout.setIsAorB(isAorB);
        moveLayout.setCan(change);
        moveLayout.setClickable(true);
        // right and bottom are edges, not sizes, and the size is raised to the minimum if smaller.
        // Example: left 10, right 100 and minimum 120 give width 120.
        int width = right - left;
        int height = bottom - top;
        if (width < minWidthSideBar) {
            width = minWidthSideBar;
        }
        if (height < minHeightSideBar) {
            height = minHeightSideBar;
        }
        LayoutParams params = new LayoutParams(width, height);
        // The position comes only from the left and top margins inside this RelativeLayout.
        params.setMargins(left, top, 0, 0);
        moveLayout.setLayoutParams(params);
        if (uid != null) {
            moveLayout.setUid(uid);
        }
        moveLayout.setIdentity(identityCounter);
        // Seal mode is set here only for isQM, always with shape 0; setImageAndEdit sets the real
        // shape later.
        if (isQM) {
            moveLayout.setSealOrOval(isQM, 0);
        }
        View view1 = LayoutInflater.from(context).inflate(R.layout.drag_sub_view, null); //布局文件
        LinearLayout container = view1.findViewById(R.id.add_your_view_here); //布局文件
        TextView textNandP = view1.findViewById(R.id.text_view); //布局文件
        TextView qsq = view1.findViewById(R.id.text_view2); //布局文件
        TextView qsqBacground = view1.findViewById(R.id.qsq_bg_text); //布局文件
        TextView date = view1.findViewById(R.id.text_date); //布局文件
        ImageView signOrmImage = view1.findViewById(R.id.image_view); //布局文件
        if (isAorB) {
            qsq.setText(context.getString(R.string.str_contract_t9));
        } else {
            qsq.setText(context.getString(R.string.str_contract_t6));
        }
        if (isOk != null) {
            textNandP.setText(isOk);
        }
        // isN starts the date line visible with minimum height 178; otherwise it is hidden with
        // 120. The minimum width is 249 either way.
        if (isN) {
            date.setVisibility(View.VISIBLE);
            moveLayout.setMinHeight(178);
            moveLayout.setMinWidth(249);
        } else {
            date.setVisibility(View.GONE);
            moveLayout.setMinHeight(120);
            moveLayout.setMinWidth(249);
        }
        // The bean keeps direct references to the subviews. setImageAndEdit, setTextNandM and the
        // date toggle then reach them without searching the view tree.
        DragBean22 dragBean22 = new DragBean22();
        dragBean22.setTextNandP(textNandP);
        dragBean22.setTextQsq(qsqBacground);
        dragBean22.setmImage(signOrmImage);
        dragBean22.setTextDate(date);

        ImageView leftTopSpot = view1.findViewById(R.id.spotLT); //布局文件
        ImageView rightBottomSpot = view1.findViewById(R.id.spotRB); //布局文件
        // Handles appear only on editable items. The bottom-right one also requires the seal or
        // oval flag that was just set.
        if (change) {
            leftTopSpot.setVisibility(View.VISIBLE);
            if (moveLayout.isSealOrOval()) {
                rightBottomSpot.setVisibility(View.VISIBLE);
            } else {
                rightBottomSpot.setVisibility(View.GONE);
            }
        } else {
            leftTopSpot.setVisibility(View.GONE);
            rightBottomSpot.setVisibility(View.GONE);
        }
        // The top-left handle deletes the item through the same removal path as the popup's delete
        // entry.
        leftTopSpot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int identity = moveLayout.getIdentity();
                removeViewINList(identity);
            }
        });
        // The caller's view goes first in the container and fills it.
        container.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (haveSelect) {
            LinearLayout corner_bg22 = view1.findViewById(R.id.change_bg);
            corner_bg22.setBackgroundResource(R.drawable.corners_bg2);
        }
        moveLayout.addView(view1);
        moveLayout.setBitmap(bmp);
        moveLayout.setFixedSize(dragUpDownAble);
        moveLayout.setOnDeleteMoveLayout(this);
        moveLayout.setOnFocusMoveLayout(this);
        moveLayout.setOnScrollMoveLayout(this);
        // A single shared delete label: red translucent, aligned top-right, invisible at first,
        // and sized by deleteWidth and deleteHeight. It is passed to each item.
        if (!hasDeleteView) {
            deleteView = new TextView(context);
            deleteView.setText("delete");
            deleteView.setBackgroundColor(Color.argb(0x63, 0xbb, 0x00, 0x00));
            LayoutParams deleteParams = new LayoutParams(deleteWidth, deleteHeight);
            deleteParams.addRule(ALIGN_PARENT_RIGHT);
            deleteParams.addRule(ALIGN_PARENT_TOP);
            deleteView.setLayoutParams(deleteParams);
            deleteView.setGravity(Gravity.CENTER);
            deleteView.setVisibility(View.INVISIBLE);
            addView(deleteView);
        }
        moveLayout.setDeleteView(deleteView);
        moveLayout.setFocus(identityCounter);
        // Repositions this item's popup when the item reports a move. The popup comes from the
        // bean, which gets it at the end of this method, so the callback depends on the bean being
        // filled by then.
        moveLayout.setOnTopMoveLayout(new MoveLayout22.OnTopMoveLayout() {
            @Override
            public void onTopMoveLayout(float top, float bottom, float v, float v1) {
                LogUtils.e("ttttttkk", top + "====" + bottom + "======v=" + v + "======v1=" + v1);
                // 获取MoveLayout的位置和尺寸
                int[] location = new int[2];
                // This uses the popup belonging to this moveLayout.
                PopupWindow popupWindow = dragBean22.getPopupWindow();
                View popView = popupWindow.getContentView();
                int h = popView.getMeasuredHeight();//获取测量后的高度
                int w = popView.getMeasuredWidth();//获取测量后的宽度
                moveLayout.getLocationOnScreen(location);
                // Both branches give x = top + paddingLeft + (v - popup width) / 2, so the popup
                // is centred on v. Example: top 100, v 158, popup width 200, paddingLeft 20 gives
                // x = 99. y puts the popup's measured height above the item's screen top.
                if (popView.getWidth() > v) {
                    float vv = (popView.getWidth() - v) / 2;
                    float vv1 = top - vv + paddingLeft;
                    LogUtils.e("ttttttss", "Width" + popView.getWidth() + "====Height" + popView.getHeight() + "====" + h + "======v" + vv + "======v1=" + vv1);
                    // 更新弹出框的位置
                    popupWindow.update((int) vv1, location[1] - h,
                            popView.getWidth(), popView.getHeight());
                } else {
                    float vv = v - popView.getWidth();
                    float vv1 = top + paddingLeft + vv / 2;
                    LogUtils.e("tttttt2", popView.getWidth() + "====" + v + "======v=" + vv + "======v1=" + vv1 + "=====paddingleft=" + paddingLeft);
                    // 更新弹出框的位置
                    popupWindow.update((int) vv1, location[1] - h,
                            popView.getWidth(), popView.getHeight());
                }
            }
        });
        // The order matters. The popup is built only after the item is added, and the bean must
        // read popupWindow after showPopAlongView. Reading it earlier would store the previous
        // item's popup.
        addView(moveLayout);
        showPopAlongView(moveLayout, isAorB);
        dragBean22.setMoveLayout22(moveLayout);
        dragBean22.setPopupWindow(popupWindow);
        dragList.add(dragBean22);
    }

    /**
     * fontSize, qSize and auth take part only in building each popup's visibility rules.
     */
    private String auth;
    private int fontSize;
    private int qSize;
    private boolean hasDeleteView;
    private List<DragBean22> dragList;

    /**
     * Defaults of 0 and empty strings skip the contract override until setContractModel sets a
     * nonzero model.
     */
    private int contractModel = 0;
    private int contractType = 0;
    private String contractTypeB = "";
    private String contractTypeC = "";

    /**
     * Affects only popups built after this call; popups that already exist keep their entries.
     */
    public void setContractModel(int contractModel, int contractType, String contractTypeB, String contractTypeC) {
        this.contractModel = contractModel;
        this.contractType = contractType;
        this.contractTypeB = contractTypeB;
        this.contractTypeC = contractTypeC;
    }

    private TextView deleteView;
    private int deleteWidth; // 显示删除的View的宽度
    private int deleteHeight; // 显示删除的View的高度
    private int borderWidth;
    private int borderHeight;
    private Context context;
    /**
     * Refreshed on every draw and passed to each item.
     */
    private int viewWidth; // 当前拖拽视图显示界面的宽度
    private int viewHeight; // 当前拖拽视图显示界面的高度
    private int minWidth; // 最小宽度
    private int minHeight; // 最小高度
    private boolean spotBackground;
    private boolean isSet;
    private int identityCounter;
    private boolean aOrB;

    /**
     * Main-looper handler. Glide loads and popup updates are posted through it so they run on a
     * later main-thread turn.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * All three constructors set the same defaults and then call init.
     */
    public DragView22(Context context) {
        super(context);
        viewWidth = 0;
        viewHeight = 0;
        paddingLeft = 0;
        paddingTop = 0;
        borderWidth = 0;
        borderHeight = 0;
        spotBackground = false;
        isSet = false;
        identityCounter = -1;
        dragList = new ArrayList<>();
        minHeight = 0;
        minWidth = 0;
        auth = null;
        fontSize = 0;
        qSize = 0;
        hasDeleteView = false;
        deleteWidth = 0;
        deleteHeight = 0;
        aOrB = true;
        state = "";
        contractModel = 0;
        contractType = 0;
        contractTypeB = "";
        contractTypeC = "";
        itemScrollListener = null;
        layoutSize = 158;
        itemClickListener = null;
        init(context, this);
    }

    public DragView22(Context context, AttributeSet attr) {
        super(context, attr);
        viewWidth = 0;
        viewHeight = 0;
        paddingLeft = 0;
        paddingTop = 0;
        borderWidth = 0;
        borderHeight = 0;
        spotBackground = false;
        isSet = false;
        identityCounter = -1;
        dragList = new ArrayList<>();
        minHeight = 0;
        minWidth = 0;
        auth = null;
        fontSize = 0;
        qSize = 0;
        hasDeleteView = false;
        deleteWidth = 0;
        deleteHeight = 0;
        aOrB = true;
        state = "";
        contractModel = 0;
        contractType = 0;
        contractTypeB = "";
        contractTypeC = "";
        itemScrollListener = null;
        layoutSize = 158;
        itemClickListener = null;
        init(context, this);
    }

    public DragView22(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        viewWidth = 0;
        viewHeight = 0;
        paddingLeft = 0;
        paddingTop = 0;
        borderWidth = 0;
        borderHeight = 0;
        spotBackground = false;
        isSet = false;
        identityCounter = -1;
        dragList = new ArrayList<>();
        minHeight = 0;
        minWidth = 0;
        auth = null;
        fontSize = 0;
        qSize = 0;
        hasDeleteView = false;
        deleteWidth = 0;
        deleteHeight = 0;
        aOrB = true;
        state = "";
        contractModel = 0;
        contractType = 0;
        contractTypeB = "";
        contractTypeC = "";
        itemScrollListener = null;
        layoutSize = 158;
        itemClickListener = null;
        init(context, this);
    }

    /**
     * Stores the context used for inflating and replaces dragList with a new empty list.
     */
    private void init(Context context, ViewGroup parent) {
        this.context = context;
        dragList = new ArrayList<>();
    }

    /**
     * location here is an index into dragList, not an identity, unlike setTextNandM. An empty list
     * does nothing, and an index out of range throws. Items that are not seals are resized to
     * layoutSize, plus the date's current height if the date line is visible.
     */
    public void setImageAndEdit(String path, String uuid, String thumb, Long time, int location,
                                Boolean isQM, int parseInt) {
        if (dragList.size() > 0) {
            MoveLayout22 moveLayout22 = dragList.get(location).getMoveLayout22();
            TextView textView = dragList.get(location).getTextDate();
            if (!isQM) {
                ViewGroup.LayoutParams layoutParams = moveLayout22.getLayoutParams();
                layoutParams.width = layoutSize;
                if (dragList.get(location).getTextDate().getVisibility() == View.VISIBLE) {
                    layoutParams.height = layoutSize + textView.getHeight();
                } else {
                    layoutParams.height = layoutSize;
                }
                moveLayout22.setLayoutParams(layoutParams);
            }
            dragList.get(location).getTextQsq().setText("");
            // The timestamp is formatted with a year-month-day pattern and shown on the date line;
            // the label text is cleared.
            DateUtils time2 = new DateUtils();
            String dat = time2.stampToDate(time, "yyyy年MM月dd日");
            textView.setText("" + dat);
            moveLayout22.setUid(thumb);
            moveLayout22.setSealOrOval(isQM, parseInt);
            ImageView image = dragList.get(location).getmImage();
            // Shape 1 uses a wrap-content image, loaded through Glide at a fixed size. Example:
            // layoutSize 158 and borders 4 by 4 give 75 by 75. Other shapes fill the item, and
            // that load is posted to the handler.
            if (parseInt == 1) {
                dragList.get(location).setOorR(false);
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                image.setLayoutParams(layoutParams);
                RequestOptions options = new RequestOptions().transform(new CenterCrop())
                        .override(layoutSize / 2 - borderWidth, layoutSize / 2 - borderHeight)
                        .fitCenter();
                Glide.with(this).asBitmap().load(path).apply(options).into(image);
            } else {
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                image.setLayoutParams(layoutParams);
                dragList.get(location).setOorR(true);
                handler.post(() -> {
                    Glide.with(DragView22.this).load(path).into(image);
                });
            }
            // The image tag stores the uuid as a string, and the bean records whether this is a
            // signature or a seal.
            image.setTag("" + uuid);
            dragList.get(location).setSignatureOrSeal(isQM);
            PopupWindow popupWindow = dragList.get(location).getPopupWindow();
            // The screen location is read now, before the new layout params are laid out, and that
            // snapshot is passed to the posted popup update.
            int[] location1 = new int[2];
            moveLayout22.getLocationOnScreen(location1);
            if (!isQM) {
                try {
                    handler.post(() -> updatePopupPosition(popupWindow, location1));
                } catch (Exception poss) {
                }
            }
            try {
                // Child 0 is the inflated drag_sub_view. On an editable item the bottom-right
                // handle appears only for shapes other than 1 with the seal or oval flag set.
                // Lookup failures are swallowed.
                ImageView rightBottomSpot = moveLayout22.getChildAt(0).findViewById(R.id.spotRB); //布局文件
                if (moveLayout22.isCan()) {
                    if (parseInt == 1) {
                        rightBottomSpot.setVisibility(View.GONE);
                    } else {
                        if (moveLayout22.isSealOrOval()) {
                            rightBottomSpot.setVisibility(View.VISIBLE);
                        } else {
                            rightBottomSpot.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rightBottomSpot.setVisibility(View.GONE);
                }

            } catch (Exception poss) {
            }
        }
    }

    /**
     * On each draw, gives every item the container's size and the delete label's size.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        if (dragList != null) {
            int size = dragList.size();
            for (int i = 0; i < size; i++) {
                dragList.get(i).getMoveLayout22().setViewWidthHeight(viewWidth, viewHeight);
                dragList.get(i).getMoveLayout22().setDeleteWidthHeight(deleteWidth, deleteHeight);
            }
        }
    }

    /**
     * 将所有的MoveLayout22取消选中状态，并隐藏其PopupWindow
     */
    public void setAllNoFocus() {
        if (dragList != null) {
            int size = dragList.size();
            if (size > 0) {
                for (int i = size - 1; i >= 0; i--) {
                    ViewGroup parent = dragList.get(i).getMoveLayout22();
                    View firstChild = parent.getChildAt(0);
                    View endChild = parent.getChildAt(parent.getChildCount() - 1);
                    LinearLayout linearLayout = firstChild.findViewById(R.id.add_your_view_here);
                    LinearLayout line = endChild.findViewById(R.id.line);
                    TextView daff = (TextView) line.getChildAt(0);
                    ImageView leftTopSpot = firstChild.findViewById(R.id.spotLT);
                    ImageView rightBottomSpot = firstChild.findViewById(R.id.spotRB);
                    if (spotBackground) {
                        linearLayout.setBackgroundResource(R.drawable.spot_corners_bg);
                        daff.setBackgroundResource(R.drawable.spot_corners_bg);
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.bg_dottedline_false);
                        if (daff.getVisibility() == View.VISIBLE) {
                            daff.setBackgroundResource(R.drawable.bg_dottedline_false2);
                        }
                    }
                    leftTopSpot.setVisibility(View.GONE);
                    rightBottomSpot.setVisibility(View.GONE);
                    dragList.get(i).getPopupWindow().dismiss();
                }
            }
        }
    }

    /**
     * 选中指定的拖拽view并显示其弹窗，其余的取消选中
     *
     * @param identity 当前激活的拖拽view的ID
     */
    @Override
    public void onFocusMoveLayout(int identity) {
        // Styles the item with the matching identity as selected and shows its popup; every other
        // item is unselected and its popup dismissed. Shape 1 hides the bottom-right handle, the
        // same rule setImageAndEdit uses.
        int size = dragList.size();
        for (int i = 0; i < size; i++) {
            MoveLayout22 parent = dragList.get(i).getMoveLayout22();

            int parentHeight = parent.getMeasuredHeight();
            int parentWidth = parent.getMeasuredWidth();
            View firstChild = parent.getChildAt(0);
            View endChild = parent.getChildAt(parent.getChildCount() - 1);
            LinearLayout linearLayout = firstChild.findViewById(R.id.add_your_view_here);
            LinearLayout line = endChild.findViewById(R.id.line);
            TextView daff = (TextView) line.getChildAt(0);
            ImageView leftTopSpot = firstChild.findViewById(R.id.spotLT);
            ImageView rightBottomSpot = firstChild.findViewById(R.id.spotRB);
            if (parent.getIdentity() == identity) {
                linearLayout.setBackgroundResource(R.drawable.bg_dottedline);
                if (daff.getVisibility() == View.VISIBLE) {
                    daff.setBackgroundResource(R.drawable.bg_dottedline2);
                }
                if (parent.isCan()) {
                    leftTopSpot.setVisibility(View.VISIBLE);
                    if (parent.getShape() == 1) {
                        rightBottomSpot.setVisibility(View.GONE);
                    } else {
                        if (parent.isSealOrOval()) {
                            rightBottomSpot.setVisibility(View.VISIBLE);
                        } else {
                            rightBottomSpot.setVisibility(View.GONE);
                        }
                    }
                } else {
                    leftTopSpot.setVisibility(View.GONE);
                    rightBottomSpot.setVisibility(View.GONE);
                }
                // The shown popup also becomes the popupWindow field.
                popupWindow = dragList.get(i).getPopupWindow();
                // 获取MoveLayout的位置和尺寸
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                // Because parentWidth is the measured width, x reduces to the item's screen x.
                // Example: location (200, 600), height 178, paddingTop 30 gives (200, 452).
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getMeasuredWidth() / 2 - parentWidth / 2, location[1] - parentHeight + paddingTop);
            } else {
                if (spotBackground) {
                    linearLayout.setBackgroundResource(R.drawable.spot_corners_bg);
                    daff.setBackgroundResource(R.drawable.spot_corners_bg);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.bg_dottedline_false);
                    if (daff.getVisibility() == View.VISIBLE) {
                        daff.setBackgroundResource(R.drawable.bg_dottedline_false2);
                    }
                }
                leftTopSpot.setVisibility(View.GONE);
                rightBottomSpot.setVisibility(View.GONE);
                dragList.get(i).getPopupWindow().dismiss();
            }
        }
    }

    /**
     * 删除指定ID的拖拽view
     *
     * @param identity 当前拖拽view的ID
     */
    @Override
    public void onDeleteMoveLayout(int identity) {
        // Item-initiated deletes use the same identity-based removal as the popup and the top-left
        // handle.
        removeViewINList(identity);
    }

    /**
     * 设置边框宽高
     */
    public void setBorderWidthAndHeight(int width, int height) {
        // The border sizes shift the popup in updatePopupPosition and shrink the Glide target size
        // in setImageAndEdit.
        borderWidth = width;
        borderHeight = height;
    }

    /**
     * 获取边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 获取边框高度
     */
    public int getBorderHeight() {
        return borderHeight;
    }

    /**
     * paddingLeft sets how much the date toggle resizes an item and shifts the popup's x in the
     * top-move callback.
     */
    public void setpaddingleft(int paddingleft) {
        paddingLeft = paddingleft;
    }

    /**
     * paddingTop lowers the popup shown on focus.
     */
    public void setpaddingtop(int paddingtop) {
        paddingTop = paddingtop;
    }

    private int paddingLeft;
    private int paddingTop;

    /**
     * true gives unselected items the spot_corners_bg look; false gives them the dotted-line look.
     */
    public void isNameOrSeal(boolean sp) {
        spotBackground = sp;
    }

    /**
     * Matches by identity, unlike setImageAndEdit, and sets the first match only. No match changes
     * nothing.
     */
    public void setTextNandM(int location, String textNM) {
        for (int i = 0; i < dragList.size(); i++) {
            if (dragList.get(i).getMoveLayout22().getIdentity() == location) {
                dragList.get(i).getTextNandP().setText("" + textNM);
                break;
            }
        }
    }

    /**
     * The int product is formed first and then divided as a float and rounded. Example: 1080 * 2 /
     * 13.5f gives 160.
     */
    public void setMultipleAndI2(int viewWidth2, int multiple, float meixhu) {
        layoutSize = Math.round(viewWidth2 * multiple / meixhu);
    }

    /**
     * Both branches store the argument as given. null selects the no-auth rule in
     * showPopAlongView.
     */
    public void setAuth(String auth) {
        if (auth == null) {
            this.auth = null;
        } else {
            this.auth = auth;
        }
    }

    /**
     * The flag is only stored and read back here.
     */
    public void setSet(boolean set) {
        isSet = set;
    }

    public boolean isSet() {
        return isSet;
    }

    /**
     * fontSize and qSize at zero together unlock qm and gz under the auth and contract rules. They
     * are read only when a popup is built.
     */
    public void setFsize(int fsize) {
        fontSize = fsize;
    }

    public void setQsize(int qsize) {
        qSize = qsize;
    }

    private String state;

    /**
     * Compared with a fixed literal when the popup of an item that is not first-type is built.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }


}
