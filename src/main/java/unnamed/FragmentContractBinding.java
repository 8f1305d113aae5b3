/*
 * Base of the contract-list binding: it exposes the header, guide target, pending-review label,
 * refresh layout and list as public finals for the fragment's code. It also keeps the
 * ContractViewModel set by the subclass, whose setViewModel stores the model, raises a viewModel
 * change and schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.fragment.ContractViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of FragmentContractBindingImpl (layout fragment_contract, used by ContractFragment): the views its screen reads and its viewModel
 * variable.
 */
public abstract class FragmentContractBinding extends ViewDataBinding {
    public final LinearLayout headerView;
    public final LinearLayout guideTargetLayout;
    public final TextView pendingReviewView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel runs; getViewModel returns it as is.
     */
    protected ContractViewModel mViewModel;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observables the subclass
     * registers.
     */
    protected FragmentContractBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout headerView
            , LinearLayout guideTargetLayout
            , TextView pendingReviewView
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.guideTargetLayout = guideTargetLayout;
        this.pendingReviewView = pendingReviewView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ContractViewModel viewModel);

    public ContractViewModel getViewModel() {
        return mViewModel;
    }
}
