/*
 * Keeps one piece of state, current: the adapter position last seen under the list's centre. A
 * scroll listener added by setRecyclerScrollListener updates it. setOnScrollStatusListener may
 * come before or after that call, because the callbacks read the field each time.
 */
package me.goldze.mvvmhabit.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a page list while it scrolls: the page under the middle of the list is the current one;
 * when another page takes its place the listener hears onSelectExitPosition(old) and then
 * onSelectEnterPosition(new). onScrollChanged passes the RecyclerView scroll state (0 idle,
 * 1 dragging, 2 settling).
 */
public class RecyclerScrollHelper {
    private OnScrollStatusListener listener;
    /**
     * NO_POSITION until the first page is found, so the first change gives only an enter callback.
     */
    private int current = RecyclerView.NO_POSITION;

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int enterPosition);

        void onSelectExitPosition(int exitPosition);

        void onScrollChanged(int state);
    }

    /** The name some callers give OnScrollStatusListener. */
    public interface c extends OnScrollStatusListener {
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    /** itemCount is the count when the list is set up (often 0, before its pages load): positions are checked against the adapter's own count. */
    public void setRecyclerScrollListener(RecyclerView recyclerView, int itemCount) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (listener != null) {
                    listener.onScrollChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The child under the centre point. It is null when the centre falls in a gap
                // between items, and the scroll is then ignored.
                View child = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
                if (child == null) {
                    return;
                }
                int position = rv.getChildAdapterPosition(child);
                // Also skipped: a child with no adapter position, a list with no adapter, a
                // position past the adapter's count, and the page that is already current, so
                // repeated scrolls within one page stay silent.
                if (position == RecyclerView.NO_POSITION || rv.getAdapter() == null
                        || position >= rv.getAdapter().getItemCount() || position == current) {
                    return;
                }
                // current is updated even with no listener. For example, current 2 with the centre
                // now on page 3 gives onSelectExitPosition(2) then onSelectEnterPosition(3).
                int old = current;
                current = position;
                if (listener != null) {
                    if (old != RecyclerView.NO_POSITION) {
                        listener.onSelectExitPosition(old);
                    }
                    listener.onSelectEnterPosition(position);
                }
            }
        });
    }
}
