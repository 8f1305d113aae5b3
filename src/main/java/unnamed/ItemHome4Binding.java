/*
 * Fills a Home-tab contract row from its ContractItemViewModel. setItemViewModel and invalidateAll
 * each set a dirty bit under the object lock and request a rebind. executeBindings later takes and
 * clears the bits. If any bit is set and a view model is present, it copies the model's current
 * values into the text views and attaches the model's commands to the row root.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_home.bean.HomeItemBean;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.fragment.ContractItemViewModel;

/**
 * Binding of item_home4 (a contract someone else started, on the Home tab): name, state and date of
 * the row's contract; tap and long press follow the row's view model.
 */
public class ItemHome4Binding extends ItemHome4Binding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id'd view to its slot in the array that mapBindings fills; slot 0 is the root, so
   * there are four slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.text1, 1);
    sViewsWithIds.put(R.id.text2, 2);
    sViewsWithIds.put(R.id.text3, 3);
  }

  private final LinearLayout mboundView0;

  private final TextView mState;

  /**
   * Starts with every bit set, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemHome4Binding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemHome4Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets slots 1 to 3 as text1, text2 and text3; slot 0 is kept here as the row
    // root.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.mState = (TextView) bindings[2];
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
      // Bit 2 means a full rebind and bit 1 a new view model; assigning drops bit 1, which is
      // harmless because executeBindings treats both bits alike.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets a fresh bit and gets its own rebind.
      this.mDirtyFlags = 0L;
    }
    // With a null view model the block below is skipped, so the views keep what they showed
    // before.
    ContractItemViewModel itemViewModel = this.mItemViewModel;
    // a contract someone else started: its name (or remark), its state and its date; a tap opens
    // it, a long press offers to take it off the home list
    if ((dirtyFlags & 3L) != 0 && itemViewModel != null) {
      HomeItemBean.ListDTO item = itemViewModel.contractItem.get();
      // A non-null remark always wins: remark "Lease" with name "Contract A" shows "Lease"; a null
      // remark shows "Contract A".
      String name = item == null ? null : (item.getRemarkContent() != null ? item.getRemarkContent() : item.getName());
      TextViewBindingAdapter.setText(this.text1, name);
      TextViewBindingAdapter.setText(this.mState, itemViewModel.statusText.get());
      TextViewBindingAdapter.setText(this.text2, itemViewModel.titleText.get());
      ViewAdapter.onClickCommand(this.mboundView0, itemViewModel.openContractCommand, false);
      ViewAdapter.onLongClickCommand2(this.mboundView0, itemViewModel.moreCommand);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered (local field count 0), so changing the view model's observable
    // fields alone never schedules a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.itemViewModel == variableId) {
      setItemViewModel((ContractItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(ContractItemViewModel viewModel) {
    this.mItemViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
