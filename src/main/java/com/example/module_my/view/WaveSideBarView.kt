/*
 * setData records, for each of the 27 index letters, the position of the first list item filed
 * under it. A touch maps the finger's y to one of 27 equal cells, highlights that letter, and
 * scrolls the attached RecyclerView to the recorded position plus offset. A letter with no items
 * is drawn like the others but scrolls nothing. setRecyclerView must be called before a touch can
 * scroll the list.
 */
package com.example.module_my.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Letter index beside the contact list: shows A-Z and #, and touching a letter scrolls the list to
 * the first entry whose letter (first character of the text the provider gives) matches.
 */
class WaveSideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface LetterProvider<T> {
        fun letterGet(t: T): String
    }

    /**
     * 27 entries, A to Z and then #; both the drawn cells and the touch mapping divide the height
     * by this count.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // 12sp is converted to pixels with the scaled density, so the size follows the user's font
        // size setting.
        textSize = 12f * resources.displayMetrics.scaledDensity
    }
    private val firstPositions = HashMap<String, Int>()
    private var offset = 0
    private var recyclerView: RecyclerView? = null
    var selectedLetter: String? = null
        private set

    /** Indexes the list by letter; offset is added to each position (rows before the list). */
    fun <T> setData(list: List<T>?, provider: LetterProvider<T>, offset: Int) {
        // Cleared first, so letters from an earlier list do not carry over into a new one.
        firstPositions.clear()
        this.offset = offset
        list?.forEachIndexed { index, item ->
            val letter = letterOf(provider.letterGet(item))
            // Keeps the earliest index; for example, items B, A, B store B at 0 and A at 1.
            if (!firstPositions.containsKey(letter)) {
                firstPositions[letter] = index
            }
        }
        invalidate()
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** Scrolls to the first entry of the letter; false when no entry starts with it. */
    fun selectLetter(letter: String): Boolean {
        // The selection and its highlight change even when the letter has no entry.
        selectedLetter = letter
        invalidate()
        // Returns false before any scrolling when the letter has no item or no list is attached.
        val position = firstPositions[letter] ?: return false
        val list = recyclerView ?: return false
        val manager = list.layoutManager
        if (manager is LinearLayoutManager) {
            // Puts the item at the top of the viewport, whereas scrollToPosition only makes it
            // visible.
            manager.scrollToPositionWithOffset(position + offset, 0)
        } else {
            list.scrollToPosition(position + offset)
        }
        return true
    }

    private fun letterOf(text: String?): String {
        // Null or blank text, and any first character outside A-Z, fall under #; for example, "
        // li" is trimmed to "li" and gives L.
        val c = text?.trim()?.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (c in 'A'..'Z') c.toString() else "#"
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the view has a height.
        if (height == 0) return
        // Example: a height of 540 gives cells of 20px, and letter i is drawn at baseline 20i +
        // 15.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.isFakeBoldText = letter == selectedLetter
            canvas.drawText(letter, width / 2f, cell * i + cell * 0.75f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With a zero height the mapping below would mean nothing, so the touch is
                // consumed without choosing a letter.
                if (height == 0) return true
                // y is divided by the height, multiplied by 27 and clamped, so touches past either
                // edge pick A or #; for example, y 270 of 540 gives 13.5, which is cell 13, N.
                val i = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Only a change of cell scrolls the list, so a finger resting in one cell does not
                // repeat the scroll.
                if (letters[i] != selectedLetter) selectLetter(letters[i])
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting the finger or a cancel clears the highlight, and the list stays where it
                // was scrolled.
                selectedLetter = null
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
