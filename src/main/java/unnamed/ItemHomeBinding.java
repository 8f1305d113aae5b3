/*
 * Abstract binding for the item_home layout, holding the title and status text views and a
 * protected ContractItemViewModel that a concrete subclass assigns. Static bind and inflate
 * helpers obtain the binding from ViewDataBinding for R.layout.item_home and cast it. The
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemHomeBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView statusText;
    protected ContractItemViewModel itemViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * concrete binding tracks.
     */
    protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, TextView rentMoneyText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.statusText = statusText;
    }

    public static ItemHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so each concrete binding decides which views the new item model marks dirty;
     * getItemViewModel only returns the stored field.
     */
    public abstract void setItemViewModel(ContractItemViewModel itemViewModel);

    public ContractItemViewModel getItemViewModel() {
        return itemViewModel;
    }

    @Deprecated
    public static ItemHomeBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from item_home, so its binding is of this type.
        return (ItemHomeBinding) ViewDataBinding.bind(component, view, R.layout.item_home);
    }

    @Deprecated
    public static ItemHomeBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the row is not
        // added to it.
        return (ItemHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home,
                root, attachToRoot, component);
    }

    public static ItemHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeBinding inflate(LayoutInflater inflater,
                                          Object component) {
        // Passes no parent and attachToRoot false, so the row comes back detached and without
        // layout parameters from a parent.
        return (ItemHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home,
                null, false, component);
    }
}
