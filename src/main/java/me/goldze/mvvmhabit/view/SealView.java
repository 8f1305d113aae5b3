/*
 * Shows a rotated red label built from two optional strings, drawing the left part at one absolute
 * text size and the right part at another. Each setter stores its value and calls reDraw, which
 * rebuilds the whole text from the current fields, so setters work in any order. Only the
 * attribute-set constructor applies centering, color, rotation and the first draw.
 */
package me.goldze.mvvmhabit.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SealView extends AppCompatTextView {
    private String leftString, rightString;
    /**
     * These values go straight into AbsoluteSizeSpan, so they are pixel sizes; the right part
     * defaults to the larger one.
     */
    private int leftSize = 24, rightSize = 50;
    private float rotation = 350f;

    public SealView(Context context) {
        super(context);
    }

    public SealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(android.R.color.holo_red_light));
        setRotationSeal(rotation);
        reDraw();
    }

    private void reDraw() {
        StringBuilder builder = new StringBuilder();
        int leftLength = 0;
        if (!TextUtils.isEmpty(leftString)) {
            leftLength = leftString.length();
            builder.append(leftString);
        }
        if (!TextUtils.isEmpty(rightString)) {
            int rightLength = rightString.length();
            builder.append(rightString);
        }
        setText(builder);
        Spannable spanString = new SpannableString(getText());
        // For left "AB" and right "XYZ" the text is "ABXYZ": characters 2 to 5 get rightSize 50,
        // then characters 0 to 2 get leftSize 24.
        spanString.setSpan(new AbsoluteSizeSpan(rightSize), leftLength, getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(leftSize), 0, leftLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spanString);
    }

    private void setRotationSeal(float angle) {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, angle);

        // A zero duration makes the animator jump straight to its end value, leaving the view
        // rotated by angle degrees.
        rotateAnimator.setDuration(0);
        rotateAnimator.start();
    }

    public void setLeftSize(int leftSize) {
        this.leftSize = leftSize;
        reDraw();
    }

    public void setLeftString(String leftString) {
        this.leftString = leftString;
        reDraw();
    }

    public void setRightSize(int rightSize) {
        this.rightSize = rightSize;
        reDraw();
    }

    public void setRightString(String rightString) {
        this.rightString = rightString;
        reDraw();
    }
}
