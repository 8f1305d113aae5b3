/*
 * Binds a message list layout to a MessageLeftViewModel. It holds a vertical RecyclerView filled
 * from the view model's items and itemBinding, inside a SmartRefreshLayout wired to refresh and
 * load-more commands. In dirtyFlags, bit 1 marks a change to the items list, bit 2 a new view
 * model and bit 4 a full refresh. executeBindings copies and clears these flags under the lock,
 * then redoes only the affected work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.fragment.MessageLeftViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MessageLeftBinding extends FragmentMessageLeftBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // R.id.xiaoxi is found by id into slot 3. Slots 0 to 2 hold the root, the refresh layout
        // and the RecyclerView.
        sparseIntArray.put(R.id.xiaoxi, 3);
    }

    public MessageLeftBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        ItemBinding itemBinding;
        ObservableList observableList = null;
        BindingCommand refreshCommand = null;
        BindingCommand loadMoreCommand;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageLeftViewModel messageLeftViewModel = this.messageLeftViewModel;
        long modelFlags = flags & 7;
        if (modelFlags != 0) {
            // The refresh commands are read only when the view model was replaced or everything
            // was invalidated. A list change alone leaves them as they are.
            if ((flags & 6) != 0 && messageLeftViewModel != null) {
                refreshCommand = messageLeftViewModel.refreshCommand;
                loadMoreCommand = messageLeftViewModel.loadMoreCommand;
            } else {
                refreshCommand = null;
                loadMoreCommand = null;
            }
            if (messageLeftViewModel != null) {
                itemBinding = messageLeftViewModel.itemBinding;
                observableList = messageLeftViewModel.items;
            } else {
                itemBinding = null;
            }
            // Observing the items list as local field 0 means its change notifications come back
            // through onFieldChange and set bit 1, so the adapter is set again. A null list
            // removes the registration.
            updateRegistration(0, observableList);
        } else {
            loadMoreCommand = null;
            itemBinding = null;
            observableList = null;
        }
        if ((flags & 4) != 0) {
            // The layout manager is set only on a full refresh. linear(1, false) gives a vertical,
            // non-reversed list, since 1 is RecyclerView's vertical orientation.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(1, false));
        }
        if (modelFlags != 0) {
            // Runs for any of bits 1, 2 or 4. With a null view model, both itemBinding and the
            // list are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, null, null, null, null);
        }
        if ((flags & 6) != 0) {
            // Both commands go to the refresh layout together, and with no view model both are
            // null.
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, refreshCommand, loadMoreCommand);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough, because every mask tested in executeBindings includes
            // it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMessageLeftViewModelObservableleftList((ObservableList) object, fieldId);
    }

    @Override
    public void setMessageLeftViewModel(MessageLeftViewModel messageLeftViewModel) {
        this.messageLeftViewModel = messageLeftViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.messageLeftViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.messageLeftViewModel != variableId) {
            return false;
        }
        setMessageLeftViewModel((MessageLeftViewModel) variable);
        return true;
    }

    private boolean onChangeMessageLeftViewModelObservableleftList(ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> observableList, int fieldId) {
        // Only notifications carrying the _all id mark the list dirty.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private MessageLeftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass fields are filled by slot: the RecyclerView from slot 2, the
        // SmartRefreshLayout from slot 1 and the LinearLayout from slot 3.
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (LinearLayout) bindings[3]);
        // All bits start set, then invalidateAll reduces them to bit 4 and schedules the first
        // bind.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
