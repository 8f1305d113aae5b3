/*
 * Abstract data-binding holder for the item_home4 layout. It holds TextView references and the
 * ContractItemViewModel in mItemViewModel. Each static inflate and bind helper ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_home4, using the default component
 * when none is given. Nothing here writes mItemViewModel, so getItemViewModel returns null until a
 * subclass stores a value through setItemViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.R;
import com.example.module_home.fragment.ContractItemViewModel;

public abstract class ItemHome4Binding2 extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @Bindable
  protected ContractItemViewModel mItemViewModel;

  protected ItemHome4Binding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2, TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text3;
  }

  public abstract void setItemViewModel(@Nullable ContractItemViewModel viewModel);

  @Nullable
  public ContractItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemHome4Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot true,
    // the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHome4Binding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHome4Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_home4. The cast relies on that layout's generated binding being a
    // subclass of this type.
    return (ItemHome4Binding2)ViewDataBinding.<ItemHome4Binding2>inflateInternal(inflater, R.layout.item_home4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHome4Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is returned unattached.
    return (ItemHome4Binding2)ViewDataBinding.<ItemHome4Binding2>inflateInternal(inflater, R.layout.item_home4, null, false, component);
  }

  public static ItemHome4Binding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHome4Binding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_home4 view instead of inflating a new one.
    return (ItemHome4Binding2)bind(component, view, R.layout.item_home4);
  }
}
