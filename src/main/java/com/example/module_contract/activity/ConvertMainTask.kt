/*
 * Sets a rendered page bitmap as a view's background.
 */
package com.example.module_contract.activity

import android.graphics.drawable.BitmapDrawable
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22

/**
 * Read1Activity: sets the rendered page bitmap as the view background.
 */
internal suspend fun Read1Activity.convertMainTask(
    dragZoomRotateController: Ref.ObjectRef<DragView22>,
    itemComic1: AllBean22
) {
    // This reads itemComic1.bitmap, so the bitmap must be stored first; convertRenderTask stores
    // it before switching to the main thread.
    val drawables = BitmapDrawable(this@convertMainTask.getResources(), itemComic1.bitmap)
    dragZoomRotateController.element.background = drawables
}
