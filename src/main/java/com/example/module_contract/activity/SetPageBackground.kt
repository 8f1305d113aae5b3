/*
 * Sets the page view's background to a BitmapDrawable of the item's stored bitmap, with no
 * rendering done here.
 */
package com.example.module_contract.activity

import android.graphics.drawable.BitmapDrawable
import me.goldze.mvvmhabit.bean.AllBean3
import me.goldze.mvvmhabit.view.DragView3

fun Read2Activity.setPageBackground(item: AllBean3, dragZoomRotateController: DragView3) {
    dragZoomRotateController.background = BitmapDrawable(resources, item.bitmap)
}
