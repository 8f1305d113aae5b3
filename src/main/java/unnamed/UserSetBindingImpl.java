package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.UserSetViewModel;

/**
 * Binding of activity_user_set for UserSetActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class UserSetBindingImpl extends UserSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.authLayout, 1);
    sViewsWithIds.put(R.id.faceLoginSwitch, 2);
    sViewsWithIds.put(R.id.linearLayout8, 3);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UserSetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (Switch) bindings[2], (LinearLayout) bindings[3]);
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
    synchronized (this) {
      this.mDirtyFlags = 0L;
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
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
