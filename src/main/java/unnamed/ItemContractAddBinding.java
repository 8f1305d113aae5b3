/*
 * Wires the tap on the add-a-template row to TemplateManagementItemViewModel. mapBindings fills
 * one slot, the root, because no view has an id; the base gets no views and no observable slots.
 * setItemViewModel sets bit 0x1 and requests a rebind, and the constructor's invalidateAll sets
 * bit 0x2. executeBindings reads and clears the flags under the lock and, for either bit, binds
 * addCommand to the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateManagementItemViewModel;

/**
 * Binding of item_contract_add, the "add a template" row of the template management list: a tap runs
 * the row's addCommand.
 */
public class ItemContractAddBinding extends ItemContractAddBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // A null id map means only tagged views are mapped, which here is just the root.
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemContractAddBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemContractAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // a tap on the row adds a template
    if ((dirtyFlags & 3L) != 0 && this.mItemViewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, this.mItemViewModel.addCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so a field change never occurs.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.itemViewModel == variableId) {
      setItemViewModel((TemplateManagementItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(TemplateManagementItemViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
