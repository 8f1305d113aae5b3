/*
 * Holds a PopupWindow, an ImageView, three TextViews and a MoveLayout4 with one boxed
 * isSignatureOrSeal flag. It has DragBean's fields plus that flag, and no isOorR flag.
 */
package me.goldze.mvvmhabit.bean;

import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import me.goldze.mvvmhabit.view.MoveLayout4;

public class DragBean4 {
    private PopupWindow popupWindow;
    private ImageView mImage;
    private TextView textQsq;
    private TextView textDate;
    private TextView textNandP;
    private MoveLayout4 moveLayout;
    /**
     * Starts false. As a boxed Boolean it also accepts null from setSignatureOrSeal, and a caller
     * that unboxes that null gets a NullPointerException.
     */
    private Boolean isSignatureOrSeal=false;

    /**
     * Read through getMoveLayout4 but written through setMoveLayout, so the accessor names differ.
     */
    public MoveLayout4 getMoveLayout4() {
        return moveLayout;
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

    public void setMoveLayout(MoveLayout4 moveLayout) {
        this.moveLayout = moveLayout;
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
