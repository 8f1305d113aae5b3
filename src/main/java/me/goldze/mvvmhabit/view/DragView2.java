/*
 * Holds draggable MoveLayout2 boxes inside a RelativeLayout, and gives each box a TextView and a
 * PopupWindow stored at the same index in three parallel lists. addDragView builds a box, wraps
 * the caller's view in the drag_sub_view2 layout, registers this container as the box's delete,
 * focus and scroll listener, then shows and stores the box's popup. Removal, focus and text
 * updates find a box by identity and use its index in the other two lists, so the three lists must
 * stay in step. onDraw pushes the container's size to every box on each draw pass. Scroll events
 * and the popup's confirm button call the registered listeners directly, so
 * setItemScrollMoveLayout and setItemClickLayout must be called before those events can fire.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.R;

import io.reactivex.functions.Consumer;
import unnamed.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;

public class DragView2 extends RelativeLayout implements MoveLayout2.OnDeleteMoveLayoutListener, MoveLayout2.OnFocusMoveLayoutListener, MoveLayout2.OnScrollMoveLayoutListener {
    private View popView;
    private TextView deleteView;
    private PopupWindow popupWindow;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private int paddingLeft = 0;
    private boolean nameOrSeal = false;
    private boolean aOrB = true;

    /**
     * Returns null rather than an empty list when there are no boxes, so callers must null-check;
     * otherwise it returns the live list, not a copy.
     */
    public List<MoveLayout2> getmMoveLayoutList() {
        if (moveLayouts.isEmpty()) {
            return null;
        }
        return moveLayouts;
    }

    /**
     * A null argument is ignored. textViews and popupWindows are left as they are, so index
     * lookups only stay correct if the new list lines up with them.
     */
    public void setmMoveLayoutList(List<MoveLayout2> moveLayoutList) {
        if (moveLayoutList != null) {
            this.moveLayouts = moveLayoutList;
        }
    }

    /**
     * Boxes in the order they were added; index i here matches textViews and popupWindows at index
     * i.
     */
    private List<MoveLayout2> moveLayouts = new ArrayList<>();

    private Context context;

    /**
     * Starts at -1 so the first box gets identity 0; it only ever increases, so identities are not
     * reused after a removal or a clear.
     */
    private int identityCounter = -1;
    private List<PopupWindow> popupWindows = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    private int minH = 10;
    private int minW = 10;
    private boolean deleteViewCreated = false;
    private int deleteWidth = 0;
    private int deleteHeight = 0;
    private ScrollMoveListener l = null;
    private ClickLayoutListener lss = null;
    /**
     * Compared against one fixed status text in showPopAlongView to decide which popup buttons
     * appear.
     */
    private String state = "";


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMinHeight(int minH) {
        this.minH = minH;
    }

    public void setMinWidth(int minW) {
        this.minW = minW;
    }

    public void isNameOrSeal(boolean nameOrSeal) {
        this.nameOrSeal = nameOrSeal;
    }

    /**
     * Replaces moveLayouts with a fresh list and keeps the context that the addDragView overloads
     * use for inflating.
     */
    private void init(Context context, DragView2 DragView) {
        this.context = context;
        moveLayouts = new ArrayList<>();
    }

    public DragView2(Context context) {
        super(context);
        init(context, this);
    }

    /**
     * 获取移除id
     *
     * @param identity
     */
    private void removeViewINList(int identity) {
        // Walks backwards so removing index i does not shift the indexes still to be visited;
        // every box with a matching identity is removed along with its text view and popup.
        for (int i = moveLayouts.size() - 1; i >= 0; i--) {
            if (moveLayouts.get(i).getIdentity() == identity) {
                removeView(moveLayouts.get(i));
                textViews.remove(i);
                popupWindows.get(i).dismiss();
                popupWindows.remove(i);
                moveLayouts.remove(i);
            }
        }
    }

    /**
     * Builds the popup shown above a box, with a delete button and a confirm button. measure(0, 0)
     * measures with unspecified specs, which gives the popup its natural size before it is shown,
     * so that size can be used for placement.
     */
    private void showPopAlongView(MoveLayout2 anchorView,boolean aOrB) {
        popView = View.inflate(anchorView.getContext(), R.layout.pop_layout2, null);
        popView.measure(0, 0);
        int popViewlHeight = popView.getMeasuredHeight();
        int popViewWidth = popView.getMeasuredWidth();

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView deleteItem = popView.findViewById(R.id.delete_item);
        TextView que = popView.findViewById(R.id.qsr);
        View vv = popView.findViewById(R.id.vv1);

        // When aOrB is false and state equals the fixed text, an editable box shows all three
        // views, and a non-editable box hides delete and the divider while confirm keeps its
        // layout default. For any other state, confirm is shown and delete and the divider follow
        // isCan.
        if (aOrB) {
            que.setVisibility(View.VISIBLE);
            vv.setVisibility(View.VISIBLE);
        } else {
            if ("待发起".equals(state)) {
                if (anchorView.isCan()){
                    que.setVisibility(View.VISIBLE);
                    deleteItem.setVisibility(View.VISIBLE);
                    vv.setVisibility(View.VISIBLE);
                }else {
                    deleteItem.setVisibility(View.GONE);
                    vv.setVisibility(View.GONE);
                }
            }else {
                que.setVisibility(View.VISIBLE);
                if (anchorView.isCan()){
                    deleteItem.setVisibility(View.VISIBLE);
                    vv.setVisibility(View.VISIBLE);
                }else {
                    deleteItem.setVisibility(View.GONE);
                    vv.setVisibility(View.GONE);
                }
            }
        }
        // throttleFirst drops any further taps within one second of the first, so a double tap
        // cannot run the removal twice.
        RxView.clicks(deleteItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                removeViewINList(anchorView.getIdentity());
            }
        });
        // Passes the box's identity to the click listener; lss must already be set.
        RxView.clicks(que).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int identity=anchorView.getIdentity();
                lss.onClickLayout( identity);
            }
        });

        // The popup does not take focus and outside touches do not dismiss it, so the user can
        // keep dragging boxes while it stays up. ColorDrawable(0) gives it a transparent
        // background.
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);

        int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen( anchorLoc);
        LogUtils.e("tttttt3",anchorLoc[0]+"========"+anchorView.getMeasuredWidth()+"======="+popViewWidth+"===="+paddingLeft);
        LogUtils.e("tttttt4",anchorLoc[0]+"========"+anchorView.getMeasuredWidth()/2+"======="+popViewWidth/2+"======"+paddingLeft);

        int h=anchorView.getWidth();
        h=h/2;
        // Adding half the width twice centres the popup on the box's right edge, plus half of
        // paddingLeft. Example: x 100, width 200, popup width 80, paddingLeft 20 gives
        // 100+100-40+100+10 = 270. distanceY puts the popup's bottom on the box's top.
        int distanceX =anchorLoc[0]+anchorView.getMeasuredWidth()/2-popViewWidth/2+h+paddingLeft/2;
        int distanceY = anchorLoc[1]-popViewlHeight;
         try {
             // Coordinates are absolute screen positions (gravity 0). Any exception from showing
             // is ignored, so the popup simply does not appear.
             popupWindow.showAtLocation( anchorView, 0, distanceX, distanceY);
         }catch (Exception e){

         }
    }

    public boolean isNowAorB() {
        return aOrB;
    }

    public void setNowAorB(boolean aOrB) {
        this.aOrB = aOrB;
    }

    /**
     * 取消全部选中
     */
    public void setAllNoFocus() {
        if (moveLayouts != null) {
            for (int i = moveLayouts.size() - 1; i >= 0; i--) {
                View v = moveLayouts.get(i).getChildAt(0);
                LinearLayout root = (LinearLayout) v.findViewById(R.id.add_your_view_here);

                ImageView stickerViewLT = (ImageView) v.findViewById(R.id.spotLT);
                ImageView stickerViewRB = (ImageView) v.findViewById(R.id.spotRB);

                if (nameOrSeal) {
                    root.setBackgroundResource(R.drawable.spot_corners_bg);
                } else {
                    root.setBackgroundResource(R.drawable.bg_dottedline_false);
                }

                stickerViewLT.setVisibility(View.GONE);
                stickerViewRB.setVisibility(View.GONE);
                popupWindows.get(i).dismiss();
            }
        }
    }

    /**
     * 获取控件的宽高，控制边界
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The width and height are read again on each draw and given to every box to use as its
        // drag bounds, together with the delete-area size.
        super.onDraw(canvas);
        viewWidth = DragView2.this.getWidth();
        viewHeight = DragView2.this.getHeight();
        int c = 0;
        if (moveLayouts != null) {
            while (c < moveLayouts.size()) {
                moveLayouts.get(c).setViewWidthHeight(viewWidth, viewHeight);
                moveLayouts.get(c).setDeleteWidthHeight(deleteWidth, deleteHeight);
                c++;
            }
        }
    }

    /**
     * 获取移除id
     *
     * @param identity
     */
    @Override
    public void onDeleteMoveLayout(int identity) {
        removeViewINList(identity);
        return;
    }

    /**
     * 获取焦点id
     *
     * @param identity
     */
    @Override
    public void onFocusMoveLayout(int identity) {
        int c = moveLayouts.size();

        for (int i = 0; i < c; i++) {
            MoveLayout2 moveLayout = moveLayouts.get(i);

            int measuredHeight = moveLayout.getMeasuredHeight();
            int measuredWidth = moveLayout.getMeasuredWidth();

            View v = moveLayout.getChildAt(0);
            LinearLayout txt = (LinearLayout) v.findViewById(R.id.add_your_view_here);

            ImageView stickerViewLT = (ImageView) v.findViewById(R.id.spotLT);
            ImageView stickerViewRB = (ImageView) v.findViewById(R.id.spotRB);

            if (moveLayouts.get(i).getIdentity() == identity) {
                txt.setBackgroundResource(R.drawable.bg_dottedline);
                popupWindow = popupWindows.get(i);
                int anchorLoc[] = new int[2];
                moveLayout.getLocationOnScreen(anchorLoc);
                // measuredWidth equals the box's own measured width, so the x terms cancel and the
                // popup's left edge lines up with the box's left edge. It sits one box height
                // above the box: a 120x40 box at (50,300) gives (50,260).
                popupWindow.showAtLocation(moveLayout,
                        Gravity.NO_GRAVITY, anchorLoc[0] + moveLayout.getMeasuredWidth() / 2 - measuredWidth / 2, anchorLoc[1] - measuredHeight);

            } else {
                if(nameOrSeal){
                    txt.setBackgroundResource(R.drawable.spot_corners_bg);
                }else {
                txt.setBackgroundResource(R.drawable.bg_dottedline_false);
                }
                stickerViewLT.setVisibility(View.GONE);
                stickerViewRB.setVisibility(View.GONE);
                popupWindows.get(i).dismiss();
            }
        }
    }

    /**
     * Changes the text of the first box with a matching identity through its index in textViews. A
     * null str becomes the text "null" because of the string concatenation.
     */
    public void setTextNandM(int identity, String str) {
        for (int i = 0; i < moveLayouts.size(); i++) {
            if (moveLayouts.get(i).getIdentity() == identity) {
                TextView txt = textViews.get(i);
                txt.setText(str + "");
                return;
            }
        }
    }


    /** Whether the box with this identity has no signer yet (no uid), or there is no such box. */
    public boolean getListIsAnyNullss(int identity) {
        for (MoveLayout2 moveLayout : moveLayouts) {
            if (moveLayout.getIdentity() == identity) {
                return moveLayout.getUid() == null || moveLayout.getUid().isEmpty();
            }
        }
        return true;
    }

    public interface ScrollMoveListener {
        void onItemScrollMoveLayout( boolean isDel,DragView2 dragView);
    }

    public interface ClickLayoutListener {
        void onClickLayout(int identity);
    }

    public void setItemScrollMoveLayout(ScrollMoveListener l) {
        this.l = l;
    }

    public void setItemClickLayout(ClickLayoutListener l) {
        this.lss = l;
    }

    /**
     * Forwards to the registered ScrollMoveListener together with this container;
     * setItemScrollMoveLayout must be called first.
     */
    @Override
    public void onScrollMoveLayout(boolean isDel) {
        l.onItemScrollMoveLayout(isDel,this);
    }

    /**
     * The shared delete label is not in moveLayouts, so it stays a child. identityCounter is not
     * reset, so boxes added later carry on the numbering.
     */
    public void clearMoveLayoutList() {
        // Removes every item's view, dismisses its popup and empties the parallel lists together.
        for (MoveLayout2 moveLayout : moveLayouts) {
            removeView(moveLayout);
        }
        for (PopupWindow window : popupWindows) {
            window.dismiss();
        }
        moveLayouts.clear();
        textViews.clear();
        popupWindows.clear();
    }


    public DragView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public DragView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, this);
    }


    /**
     * Read only by showPopAlongView, which adds half of this value to the popup's x position.
     */
    public void setpaddingleft(int paddingleft) {
        paddingLeft = paddingleft;
    }

    /**
     * Uses the container's minW and minH fields and no label text or uid.
     */
    public void addDragView(View extraView, int x, int y, int w, int h, boolean keepRatio, boolean changeBg, Bitmap bitmap, boolean isNameOrSeal,boolean isAorB,boolean isEdit) {
        addDragView(extraView, x, y, w, h, keepRatio, changeBg, minW, minH, bitmap, isNameOrSeal, null, null, isAorB, isEdit);
    }

    public void addDragView(int layoutResID, int x, int y, int w, int h, boolean keepRatio, boolean changeBg, Bitmap bitmap, boolean isNameOrSeal,boolean isAorB,boolean isEdit) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(layoutResID, null);
        addDragView(extraView, x, y, w, h, keepRatio, changeBg, bitmap, isNameOrSeal,isAorB,isEdit);
    }

    public void addDragView(int layoutResID, int x, int y, int w, int h, boolean keepRatio, boolean changeBg, int minW, int minH, Bitmap bitmap, boolean isNameOrSeal, String str, String uid,boolean isAorB,boolean isEdit) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(layoutResID, null);
        addDragView(extraView, x, y, w, h, keepRatio, changeBg, minW, minH, bitmap, isNameOrSeal, str, uid,isAorB,isEdit);
    }

    public void addDragView(int layoutResID, int x, int y, int w, int h, boolean keepRatio, boolean changeBg, Bitmap bitmap, boolean isNameOrSeal, String str, String uid,boolean isAorB,boolean isEdit) {
        addDragView(layoutResID, x, y, w, h, keepRatio, changeBg, minW, minH, bitmap, isNameOrSeal, str, uid,isAorB,isEdit);
    }

    /**
     * Main builder that all the other overloads reach.
     */
    public void addDragView(View extraView, int x, int y, int w, int h, boolean keepRatio, boolean changeBg, int minW, int minH, Bitmap bitmap, boolean isNameOrSeal, String str, String uid,boolean isAorB,boolean isEdit) {
        identityCounter++;
        final MoveLayout2 moveLayout = new MoveLayout2(context);
        moveLayout.setIsAorB(isAorB);
        moveLayout.setCan(isEdit);
        moveLayout.setClickable(true);
        moveLayout.setMinHeight(minH);
        moveLayout.setMinWidth(minW);
        // w and h act as right and bottom coordinates, not sizes: x 30 with w 130 gives width 100.
        // Each result is raised to the minimum, so x 30 with w 35 and minW 10 gives 10.
        int minWnow = w - x;
        int minHnow = h - y;
        if (minWnow < minW) {
            minWnow = minW;
        }
        if (minHnow < minH) {
            minHnow = minH;
        }
        LayoutParams layoutParams = new LayoutParams(
                (int) minWnow, (int) minHnow);
        layoutParams.setMargins(x, y, 0, 0);

        moveLayout.setLayoutParams(layoutParams);
        if (uid != null) {
            moveLayout.setUid(uid);
        }
        moveLayout.setIdentity(identityCounter);
        // drag_sub_view2 supplies the frame: the caller's view goes into add_your_view_here,
        // text_view shows str, and text_view2 gets one of two labels chosen by isAorB.
        View dview = LayoutInflater.from(context).inflate(R.layout.drag_sub_view2, null);
        LinearLayout root = (LinearLayout) dview.findViewById(R.id.add_your_view_here);
        TextView txt = (TextView) dview.findViewById(R.id.text_view);

        TextView nameOrSealL = (TextView) dview.findViewById(R.id.text_view2);
        if (isAorB) {
            nameOrSealL.setText(context.getString(R.string.str_contract_t9));
        } else {
            nameOrSealL.setText(context.getString(R.string.str_contract_t6));
        }
        if (str != null) {
            txt.setText(str);
        }
        // The text view is added here, before the popup and box are added at the end, so all three
        // lists grow by exactly one per call.
        textViews.add(txt);

        ImageView stickerViewLT = (ImageView) dview.findViewById(R.id.spotLT);
        // The identity is captured so a tap on the top-left corner handle removes this box.
        final int identitytmp = moveLayout.getIdentity();
        stickerViewLT.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                removeViewINList(identitytmp);
            }
        });

        root.addView(extraView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (changeBg) {
            LinearLayout zuoben = (LinearLayout) dview.findViewById(R.id.change_bg);
            zuoben.setBackgroundResource(R.drawable.corners_bg2);
        }

        moveLayout.addView(dview);
        moveLayout.setBitmap(bitmap);
        moveLayout.setNameOrSeal(isNameOrSeal);
        moveLayout.setFixedSize(keepRatio);
        moveLayout.setOnDeleteMoveLayout(this);
        moveLayout.setOnFocusMoveLayout(this);
        moveLayout.setOnScrollMoveLayout(this);
        // Makes a hidden, red-tinted "delete" label pinned to the top right, sized from
        // deleteWidth and deleteHeight, and hands it to the box.
        if (!deleteViewCreated) {
            deleteView = new TextView(context);
            deleteView.setText("delete");
            deleteView.setBackgroundColor(Color.argb(99, 187, 0, 0));
            LayoutParams dParams = new LayoutParams(deleteWidth, deleteHeight);
            dParams.addRule(ALIGN_PARENT_RIGHT);
            dParams.addRule(ALIGN_PARENT_TOP);
            deleteView.setLayoutParams(dParams);
            deleteView.setGravity(Gravity.CENTER);
            deleteView.setVisibility(View.INVISIBLE);
            DragView2.this.addView(deleteView);
        }
        moveLayout.setDeleteView(deleteView);
        moveLayout.setFocus(identityCounter);
        // Keeps the box's starting height for use in the popup's vertical offset while the box
        // moves.
        final int minHtmp = minHnow;
        moveLayout.setOnTopMoveLayout(new MoveLayout2.OnTopMoveLayoutListener() {

            @Override
            public void onTopMoveLayout(float x, float y, float v, float v1) {
                // Reads the shared popupWindow field, which holds the popup last made by
                // showPopAlongView or picked in onFocusMoveLayout. Both branches only log and make
                // no changes.
                View popView = popupWindow.getContentView();
                if (popView.getWidth() > v) {
                    float v2 = (popView.getWidth() - v) / 2.0F;
                    LogUtils.e("tttttt=" + moveLayout.getMeasuredWidth(), popView.getWidth() + "====" + v + "======v" + v2+"======v1"+ (x-v2)+"======y"+y);
                    getLeft();
                    getTop();
                } else {
                    float v2 = v - popView.getWidth();
                    LogUtils.e("tttttt2=" +y, popView.getWidth() + "====" + v + "======v=" + v2+"======v1="+ (x+v2/2.0F)+"=====paddingleft="+paddingLeft);
                    getLeft();
                    getTop();
                }
                int anchorLoc[] = new int[2];
                popView.getMeasuredHeight();
                int     popViewWidth = popView.getMeasuredWidth();
                moveLayout.getLocationOnScreen(anchorLoc);
                // Centres the popup horizontally on the box and places it half the starting height
                // above the box's top. Example: box at (50,300), width 120, popup width 80, height
                // 40 gives (70, 280).
                popupWindow.update( anchorLoc[0] + moveLayout.getMeasuredWidth() / 2 - popViewWidth / 2, anchorLoc[1] - minHtmp/2,popView.getWidth(), popView.getHeight());


            }
        });

        // The box must be added before showPopAlongView, which positions the popup against it on
        // screen and sets popupWindow. Only then is that popup stored, so it lands at the same
        // index as the box.
        addView(moveLayout);
        LogUtils.e("tttttt----",moveLayout.getMeasuredWidth());
        showPopAlongView(moveLayout,isAorB);
    popupWindows.add(popupWindow);
        moveLayouts.add(moveLayout);



    }

}
