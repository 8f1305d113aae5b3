/*
 * Records each touch gesture as a stroke. A down starts a new Path with its own Paint built from
 * the current colour and width, and moves and the up extend it. onDraw repaints the background and
 * every stroke in order. save renders the same drawing into an off-screen bitmap and writes it as
 * a PNG. Changes of colour or width apply only to strokes started afterwards, since each stroke
 * keeps its own paint.
 */
package com.example.module_my.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Handwriting pad: draws the strokes of the finger with the chosen pen colour and width, and
 * saves them as a PNG. sigstatus tells whether anything has been written since the last clear.
 */
class SignatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    /**
     * The stroke being drawn; it is null between gestures, so moves that arrive without a down add
     * nothing.
     */
    private var current: Stroke? = null
    private var paintColor = Color.BLACK
    private var paintWidth = 10f
    /**
     * Transparent by default, so a saved PNG has a see-through background unless setCanvasColor is
     * called.
     */
    private var canvasColor = Color.TRANSPARENT

    /** True once a stroke has been drawn; false again after clear(). */
    var sigstatus: Boolean = false
        private set

    fun setPaintColor(color: Int) {
        paintColor = color
    }

    fun setPaintWidth(width: Int) {
        paintWidth = width.toFloat()
    }

    fun setCanvasColor(color: Int) {
        canvasColor = color
        // Redraws at once because the background is painted on every frame; the pen setters skip
        // this because they change no existing stroke.
        invalidate()
    }

    fun clear() {
        strokes.clear()
        current = null
        // Resetting the flag lets callers tell that the pad is empty again after clearing.
        sigstatus = false
        invalidate()
    }

    /** Writes the drawing as a PNG to path (its folder must exist) and returns the file. */
    fun save(path: String): File {
        // A view that has not been laid out has size 0, which createBitmap rejects, so 1 by 1 is
        // used instead.
        val w = if (width > 0) width else 1
        val h = if (height > 0) height else 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawTo(Canvas(bitmap))
        val file = File(path)
        // use closes the stream even when compress throws; PNG is lossless, so the quality value
        // of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Frees the pixels at once, since the bitmap is not needed after it has been written.
        bitmap.recycle()
        return file
    }

    private fun drawTo(canvas: Canvas) {
        canvas.drawColor(canvasColor)
        for (s in strokes) canvas.drawPath(s.path, s.paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTo(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = paintColor
                    strokeWidth = paintWidth
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                }
                val stroke = Stroke(Path().apply { moveTo(event.x, event.y) }, paint)
                strokes.add(stroke)
                current = stroke
            }
            MotionEvent.ACTION_MOVE -> {
                current?.path?.lineTo(event.x, event.y)
                // The flag becomes true on the first move, before the finger lifts.
                sigstatus = true
            }
            MotionEvent.ACTION_UP -> {
                current?.path?.lineTo(event.x, event.y)
                // A plain tap, a down followed by an up, also sets the flag, although its path
                // holds only a very short line.
                sigstatus = true
                current = null
            }
            else -> return super.onTouchEvent(event)
        }
        // Every handled action redraws; returning true keeps the rest of the gesture's events
        // coming to this view.
        invalidate()
        return true
    }
}
