/*
 * Adapter over PDFFileInfo rows built on BaseRecyclerAdapter: rows are bound in convert, and an
 * optional empty view stands in as a single row when the list is empty. getItemCount,
 * getItemViewType and onCreateViewHolder agree on that one-row case, and onBindViewHolder skips
 * binding it. Taps go to the listener with the row's current adapter position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.example.module_provider.R;
import com.example.module_provider.bean.PDFFileInfo;

import java.util.List;

/**
 * The local documents of PDFSearchActivity: name, size and date of each file and whether it is
 * ticked; a tap is reported to the OnItemClickListener; with no files the empty view is shown.
 */
public class FileListAdapter extends BaseRecyclerAdapter<PDFFileInfo> {
    private static final int TYPE_EMPTY = 1;
    private OnItemClickListener onItemClickListener;
    private View emptyView;

    /**
     * The given rows, if any, are added to getList(); null data leaves the list empty.
     */
    public FileListAdapter(List<PDFFileInfo> data) {
        super(null, R.layout.item_pdf_file);
        if (data != null) {
            getList().addAll(data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setNewData(List<PDFFileInfo> data) {
        appendList(data);
    }

    public List<PDFFileInfo> getData() {
        return getList();
    }

    /**
     * Redraws at once so the empty row appears or goes away.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int n = super.getItemCount();
        // Example: no rows with an empty view give 1, no rows without one give 0, and 5 rows give
        // 5.
        return n == 0 && emptyView != null ? 1 : n;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemCount() == 0 && emptyView != null ? TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // A view can have only one parent, so the empty view is taken out of wherever it sat
            // before it goes to a new holder.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new ItemViewHolder(emptyView);
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The empty row has no item behind it, so base binding is skipped.
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(ItemViewHolder holder, PDFFileInfo item, int position) {
        holder.setText(R.id.file_name, item.getFileName());
        holder.setText(R.id.file_info, FileUtils.FormetFileSize(item.getFileSize()) + "  " + item.getTime());
        CheckBox check = holder.getView(R.id.file_check);
        check.setChecked(item.isSelect());
        // The listener and the position are both read at tap time, so the position follows moves
        // since binding; it can be RecyclerView.NO_POSITION if the row is gone.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
    }
}
