/*
 * Uses the same factory pattern for dividers: each create call builds a new DividerItemDecoration
 * with the theme's default divider for the given recycler view. HORIZONTAL draws lines between
 * columns and VERTICAL between rows.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines a binding sets on a recycler view.
 */
public class LineManagers {
    protected LineManagers() {
    }

    public static LineManagerFactory horizontal() {
        return recyclerView -> new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
    }

    public static LineManagerFactory vertical() {
        return recyclerView -> new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    }

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }
}
