/*
 * Renders one PDF page into a bitmap the first time its DragView is attached to the window, and
 * frees the bitmap when the view is detached. The AllBean is the state shared by both callbacks.
 * Its bitmap field caches the rendered page, and its creat flag marks a render that has already
 * been started. On attach, a coroutine on the activity's lifecycleScope does the work: it
 * allocates a bitmap of activity.mSize, sets the view height to activity.imageheight on the main
 * thread, draws the page through activity.core, and sets the result as the view's background.
 */
package com.example.module_contract.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.bean.AllBean
import me.goldze.mvvmhabit.view.DragView
import unnamed.LogUtils

class PageAttachListener(private val bean: AllBean, private val activity: SignedAreaActivity, private val dragZoomRotateController: Ref.ObjectRef<DragView>, private val position: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (bean.bitmap == null) {
            // The creat flag stops a second render from starting if the view is attached again
            // before the first coroutine has stored the bitmap.
            if (!bean.creat){
                bean.creat = true
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val bitmap = Bitmap.createBitmap(activity.mSize.x, activity.mSize.y, Bitmap.Config.ARGB_8888)
                        val layoutParams = dragZoomRotateController.element.layoutParams
                        // Layout parameters may only be changed on the main thread, so this step
                        // leaves the IO context.
                        withContext(Dispatchers.Main) {
                            if (layoutParams.height != activity.imageheight) {
                                layoutParams.height = activity.imageheight
                                dragZoomRotateController.element.layoutParams = layoutParams
                            }
                        }
                        bitmap?.let {
                            val core = activity.core!!
                            core.drawPage(bitmap, position, activity.mSize.x, activity.mSize.y, 0, 0, activity.mSize.x, activity.mSize.y, null)
                            bean.bitmap = it
                        }
                        LogUtils.e("协程走了${position}")
                        withContext(Dispatchers.Main) {
                            // The view may have been detached while the page was drawing; the
                            // detach handler then resets creat, so the next attach renders again.
                            if (position != 0 && !dragZoomRotateController.element.isAttachedToWindow) {
                                bean.bitmap = null
                                return@withContext
                            }
                            val bitmapDrawable = BitmapDrawable(activity.resources, bean.bitmap)
                            dragZoomRotateController.element.background = bitmapDrawable
                            LogUtils.e("协程更新UI${position}")
                        }
                    }
                }.start()

            }

        } else {
            // The cached bitmap is reused, so reattaching a page does not draw it again.
            val bitmapDrawable = BitmapDrawable(activity.resources, bean.bitmap)
            dragZoomRotateController.element.background = bitmapDrawable
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Page 0 keeps its bitmap and creat flag across detaches, so it is drawn once; every other
        // page is released and redrawn on its next attach.
        if (position != 0) {
            bean.bitmap = null
            bean.creat = false
            dragZoomRotateController.element.background = null
        }
    }
}
