/*
 * Renders one page. The view height is set to imageheight on the main thread, the page is drawn
 * into a new bitmap, and the bitmap is stored on the item and then shown.
 */
package com.example.module_contract.activity

import android.graphics.Bitmap
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22

/**
 * Read1Activity: draws the page into a bitmap, stores it on the item and shows it on the main thread.
 */
internal suspend fun Read1Activity.convertRenderTask(
    dragZoomRotateController: Ref.ObjectRef<DragView22>,
    currentPosition1: Int,
    itemComic1: AllBean22
) {
    // With an mSize of 400x600 and a multiple of 2, the bitmap is 800x1200 pixels.
    val bmp = Bitmap.createBitmap(mSize.x * multiple, mSize.y * multiple, Bitmap.Config.ARGB_8888)

    withContext(Dispatchers.Main) {
        val llp: ViewGroup.LayoutParams = dragZoomRotateController.element.getLayoutParams()
        // Layout params are set again only when the height differs, which avoids an extra layout
        // pass.
        if (llp.height != imageheight) {
            llp.height = imageheight
            dragZoomRotateController.element.setLayoutParams(llp)
        }
    }

    core!!.drawPage(
        bmp, currentPosition1, mSize.x * multiple, mSize.y * multiple,
        0, 0, mSize.x, mSize.y, null
    )

    itemComic1.bitmap = bmp
    withContext(Dispatchers.Main) {
        convertMainTask(dragZoomRotateController, itemComic1)
    }
}
