/*
 * Binds the activity_assign_permissions_list layout to an AssignPermissionsListViewModel and gives
 * callers its RecyclerView and a container RelativeLayout. Each static bind or inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with that one layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. setViewModel is abstract, while
 * getViewModel returns whatever the protected viewModel field holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.activity.business.AssignPermissionsListViewModel;

public abstract class AssignPermissionsListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final RelativeLayout container;
    protected AssignPermissionsListViewModel viewModel;

    /**
     * The superclass gets the component, the root view and the count of observed local fields.
     * recyclerView and the first RelativeLayout, as container, are kept in the final fields.
     */
    protected AssignPermissionsListBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = relativeLayout;
    }

    public static AssignPermissionsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AssignPermissionsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public AssignPermissionsListViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(AssignPermissionsListViewModel assignPermissionsListViewModel);

    @Deprecated
    public static AssignPermissionsListBinding bind(View view, Object bindingComponent) {
        // The cast is needed because ViewDataBinding.bind returns a plain ViewDataBinding rather
        // than this subtype.
        return (AssignPermissionsListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_assign_permissions_list);
    }

    @Deprecated
    public static AssignPermissionsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_assign_permissions_list, viewGroup, attachToParent, bindingComponent);
    }

    public static AssignPermissionsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssignPermissionsListBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root comes back detached and no
        // parent layout params are applied to it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_assign_permissions_list, null, false, bindingComponent);
    }
}
