/*
 * Binds the contract fragment to a ContractViewModel by dirty bits. setViewModel and changes in
 * the three observed values set bits, and executeBindings clears them under the lock. It then
 * redoes only the parts whose mask they hit: the list adapter, each counter text and the click
 * commands, plus the layout manager on a full invalidation only. The list, pending-sign count and
 * pending-review count are registered as local ids 0, 1 and 2, which onFieldChange turns back into
 * bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.fragment.ContractViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binding of fragment_contract for ContractFragment: the folder list (items with itemBinding), the
 * pending-sign and pending-review labels and counters and their clicks, my contracts.
 */
public class FragmentContractBindingImpl extends FragmentContractBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.guideTargetLayout, 2);
    sViewsWithIds.put(R.id.pendingReviewView, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView6;

  private final TextView mboundView7;

  private final TextView mboundView8;

  private final TextView mboundView9;

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentContractBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: 0 is the root, 1 to 5 are the views with ids, and 6 to 9 are the tagged labels
    // kept below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observables, matching the registration ids 0 to 2.
    super(bindingComponent, root, 3, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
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
      this.mDirtyFlags = 0x2L;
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
    ContractViewModel viewModel = this.mViewModel;
    ItemBinding itemBinding = null;
    ObservableList items = null;
    ObservableField signCount = null;
    ObservableField reviewCount = null;
    // Bit 1 the folder list, 4 the pending-sign count, 8 the pending-review count, 16 the view
    // model, 2 a full invalidation.
    if (viewModel != null) {
      // The fields are read even when unchanged, so every block sees the current view model's
      // values; with no view model they stay null.
      itemBinding = viewModel.itemBinding;
      items = viewModel.items;
      signCount = viewModel.pendingSignCount;
      reviewCount = viewModel.pendingReviewCount;
    }
    if ((dirtyFlags & 0x13L) != 0L) {
      // Registers the list, or drops the old registration when it is null, so list changes come
      // back as bit 0x1.
      updateRegistration(0, items);
    }
    if ((dirtyFlags & 0x16L) != 0L) {
      updateRegistration(1, signCount);
      // Example: a pendingSignCount holding 3 shows 3, while null or no view model shows 0. A
      // later change sets bit 0x4, which hits this mask but not 0x1A.
      Object n = signCount == null ? null : signCount.get();
      this.mboundView6.setText(n == null ? "0" : String.valueOf(n));
    }
    if ((dirtyFlags & 0x1AL) != 0L) {
      updateRegistration(2, reviewCount);
      Object n = reviewCount == null ? null : reviewCount.get();
      this.mboundView7.setText(n == null ? "0" : String.valueOf(n));
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      // This runs only on a full invalidation, which the constructor triggers, so the vertical,
      // non-reversed linear manager is set once.
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView,
          me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(1, false));
    }
    if ((dirtyFlags & 0x13L) != 0L) {
      // Runs on a list change, a new view model or a full invalidation, handing the current
      // itemBinding and list to the adapter.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
    }
    if ((dirtyFlags & 0x12L) != 0L) {
      // Only bits 0x2 and 0x10 rewire the clicks, and a null view model passes null commands. The
      // pending-review label and counter share pendingReviewClick, and labels 6 and 8 share
      // pendingSignClick.
      ViewAdapter.onClickCommand(this.pendingReviewView, viewModel == null ? null : viewModel.pendingReviewClick, false);
      ViewAdapter.onClickCommand(this.mboundView6, viewModel == null ? null : viewModel.pendingSignClick, false);
      ViewAdapter.onClickCommand(this.mboundView7, viewModel == null ? null : viewModel.pendingReviewClick, false);
      ViewAdapter.onClickCommand(this.mboundView8, viewModel == null ? null : viewModel.pendingSignClick, false);
      ViewAdapter.onClickCommand(this.mboundView9, viewModel == null ? null : viewModel.myContractClick, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps local ids to bits: 0, the list, to 0x1; 1, the sign count, to 0x4; and 2, the review
    // count, to 0x8. Any other id is ignored and returns false.
    long flag = localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x4L : localFieldId == 2 ? 0x8L : 0L;
    if (flag == 0L) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= flag;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ContractViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ContractViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    }
    // Listeners of the binding's own viewModel property are told before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
