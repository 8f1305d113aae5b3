/*
 * Connects the activity_approver views to an ApproverViewModel. The constructor maps the inflated
 * tree into an array and hands 23 views to the base class. setViewModel marks bit 0 dirty and asks
 * for a rebind; executeBindings later reads and clears the flags and attaches the view model's
 * finish command to back. mDirtyFlags is the shared state, and it is touched only under the
 * binding's own lock. The constructor's invalidateAll makes the first pass run even before a view
 * model arrives, so back is first bound to a null command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.ApproverViewModel;

/**
 * Binding of activity_approver for ApproverActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds the back control to the view model's finishOnClickCommand.
 */
public class ActivityApproverBinding2 extends ActivityApproverBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids take 1 to 23, and the super call below reads the same indices.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.accept, 1);
    sViewsWithIds.put(R.id.btnBottomLayout, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.cancelSign, 4);
    sViewsWithIds.put(R.id.checkbox1, 5);
    sViewsWithIds.put(R.id.checkbox2, 6);
    sViewsWithIds.put(R.id.fanli, 7);
    sViewsWithIds.put(R.id.fanliAuth, 8);
    sViewsWithIds.put(R.id.fanli2, 9);
    sViewsWithIds.put(R.id.imageView4, 10);
    sViewsWithIds.put(R.id.leave, 11);
    sViewsWithIds.put(R.id.leave2, 12);
    sViewsWithIds.put(R.id.mandatoryItem, 13);
    sViewsWithIds.put(R.id.mandatoryLayout, 14);
    sViewsWithIds.put(R.id.moreList, 15);
    sViewsWithIds.put(R.id.mustList, 16);
    sViewsWithIds.put(R.id.textLayout, 17);
    sViewsWithIds.put(R.id.title, 18);
    sViewsWithIds.put(R.id.tvNote1, 19);
    sViewsWithIds.put(R.id.tvNote2, 20);
    sViewsWithIds.put(R.id.tvNote3, 21);
    sViewsWithIds.put(R.id.tvUsePerson, 22);
    sViewsWithIds.put(R.id.tvUsePerson2, 23);
  }

  private final LinearLayout mboundView0;

  /**
   * Bit 0 means the view model changed and bit 1 means a full invalidation. The -1 start value is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityApproverBinding2(DataBindingComponent bindingComponent, View root) {
    // 24 is the array size: the root plus the 23 ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityApproverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (CheckBox) bindings[5], (CheckBox) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (Switch) bindings[13], (RelativeLayout) bindings[14], (RecyclerView) bindings[15], (RecyclerView) bindings[16], (RelativeLayout) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it to find the view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later.
    setRootTag(root);
    // Sets the full-invalidation bit so the first executeBindings binds back even if setViewModel
    // is never called.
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
      // Overwrites rather than ORs, because bit 1 alone already passes the single 0x3 test in
      // executeBindings.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under one lock means a flag set by setViewModel on another thread
      // lands in this pass or the next, and is never lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With no view model the command is null, so back has a real action only after setViewModel.
      ViewAdapter.onClickCommand(this.back, mViewModel != null ? mViewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout registers no observables, so no field change can mark anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id gets false, meaning this binding did not take it.
    if (BR.viewModel == variableId) {
      setViewModel((ApproverViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ApproverViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // ORs in bit 0 so that a pending full invalidation is not dropped.
      this.mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells this binding's observers that viewModel changed; requestRebind
    // then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
