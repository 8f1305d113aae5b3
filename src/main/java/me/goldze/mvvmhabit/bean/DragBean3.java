/*
 * Holds a PopupWindow, an ImageView, three TextViews and a MoveLayout3 with two boxed flags. It
 * matches DragBean22 except that it has no separate date TextView.
 */
package me.goldze.mvvmhabit.bean;

import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.goldze.mvvmhabit.view.MoveLayout3;

public class DragBean3 {
    private PopupWindow popupWindow;
    private ImageView mImage;
    private TextView textQsq;
    private TextView textDate;
    private TextView textNandP;
    private MoveLayout3 moveLayout;
    /**
     * isSignatureOrSeal starts false and isOorR starts true. Because both are boxed Boolean,
     * either can be set to null, and a caller that unboxes that null gets a NullPointerException.
     */
    private Boolean isSignatureOrSeal=false;
    private Boolean isOorR=true;

    /**
     * The getter is named getMoveLayout3 but the setter is setMoveLayout, so reads and writes of
     * this field go through methods with different names.
     */
    public MoveLayout3 getMoveLayout3() {
        return moveLayout;
    }

    public Boolean getOorR() {
        return isOorR;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public Boolean getSignatureOrSeal() {
        return isSignatureOrSeal;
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

    public void setMoveLayout(MoveLayout3 moveLayout) {
        this.moveLayout = moveLayout;
    }

    public void setOorR(Boolean oorR) {
        isOorR = oorR;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setSignatureOrSeal(Boolean signatureOrSeal) {
        isSignatureOrSeal = signatureOrSeal;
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
