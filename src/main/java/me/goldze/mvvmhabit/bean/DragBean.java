/*
 * Bundles references to one PopupWindow, one MoveLayout, one ImageView and three TextViews, so
 * they can be stored and passed around as a single object.
 */
package me.goldze.mvvmhabit.bean;

import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.goldze.mvvmhabit.view.MoveLayout;

public class DragBean {
    /**
     * Every reference starts null and is only stored here, never created or released. While this
     * bean is reachable, the popup and views it holds stay reachable too.
     */
    private PopupWindow popupWindow;
    private ImageView mImage;
    private TextView textQsq;
    private TextView textDate;
    private TextView textNandP;
    private MoveLayout moveLayout;

    public MoveLayout getMoveLayout() {
        return moveLayout;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public TextView getTextDate() {
        return textDate;
    }

    public TextView getTextNandP() {
        return textNandP;
    }

    public TextView getTextQsq() {
        return textQsq;
    }

    public ImageView getmImage() {
        return mImage;
    }

    public void setMoveLayout(MoveLayout moveLayout) {
        this.moveLayout = moveLayout;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setTextDate(TextView textDate) {
        this.textDate = textDate;
    }

    public void setTextNandP(TextView textNandP) {
        this.textNandP = textNandP;
    }

    public void setTextQsq(TextView textQsq) {
        this.textQsq = textQsq;
    }

    public void setmImage(ImageView mImage) {
        this.mImage = mImage;
    }
}
