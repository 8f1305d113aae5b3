/*
 * An EditText that hides its own text and paints six cells instead. The constructor limits input
 * to six digits and hooks a TextWatcher that redraws on every change and reports the code once six
 * digits are present. onDraw then draws a line per cell and the typed digits above the lines.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of an SMS code: digits only, at most CODE_LENGTH of them, each in its own cell; once the
 * last digit is typed the listener gets the whole code.
 */
public class VerificationCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputCompleteListener listener;

    public interface OnInputCompleteListener {
        void onInputComplete(String code);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TYPE_CLASS_NUMBER brings up the number keypad. The LengthFilter cuts anything longer
        // than six characters, pasted text included.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        setCursorVisible(false);
        setBackground(null);
        // Cursor, background and text colour are all removed so that only what onDraw paints
        // shows.
        setTextColor(Color.TRANSPARENT);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires every time the text reaches six characters, so it fires again after a
                // digit is deleted and retyped.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputComplete(OnInputCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the typed text is transparent: each digit is drawn centred in its cell above a line
        float cell = (float) getWidth() / CODE_LENGTH;
        // Worked example: a width of 600 gives cells of 100 and a gap of 12.5, so the first line
        // runs from 12.5 to 87.5.
        float gap = cell / 8;
        float bottom = getHeight() - linePaint.getStrokeWidth();
        // getPaint is the view's own text paint. It is turned black only for the digits and set
        // back afterwards, which keeps the EditText's text transparent.
        Paint textPaint = getPaint();
        int color = textPaint.getColor();
        textPaint.setColor(Color.BLACK);
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this puts the middle of the glyphs at half the height.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            // the canvas comes scrolled to the centred single line: the cells start at the scroll
            float left = getScrollX() + i * cell;
            canvas.drawLine(left + gap, bottom, left + cell - gap, bottom, linePaint);
            if (i < text.length()) {
                String digit = String.valueOf(text.charAt(i));
                canvas.drawText(digit, left + (cell - textPaint.measureText(digit)) / 2, baseline, textPaint);
            }
        }
        textPaint.setColor(color);
    }
}
