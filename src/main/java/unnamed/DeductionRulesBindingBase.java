/*
 * Declares the backs view that the deduction-rules screen reaches directly and the BaseViewModel
 * variable. setViewModel is left to the subclass, and getViewModel returns the stored model, which
 * is null before it is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of DeductionRulesBinding (layout activity_deduction_rules, used by DeductionRulesActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class DeductionRulesBindingBase extends ViewDataBinding {
    public final ImageView backs;

    protected BaseViewModel mViewModel;

    protected DeductionRulesBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView backs) {
        super(bindingComponent, root, localFieldCount);
        this.backs = backs;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return mViewModel;
    }
}
