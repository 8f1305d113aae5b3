/*
 * Exposes the layout's list as a final field filled by a subclass constructor. It also keeps the
 * ContractOfTheEnterpriseViewModel that the subclass assigns. getViewModel reads that field back,
 * and it is null until setViewModel has run.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.activity.ContractOfTheEnterpriseViewModel;

/**
 * Base of ActivityContractOfTheEnterpriseBindingImpl (layout activity_contract_of_the_enterprise, used by ContractOfTheEnterpriseActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityContractOfTheEnterpriseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass in setViewModel; here it is read only by getViewModel.
     */
    protected ContractOfTheEnterpriseViewModel mViewModel;

    protected ActivityContractOfTheEnterpriseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ContractOfTheEnterpriseViewModel viewModel);

    public ContractOfTheEnterpriseViewModel getViewModel() {
        return mViewModel;
    }
}
