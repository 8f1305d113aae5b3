/*
 * Abstract binding for the item_home3 layout, exposing two of its TextViews and a
 * ContractItemViewModel variable. The static inflate and bind methods go through DataBindingUtil's
 * default component to ViewDataBinding with the item_home3 layout id. A subclass supplies
 * setItemViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.R;
import com.example.module_home.fragment.ContractItemViewModel;

public abstract class ItemHome3Binding extends ViewDataBinding {

    public final TextView contentView;
    protected ContractItemViewModel itemViewModel;
    public final TextView titleView;

    /**
     * Receives six TextViews in binding order. titleView takes the first one and contentView takes
     * the third.
     */
    protected ItemHome3Binding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView layoutT1, TextView layoutT2, TextView layoutT3,
                               TextView layoutT4, TextView layoutT5, TextView layoutT6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = layoutT1;
        this.contentView = layoutT3;
    }

    public static ItemHome3Binding inflate(LayoutInflater inflater, ViewGroup container,
                                           boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHome3Binding inflate(LayoutInflater inflater, ViewGroup container,
                                           boolean attachToRoot, Object component) {
        // container supplies the layout params, and the row is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home3, container, attachToRoot,
                component);
    }

    public static ItemHome3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHome3Binding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the row's root layout params are not taken from any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home3, null, false, component);
    }

    public static ItemHome3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHome3Binding bind(View view, Object component) {
        return (ItemHome3Binding) ViewDataBinding.bind(component, view, R.layout.item_home3);
    }

    public abstract void setItemViewModel(ContractItemViewModel contractItemViewModel);

    /**
     * Returns the view model last stored by the subclass setter, or null if none was stored.
     */
    public ContractItemViewModel getItemViewModel() {
        return itemViewModel;
    }
}
