/*
 * Groups a Bitmap, a DragView and a list of MoveLayout objects together with a creation flag, all
 * behind plain getters and setters.
 */
package me.goldze.mvvmhabit.bean;

import android.graphics.Bitmap;

import java.util.List;

import me.goldze.mvvmhabit.view.DragView;
import me.goldze.mvvmhabit.view.MoveLayout;

public class AllBean {
    private Bitmap bitmap;
    private DragView dragView;
    private List<MoveLayout> mMoveLayoutList;
    /**
     * This flag is a boxed Boolean that starts false, but setCreat accepts null, so unboxing
     * getCreat() in a condition can then throw NullPointerException.
     */
    private Boolean isCreat = false;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Boolean getCreat() {
        return isCreat;
    }

    public DragView getDragView() {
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

    public void setDragView(DragView dragView) {
        this.dragView = dragView;
    }

    /**
     * The caller's list reference is kept, so later changes to that list are visible through this
     * bean.
     */
    public void setmMoveLayoutList(List<MoveLayout> mMoveLayoutList) {
        this.mMoveLayoutList = mMoveLayoutList;
    }
}
