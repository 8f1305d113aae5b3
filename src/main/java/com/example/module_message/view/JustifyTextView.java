/*
 * Draws a text view's wrapped lines by hand, stretching each line except the last and those ending
 * in a newline so it spans the measured width. onDraw takes line breaks and spacing from the
 * view's Layout, resets the shared baseline and viewWidth fields, and passes each line to be
 * stretched to drawScaledText. drawScaledText draws one character at a time with equal extra space
 * after each. Two leading spaces or two ideographic spaces are drawn first at natural width.
 */
package com.example.module_message.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
    private int viewWidth;
    private int baseline;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawScaledText(Canvas canvas, int line_start, String line, float lineWidth) {
        float x = 0;
        if (isFirstLineOfParagraph(line_start, line)) {
            canvas.drawText("  ", 0, baseline, getPaint());
            x += StaticLayout.getDesiredWidth("  ", getPaint());
            // Drops the two leading spaces after drawing them, so the indent keeps its width.
            line = line.substring(2);
        }

        int gapCount = line.length() - 1;
        int i = 0;
        if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
            String substr = line.substring(0, 2);
            float temp = StaticLayout.getDesiredWidth(substr, getPaint());
            canvas.drawText(substr, x, baseline, getPaint());
            x += temp;
            i = 2;
        }

        // Spare width is split over the gaps between remaining characters: a view of 300, a line
        // of 270 and 11 characters give 10 gaps, so 3 pixels are added after each character.
        float d = (viewWidth - lineWidth) / gapCount;
        for (; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baseline, getPaint());
            x += cw + d;
        }
    }

    /**
     * lineStart is not used; only the two leading spaces and a length over 3 decide, which keeps
     * the substring(2) call in range.
     */
    private boolean isFirstLineOfParagraph(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    private boolean needScale(String line) {
        // Lines ending in '\n' close a paragraph and are drawn unstretched, as are empty or null
        // lines.
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so this method alone puts the text on screen; the paint
        // therefore takes the current text color and drawable state first.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();

        baseline = 0;
        // The first baseline sits one text size below the top, with no padding added.
        baseline += getTextSize();

        //获取字体高度
        Layout layout = getLayout();
        if (layout == null) {
            // Until the view has a Layout, nothing is drawn.
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Line height is scaled like the Layout's: ascent -28 and descent 7 give 35, and 35 times
        // 1.2 plus 0 gives 42.
        fontHeight = (int) (fontHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The last line is always drawn at natural width, whatever it ends with.
            if (i < layout.getLineCount() - 1) {
                if (needScale(line)) {
                    drawScaledText(canvas, lineStart, line, lineWidth);
                } else {
                    canvas.drawText(line, 0, baseline, paint);
                }
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }

            baseline += fontHeight;//改变画笔y轴，用于行间距
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
