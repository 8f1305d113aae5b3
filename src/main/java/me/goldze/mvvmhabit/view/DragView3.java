/*
 * Hosts draggable boxes (MoveLayout3) over a page and gives each box a floating action popup. The
 * full addDragView3 overload builds a box from drag_sub_view3 and makes this view its delete,
 * focus and scroll listener. It then builds the popup through showPopAlongView and stores box,
 * popup and inner views as one DragBean3 in dragList. Later calls find a box by list index
 * (setImageAndEdit) or by its identity (removal, focus, date toggle). Focusing a box highlights
 * it, shows only its popup and dismisses the rest; a touch on the empty area clears every
 * highlight. realTrat, strType, auth and the contract fields are read once per popup when it is
 * built, so they must be set before boxes are added.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import me.goldze.mvvmhabit.bean.DragBean3;

import unnamed.DateUtils;
import unnamed.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

/**
 * Implements the three MoveLayout3 callbacks itself, so every box it creates reports delete, focus
 * and scroll events back here.
 */
public class DragView3 extends RelativeLayout implements MoveLayout3.DeleteListener, MoveLayout3.FocusListener, MoveLayout3.ScrollListener {
    /**
     * Size of this view, refreshed on each draw and passed to every box through
     * setViewWidthHeight.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Horizontal offset added when placing popups. It is also the amount by which the date toggle
     * grows or shrinks a box's height. Set by setpaddingleft.
     */
    private int paddingLeft = 0;
    /**
     * Vertical gap subtracted when a popup is first shown above a new box; set by setpaddingtop.
     */
    private int paddingTop = 0;
    /**
     * Subtracted from image target sizes in setImageAndEdit and used in popup x offsets; set by
     * setBorderWidthAndHeight.
     */
    private int borderWidth = 0, borderHeight = 0;
    /**
     * Mode flag that hides the corner handles, picks a different set of popup buttons and changes
     * how seal images are sized. It is read as each box is added, so set it first.
     */
    private boolean realTrat = false;
    private Context context;
    /**
     * Starts at -1 and is incremented before each box is built, so the first box gets identity 0.
     * Identities keep rising after removals, so a box's identity need not match its index in
     * dragList.
     */
    private int identityCounter = -1;
    /**
     * One bean per box in insertion order; removal, focus and the date toggle search it by
     * identity, setImageAndEdit indexes it directly.
     */
    private List<DragBean3> dragList = new ArrayList<DragBean3>();
    /**
     * Minimum box size used only by the two short addDragView3 overloads; the full overload takes
     * its own minimums.
     */
    private int minHeight = 0, minWidth = 0;
    private boolean deleteViewAdded = false;
    private TextView deleteView;
    /**
     * Size given to the delete TextView and to every box on each draw; nothing in this class
     * changes them from 0.
     */
    private int deleteWidth = 0;
    private int deleteHeight = 0;
    /**
     * Plain flag exposed through isSet and setSet; nothing else in this class reads it.
     */
    private boolean set = false;


    // 2.合同相关
    private int contractType = 0;
    /**
     * Set together with contractType by setContractModel. Several popup branches only adjust the
     * signing and sealing buttons when contractType is non-zero and contractState is not 3.
     */
    private int contractState = 0;
    /**
     * Compared with "1", "2" and "4" to show the first action; sealType is compared with "1" and
     * "2" to show the second action.
     */
    private String signType = "";
    private String sealType = "";


    // 3.弹窗
    private PopupWindow popupWindow;
    /**
     * Main-looper handler used to run popup placement and some image loads on a later turn of the
     * main loop, after the current call returns.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Content of the popup most recently built by showPopAlongView.
     */
    private View popView;

    /**
     * Status label matched in showPopAlongView to choose popup buttons; a label matching no branch
     * leaves the buttons as the layout defines them.
     */
    private String strType;
    //权限控制逻辑
    private String auth;

    /**
     * All three constructors go through init, which keeps the context used later to inflate box
     * and popup layouts.
     */
    public DragView3(Context context) {
        super(context);
        init(context, this);
    }

    /**
     * Scans from the end for the first bean whose box has this identity. It removes that box from
     * this view, dismisses its popup and drops the bean. Returning right after the removal keeps
     * the loop from reading a shifted index; an unknown id changes nothing.
     */
    private void removeViewINList(int id) {
        for (int i = dragList.size() - 1; i >= 0; i--) {
            if (dragList.get(i).getMoveLayout3().getIdentity() == id) {
                DragView3.this.removeView(dragList.get(i).getMoveLayout3());
                dragList.get(i).getPopupWindow().dismiss();
                dragList.remove(i);
                return;
            }
        }
    }

    /**
     * Moves an existing popup relative to a box's screen position. Example with moveLayoutSize
     * 158, borderWidth 10 and location (300, 500): x = 300 - 79 + 10 + 6 = 237, y = 500 - 79 - 8 +
     * 10 = 423. Width and height stay as the popup already has them.
     */
    private void updatePopupPosition(PopupWindow popupWindow, int[] location) {
        popupWindow.update(location[0] - moveLayoutSize / 2 + this.borderWidth + 6,
                location[1] - moveLayoutSize / 2 - 8 + this.borderWidth,
                popupWindow.getWidth(), popupWindow.getHeight());
    }

