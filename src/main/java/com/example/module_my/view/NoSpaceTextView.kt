/*
 * Measures and draws its text from the glyph bounds of the current string instead of from the
 * font's line metrics. onMeasure shrinks the height to those bounds plus padding. onDraw places
 * the string so that the glyphs' top-left corner sits on the padding corner.
 */
package com.example.module_my.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView

/**
 * A one-line TextView without the font's top and bottom padding: it is as tall as the glyphs
 * it shows, so large price digits sit flush with the text beside them.
 */
@SuppressLint("AppCompatCustomView")
class NoSpaceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val bounds = Rect()

    init {
        // Also removes the font's extra top and bottom space from the measurement that super
        // performs.
        includeFontPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val text = text.toString()
        // Empty text keeps the size that super computed.
        if (text.isEmpty()) return
        paint.getTextBounds(text, 0, text.length, bounds)
        // The width stays as measured, and the height becomes glyph height plus padding, limited
        // by the parent's spec; for example, 40px glyphs with 4px of padding on each side ask for
        // 48.
        setMeasuredDimension(
            measuredWidth,
            resolveSize(bounds.height() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        // super.onDraw is never called, so only this single plain line of text is drawn.
        if (text.isEmpty()) return
        // The text colour is set on the paint before drawing, so the colour of the current state
        // is used.
        paint.color = currentTextColor
        paint.getTextBounds(text, 0, text.length, bounds)
        // bounds.top is negative above the baseline, so paddingTop minus it lowers the baseline;
        // for example, a top of -30 with 2px padding draws at y 32, which puts the glyph top at 2.
        canvas.drawText(text, (paddingLeft - bounds.left).toFloat(), (paddingTop - bounds.top).toFloat(), paint)
    }
}
