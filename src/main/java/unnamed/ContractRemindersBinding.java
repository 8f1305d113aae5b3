/*
 * Binds a layout made of a root LinearLayout, a finish ImageView, a RelativeLayout, a RecyclerView
 * and an add ImageView to a ContractRemindersViewModel, whose finish command becomes the finish
 * image's click handler. setViewModel and invalidateAll only raise bits in mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits and reapplies the command. No
 * observable fields are watched, so only those two calls cause work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.BR;
import com.example.module_my.activity.ContractRemindersViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ContractRemindersBinding extends AbstractViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 4 of the bindings array; slots 0 and 1 hold the tagged root and
     * finish image.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.module_my.R.id.relativeLayout, 2);
        sViewsWithIds.put(com.example.module_my.R.id.recyclerView, 3);
        sViewsWithIds.put(com.example.module_my.R.id.add, 4);
    }

    private final LinearLayout rootLayout;
    private final ImageView finishButton;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; starting at -1 sets every bit,
     * so work is pending even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContractRemindersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContractRemindersBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.finishButton = (ImageView) bindings[1];
        this.finishButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1, but 0x2 alone passes the 0x3
                // test in executeBindings, so everything is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContractRemindersViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is left unset and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ContractRemindersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getFinishOnClickCommand()
        BindingCommand viewModelFinishOnClickCommand = null;
        // viewModel
        ContractRemindersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelFinishOnClickCommand = viewModel.getFinishOnClickCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the command passed here is null.
            ViewAdapter.onClickCommand(this.finishButton, viewModelFinishOnClickCommand, false);
        }
    }
}
