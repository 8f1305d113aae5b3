/*
 * Declares the FrameLayout container of activity_my_contract and a MyContractViewModel slot. A
 * subclass supplies the container and implements setViewModel; getViewModel returns the stored
 * value.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.example.module_contract.activity.MyContractViewModel;

/**
 * Base of ActivityMyContractBindingImpl (layout activity_my_contract, used by MyContractActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityMyContractBinding extends ViewDataBinding {
    public final FrameLayout container;

    /**
     * Null until setViewModel in a subclass stores one.
     */
    protected MyContractViewModel mViewModel;

    protected ActivityMyContractBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(MyContractViewModel viewModel);

    public MyContractViewModel getViewModel() {
        return mViewModel;
    }
}
