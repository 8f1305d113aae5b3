/*
 * Binds the contract-list screen layout to a ContractListViewModel through Android data binding.
 * Every static inflate and bind method ends in ViewDataBinding with the same layout resource, and
 * the concrete subclass built there calls the constructor, which stores the view references as
 * public final fields. Callers then pass a view model to setViewModel. The subclass implements
 * that method and keeps the model in the protected viewModel field, which getViewModel reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.activity.ContractListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityContractListBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final RelativeLayout contentLayout;

  public final TextView emptyText;

  public final RelativeLayout footerLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public final TextView moveTo;

  public final TextView remove;

  protected ContractListViewModel viewModel;

  /**
   * Parameters map to fields by position, not by name: checkBoxText becomes textView, footerText
   * becomes emptyText, and checkBox2 and errorLayout are not stored. moveTo and remove are not
   * passed in but looked up by id under the root view.
   */
  protected ActivityContractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView checkBox2, TextView checkBoxText, RelativeLayout contentLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout errorLayout,
      RelativeLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = checkBoxText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.footerLayout = footerLayout;
    this.emptyText = footerText;
    this.moveTo = _root.findViewById(R.id.moveTo);
    this.remove = _root.findViewById(R.id.remove);
  }

  public abstract void setViewModel(ContractListViewModel viewModel);

  public ContractListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component. The new root is added to parent only when attachToParent
   * is true.
   */
  public static ActivityContractListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityContractListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ActivityContractListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityContractListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating new views.
   */
  public static ActivityContractListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractListBinding bind(View view, Object component) {
    return (ActivityContractListBinding) ViewDataBinding.bind(component, view, R.layout.activity_contract_list);
  }
}
