package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateManagementItemViewModel;

/**
 * Binding of item_multi_manage for TemplateManagementViewModel item. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ItemMultiManageBinding extends ItemMultiManageBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemMultiManageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemMultiManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    if (BR.itemViewModel == variableId) {
      setItemViewModel((TemplateManagementItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(TemplateManagementItemViewModel itemViewModel) {
    // Nothing in the layout reads the itemViewModel, so no rebind is requested.
    this.mItemViewModel = itemViewModel;
  }
}
