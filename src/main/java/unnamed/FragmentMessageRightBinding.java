/*
 * Drives the notice list from MessageRightViewModel: the view model and its observed item list set
 * dirty bits, and executeBindings turns them into a layout manager, an adapter and
 * refresh/load-more commands. Slot 0 of the observed fields is the item list. Every pass that has
 * any of the three bits set re-reads the list from the view model and re-registers it, so changes
 * to that list reach onFieldChange and set bit 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.fragment.MessageRightViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Data binding for the notice list: a linear RecyclerView backed by the view model's item list,
 * pull-to-refresh and load-more commands, and the empty view shown when the list is empty.
 */
public class FragmentMessageRightBinding extends FragmentMessageRightBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    public final TextView emptyView;

    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Only emptyView is looked up by id, in slot 3. Slots 0 to 2, the container, refresh
        // layout and list, are the views passed to the super constructor.
        viewsWithIds.put(R.id.emptyView, 3);
    }

    public FragmentMessageRightBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private FragmentMessageRightBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed-field slots, which the item list uses.
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (LinearLayout) bindings[0]);
        // All bits set so the first pass binds everything, layout manager included.
        this.dirtyFlags = -1L;
        this.emptyView = (TextView) bindings[3];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Replaces the constructor's flags with 4, the full-invalidation bit, before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The screen hands its view model over under the "viewModel" id.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setMessageRightViewModel((MessageRightViewModel) variable);
        return true;
    }

    @Override
    public void setMessageRightViewModel(@Nullable MessageRightViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read both commands and the list, and also rebind the
            // refresh layout.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelItemList((ObservableList) object, fieldId);
    }

    private boolean onChangeViewModelItemList(ObservableList itemList, int fieldId) {
        // Only whole-object notifications mark the list dirty.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageRightViewModel viewModel = this.mViewModel;
        ItemBinding itemBinding = null;
        ObservableList itemList = null;
        BindingCommand refreshCommand = null;
        BindingCommand loadMoreCommand = null;
        // Bit 1 is the observed list, bit 2 the view model, bit 4 a full invalidation.
        if ((flags & 7) != 0) {
            // Example: a list notification alone leaves flags at 1, so this test fails and both
            // commands stay null. The refresh branch below is then skipped, leaving the commands
            // set earlier in place.
            if ((flags & 6) != 0 && viewModel != null) {
                refreshCommand = viewModel.refreshCommand;
                loadMoreCommand = viewModel.loadMoreCommand;
            }
            if (viewModel != null) {
                itemBinding = viewModel.itemBinding;
                itemList = viewModel.itemList;
            }
            // Re-registers slot 0 each pass so a replaced list is the one observed.
            updateRegistration(0, itemList);
        }
        if ((flags & 4) != 0) {
            // Runs only on bit 4, so a new view model or list does not recreate the layout
            // manager.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(1, false));
        }
        if ((flags & 7) != 0) {
            // Any of the three bits rebinds the adapter; with a null view model it receives a null
            // item binding and a null list.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, itemList, null, null, null, null);
        }
        if ((flags & 6) != 0) {
            // Setting a null view model also sets bit 2, so in that case both commands reach here
            // as null.
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, refreshCommand, loadMoreCommand);
        }
    }
}
