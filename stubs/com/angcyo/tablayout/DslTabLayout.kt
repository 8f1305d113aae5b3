// Stand-in for DslTabLayout (com.angcyo.tablayout, not served by Maven Central): a row of tabs
// (its child views); tapping one selects it, underlines it and tells the index observers.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val observers = mutableListOf<(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit>()
    /**
     * The indicator colour and the 3dp height below are fixed here, and attrs is never read for
     * them. The real DslTabLayout takes its indicator look from its XML attributes.
     */
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7900") }
    private val indicatorHeight = 3 * resources.displayMetrics.density

    var currentItemIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), fromUser = true) }
        if (currentItemIndex < 0) {
            select(0)
        }
    }

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        observers.add(action)
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        select(index)
        if (notify) {
            observers.forEach { it(from, index, from == index, fromUser) }
        }
    }

    private fun select(index: Int) {
        currentItemIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = getChildAt(currentItemIndex) ?: return
        canvas.drawRect(
            tab.left.toFloat(), height - indicatorHeight,
            tab.right.toFloat(), height.toFloat(), indicatorPaint
        )
    }
}
