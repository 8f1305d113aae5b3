/*
 * onMeasure and onDraw test the same case and share one paint, so the word is drawn at exactly the
 * size it was measured; with a drawable or no description, ImageView measures and draws as usual.
 */
package com.example.module_my.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView

/**
 * An image control whose icon art is missing: with no drawable it shows its word (its content
 * description) in the icon's place, and is as large as the word.
 */
@SuppressLint("AppCompatCustomView")
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textAlign = Paint.Align.CENTER
        // 14 sp in pixels for this display, so the text follows the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val word = contentDescription?.toString()
        if (drawable != null || word.isNullOrEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val metrics = paint.fontMetrics
        val width = Math.ceil(paint.measureText(word).toDouble()).toInt() + paddingLeft + paddingRight
        // Both sizes are rounded up and padded: a 52.3 px word with 8 px padding each side gives
        // 53 + 16 = 69. resolveSize then caps that under AT_MOST or replaces it under EXACTLY.
        val height = Math.ceil((metrics.descent - metrics.ascent).toDouble()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString()
        if (drawable == null && !word.isNullOrEmpty()) {
            val metrics = paint.fontMetrics
            // Ascent is negative, so the baseline lands below the centre: with ascent -15 and
            // descent 4 it is height / 2 + 5.5.
            canvas.drawText(word, width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2f, paint)
        }
    }
}
