/*
 * Wires the tap on the last row of the move-to list to FolderItemViewModel's defaultCommand.
 * mapBindings fills one slot, the root, and the base gets no views and no observable slots.
 * setViewModel sets bit 0x1, notifies listeners of the viewModel property and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings reads and clears the flags under the lock and
 * rebinds the command for either bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.FolderItemViewModel;

/**
 * Binding of item_contract_foot_moveto, the last row of the move-to list: a tap runs defaultCommand (new folder).
 */
public class ItemContractFootMovetoBinding extends ItemContractFootMovetoBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemContractFootMovetoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemContractFootMovetoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    FolderItemViewModel viewModel = this.mViewModel;
    if ((dirtyFlags & 0x3L) != 0L) {
      // A null view model still calls the adapter, with a null command.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModel == null ? null : viewModel.defaultCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so nothing can mark a field dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel id is accepted; other ids return false and change nothing.
    if (BR.viewModel == variableId) {
      setViewModel((FolderItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(FolderItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
