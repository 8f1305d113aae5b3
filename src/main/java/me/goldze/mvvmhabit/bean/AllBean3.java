/*
 * Bundles a Bitmap, a DragView3, a list of MoveLayout3 objects and a creation flag, each exposed
 * through plain accessors that store and return values unchanged.
 */
package me.goldze.mvvmhabit.bean;

import android.graphics.Bitmap;

import java.util.List;

import me.goldze.mvvmhabit.view.DragView3;
import me.goldze.mvvmhabit.view.MoveLayout3;

public class AllBean3 {
    private Bitmap bitmap;
    private DragView3 dragView;
    private List<MoveLayout3> mMoveLayoutList;
    /**
     * The flag defaults to false, but setCreat(null) is allowed, and unboxing getCreat() after
     * that throws NullPointerException.
     */
    private Boolean isCreat = false;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Boolean getCreat() {
        return isCreat;
    }

    public DragView3 getDragView() {
        return dragView;
    }

    public List<MoveLayout3> getmMoveLayoutList() {
        return mMoveLayoutList;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCreat(Boolean creat) {
        isCreat = creat;
    }

    public void setDragView(DragView3 dragView3) {
        this.dragView = dragView3;
    }

    /**
     * No copy of the list is made, so any later change the caller makes to that list also appears
     * here.
     */
    public void setmMoveLayoutList(List<MoveLayout3> mMoveLayoutList) {
        this.mMoveLayoutList = mMoveLayoutList;
    }
}
