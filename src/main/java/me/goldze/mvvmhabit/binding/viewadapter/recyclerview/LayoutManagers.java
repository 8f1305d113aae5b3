/*
 * Hands out factories rather than layout managers, so each recycler view the binding runs on gets
 * its own manager built from its own context. This matters because a layout manager can be
 * attached to only one recycler view.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers a binding sets on a recycler view.
 */
public class LayoutManagers {
    protected LayoutManagers() {
    }

    /** A vertical linear layout. */
    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
