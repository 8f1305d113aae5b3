/*
 * Checks the filter drop-down built from CustomPartShadowPopupView through XPopup's builder. The
 * test puts a sized anchor in an activity, shows the popup in view mode, and records the show and
 * dismiss callbacks in a list. A picked index goes into a one-slot array through setListeners. It
 * then checks the initial checked button, the index reported for a click, and that the click both
 * dismisses the popup and detaches it.
 */
package com.example.module_home.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.module_home.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The template filter drop-down: shown under its anchor with the current choice checked; a pick reports its index and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomPartShadowPopupViewTest {

    @Test
    public void showsOptionsAndReportsThePick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        View anchor = new View(activity);
        // The anchor gets a fixed 200×60 size, so atView has a laid-out view to place the popup
        // against.
        screen.addView(anchor, new LinearLayout.LayoutParams(200, 60));
        activity.setContentView(screen);

        List<String> events = new ArrayList<>();
        // A one-element array lets the listener lambda store the index, since a captured local
        // must stay effectively final.
        int[] picked = {-1};
        // With isViewMode(true) the popup is added as a view to the activity's decor view rather
        // than its own window; the parent assertions below rely on this.
        BasePopupView popup = new XPopup.Builder(activity)
                .atView(anchor)
                .isViewMode(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        events.add("show");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        events.add("dismiss");
                    }
                })
                .asCustom(new CustomPartShadowPopupView(activity, 2));
        ((CustomPartShadowPopupView) popup).setListeners(index -> picked[0] = index);
        // setListeners is called before show(), so the first click already has a receiver.
        popup.show();

        assertTrue(popup.isShow());
        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        RadioGroup group = popup.findViewById(R.id.group);
        assertNotNull(group);
        // Constructor argument 2 is a zero-based index: it checks the third button, btn3.
        assertEquals(R.id.btn3, group.getCheckedRadioButtonId());
        // Showing the popup must not report a pick; the slot keeps its initial -1.
        assertEquals(-1, picked[0]);

        ((RadioButton) popup.findViewById(R.id.btn5)).performClick();

        // btn5 is the fifth button, so its click reports index 4.
        assertEquals(4, picked[0]);
        assertFalse(popup.isShow());
        // Dismissing removes the popup from the decor view, so its parent goes back to null.
        assertEquals(null, popup.getParent());
        // The list is checked as a whole, so exactly one show followed by one dismiss must fire.
        assertEquals(List.of("show", "dismiss"), events);
    }
}
