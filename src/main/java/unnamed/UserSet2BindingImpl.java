/*
 * Ties three clickable views of activity_user_set2 to UserSetViewModel commands. Setting the view
 * model or invalidating marks the binding dirty and requests a rebind, and executeBindings then
 * reattaches the back, service and closure commands. Nothing is observed, so the handlers change
 * only when a view model is set or everything is invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.UserSetViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_user_set2 for UserSet2Activity: back, customer service and the account closure request run the
 * view model's commands.
 */
public class UserSet2BindingImpl extends UserSet2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There is no id map. The root and the three command views are found through their binding
    // tags, which gives an array of 4.
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  private final ImageView back;
  private final TextView serviceRow;
  private final TextView closeRow;

  private long mDirtyFlags = -1L;

  public UserSet2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserSet2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means no observable is tracked, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back = (ImageView) bindings[1];
    this.serviceRow = (TextView) bindings[2];
    this.closeRow = (TextView) bindings[3];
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
    UserSetViewModel viewModel = this.mViewModel;
    // Bit 1 means a new view model and bit 2 a full invalidate. With a null view model, nothing is
    // called, so the previously attached click commands stay in place.
    if (viewModel != null && (dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.back, viewModel.getFinishOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.serviceRow, viewModel.getLxkfClick(), false);
      ViewAdapter.onClickCommand(this.closeRow, viewModel.getLogoutClick(), false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((UserSetViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(UserSetViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR-ing keeps any pending invalidate bit. requestRebind then schedules executeBindings.
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
