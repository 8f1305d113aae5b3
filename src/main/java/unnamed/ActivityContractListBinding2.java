package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.ContractListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_contract_list for ContractListActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityContractListBinding2 extends ActivityContractListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.checkBox, 1);
    sViewsWithIds.put(R.id.checkBox2, 2);
    sViewsWithIds.put(R.id.checkBoxText, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.errorLayout, 7);
    sViewsWithIds.put(R.id.footerLayout, 8);
    sViewsWithIds.put(R.id.footerText, 9);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityContractListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityContractListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ContractListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ContractListViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.viewModel = viewModel;
  }
}
