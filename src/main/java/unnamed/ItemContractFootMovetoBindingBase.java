/*
 * Parent of ItemContractFootMovetoBinding. It keeps the row's FolderItemViewModel, which the
 * subclass's setViewModel writes and getViewModel returns.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_contract.activity.FolderItemViewModel;

/**
 * Base of ItemContractFootMovetoBinding (layout item_contract_foot_moveto, used by MoveToViewModel item): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ItemContractFootMovetoBindingBase extends ViewDataBinding {
    /**
     * Null until setViewModel runs. The subclass reads it in executeBindings to bind
     * defaultCommand.
     */
    protected FolderItemViewModel mViewModel;

    protected ItemContractFootMovetoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FolderItemViewModel viewModel);

    public FolderItemViewModel getViewModel() {
        return mViewModel;
    }
}
