/*
 * Holds the EnterpriseItemViewModel variable for the company_item binding. It declares no view
 * fields because the subclass keeps its text views private. setViewModel is abstract so the
 * subclass can mark its own dirty bits.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.business.EnterpriseItemViewModel;

/**
 * Base of CompanyItemBinding (layout company_item, used by EnterpriseViewModel item): the views its screen reads and its viewModel
 * variable.
 */
public abstract class CompanyItemBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read by its executeBindings. It stays null until
     * the first set.
     */
    protected EnterpriseItemViewModel mViewModel;

    protected CompanyItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(EnterpriseItemViewModel viewModel);

    public EnterpriseItemViewModel getViewModel() {
        return mViewModel;
    }
}
