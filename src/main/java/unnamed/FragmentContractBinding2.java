/*
 * Base binding for the fragment_contract layout that exposes six of its views as public final
 * fields and holds the ContractViewModel that a generated subclass stores in setViewModel. The
 * constructor assigns those views once from the arguments the subclass passes in; after that only
 * the view model can change. Each static inflate or bind overload either supplies
 * DataBindingUtil's default component or passes the caller's component to ViewDataBinding, which
 * builds the subclass registered for R.layout.fragment_contract.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.fragment.ContractViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContractBinding2 extends ViewDataBinding {

  public final ImageView contractImage;

  public final LinearLayout titleLayout;

  public final LinearLayout bottomLayout;

  public final RecyclerView contractList;

  public final SmartRefreshLayout refreshLayout;

  public final TextView emptyText;

  /**
   * Null until setViewModel runs, so getViewModel returns null before then.
   */
  protected ContractViewModel viewModel;

  protected FragmentContractBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contractImage, LinearLayout titleLayout, LinearLayout bottomLayout,
      RecyclerView contractList, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout,
      TextView emptyText, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractImage = contractImage;
    this.titleLayout = titleLayout;
    this.bottomLayout = bottomLayout;
    this.contractList = contractList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(ContractViewModel viewModel);

  public ContractViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentContractBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContractBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentContractBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentContractBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contract, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentContractBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return (FragmentContractBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contract, null, false, component);
  }

  public static FragmentContractBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContractBinding2 bind(View view,
      Object component) {
    // The view must come from fragment_contract; the cast assumes ViewDataBinding returns that
    // layout's binding class.
    return (FragmentContractBinding2) ViewDataBinding.bind(component, view, R.layout.fragment_contract);
  }
}
