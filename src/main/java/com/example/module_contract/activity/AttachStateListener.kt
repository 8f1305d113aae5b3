/*
 * Renders a page bitmap when its view attaches and drops it on detach, except at position 0, so
 * only attached pages keep a bitmap.
 */
package com.example.module_contract.activity

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22

/**
 * Renders the page bitmap when the view is attached and releases it when detached
 * (except for position 0).
 */
class AttachStateListener(
    private val item: AllBean22,
    private val activity: Read1Activity,
    private val ref: Ref.ObjectRef<DragView22>,
    private val position: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (null == item.bitmap) {
            // The creat flag stops a second render coroutine from starting while one is already
            // running for this item.
            if (!item.creat) {
                item.creat = true
                val job = activity.lifecycleScope.launch {
                    activity.attachIoTask(ref, position, item)
                }
                job.start()
            }
        } else {
            val drawables = BitmapDrawable(activity.getResources(), item.bitmap)
            ref.element.background = drawables
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Position 0 keeps its bitmap. For other positions, creat is cleared along with the bitmap
        // so the next attach renders the page again.
        if (position != 0) {
            item.bitmap = null
            item.creat = false
            ref.element.background = null
        }
    }
}