    /**
     * Builds the action popup for one box, sets which buttons show from the mode, status, auth and
     * contract fields, and wires the buttons to this box's identity. It stores the popup in the
     * field popupWindow and shows it centered above the box.
     */
    private void showPopAlongView(MoveLayout3 moveLayout) {
        popView = View.inflate(moveLayout.getContext(), R.layout.pop_layout3, null);
        // The content is not measured yet, so these reads are replaced after the measure call
        // below.
        int measureHeight = popView.getMeasuredHeight();
        int measureWidth=popView.getMeasuredWidth();
        TextView deleteItem = popView.findViewById(R.id.delete_item);
        View vv1 = popView.findViewById(R.id.vv1);
        View vv2 = popView.findViewById(R.id.vv2);
        View vv4 = popView.findViewById(R.id.vv4);
        TextView qsrView = popView.findViewById(R.id.qsr);
        TextView qsr2View = popView.findViewById(R.id.qsr2);
        TextView rqView = popView.findViewById(R.id.rq);

        // In realTrat mode the delete and date buttons are hidden in every matched branch, and
        // only the two action buttons and their dividers vary.
        if (realTrat) {
            if ("待我签署".equals(strType)) {
                vv1.setVisibility(View.GONE);
                qsr2View.setVisibility(View.GONE);
                // auth is treated as a string of flag characters; containing "0" brings back the
                // divider and second action hidden just above.
                if (auth != null && auth.contains("0")) {
                    vv1.setVisibility(View.VISIBLE);
                    qsr2View.setVisibility(View.VISIBLE);
                }
                rqView.setVisibility(View.GONE);
                vv4.setVisibility(View.GONE);
                deleteItem.setVisibility(View.GONE);
            } else if ("待审核".equals(strType)) {
                vv1.setVisibility(View.GONE);
                qsr2View.setVisibility(View.GONE);
                if (auth != null && auth.contains("0")) {
                    qsrView.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsr2View.setVisibility(View.VISIBLE);
                }
                vv4.setVisibility(View.GONE);
                rqView.setVisibility(View.GONE);
                deleteItem.setVisibility(View.GONE);
            } else if ("待签章".equals(strType)) {
                qsrView.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.VISIBLE);
                qsr2View.setVisibility(View.VISIBLE);
                rqView.setVisibility(View.GONE);
                vv4.setVisibility(View.GONE);
                deleteItem.setVisibility(View.GONE);
                // For a contract model not in state 3, the second action and its divider show only
                // when sealType is "1" or "2".
                if (contractType != 0 && contractState != 3) {
                    if (!"2".equals(sealType) && !"1".equals(sealType)) {
                        qsr2View.setVisibility(View.GONE);
                        vv2.setVisibility(View.GONE);
                    } else {
                        qsr2View.setVisibility(View.VISIBLE);
                        vv2.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("待确认".equals(strType)) {
                // With a non-zero contract type not in state 3, buttons depend on signType and
                // sealType, and the second action also needs "3" in auth. When auth is null this
                // branch changes nothing.
                if (contractType != 0 && contractState != 3) {

                    if (auth != null) {
                        if ("2".equals(signType) || "1".equals(signType) || "4".equals(signType)) {
                            qsrView.setVisibility(View.VISIBLE);
                            vv1.setVisibility(View.VISIBLE);
                        } else {
                            qsrView.setVisibility(View.GONE);
                            vv1.setVisibility(View.GONE);
                        }
                        if ("2".equals(sealType) || "1".equals(sealType)) {
                            if (auth.contains("3")) {
                                qsr2View.setVisibility(View.VISIBLE);
                                vv2.setVisibility(View.VISIBLE);
                            } else {
                                qsr2View.setVisibility(View.GONE);
                                vv2.setVisibility(View.GONE);
                            }
                        } else {
                            qsr2View.setVisibility(View.GONE);
                            vv2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Otherwise both actions show and the date and delete buttons are hidden.
                    qsrView.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsr2View.setVisibility(View.VISIBLE);
                    rqView.setVisibility(View.GONE);
                    deleteItem.setVisibility(View.GONE);
                }
            }

        } else {
            // Outside realTrat mode, these two labels adjust only the action buttons. They do so
            // only for a contract model not in state 3 with auth set, and date and delete keep
            // their layout defaults.
            if ("待发起".equals(strType) || "待确认".equals(strType)) {
                if (contractType != 0 && contractState != 3) {
                    if (auth != null) {
                        if ("2".equals(signType) || "1".equals(signType) || "4".equals(signType)) {
                            qsrView.setVisibility(View.VISIBLE);
                            vv1.setVisibility(View.VISIBLE);
                        } else {
                            qsrView.setVisibility(View.GONE);
                            vv1.setVisibility(View.GONE);
                        }
                        if ("2".equals(sealType) || "1".equals(sealType)) {
                            if (auth != null) {
                                if (auth.contains("3")) {
                                    qsr2View.setVisibility(View.VISIBLE);
                                    vv2.setVisibility(View.VISIBLE);
                                } else {
                                    qsr2View.setVisibility(View.GONE);
                                    vv2.setVisibility(View.GONE);
                                }
                            } else {
                                qsr2View.setVisibility(View.GONE);
                                vv2.setVisibility(View.GONE);
                            }
                        } else {
                            qsr2View.setVisibility(View.GONE);
                            vv2.setVisibility(View.GONE);
                        }
                    }
                }
            } else if ("待我签署".equals(strType)) {
                vv1.setVisibility(View.GONE);
                qsr2View.setVisibility(View.GONE);
                if (auth != null && auth.contains("0")) {
                    vv1.setVisibility(View.VISIBLE);
                    qsr2View.setVisibility(View.VISIBLE);
                }
                // The later labels outside realTrat mode show the divider, date and delete
                // buttons.
                vv2.setVisibility(View.VISIBLE);
                rqView.setVisibility(View.VISIBLE);
                vv4.setVisibility(View.VISIBLE);
                deleteItem.setVisibility(View.VISIBLE);
            } else if ("待审核".equals(strType)) {
                vv1.setVisibility(View.GONE);
                qsr2View.setVisibility(View.GONE);
                if (auth != null && auth.contains("0")) {
                    qsrView.setVisibility(View.VISIBLE);
                    vv1.setVisibility(View.VISIBLE);
                    qsr2View.setVisibility(View.VISIBLE);
                }
                vv4.setVisibility(View.GONE);
                rqView.setVisibility(View.VISIBLE);
                deleteItem.setVisibility(View.VISIBLE);
            } else if ("待签章".equals(strType)) {
                qsrView.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.VISIBLE);
                qsr2View.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.VISIBLE);
                rqView.setVisibility(View.VISIBLE);
                vv4.setVisibility(View.VISIBLE);
                deleteItem.setVisibility(View.VISIBLE);
                // Same seal-type rule as above, but here the second action additionally needs "3"
                // in auth; a null auth hides it.
                if (contractType != 0 && contractState != 3) {
                    if (!"2".equals(sealType) && !"1".equals(sealType)) {
                        qsr2View.setVisibility(View.GONE);
                        vv2.setVisibility(View.GONE);
                    } else {
                        if (auth != null) {
                            if (auth.contains("3")) {
                                qsr2View.setVisibility(View.VISIBLE);
                                vv2.setVisibility(View.VISIBLE);
                            } else {
                                qsr2View.setVisibility(View.GONE);
                                vv2.setVisibility(View.GONE);
                            }
                        } else {
                            qsr2View.setVisibility(View.GONE);
                            vv2.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }

        // Each button reacts to the first tap per second only, so a quick double tap fires once.
        // All three resolve the box through the identity captured from moveLayout.
        RxView.clicks(deleteItem).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        removeViewINList(moveLayout.getIdentity());
                    }
                });
        RxView.clicks(qsrView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Requires setItemClickLayout to have been called before the first action
                        // is tapped.
                        itemClickLayout.onClickLayout(moveLayout.getIdentity());
                    }
                });
        RxView.clicks(qsr2View).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The second action uses the other callback of the same listener.
                        itemClickLayout.onClickLayout3(moveLayout.getIdentity());
                    }
                });
        // Toggles the date line under the matching box. Showing it grows the box height by
        // paddingLeft and raises the minimum height from 120 to 178. Hiding it shrinks the height
        // by the same paddingLeft.
        rqView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dragList != null) {
                    for (int i = 0; i < DragView3.this.dragList.size(); i++) {
                        if (DragView3.this.dragList.get(i).getMoveLayout3().getIdentity() == moveLayout.getIdentity()) {
                            // 切换签署日期的显示，布局高度随之增减
                            if (DragView3.this.dragList.get(i).getTextDate().getVisibility() == View.GONE) {
                                dragList.get(i).getTextDate().setVisibility(View.VISIBLE);
                                // 高度增加
                                ViewGroup.LayoutParams layoutParams = dragList.get(i).getMoveLayout3().getLayoutParams();
                                layoutParams.height = layoutParams.height + paddingLeft;
                                dragList.get(i).getMoveLayout3().setLayoutParams(layoutParams);
                                dragList.get(i).getMoveLayout3().setMinHeight(120 + 58);
                            } else {
                                // 不显示：高度减少
                                ViewGroup.LayoutParams layoutParams = dragList.get(i).getMoveLayout3().getLayoutParams();
                                layoutParams.height = layoutParams.height - paddingLeft;
                                dragList.get(i).getMoveLayout3().setLayoutParams(layoutParams);
                                dragList.get(i).getTextDate().setVisibility(View.GONE);
                                dragList.get(i).getMoveLayout3().setMinHeight(120);
                            }
                        }
                    }
                }
            }
        });

        // The new popup replaces the field popupWindow. addDragView3 copies that field into this
        // box's bean right after this method returns, which is how each box gets its own popup.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not closed by outside touches, so it stays open until this class
        // dismisses it; the transparent drawable gives the window no visible background of its
        // own.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        // Measuring with unspecified specs gives the content's natural size, used to center the
        // popup over the box.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        measureHeight = popView.getMeasuredHeight();
        measureWidth = popView.getMeasuredWidth();
        int[] location = new int[2];
        moveLayout.getLocationOnScreen(location);
        try {
            // Example: box at (300, 500), paddingLeft 20, box width 158, popup 200x60, paddingTop
            // 40 gives x = 300 - 20 + 79 - 100 = 259 and y = 500 - 60 - 40 = 400. Any exception
            // from showing is ignored, so the popup may simply not appear.
            popupWindow.showAtLocation(moveLayout, Gravity.NO_GRAVITY,
                    location[0] - paddingLeft + moveLayout.getMeasuredWidth() / 2 - measureWidth / 2,
                    location[1] - measureHeight - paddingTop);
        }catch (Exception e){

        }
    }

    /**
     * Inflates the layout id and delegates with this view's minWidth and minHeight and no text
     * tag. The last argument uid is passed on as the full overload's signId, while the full
     * overload's own uid is null.
     */
    public void addDragView3(int id, int left, int top, int right,
                             int bottom, boolean is_resize, boolean is_delete,
                             Bitmap bitmap, boolean is_circle, boolean bg,
                             boolean typeContract, String uid) {
        View v = LayoutInflater.from(context).inflate(id, null);
        addDragView3(v, left, top, right, bottom, is_resize, is_delete, minWidth,
                minHeight, bitmap, is_circle, null, null, bg, typeContract, uid);
    }

    /**
     * Same as the overload above for a view the caller already has; uid again ends up as signId.
     */
    public void addDragView3(View v, int left, int top, int right,
                             int bottom, boolean is_resize, boolean is_delete,
                             Bitmap bitmap, boolean is_circle, boolean bg,
                             boolean typeContract, String uid) {
        addDragView3(v, left, top, right, bottom, is_resize, is_delete, minWidth,
                minHeight, bitmap, is_circle, null, null, bg, typeContract, uid);
    }


    /**
     * Loads a signature or seal image into the box at list index image, resizes it, writes the
     * date text and updates handles and popup position. Nothing happens while dragList is empty.
     */
    public void setImageAndEdit(String imageURL, String sealId, Long time, int image,
                                Boolean signatureOrSeal, int stype) {
        if (dragList.size() > 0) {
            // image is an index into dragList, not a box identity, and must be in range.
            MoveLayout3 moveLayout3 = dragList.get(image).getMoveLayout3();
            TextView textView = dragList.get(image).getTextDate();
            //改变布局大小
            if (!signatureOrSeal&&!realTrat) {
                ViewGroup.LayoutParams layoutParams = moveLayout3.getLayoutParams();
                layoutParams.width = moveLayoutSize;
                if (dragList.get(image).getTextDate().getVisibility() == View.VISIBLE) {
                    layoutParams.height = moveLayoutSize +textView.getHeight();
                } else {
                    layoutParams.height = moveLayoutSize;
                }
                moveLayout3.setLayoutParams(layoutParams);
            }

            // Clears the placeholder text.
            dragList.get(image).getTextQsq().setText(("") + "");
            DateUtils dateUtils = new DateUtils();
            // time is a timestamp turned into text with the given year-month-day pattern by
            // DateUtils.
            textView.setText("" + dateUtils.stampToDate(time, "yyyy年MM月dd日"));
            moveLayout3.setSealOrOval(signatureOrSeal, stype);
            ImageView imageView = dragList.get(image).getmImage();
            int textViewHeight = textView.getHeight();
            //签名
            if (stype == 1) {
                //长宽为原始大小
                dragList.get(image).setOorR(false);
                // A signature image keeps its own size and is loaded fitted into half the box side
                // minus the border. Example: 158 / 2 - 10 = 69, so a 69x69 target with
                // borderHeight 10.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(layoutParams);
                RequestOptions centerCrop = RequestOptions.bitmapTransform(new CenterCrop());
                int target_w = moveLayoutSize / 2 - borderWidth;
                int target_h = moveLayoutSize / 2 - borderHeight;
                RequestOptions roundOptions = centerCrop.override(target_w, target_h).fitCenter();
                Glide.with(this).asBitmap().load(imageURL).apply(roundOptions).into(imageView);
            } else {
                //签章
                dragList.get(image).setOorR(true);
                // Seal images fill the box, except a realTrat call with signatureOrSeal false.
                // That case is fitted into the full side minus both borders, e.g. 158 - 2 * 10 =
                // 138.
                if (realTrat) {
                    if (signatureOrSeal) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        imageView.setLayoutParams(layoutParams);
                        // The load is posted, so it starts after the new layout params are
                        // applied.
                        handler.post(() -> Glide.with(DragView3.this).load(imageURL).into(imageView));
                    } else {

                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(layoutParams);
                        RequestOptions centerCrop = RequestOptions.bitmapTransform(new CenterCrop());
                        int target_w = moveLayoutSize - borderWidth * 2;
                        int target_h = moveLayoutSize - borderHeight * 2;
                        RequestOptions roundOptions = centerCrop.override(target_w, target_h).fitCenter();
                        Glide.with(this).asBitmap().load(imageURL).apply(roundOptions).into(imageView);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    imageView.setLayoutParams(layoutParams);
                    handler.post(() -> Glide.with(DragView3.this).load(imageURL).into(imageView));
                }
            }
            // The seal id rides on the image view as its tag; a null id becomes the text "null".
            imageView.setTag(sealId + "");

            dragList.get(image).setSignatureOrSeal(signatureOrSeal);
            // Only outside realTrat mode, and only for a signature, is the box's popup moved to
            // follow the resized box.
            if (!realTrat) {
                PopupWindow popupWindow = dragList.get(image).getPopupWindow();
                int[] location = new int[2];
                // The screen position is read now and used later by the posted task, so it
                // reflects the box before the resize is laid out.
                moveLayout3.getLocationOnScreen(location);
                if (!signatureOrSeal) {
                    try {
                        handler.post(() -> {
                            updatePopupPosition(popupWindow, location);
                        });
                    } catch (Exception e) {
                    }
                }

            }


            try {
                // Child 0 is the inflated drag_sub_view3. Any exception, such as a missing spotRB
                // view, is ignored and leaves the handle as it was.
                ImageView spotRB = moveLayout3.getChildAt(0).findViewById(R.id.spotRB);
                if (!realTrat) {
                    //签名//电子章图片框大小及位置
                    if (stype == 1) {
                        spotRB.setVisibility(View.GONE);
                    } else {
                        // The bottom-right handle is shown only for a seal when not in realTrat
                        // mode, and only if the box reports isSealOrOval after setSealOrOval
                        // above.
                        if (moveLayout3.isSealOrOval()) {
                            spotRB.setVisibility(View.VISIBLE);
                        } else {
                            spotRB.setVisibility(View.GONE);
                        }
                    }
                } else {
                    spotRB.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

        }

    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderHeight() {
        return borderHeight;
    }

    /**
     * Keeps the context for inflation and starts with an empty bean list.
     */
    private void init(Context context, DragView3 dragView) {
        this.context = context;
        dragList = new ArrayList<>();

    }

    public DragView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, this);
    }

    public DragView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    /**
     * Read when images are sized and popups are placed, so set it before those calls.
     */
    public void setBorderWidthAndHeight(int borderWidth, int borderHeight) {
        this.borderWidth = borderWidth;
        this.borderHeight = borderHeight;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    /**
     * This method is used to add Draggable view to DragableView group
     *
     * @param v             the view that you want to add to DragView,
     * @param left          the left position of the view you want to add
     * @param top           the top position of the view you want to add
     * @param right         the right position of the view you want to add
     * @param bottom        the bottom position of the view you want to add
     * @param is_resize     passed to the move layout as its fixed-size flag
     * @param is_delete     when true, the view gets the rounded background
     * @param min_width     the minimum width that you want to limit the view
     * @param min_height    the minimum height that you want to limit the view
     * @param bitmap        the bitmap handed to the move layout
     */
    public void addDragView3(View v, int left, int top, int right, int bottom, boolean is_resize,
                             boolean is_delete, int min_width, int min_height, Bitmap bitmap, boolean is_circle,
                             String tag, String uid, Boolean bg, Boolean typeContract, String signId) {
        // The identity is fixed before the box is built, so the box, its focus call and its popup
        // callbacks all share this number.
        identityCounter++;
        MoveLayout3 moveLayout = new MoveLayout3(context);
        // bg chooses the two flags passed to the box: realTrat and false when set, true and true
        // otherwise.
        if (bg) {
            moveLayout.setOk(realTrat);
            moveLayout.setOk2(false);
        } else {
            moveLayout.setOk(true);
            moveLayout.setOk2(true);
        }
        moveLayout.setSealId(signId);
        moveLayout.setClickable(true);
        // Size comes from the given corners and is raised to the minimums. Example: left 10, right
        // 60, min_width 100 gives width 100.
        int width = right - left;
        int height = bottom - top;
        if (width < min_width) {
            width = min_width;
        }
        if (height < min_height) {
            height = min_height;
        }
        if (uid != null)
            moveLayout.setUid(uid);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, height);
        // Placement uses only left and top margins; right and bottom serve only to derive the
        // size.
        params.setMargins(left, top, 0, 0);
        moveLayout.setLayoutParams(params);
        moveLayout.setIdentity(identityCounter);
        View dragSubView = LayoutInflater.from(context).inflate(
                R.layout.drag_sub_view3, null);

        LinearLayout containerView = (LinearLayout) dragSubView
                .findViewById(R.id.add_your_view_here);

        TextView textView = (TextView) dragSubView
                .findViewById(R.id.text_view);
        ImageView imageView = (ImageView) dragSubView
                .findViewById(R.id.image_view);
        TextView textQsq = (TextView) dragSubView
                .findViewById(R.id.qsq_bg_text);
        TextView textDate = (TextView) dragSubView
                .findViewById(R.id.text_date3);

        // 文字参数
        if (tag != null)
            textView.setText(tag);


        // Handles stay hidden in realTrat mode. Otherwise the top-left handle shows, and the
        // bottom-right one shows only if the new box already reports isSealOrOval.
        ImageView spotLT                = (ImageView) dragSubView.findViewById(R.id.spotLT);
        ImageView spotRB                = (ImageView) dragSubView.findViewById(R.id.spotRB);
        if (realTrat) {
            spotLT.setVisibility(View.GONE);
            spotRB.setVisibility(View.GONE);
        } else {
            spotLT.setVisibility(View.VISIBLE);
            if (moveLayout.isSealOrOval()) {
                spotRB.setVisibility(View.VISIBLE);
            } else {
                spotRB.setVisibility(View.GONE);
            }
        }

        // Tapping the top-left handle removes this box along the same path as the popup's delete
        // button.
        spotLT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int identity=moveLayout.getIdentity();
                removeViewINList(identity);
            }
        });
        // The caller's view goes first in the container at its natural size.
        containerView.addView(v, 0, new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        // 2.1 合约模板页面 背景
        if (is_delete) {
            LinearLayout linearLayout = (LinearLayout) dragSubView.findViewById(R.id.change_bg);
            linearLayout.setBackgroundResource(R.drawable.corners_bg2);
        }
        moveLayout.addView(dragSubView);
        moveLayout.setBitmap(bitmap);
        moveLayout.setFixedSize(is_resize);
        // you can directly set the ondeletemovelayout agent from here for the
        // delete mode
        moveLayout.setOnDeleteMoveLayout(this);
        moveLayout.setOnFocusMoveLayout(this);
        // set screen drag listener
        moveLayout.setOnScrollMoveLayout(this);
        // A hidden "delete" label pinned to the top-right corner of this view, sized deleteWidth
        // by deleteHeight.
        if (!deleteViewAdded) {
            deleteView = new TextView(context);
            deleteView.setText("delete");
            // setting layout params
            deleteView.setBackgroundColor(Color.argb(99, 187, 0, 0));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    deleteWidth, deleteHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            deleteView.setLayoutParams(layoutParams);
            deleteView.setGravity(Gravity.CENTER);
            deleteView.setVisibility(View.INVISIBLE);
            this.addView(deleteView);

        }

        // The box is handed the deleteView current at this point.
        moveLayout.setDeleteView(deleteView);
        moveLayout.setFocus(identityCounter);
        // Called while the box moves with its new left, top, width and height. It repositions the
        // focused popup, which is the field popupWindow set in onFocusMoveLayout, so it is
        // centered horizontally over the box and sits right above it.
        moveLayout.setOnTopMoveLayout(new MoveLayout3.TopMoveListener() {
            @Override
            public void onTopMoveLayout(float l, float t, float w, float h) {
                int[] location = new int[2];
                moveLayout.getLocationOnScreen(location);
                // popupWindow is the focused box's popup (set on focus); popView is its content.
                View popView = popupWindow.getContentView();
                int measureHeight = popView.getMeasuredHeight();
                int measureWidth=popView.getMeasuredWidth();

                // Popup wider than the box: shift left by half the excess. Example: popup 300, w
                // 200, l 50, paddingLeft 20 gives v = 50 and x = 50 - 50 + 20 = 20.
                if (popView.getWidth() > w) {
                    float v = (popView.getWidth() - w) / 2;
                    float v1 = l - v + paddingLeft;
                    LogUtils.e("tttttt", popView.getWidth() + "====" + w + "======v" + v + "======v1" + v1);
                    if (realTrat) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.update((int) v1, location[1] - measureHeight,
                                        popView.getWidth(),
                                        popView.getHeight());
                            }
                        });
                    } else {
                        popupWindow.update((int) v1, location[1] - measureHeight,
                                popView.getWidth(),
                                popView.getHeight());
                    }
                } else {
                    // Popup narrower than the box: shift right by half the spare room. Example: w
                    // 300, popup 200, l 50, paddingLeft 20 gives v = 100 and x = 50 + 20 + 50 =
                    // 120.
                    float v = (w - popView.getWidth());
                    float v1 = l + paddingLeft + v / 2;
                    LogUtils.e("tttttt2", popView.getWidth() + "====" + w + "======v=" + v + "======v1=" + v1 + "=====paddingleft=" + paddingLeft);
                    // In realTrat mode the update runs now and again on the next main-loop turn.
                    if (realTrat) {
                        popupWindow.update((int) v1, location[1] - measureHeight,
                                popView.getWidth(),
                                popView.getHeight());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.update((int) v1, location[1] - measureHeight,
                                        popView.getWidth(),
                                        popView.getHeight());
                            }
                        });
                    } else {
                        popupWindow.update((int) v1, location[1] - measureHeight,
                                popView.getWidth(),
                                popView.getHeight());
                    }

                }

            }
        });

        // A contract box shows its date line and needs 58 more minimum height (178 instead of
        // 120); both kinds keep a 249 minimum width.
        if (typeContract) {
            textDate.setVisibility(View.VISIBLE);
            moveLayout.setMinHeight(120 + 58);
            moveLayout.setMinWidth(249);
        } else {
            textDate.setVisibility(View.GONE);
            moveLayout.setMinHeight(120);
            moveLayout.setMinWidth(249);
        }


        // The box must be attached before showPopAlongView, which reads its screen position and
        // anchors the popup to it. The bean then stores the popup that call just created.
        this.addView(moveLayout);
        showPopAlongView(moveLayout);
        DragBean3 dragBean3 = new DragBean3();
        dragBean3.setMoveLayout(moveLayout);
        dragBean3.setPopupWindow(popupWindow);
        dragBean3.setTextNandP(textView);
        dragBean3.setTextDate(textDate);
        dragBean3.setTextQsq(textQsq);
        dragBean3.setmImage(imageView);
        dragList.add(dragBean3);
        // In realTrat mode the new box, which is the last bean, has its popup dismissed and its
        // handles hidden.
        if (realTrat) {
            setAllDismiss();
        }

    }

    @Override
    // remove a layout from the adapter of the Drag View group
    public void onDeleteMoveLayout(int id) {
        removeViewINList(id);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        if (dragList != null) {
            int size = dragList.size();
            for (int i = 0; i < size; i++) {
                dragList.get(i).getMoveLayout3().setViewWidthHeight(viewWidth, viewHeight);
                dragList.get(i).getMoveLayout3().setDeleteWidthHeight(deleteWidth, deleteHeight);
            }
        }

    }

    /**
     * Read only when a popup is built, so later changes do not affect existing popups.
     */
    public void setStrType(String strType) {
        this.strType = strType;
    }

    /**
     * Sets the box side used by setImageAndEdit and updatePopupPosition. multiple * i2 is an int
     * product, then divided by Pdfwidth and rounded. Example: 3 * 1080 / 595 = 5.445, which rounds
     * to 5.
     */
    public void setMultipleAndI2(int multiple, int i2, float Pdfwidth) {
        int defaultWidth = Math.round(multiple * i2 / Pdfwidth);
        moveLayoutSize = defaultWidth;
    }

    /**
     * Set before adding boxes, since each box and popup reads the flag when it is created.
     */
    public void setRealTrat(boolean realTrat) {
        this.realTrat = realTrat;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Returns the live list; changes to it change what every lookup here sees.
     */
    public List<DragBean3> getmList() {
        return dragList;
    }

    /**
     * Replaces the list used by all lookups; boxes already added as children of this view stay on
     * screen.
     */
    public void setmList(List<DragBean3> list) {
        this.dragList = list;
    }

    public void setpaddingtop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setpaddingleft(int paddingLeft) {
        this.paddingLeft = paddingLeft;

    }


    /**
     * Read only when a popup is built, so set it before adding boxes.
     */
    public void setContractModel(int contractType, int contractState,
                                 String signType, String sealType) {
        this.contractType = contractType;
        this.contractState = contractState;
        this.signType = signType;
        this.sealType = sealType;
    }

    /**
     * Receives every box scroll event together with this view.
     */
    public interface ItemScrollMoveListener {
        void onItemScrollMoveLayout(boolean flag, DragView3 dragView);
    }

    /**
     * 弹窗按钮点击回调
     */
    public interface ItemClickLayoutListener {
        /**
         * Fired by the popup's first action button with the box identity.
         */
        void onClickLayout(int id);

        /**
         * Fired by the popup's second action button with the box identity.
         */
        void onClickLayout3(int id);
    }


    // 选框获得焦点回调
    public interface ItemClickLayout3Listener {
        /**
         * Fired from onFocusMoveLayout with the identity of the box that gained focus.
         */
        void onClickLayout(int id);
    }

    private ItemScrollMoveListener itemScrollMoveLayout = null;

    public void setItemScrollMoveLayout(ItemScrollMoveListener itemScrollMoveLayout) {
        this.itemScrollMoveLayout = itemScrollMoveLayout;
    }

    @Override
    public void onScrollMoveLayout(boolean flag) {
        itemScrollMoveLayout.onItemScrollMoveLayout(flag, DragView3.this);
    }


    /**
     * Box side in pixels, 158 until setMultipleAndI2 replaces it.
     */
    private int moveLayoutSize=158;

    private ItemClickLayoutListener itemClickLayout = null;

    public void setItemClickLayout(ItemClickLayoutListener itemClickLayout) {
        this.itemClickLayout = itemClickLayout;
    }

    private ItemClickLayout3Listener itemClickLayout3 = null;

    public void setItemClickLayout3(ItemClickLayout3Listener itemClickLayout3) {
        this.itemClickLayout3 = itemClickLayout3;
    }

    @Override
    public void onFocusMoveLayout(int id) {
        int size = dragList.size();
        for (int i = 0; i < size; i++) {
            MoveLayout3 moveLayout3 = dragList.get(i).getMoveLayout3();
            int measuredHeight = moveLayout3.getMeasuredHeight();
            int measuredWidth = moveLayout3.getMeasuredWidth();
            View childView1 = moveLayout3.getChildAt(0);
            // The line view is looked up in the last child, which is child 0 when the box holds
            // only the drag_sub_view3 content.
            View childView2 = moveLayout3.getChildAt((moveLayout3.getChildCount() - 1));
            LinearLayout shapeV = childView1.findViewById(R.id.add_your_view_here);
            LinearLayout textVw = (LinearLayout) childView2.findViewById(R.id.line);
            TextView truncTextVw = (TextView) textVw
                    .getChildAt(0);

            ImageView spotLT = (ImageView) childView1.findViewById(R.id.spotLT);
            ImageView spotRB = (ImageView) childView1.findViewById(R.id.spotRB);
            // focus
            if (moveLayout3.getIdentity() == id) {
                shapeV
                        .setBackgroundResource(R.drawable.bg_dottedline);
                if (truncTextVw.getVisibility() == View.VISIBLE) {
                    truncTextVw
                            .setBackgroundResource(R.drawable.bg_dottedline2);
                }

                if (realTrat) {
                    spotLT.setVisibility(View.GONE);
                    spotRB.setVisibility(View.GONE);
                } else {
                    spotLT.setVisibility(View.VISIBLE);
                    // Shape 1 never shows the bottom-right handle; other shapes show it only when
                    // isSealOrOval is true.
                    if (moveLayout3.getShape() == 1) {
                        spotRB.setVisibility(View.GONE);
                    } else {
                        if (moveLayout3.isSealOrOval()) {
                            spotRB.setVisibility(View.VISIBLE);
                        } else {
                            spotRB.setVisibility(View.GONE);
                        }
                    }
                }
                // 以当前的唯一标识显示弹框
                popupWindow = dragList.get(i).getPopupWindow();
                int[] location = new int[2];
                moveLayout3.getLocationOnScreen(location);
                Log.e("ppppppppppp2", location[1] + "==measureHeight" + measuredHeight + "==measureWidth" + measuredWidth + "--" + paddingTop);
                // Placement is posted so the popup's measured size is read later. Example: popup
                // 300 wide, box 200, location x 100, paddingLeft 20, borderWidth 10 gives v = 50
                // and x = 100 - 50 + 20 - 20 = 50.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int ph = popupWindow.getContentView().getMeasuredHeight();
                        int x = 0;
                        if (popupWindow.getContentView().getMeasuredWidth() > moveLayout3.getWidth()) {
                            int v = (popupWindow.getContentView().getMeasuredWidth() - moveLayout3.getWidth()) / 2;
                            x = location[0] - v + paddingLeft - 2 * borderWidth;
                            LogUtils.e("lacation", "location" + location[0] + " v=" + v + "   paddingleft:" + paddingLeft);
                        } else {
                            int v = (moveLayout3.getWidth() - popupWindow.getContentView().getMeasuredWidth()) / 2;
                            x = location[0] + v + paddingLeft - 2 * borderWidth;
                        }
                        popupWindow.showAtLocation(moveLayout3, Gravity.NO_GRAVITY, x, location[1] - ph);
                    }

                });
                // Requires setItemClickLayout3 to have been called before any box gains focus.
                itemClickLayout3.onClickLayout(id);
            } else {
                shapeV
                        .setBackgroundResource(R.drawable.bg_dottedline_false);
                if (truncTextVw.getVisibility() == View.VISIBLE) {
                    truncTextVw.setBackgroundResource(R.drawable.bg_dottedline_false2);
                }
                spotLT.setVisibility(View.GONE);
                spotRB.setVisibility(View.GONE);
                dragList.get(i).getPopupWindow().dismiss();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setAllNoFocus();
        return super.onTouchEvent(event);
    }

    /**
     * 使所有选框变成不可见的
     */
    public void setAllNoFocus() {
        // Dismisses every popup and restores the unfocused look on all boxes; the field
        // popupWindow still refers to the last focused popup afterwards.
        for (int j = dragList.size() - 1; j >= 0; j--) {
            if (dragList.get(j).getMoveLayout3() != null) {
                dragList.get(j).getPopupWindow().dismiss();
                RelativeLayout moveLayout3 = dragList.get(j).getMoveLayout3();
                View childView1 = moveLayout3.getChildAt(0);
                View childView2 = moveLayout3.getChildAt(moveLayout3.getChildCount() - 1);
                LinearLayout shapeV = childView1.findViewById(R.id.add_your_view_here);
                LinearLayout textVw = (LinearLayout) childView2.findViewById(R.id.line);

                TextView truncTextVw = (TextView) textVw
                        .getChildAt(0);
                ImageView spotLT = (ImageView) childView1.findViewById(R.id.spotLT);
                ImageView spotRB = (ImageView) childView1.findViewById(R.id.spotRB);
                shapeV.setBackgroundResource(R.drawable.bg_dottedline_false);
                if (truncTextVw.getVisibility() == View.VISIBLE) {
                    truncTextVw.setBackgroundResource(R.drawable.bg_dottedline_false2);
                }
                spotLT.setVisibility(View.GONE);
                spotRB.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only on the last bean, whose index is fixed now and read when the posted task runs.
     * addDragView3 calls this right after appending, so it targets the box just added.
     */
    public void setAllDismiss() {
        int j = dragList.size() - 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dragList.get(j).getMoveLayout3() != null) {
                    PopupWindow popupWindow1 = dragList.get(j).getPopupWindow();
                    if (popupWindow1.isShowing()) {
                        popupWindow1.dismiss();
                    }
                    RelativeLayout moveLayout3 = dragList.get(j).getMoveLayout3();
                    View childView1 = moveLayout3.getChildAt(0);
                    View childView2 = moveLayout3.getChildAt(moveLayout3.getChildCount() - 1);
                    LinearLayout shapeV = childView1.findViewById(R.id.add_your_view_here);
                    LinearLayout textVw = (LinearLayout) childView2.findViewById(R.id.line);
                    TextView truncTextVw = (TextView) textVw
                            .getChildAt(0);

                    ImageView spotLT = (ImageView) childView1.findViewById(R.id.spotLT);
                    ImageView spotRB = (ImageView) childView1.findViewById(R.id.spotRB);
                    shapeV
                            .setBackgroundResource(R.drawable.bg_dottedline_false);
                    if (truncTextVw.getVisibility() == View.VISIBLE) {
                        truncTextVw.setBackgroundResource(R.drawable.bg_dottedline_false2);
                    }
                    spotLT.setVisibility(View.GONE);
                    spotRB.setVisibility(View.GONE);


                }
            }
        });


    }

    public boolean isRealTrat() {
        return realTrat;
    }

    /**
     * Stores the flag string as given, null included; each popup reads it when built, so set it
     * before adding boxes.
     */
    public void setAuth(String auth) {
        if (auth != null) {
            this.auth = auth;
        } else {
            this.auth = null;
        }
    }
}
