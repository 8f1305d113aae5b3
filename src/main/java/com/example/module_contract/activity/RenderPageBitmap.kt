package com.example.module_contract.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.bean.AllBean3
import me.goldze.mvvmhabit.view.DragView3

suspend fun Read2Activity.renderPageBitmap(
    dragZoomRotateController: DragView3,
    position: Int,
    item: AllBean3
) = withContext(Dispatchers.IO) {

    // Bitmap is multiple times the page size, e.g. 600x800 with multiple 2 gives a 1200x1600
    // ARGB_8888 image.
    val useBitmap = Bitmap.createBitmap(
        mSize.x * multiple, mSize.y * multiple, Bitmap.Config.ARGB_8888
    )
    val layoutParams = dragZoomRotateController.layoutParams
    // Layout params are only reassigned when the height differs, avoiding a needless relayout.
    withContext(Dispatchers.Main) {
        if (layoutParams.height != imageheight) {
            layoutParams.height = imageheight
            dragZoomRotateController.layoutParams = layoutParams
        }
    }
    core!!.drawPage(
        useBitmap, position, mSize.x * multiple, mSize.y * multiple, 0, 0, mSize.x, mSize.y, null
    )
    item.bitmap = useBitmap
    // The view background must be set on the main thread, so rendering stays on IO and only the
    // view steps (its height above, its background here) switch.
    withContext(Dispatchers.Main) {
        dragZoomRotateController.background = BitmapDrawable(resources, item.bitmap)
    }
}
