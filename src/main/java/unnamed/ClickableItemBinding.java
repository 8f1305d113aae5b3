/*
 * Wires the foot row of the folder list to its FolderItemViewModel. setViewModel stores the model,
 * sets dirty bit 0x1, announces the property and schedules a rebind. executeBindings then gives
 * the model's footClick command to the framework's click adapter on the root layout. No id map is
 * needed because the only bound view is the root itself.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.BR;
import com.example.module_contract.fragment.FolderItemViewModel;

/**
 * Binding of item_contract_foot, the last row of the contract tab: a tap on the row runs the
 * view model's footClick (add a folder).
 */
public class ClickableItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private final LinearLayout mboundView0;

  protected FolderItemViewModel mViewModel;

  /** 0x1 view model, 0x2 everything. */
  private long mDirtyFlags = -1L;

  public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
    // One slot, the root. The null id map means no other view is looked up.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, null));
  }

  private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((FolderItemViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(FolderItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR-ing keeps the 0x2 bit if invalidateAll already set it, so a pending full pass is not
      // downgraded.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  public FolderItemViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing the flags under the lock means a setViewModel that arrives during the
    // pass leaves its bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final FolderItemViewModel viewModel = this.mViewModel;
    // 0x3 covers a new view model (0x1) or a full invalidate (0x2). With a null model the adapter
    // receives a null command, so the row gets no footClick handler.
    if ((dirtyFlags & 0x3L) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView0, viewModel == null ? null : viewModel.footClick, false);
    }
  }
}
