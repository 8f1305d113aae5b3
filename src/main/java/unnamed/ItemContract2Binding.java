/*
 * Data-binding class for the item_contract2 layout. It exposes the layout's one ImageView and
 * holds a FolderItemViewModel. Every inflate and bind overload ends in ViewDataBinding with that
 * layout id, which builds the concrete subclass. setViewModel is implemented in that subclass and
 * stores into viewModel, which getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.R;
import com.example.module_contract.activity.FolderItemViewModel;

public abstract class ItemContract2Binding extends ViewDataBinding {
  public final ImageView imageView;

  protected FolderItemViewModel viewModel;

  protected ItemContract2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(FolderItemViewModel viewModel);

  public FolderItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component. The root is added to parent only when attachToParent is
   * true.
   */
  public static ItemContract2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContract2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemContract2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_contract2, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  public static ItemContract2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContract2Binding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemContract2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_contract2, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_contract2 rather than creating new views.
   */
  public static ItemContract2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContract2Binding bind(View view, Object component) {
    return (ItemContract2Binding) ViewDataBinding.bind(component, view, R.layout.item_contract2);
  }
}
