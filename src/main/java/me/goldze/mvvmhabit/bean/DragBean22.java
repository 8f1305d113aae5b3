/*
 * Groups a PopupWindow, an ImageView, four TextViews and a MoveLayout22 with two boxed flags:
 * isSignatureOrSeal, which starts false, and isOorR, which starts true. The class only stores and
 * returns these references.
 */
package me.goldze.mvvmhabit.bean;

import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.goldze.mvvmhabit.view.MoveLayout22;

public class DragBean22 {
    private PopupWindow popupWindow;
    private ImageView mImage;
    private TextView textQsq;
    private TextView textDate;
    private TextView textNandP;
    /**
     * date and textDate are separate TextView fields with their own accessors, so setting one
     * leaves the other unchanged.
     */
    private TextView date;
    private MoveLayout22 moveLayout22;
    /**
     * Both flags are boxed Boolean, so a null passed to either setter is stored and returned as
     * null. A caller that unboxes that null gets a NullPointerException.
     */
    private Boolean isSignatureOrSeal=false;
    /**
     * Starts true, unlike isSignatureOrSeal, so getOorR() on a fresh bean returns true before any
     * setter runs.
     */
    private Boolean isOorR=true;

    public TextView getDate() {
        return date;
    }

    public MoveLayout22 getMoveLayout22() {
        return moveLayout22;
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

    public void setDate(TextView date) {
        this.date = date;
    }

    public void setMoveLayout22(MoveLayout22 moveLayout22) {
        this.moveLayout22 = moveLayout22;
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
