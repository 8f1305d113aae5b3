/*
 * Abstract data-binding base with no view fields, only the view model slot. A subclass passes the
 * root up through the constructor and stores the model in setViewModel; getViewModel returns it,
 * or null before then.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.user.UpdateMobileViewModel;

/**
 * Base of UpdateMobileBinding (layout activity_update_mobile, used by UpdateMobileActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class AbstractUpdateMobileBinding extends ViewDataBinding {
    protected UpdateMobileViewModel mViewModel;

    protected AbstractUpdateMobileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(UpdateMobileViewModel viewModel);

    public UpdateMobileViewModel getViewModel() {
        return mViewModel;
    }
}
