package com.example.module_contract.activity

import android.graphics.Bitmap
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22
import unnamed.LogUtils

/**
 * Read1Activity: draws the page into a bitmap, stores it on the item and shows it on the main thread.
 */
internal suspend fun Read1Activity.attachRenderTask(
    dragZoomRotateController: Ref.ObjectRef<DragView22>,
    currentPosition1: Int,
    itemComic1: AllBean22
) {
    // The bitmap is the view size times multiple, for example 300x500 with multiple 3 gives
    // 900x1500.
    val bmp = Bitmap.createBitmap(mSize.x * multiple, mSize.y * multiple, Bitmap.Config.ARGB_8888)

    if (bmp != null) {
        core!!.drawPage(
            bmp, currentPosition1, mSize.x * multiple, mSize.y * multiple,
            0, 0, mSize.x, mSize.y, null
        )
    }
    LogUtils.e("协程走了" + currentPosition1)
    // The view size and background may only be changed on the main thread.
    withContext(Dispatchers.Main) {
        // A page other than the first that was detached while it rendered keeps no bitmap.
        // Otherwise the bitmap is stored on the main thread so the main-thread step and later
        // reattachments can reuse it.
        if (currentPosition1 != 0 && !dragZoomRotateController.element.isAttachedToWindow) return@withContext
        if (bmp != null) {
            itemComic1.bitmap = bmp
        }
        val llp: ViewGroup.LayoutParams = dragZoomRotateController.element.getLayoutParams()
        // Height is reset only when it differs, so repeated renders do not trigger extra layout
        // passes.
        if (llp.height != imageheight) {
            llp.height = imageheight
            dragZoomRotateController.element.setLayoutParams(llp)
        }
        attachMainTask(dragZoomRotateController, currentPosition1, itemComic1)
    }
}
