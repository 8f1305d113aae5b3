/*
 * Declares the binding base class for the item_multi_right layout, which holds its avatar and
 * content views and the MessageRightItemViewModel variable that a concrete subclass stores through
 * setMMessageRightItemViewModel. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.item_multi_right. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, so each variant produces
 * the same kind of binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_message.R;
import com.example.module_message.fragment.MessageRightItemViewModel;

public abstract class MessageRightItemBinding extends ViewDataBinding {
    public final View avatarView;

    public final View contentView;

    protected MessageRightItemViewModel mMessageRightItemViewModel;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable slots; the two
     * views are stored exactly as they are given.
     */
    protected MessageRightItemBinding(Object component, View view, int localFieldCount, View contentView, View avatarView) {
        super(component, view, localFieldCount);
        this.contentView = contentView;
        this.avatarView = avatarView;
    }

    public static MessageRightItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageRightItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public MessageRightItemViewModel getMMessageRightItemViewModel() {
        return this.mMessageRightItemViewModel;
    }

    public abstract void setMMessageRightItemViewModel(MessageRightItemViewModel messageRightItemViewModel);

    @Deprecated
    public static MessageRightItemBinding bind(View view, Object component) {
        // Builds the binding for a view that has already been inflated from item_multi_right,
        // instead of inflating a new one.
        return (MessageRightItemBinding) ViewDataBinding.bind(component, view, R.layout.item_multi_right);
    }

    @Deprecated
    public static MessageRightItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (MessageRightItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_multi_right, viewGroup, attachToParent, component);
    }

    public static MessageRightItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageRightItemBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (MessageRightItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_multi_right, null, false, component);
    }
}
