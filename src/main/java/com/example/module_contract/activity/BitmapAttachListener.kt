/*
 * Renders one page into a bitmap when its view is attached and frees it when the view leaves the
 * window. On attach, a cached item.bitmap becomes the view's background at once. Otherwise, unless
 * a render is already under way, a lifecycle coroutine allocates and draws the bitmap off the main
 * thread, sets the view height on Main, and then shows the page through showAttachedPage.
 * item.bitmap and item.creat are the state shared by attach, the coroutine and detach.
 */
package com.example.module_contract.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.bean.AllBean3
import me.goldze.mvvmhabit.view.DragView3
import unnamed.LogUtils

class BitmapAttachListener(
    private val item: AllBean3,
    private val activity: Read2Activity,
    private val dragZoomRotateController: DragView3,
    private val position: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        if(item.bitmap != null){
            val drawable = BitmapDrawable(activity.resources, item.bitmap)
            dragZoomRotateController.background = drawable
        }else{
            // creat marks a render as started, so repeated attaches do not launch parallel
            // renders. It is cleared only on detach, and never for page 0.
            if (!item.creat){
                item.creat = true
                activity.lifecycleScope.launch {

                    withContext(Dispatchers.IO){
                        // The bitmap is mSize scaled by multiple on each axis. With multiple 2 it
                        // has four times the pixels, at 4 bytes each in ARGB_8888.
                        var bitmap = Bitmap.createBitmap(activity.mSize.x * activity.multiple, activity.mSize.y * activity.multiple,
                            Bitmap.Config.ARGB_8888)
                        withContext(Dispatchers.Main){
                            val layoutParams = dragZoomRotateController.layoutParams
                            // This changes layout params on the main thread. It is skipped when the
                            // height already matches, so an unchanged height causes no relayout.
                            if(layoutParams.height != activity.imageheight){
                                layoutParams.height = activity.imageheight
                                dragZoomRotateController.layoutParams = layoutParams
                            }
                        }
                        bitmap?.let {
                            // Drawing happens on the IO thread into the new bitmap, which is
                            // stored on item only after drawPage returns. core must be non-null
                            // here or the coroutine throws.
                            activity.core!!.drawPage(
                                bitmap, position, activity.mSize.x * activity.multiple, activity.mSize.y * activity.multiple,
                                0, 0, activity.mSize.x, activity.mSize.y, null)
                            item.bitmap = bitmap

                        }
                        LogUtils.e("协程走了"+position)

                        withContext(Dispatchers.Main){
                            // A page other than the first that was detached while it rendered
                            // drops the bitmap it drew.
                            if (position != 0 && !dragZoomRotateController.isAttachedToWindow) {
                                item.bitmap = null
                                return@withContext
                            }
                            showAttachedPage(activity,item,dragZoomRotateController)
                        //拿到了，赶到主线程，显示出来

                        }
                    }

                }.start()
            }
        }

    }

    override fun onViewDetachedFromWindow(v: View) {
        // Page 0 is exempt, so its bitmap and creat flag survive detaching and a later attach
        // shows the cached bitmap without redrawing.
        if (position != 0) {
            item.bitmap = null
            item.creat = false
            dragZoomRotateController.background = null
        }
    }
}
