/*
 * Gives a user settings screen the three views it handles itself as final fields, filled once by a
 * subclass constructor: the auth section, the face-login Switch and a linear layout. It also keeps
 * the UserSetViewModel that the subclass's setViewModel stores and getViewModel returns.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.user.UserSetViewModel;

/**
 * Base of UserSetBindingImpl (layout activity_user_set, used by UserSetActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class UserSetBinding extends ViewDataBinding {
    public final LinearLayout authLayout;
    public final Switch faceLoginSwitch;
    public final LinearLayout linearLayout8;

    protected UserSetViewModel mViewModel;

    protected UserSetBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout authLayout
            , Switch faceLoginSwitch
            , LinearLayout linearLayout8) {
        super(bindingComponent, root, localFieldCount);
        this.authLayout = authLayout;
        this.faceLoginSwitch = faceLoginSwitch;
        this.linearLayout8 = linearLayout8;
    }

    public abstract void setViewModel(UserSetViewModel viewModel);

    public UserSetViewModel getViewModel() {
        return mViewModel;
    }
}
