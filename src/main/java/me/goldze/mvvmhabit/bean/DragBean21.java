/*
 * Groups a PopupWindow, an ImageView, two TextViews and a MoveLayout21 with one isSignatureOrSeal
 * flag that starts false; unlike DragBean it has no date TextView.
 */
package me.goldze.mvvmhabit.bean;

import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.goldze.mvvmhabit.view.MoveLayout21;

public class DragBean21 {
    private PopupWindow popupWindow;
    private ImageView mImage;
    private TextView textQsq;
    private TextView textNandP;
    private MoveLayout21 moveLayout;
    /**
     * A boxed Boolean rather than boolean, so setSignatureOrSeal(null) is accepted and
     * getSignatureOrSeal() then returns null. A caller that unboxes that null in an if or a
     * boolean assignment gets a NullPointerException.
     */
    private Boolean isSignatureOrSeal=false;

    /**
     * The getter is named getMoveLayout21 but the setter is setMoveLayout, so the two methods do
     * not share one property name.
     */
    public MoveLayout21 getMoveLayout21() {
        return moveLayout;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public Boolean getSignatureOrSeal() {
        return isSignatureOrSeal;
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

    public void setMoveLayout(MoveLayout21 moveLayout) {
        this.moveLayout = moveLayout;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setSignatureOrSeal(Boolean signatureOrSeal) {
        isSignatureOrSeal = signatureOrSeal;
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
