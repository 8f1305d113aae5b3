/*
 * Renders one PDF page into the given AllBean's bitmap and shows it as the DragView's background.
 * It takes the same steps as PageAttachListener but has no creat guard and no check that the view
 * is still attached, and it must be called from a coroutine.
 */
package com.example.module_contract.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.bean.AllBean
import me.goldze.mvvmhabit.view.DragView

/**
 * 描述：Pdf加载协程
 */
internal suspend fun SignedAreaActivity.loadPage(
    dragZoomRotateController: Ref.ObjectRef<DragView>,
    position: Int,
    item: AllBean
) {
    // Bitmap allocation and page drawing run on the IO dispatcher, and each access to the view
    // switches back to the main thread.
    withContext(Dispatchers.IO) {
        val bitmap = Bitmap.createBitmap(mSize.x, mSize.y, Bitmap.Config.ARGB_8888)
        withContext(Dispatchers.Main) {
            val layoutParams = dragZoomRotateController.element.layoutParams
            if (layoutParams.height != imageheight) {
                layoutParams.height = imageheight
                dragZoomRotateController.element.layoutParams = layoutParams
            }
        }
        val core = core!!
        core.drawPage(bitmap, position, mSize.x, mSize.y, 0, 0, mSize.x, mSize.y, null)
        // Storing the bitmap on the item lets PageAttachListener reuse it on a later attach
        // instead of drawing the page again.
        item.bitmap = bitmap
        withContext(Dispatchers.Main) {
            val bitmapDrawable = BitmapDrawable(resources, item.bitmap)
            dragZoomRotateController.element.background = bitmapDrawable
        }

    }


}
