/*
 * Typed view binding for the activity_business_set layout, exposing the back image and three text
 * views as fields and holding a BaseViewModel reference that subclasses fill through setViewModel.
 * Static inflate and bind entry points all end in the data binding library's inflateInternal or
 * bind with R.layout.activity_business_set. Each one uses the default binding component unless a
 * caller supplies one, and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityBusinessSetBinding extends ViewDataBinding {

    public final ImageView idBack;
    public final TextView idCancel;

    public final TextView idUpdate;
    public final TextView idUpdateName;
    protected BaseViewModel viewModel;

    protected ActivityBusinessSetBinding(Object bindingComponent, View view
            , int localFieldCount, ImageView idBack
            , TextView idCancel, TextView idUpdate, TextView idUpdateName
            , RelativeLayout rootLayout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.idBack = idBack;
        this.idCancel = idCancel;
        this.idUpdate = idUpdate;
        this.idUpdateName = idUpdateName;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Fills in DataBindingUtil's default component, so callers without a custom
     * DataBindingComponent can inflate directly.
     */
    public static ActivityBusinessSetBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static ActivityBusinessSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBusinessSetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityBusinessSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_set, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityBusinessSetBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding the library creates for this layout id is a subclass
        // of this type; otherwise a ClassCastException is thrown.
        return (ActivityBusinessSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_set, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view hierarchy rather than inflating a new one; the layout id tells the
     * library which binding class to build.
     */
    public static ActivityBusinessSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBusinessSetBinding bind(View view, Object bindingComponent) {
        return (ActivityBusinessSetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_business_set);
    }
}
