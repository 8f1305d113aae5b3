/*
 * Shared parent of ItemContractAddBinding. It keeps the row's TemplateManagementItemViewModel,
 * which the subclass's setItemViewModel writes and getItemViewModel returns.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.activity.TemplateManagementItemViewModel;

/**
 * Base of ItemContractAddBinding (layout item_contract_add, used by TemplateManagementViewModel item): the views its screen reads and its itemViewModel
 * variable.
 */
public abstract class ItemContractAddBindingBase extends ViewDataBinding {
    /**
     * Null until setItemViewModel runs. The subclass reads it when it binds the add command.
     */
    protected TemplateManagementItemViewModel mItemViewModel;

    protected ItemContractAddBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItemViewModel(TemplateManagementItemViewModel itemViewModel);

    public TemplateManagementItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
}
