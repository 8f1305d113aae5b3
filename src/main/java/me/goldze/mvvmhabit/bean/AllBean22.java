/*
 * Bundles a Bitmap, a DragView22, a list of MoveLayout objects and a creation flag, each reached
 * through plain accessors that store and return values unchanged.
 */
package me.goldze.mvvmhabit.bean;

import android.graphics.Bitmap;

import java.util.List;

import me.goldze.mvvmhabit.view.DragView22;
import me.goldze.mvvmhabit.view.MoveLayout;

public class AllBean22 {
    private Bitmap bitmap;
    private DragView22 dragView;
    private List<MoveLayout> mMoveLayoutList;
    /**
     * This flag starts false, but because it is a boxed Boolean, a null passed to setCreat makes
     * unboxing getCreat() throw.
     */
    private Boolean isCreat = false;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Boolean getCreat() {
        return isCreat;
    }

    public DragView22 getDragView() {
        return dragView;
    }

    public List<MoveLayout> getmMoveLayoutList() {
        return mMoveLayoutList;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCreat(Boolean creat) {
        isCreat = creat;
    }

    public void setDragView(DragView22 dragView22) {
        this.dragView = dragView22;
    }

    /**
     * The list is stored by reference rather than copied, so edits made through either handle are
     * seen by both.
     */
    public void setmMoveLayoutList(List<MoveLayout> mMoveLayoutList) {
        this.mMoveLayoutList = mMoveLayoutList;
    }
}
