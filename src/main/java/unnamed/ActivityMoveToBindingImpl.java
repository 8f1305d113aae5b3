/*
 * Binds activity_move_to to MoveToViewModel. On a full invalidation the RecyclerView gets a layout
 * manager. It also gets an adapter built from the view model's itemBinding and observableList, and
 * the close text view gets chaOnClickCommand. The list is observed as local field 0, so a change
 * to it passes through onFieldChange into dirty bit 1 and a rebind. The bits in mDirtyFlags decide
 * which of these steps executeBindings runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.MoveToViewModel;

/**
 * Binding of activity_move_to for MoveToActivity: the folder list (observableList with itemBinding) and the close control (关闭).
 */
public class ActivityMoveToBindingImpl extends ActivityMoveToBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 1);
  }

  private final LinearLayout mboundView0;

  /**
   * Found at slot 2 by its layout tag, since sViewsWithIds maps only the list.
   */
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public ActivityMoveToBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMoveToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single observable slot that updateRegistration(0, ...) uses
    // for the list.
    super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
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
    MoveToViewModel viewModel = this.mViewModel;
    // Both values are read on every pass, even when the bit tests below skip their use. A null
    // view model gives null for each.
    ItemBinding itemBinding = viewModel == null ? null : viewModel.getItemBinding();
    ObservableList items = viewModel == null ? null : viewModel.getObservableList();
    // Bit 1 the folder list, 4 the view model, 2 a full invalidation.
    if ((dirtyFlags & 0x7L) != 0L) {
      // Points observer slot 0 at the current list, so a new view model's list is watched from now
      // on.
      updateRegistration(0, items);
    }
    // Only a full invalidation (bit 2) installs the layout manager; a list change (bit 1) or a new
    // view model (bit 4) keeps the existing one.
    if ((dirtyFlags & 0x2L) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView,
          me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(1, false));
    }
    // Example: the list reports a change, so onFieldChange leaves the flags at 1. Then 1 & 7 is
    // non-zero and the adapter is set again, while 1 & 2 and 1 & 6 are zero, so the layout manager
    // and the click binding stay as they were.
    if ((dirtyFlags & 0x7L) != 0L) {
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.getChaOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0, the list, is registered. Returning false for any other field tells the base
    // that no rebind is needed.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((MoveToViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MoveToViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 4 makes the next pass redo the registration, the adapter and the click binding, but
      // not the layout manager.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
