/*
 * Connects the root view of activity_my_contract to ActivityMyContractBinding and binds one text
 * view's click to the view model's finish command. The constructor maps the root, the container
 * and that text view into three slots and then calls invalidateAll. setViewModel sets dirty bit 1
 * and invalidateAll sets bit 2; executeBindings clears both under the lock and rebinds the click
 * if either was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.MyContractViewModel;

/**
 * Binding of activity_my_contract for MyContractActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds the back control (返回) to the view model's finishOnClickCommand.
 */
public class ActivityMyContractBindingImpl extends ActivityMyContractBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.container, 1);
  }

  private final LinearLayout mboundView0;

  /**
   * Found at slot 2 by its layout tag; it is the only view here with a click binding.
   */
  private final TextView mboundView2;

  /**
   * All bits are set until the constructor's invalidateAll stores 2.
   */
  private long mDirtyFlags = -1L;

  public ActivityMyContractBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0: no observables are registered, so only setViewModel and invalidateAll
    // cause rebinds.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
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
    // Mask 3 covers the setViewModel bit and the invalidate bit. The pass uses mViewModel as it is
    // now and passes null when none is set.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.mboundView2, mViewModel != null ? mViewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((MyContractViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MyContractViewModel viewModel) {
    this.mViewModel = viewModel;
    // Set before requestRebind so the scheduled pass sees bit 1 and rebinds the click.
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
