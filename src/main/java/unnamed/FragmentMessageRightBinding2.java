/*
 * Abstract data-binding holder for the fragment_message_right layout. It keeps final references to
 * a LinearLayout, a RecyclerView and a SmartRefreshLayout, plus the MessageRightViewModel in
 * mViewModel. Each static inflate and bind helper ends in ViewDataBinding's inflateInternal or
 * bind with that layout id, and the shorter overloads fill in the default component. Nothing here
 * writes mViewModel, so getMessageRightViewModel returns null until a subclass stores a value
 * through setMessageRightViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_message.R;
import com.example.module_message.fragment.MessageRightViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageRightBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MessageRightViewModel mViewModel;

  /**
   * The parameter order is recyclerView, refreshLayout, container, which differs from the order
   * the fields are declared in. A subclass must pass its views in this parameter order.
   */
  protected FragmentMessageRightBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  public abstract void setMessageRightViewModel(@Nullable MessageRightViewModel viewModel);

  @Nullable
  public MessageRightViewModel getMessageRightViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageRightBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageRightBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageRightBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_message_right. The cast relies on that layout's generated binding
    // being a subclass of this type.
    return (FragmentMessageRightBinding2)ViewDataBinding.<FragmentMessageRightBinding2>inflateInternal(inflater, R.layout.fragment_message_right, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageRightBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is not attached to any parent.
    return (FragmentMessageRightBinding2)ViewDataBinding.<FragmentMessageRightBinding2>inflateInternal(inflater, R.layout.fragment_message_right, null, false, component);
  }

  public static FragmentMessageRightBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageRightBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (FragmentMessageRightBinding2)bind(component, view, R.layout.fragment_message_right);
  }
}
