/*
 * A TextView that draws plain String text itself, spreading the characters of each line to fill
 * the width between the paddings. onDraw walks the layout's lines, measures each line's natural
 * width, and hands the substring and width to drawScaledText. drawScaledText places the characters
 * one at a time with an equal extra gap. The last line is drawn unspread, unless alignOnlyOneLine,
 * read from XML, is set and there is only one line. Text that is not a String falls back to the
 * normal TextView drawing.
 */
package com.example.module_my.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView
import com.example.module_my.R

@SuppressLint("AppCompatCustomView")
class AlignTextView : TextView {

    /**
     * 只有一行时文字是否两端对齐
     */
    private var alignOnlyOneLine = false

    constructor(context: Context) : super(context) {
        initAttr(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initAttr(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        // With null attrs, as from the one-argument constructor, the attribute keeps its default
        // false, and the array is recycled right after reading.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView)
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false)
        typedArray.recycle()
    }

    private fun drawScaledText(
        canvas: Canvas?,
        line: String,
        lineY: Float,
        originDesiredWidth: Float
    ) {
        // Guards the last-character lookup below against index -1.
        if (line.isEmpty()) return
        var x = paddingLeft.toFloat()
        val lastIsBr = line.elementAt(line.length - 1) == '\n'
        val gapCount = line.length - 1
        // A line ending in a newline, or a single character, is drawn unspread from the left padding.
        if (lastIsBr || gapCount == 0) {
            canvas?.drawText(line, x, lineY, paint)
            return
        }
        // Leftover width is split evenly over the gaps: a measured width of 500, paddings of 20
        // each, a natural width of 400 and five characters give (500-400-40)/4 = 15 extra pixels
        // per gap.
        val d = (measuredWidth - originDesiredWidth - paddingLeft - paddingRight) / gapCount
        for (i in 0 until line.length) {
            val c = line[i].toString()
            val cw = StaticLayout.getDesiredWidth(c, paint)
            canvas?.drawText(c, x, lineY, paint)
            var f = RectF()
            f.set(100f, 100f, 200f, 200f)
            var p = Path()

            //弧
            p.arcTo(f, 130f, 280f, true)
            //x轴偏移量
            x += d + cw
        }
    }

    override fun onDraw(canvas: Canvas?) {

        // Styled or spanned text keeps the normal TextView drawing; for String text super.onDraw
        // is skipped, so the text is not drawn twice.
        if (text !is String) {
            super.onDraw(canvas)
            return
        }
        // Drawing straight through paint needs the current text colour set first.
        paint.color = currentTextColor
        for (i in 0 until layout.lineCount) {
            //根据当前行号来计算基线的位置
            val lineY = layout.getLineBaseline(i) + paddingTop
            //当前行开始文字的索引
            val lineStart = layout.getLineStart(i)
            //当前行结束文字的索引
            val lineEnd = layout.getLineEnd(i)
            if (alignOnlyOneLine && layout.lineCount == 1) {
                val subStr = text.subSequence(lineStart, lineEnd).toString()
                val originDesiredWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint)
                drawScaledText(canvas, subStr, lineY.toFloat(), originDesiredWidth.toFloat())
            } else if (i == layout.lineCount - 1) {
                // The last line is never spread, except in the single-line case above.
                val subStr = text.subSequence(lineStart, text.length).toString()
                canvas?.drawText(subStr, paddingLeft.toFloat(), lineY.toFloat(), paint)
                break
            } else {
                val subStr = text.subSequence(lineStart, lineEnd).toString()
                val originDesiredWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint)
                drawScaledText(canvas, subStr, lineY.toFloat(), originDesiredWidth.toFloat())
            }
        }
    }



}
