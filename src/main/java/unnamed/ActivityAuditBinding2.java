/*
 * Connects activity_audit's views to an AuditViewModel with one live binding: the finish command
 * on a TextView that has no id, kept privately as mboundView13. The constructor maps the tree,
 * passes the twelve views that have ids to the base class, and invalidates everything.
 * setViewModel sets bit 0 and requests a rebind. executeBindings swaps the flags for zero under
 * the lock and rebinds the click when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.AuditViewModel;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

/**
 * Binding of activity_audit for AuditActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds the back control (返回) to the view model's finishOnClickCommand.
 */
public class ActivityAuditBinding2 extends ActivityAuditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for the views that have ids. Slot 13 is absent because that view is reached
   * without an id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.btnAffirmContract, 1);
    sViewsWithIds.put(R.id.layoutAuditResult, 2);
    sViewsWithIds.put(R.id.lookContract, 3);
    sViewsWithIds.put(R.id.mFrameLayout, 4);
    sViewsWithIds.put(R.id.mobiles, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.num, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.relativeLayout, 9);
    sViewsWithIds.put(R.id.relativeStatus, 10);
    sViewsWithIds.put(R.id.status, 11);
    sViewsWithIds.put(R.id.zoomLayout, 12);
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView13;

  /**
   * Bit 0 is set for a new view model and bit 1 by invalidateAll; executeBindings tests both
   * through 0x3.
   */
  private long mDirtyFlags = -1L;

  public ActivityAuditBinding2(DataBindingComponent bindingComponent, View root) {
    // 14 slots: the root at 0, the ids at 1 to 12, and mboundView13 at 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityAuditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (ImageView) bindings[11], (ZoomLayout) bindings[12]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The back control is kept here rather than in the base class, so only this binding can reach
    // it.
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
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
      // Overwrites the flags; bit 1 alone passes the 0x3 test, so nothing set before is lost in
      // effect.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The read and the clear happen under one lock, so a flag set concurrently by setViewModel
      // is handled now or in the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: invalidateAll sets 2, and 2 & 3 is nonzero, so the first pass binds the click, to
      // a null command if no view model is set yet.
      ViewAdapter.onClickCommand(this.mboundView13, mViewModel != null ? mViewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AuditViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AuditViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // ORs so that a pending invalidation bit survives.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
