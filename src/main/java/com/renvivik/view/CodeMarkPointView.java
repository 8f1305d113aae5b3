/*
 * Draws a filled, anti-aliased green dot of radius 20 pixels at the center of the view to mark a
 * point; every constructor runs init to set up the paint.
 */
package com.renvivik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码识别以后的Point的view
 */
public class CodeMarkPointView extends View {
    private Paint paint;
    private int radius = 20;
    /**
     * 设置画笔颜色
     */
    private  int color = Color.GREEN;
    public CodeMarkPointView(Context context) {
        super(context);
        init();
    }

    public CodeMarkPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeMarkPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The paint takes the color once here, so a later change to the field would not recolor
        // it.
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifting right by one halves each size, so a 100 by 60 view centers the dot at 50, 30;
        // the radius stays 20 whatever the view size.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, radius, paint);
    }
}
