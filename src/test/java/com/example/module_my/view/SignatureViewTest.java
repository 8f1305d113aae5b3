/*
 * Exercises SignatureView at a fixed 200x100 size, with NATIVE graphics so that drawing produces
 * real pixels. A down, move and up stroke across the middle sets getSigstatus. save writes a PNG,
 * which is read back, decoded and checked for size and pixel colours. clear then resets the
 * status. Touch events are built with MotionEvent.obtain and handed straight to onTouchEvent,
 * bypassing view dispatch.
 */
package com.example.module_my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The handwriting pad: written or not, cleared, and saved as a PNG of the pad's size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant; the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        // The event is recycled only after the view has handled it synchronously.
        event.recycle();
    }

    @Test
    public void strokeSetsStatusClearResetsItAndSaveWritesThePad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignatureView pad = new SignatureView(activity);
        // The view is never attached to a window, so it is measured and laid out by hand; the
        // saved PNG's size is checked against these 200x100.
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 200, 100);
        pad.setPaintColor(Color.RED);
        pad.setPaintWidth(20);

        // A tap without movement writes nothing yet.
        touch(pad, MotionEvent.ACTION_DOWN, 20, 50);
        assertFalse(pad.getSigstatus());
        // The stroke runs horizontally along y=50, from x=20 to x=180.
        touch(pad, MotionEvent.ACTION_MOVE, 180, 50);
        touch(pad, MotionEvent.ACTION_UP, 180, 50);
        assertTrue(pad.getSigstatus());

        File file = pad.save(activity.getCacheDir().getPath() + "/sign.png");
        byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(saved);
        assertEquals(200, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // (100, 50) lies on the 20-px-wide red line. (100, 5) is 45 px above it, outside the 10-px
        // half-width, so it stays transparent.
        assertEquals(Color.RED, saved.getPixel(100, 50));
        assertEquals(Color.TRANSPARENT, saved.getPixel(100, 5));

        pad.clear();
        // Clearing must drop the status back to false.
        assertFalse(pad.getSigstatus());
    }
}
