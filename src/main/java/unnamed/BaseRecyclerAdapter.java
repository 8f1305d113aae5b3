/*
 * Backs a RecyclerView with one private list that getItemCount and onBindViewHolder read, and
 * inflates every row from the single layout id through ItemViewHolder.get. Each list-changing
 * method pairs its change with the matching notify call, so the view's row count follows the list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for one item layout: subclasses fill each row in convert(). appendList() shows
 * the given rows in place of the old ones, addList() adds rows at the end (a further page),
 * clearList() empties the list; getList() is the adapter's own list, which callers may change and
 * then notify. A row reports a tap on one of its parts to the screen through the listener (four
 * texts whose meaning each screen picks: position, name, id, contact...).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    protected final Context mContext;
    private final int mLayoutId;
    /**
     * Never replaced, so the list that getList returns stays the one the adapter reads.
     */
    private final List<T> mList = new ArrayList<>();
    protected ItemListener listener;

    public interface ItemListener {
        void OnListener(String first, String second, String third, String fourth);
    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(ItemViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemViewHolder.get(mContext, parent, mLayoutId, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The position indexes the list directly; if the list shrank without a notify, a stale
        // position here throws IndexOutOfBoundsException.
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public ItemListener getItemListener() {
        return listener;
    }

    public List<T> getList() {
        return mList;
    }

    public void appendList(List<T> list) {
        // copied first: the caller may pass this adapter's own list
        List<T> rows = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // A null list simply empties the adapter.
        mList.clear();
        mList.addAll(rows);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // Nothing to add means no notify, so the view is left untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: 10 rows plus a page of 5 notifies an insert of 5 rows starting at position 10,
        // so only the new rows are bound.
        int start = mList.size();
        List<T> rows = new ArrayList<>(list);
        mList.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    /** A tap on a row, for adapters that report row taps (FileListAdapter). */
    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, android.view.View view, int position);
    }
}
