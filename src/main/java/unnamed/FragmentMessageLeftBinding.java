/*
 * Abstract binding for the fragment_message_left layout, exposing its RecyclerView,
 * SmartRefreshLayout and LinearLayout plus a MessageLeftViewModel variable. Static inflate and
 * bind methods create or attach instances. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. Storing the view model is left to a subclass through setMessageLeftViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_message.R;
import com.example.module_message.fragment.MessageLeftViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageLeftBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final LinearLayout listContainer;

    /**
     * Written by the subclass's setMessageLeftViewModel and returned by getMessageLeftViewModel.
     * It holds null unless something assigns it.
     */
    protected MessageLeftViewModel messageLeftViewModel;

    protected FragmentMessageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.listContainer = listContainer;
    }

    public static FragmentMessageLeftBinding inflate(LayoutInflater inflater, ViewGroup container,
                                                     boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageLeftBinding inflate(LayoutInflater inflater,
                                                     ViewGroup container, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_left, container, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static FragmentMessageLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageLeftBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_left, null, false, component);
    }

    public static FragmentMessageLeftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageLeftBinding bind(View view, Object component) {
        // The view must come from the fragment_message_left layout for the cast to this type to
        // hold.
        return (FragmentMessageLeftBinding) ViewDataBinding.bind(component, view, R.layout.fragment_message_left);
    }

    public abstract void setMessageLeftViewModel(MessageLeftViewModel messageLeftViewModel);

    public MessageLeftViewModel getMessageLeftViewModel() {
        return messageLeftViewModel;
    }
}
