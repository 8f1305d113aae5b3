/*
 * Abstract binding for the item_multi_left layout, exposing a bubble view and a message view and
 * holding a protected MessageLeftItemViewModel that a concrete subclass assigns. Static bind and
 * inflate helpers obtain the binding from ViewDataBinding for R.layout.item_multi_left and cast
 * it. The overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_message.R;
import com.example.module_message.fragment.MessageLeftItemViewModel;

public abstract class ItemMultiLeftBinding extends ViewDataBinding {

    public final View leftBubbleView;
    public final View leftMessageView;
    /**
     * Returned by getMMessageLeftItemViewModel; only the concrete subclass's setter assigns it.
     */
    protected MessageLeftItemViewModel mMessageLeftItemViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * concrete binding tracks.
     */
    protected ItemMultiLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View leftBubbleView,
                                   View leftMessageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBubbleView = leftBubbleView;
        this.leftMessageView = leftMessageView;
    }

    public static ItemMultiLeftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMultiLeftBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding stores the model and decides which views to mark dirty for
     * the next rebind.
     */
    public abstract void setMMessageLeftItemViewModel(
            MessageLeftItemViewModel messageLeftItemViewModel);

    public MessageLeftItemViewModel getMMessageLeftItemViewModel() {
        return mMessageLeftItemViewModel;
    }

    @Deprecated
    public static ItemMultiLeftBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from item_multi_left, so its binding is of this
        // type.
        return (ItemMultiLeftBinding) ViewDataBinding.bind(component, view, R.layout.item_multi_left);
    }

    @Deprecated
    public static ItemMultiLeftBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the item is not
        // added to it.
        return (ItemMultiLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_left,
                root, attachToRoot, component);
    }


    public static ItemMultiLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMultiLeftBinding inflate(LayoutInflater inflater,
                                               Object component) {
        // Passes no parent and attachToRoot false, so the item comes back detached and without
        // layout parameters from a parent.
        return (ItemMultiLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_left,
                null, false, component);
    }
}
