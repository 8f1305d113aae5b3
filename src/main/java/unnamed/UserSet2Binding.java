/*
 * An abstract binding for a user settings screen that holds no view fields. It keeps only the
 * UserSetViewModel, which a subclass's setViewModel stores and getViewModel returns (null until
 * set).
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.user.UserSetViewModel;

/**
 * Base of UserSet2BindingImpl (layout activity_user_set2, used by UserSet2Activity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class UserSet2Binding extends ViewDataBinding {
    protected UserSetViewModel mViewModel;

    protected UserSet2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(UserSetViewModel viewModel);

    public UserSetViewModel getViewModel() {
        return mViewModel;
    }
}
