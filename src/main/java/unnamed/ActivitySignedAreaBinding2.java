/*
 * Wires the signed-area layout, whose only bound expression is the back text view's click command.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings
 * re-attach the command, and a null view model attaches a null command. No observables are
 * registered, so field changes never trigger a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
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
import com.example.module_contract.activity.SignedAreaViewModel;
import me.goldze.mvvmhabit.view.DragView2;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

/**
 * Binding of activity_signed_area for SignedAreaActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds the back control (返回) to the view model's finishOnClickCommand.
 */
public class ActivitySignedAreaBinding2 extends ActivitySignedAreaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 20, which the constructor casts in order into the base class's fields.
   * Slot 21 is the id-less back text view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.allPage, 1);
    sViewsWithIds.put(R.id.baseSignDetermine, 2);
    sViewsWithIds.put(R.id.blockImage, 3);
    sViewsWithIds.put(R.id.btnDel, 4);
    sViewsWithIds.put(R.id.btnReSign, 5);
    sViewsWithIds.put(R.id.contract, 6);
    sViewsWithIds.put(R.id.imgBottom, 7);
    sViewsWithIds.put(R.id.imgTop, 8);
    sViewsWithIds.put(R.id.oneMeasure1, 9);
    sViewsWithIds.put(R.id.oneMeasure2, 10);
    sViewsWithIds.put(R.id.pagers, 11);
    sViewsWithIds.put(R.id.rlPage, 12);
    sViewsWithIds.put(R.id.rlSiginResult, 13);
    sViewsWithIds.put(R.id.rlSignatureFinish, 14);
    sViewsWithIds.put(R.id.rlSignedButton, 15);
    sViewsWithIds.put(R.id.signCheck, 16);
    sViewsWithIds.put(R.id.signEnd, 17);
    sViewsWithIds.put(R.id.signStart, 18);
    sViewsWithIds.put(R.id.signedFrame, 19);
    sViewsWithIds.put(R.id.wholePage, 20);
  }

  private final LinearLayout mboundView0;

  /**
   * The back control. It has no id, so it exists only here and is reached through its binding
   * slot.
   */
  private final TextView mboundView21;

  /**
   * All ones until invalidateAll narrows it to 0x2. setViewModel adds 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivitySignedAreaBinding2(DataBindingComponent bindingComponent, View root) {
    // Twenty-two slots: 0 is the root LinearLayout, 1 to 20 are the id'd views, and 21 is the back
    // text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivitySignedAreaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 reserves no observable slots, which matches onFieldChange always
    // returning false. The casts must follow the base constructor's parameter order exactly.
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (DragView2) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (FrameLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (RelativeLayout) bindings[14], (RelativeLayout) bindings[15], (CheckBox) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (ZoomLayout) bindings[20]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView21 = (TextView) bindings[21];
    this.mboundView21.setTag(null);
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
      // The value 0x2 alone passes the 0x3 mask, so the back command is bound on the first pass
      // even before a view model exists.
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
    // Either bit re-binds. When mViewModel is null, a null command is bound, which replaces any
    // earlier one.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.mboundView21, mViewModel != null ? mViewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is never anything to mark dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((SignedAreaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(SignedAreaViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // This bit is guarded by the same lock as executeBindings, so a view model set during a pass
      // is bound on the next pass.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
