/*
 * Base binding for the activity_choose layout that exposes its RecyclerView and holds the
 * ChooseViewModel that a generated subclass stores in setViewModel. Every static inflate and bind
 * overload either supplies DataBindingUtil's default component or passes the caller's component
 * straight to ViewDataBinding, which builds the subclass registered for R.layout.activity_choose.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.activity.ChooseViewModel;

public abstract class ActivityChooseBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * Stays null until setViewModel is called, so getViewModel can return null.
   */
  protected ChooseViewModel viewModel;

  protected ActivityChooseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ChooseViewModel viewModel);

  public ChooseViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityChooseBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityChooseBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityChooseBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityChooseBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityChooseBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose, null, false, component);
  }

  public static ActivityChooseBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseBinding2 bind(View view,
      Object component) {
    // Works only on a view inflated from activity_choose; the cast assumes ViewDataBinding returns
    // this layout's binding class.
    return (ActivityChooseBinding2) ViewDataBinding.bind(component, view, R.layout.activity_choose);
  }
}
