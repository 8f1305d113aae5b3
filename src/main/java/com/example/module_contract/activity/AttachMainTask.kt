package com.example.module_contract.activity

import android.graphics.drawable.BitmapDrawable
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22
import unnamed.LogUtils

/**
 * Read1Activity: sets the rendered page bitmap as the view background and logs the position.
 */
internal suspend fun Read1Activity.attachMainTask(
    dragZoomRotateController: Ref.ObjectRef<DragView22>,
    currentPosition1: Int,
    itemComic1: AllBean22
) {
    // The drawable reads the bitmap stored on the item, which detaching may already have cleared.
    val drawables = BitmapDrawable(this@attachMainTask.getResources(), itemComic1.bitmap)
    dragZoomRotateController.element.background = drawables
    LogUtils.e("协程更新UI" + currentPosition1)
}
