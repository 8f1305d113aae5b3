/*
 * Draws the dimming in onDraw and cuts each highlight out with a CLEAR paint. This relies on the
 * software layer; without it, cleared pixels show as black instead of the screen beneath. The
 * page's layout is added as a child and receives the controller through the page's listener, so
 * its own buttons can move the guide on.
 */
package me.goldze.mvvmhabit.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import me.goldze.mvvmhabit.guide.model.HighLight;
import me.goldze.mvvmhabit.guide.model.GuidePage;

/**
 * The overlay of one guide page: the page's background colour with holes over its highlights,
 * and the page's layout on top. It takes every touch, so the screen below cannot be used while it
 * shows.
 */
@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        // FrameLayout skips onDraw by default; this turns drawing back on so the background and
        // holes appear.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A layout resource of 0 means the page has only the dimmed background and its holes.
        if (page.getLayoutRes() != 0) {
            // Inflated against this view to get its layout params, but not attached by the
            // inflater; addView attaches it.
            View content = LayoutInflater.from(context).inflate(page.getLayoutRes(), this, false);
            addView(content);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(content, controller);
            }
        }
        // A tap anywhere moves to the next page only when the page allows it; otherwise the click
        // is consumed and nothing happens.
        setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) {
                controller.showNextPage();
            }
        });
    }

    public GuidePage getGuidePage() {
        return page;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(page.getBackgroundColor());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // An 8 dp corner radius; for example, at density 3.0 it is 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (HighLight highLight : page.getHighLights()) {
            // Each rect is requested on every draw, relative to this layout, so it follows the
            // target's current position.
            RectF rect = highLight.getRectF(this);
            if (highLight.isRounded()) {
                canvas.drawRoundRect(rect, radius, radius, clear);
            } else {
                canvas.drawRect(rect, clear);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs so that clicks reach the listener, and returning true swallows every
        // touch even where super declined it.
        super.onTouchEvent(event);
        return true;
    }
}
