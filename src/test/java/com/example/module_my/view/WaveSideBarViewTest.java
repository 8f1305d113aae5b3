/*
 * Checks that WaveSideBarView, given a RecyclerView and each entry's pinyin, scrolls the list to
 * the first entry under a letter and reports whether one exists. The list uses a plain adapter of
 * 400-px rows inside an 800-px-high frame, so two rows fit at once. After a scroll, the first
 * visible position shows where the list landed.
 */
package com.example.module_my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The contact list's letter bar: a letter scrolls the list to the first entry with that letter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WaveSideBarViewTest {

    @Test
    public void letterScrollsToFirstEntryOfThatLetter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order already groups letters: A is at 0, B at 1, L at 2 and 3, Z at 4. "9pm", at 5,
        // starts with a digit.
        List<String> pinyin = Arrays.asList("anna", "bo", "li", "lin", "zhang", "9pm");
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Each row is 400 px high in an 800-px list, so six rows give 2400 px; position 2
                // can reach the top, since rows 2 to 5 still fill the view below it.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(pinyin.get(position));
            }

            @Override
            public int getItemCount() {
                return pinyin.size();
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1000, 800));
        activity.setContentView(root);

        WaveSideBarView bar = new WaveSideBarView(activity);
        bar.setRecyclerView(list);
        // The mapper returns each entry itself as its pinyin.
        bar.setData(pinyin, t -> t, 0);

        // "L" matches "li" at position 2 before "lin" at 3, so 2 is the expected target.
        assertTrue(bar.selectLetter("L"));
        // selectLetter only requests the scroll; measuring and laying out the list carries it out,
        // so that findFirstVisibleItemPosition reflects it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        assertEquals(2, manager.findFirstVisibleItemPosition());

        // A pinyin that does not start with a letter is filed under "#".
        assertTrue(bar.selectLetter("#"));
        // No entry starts with C: the list does not move.
        assertFalse(bar.selectLetter("C"));
    }
}
