/*
 * Maps the business-settings layout's views into an array, hands the five views that have ids to
 * the superclass fields, and keeps the root here. setViewModel stores the model without marking
 * anything dirty, and invalidateAll sets a bit that executeBindings never reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding of activity_business_set for BusinessSetActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class BusinessSetBinding extends ActivityBusinessSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.idBack, 1);
    sViewsWithIds.put(R.id.idCancel, 2);
    sViewsWithIds.put(R.id.idUpdate, 3);
    sViewsWithIds.put(R.id.idUpdateName, 4);
    sViewsWithIds.put(R.id.rootLayout, 5);
  }

  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set and is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public BusinessSetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BusinessSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5]);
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
    // No observable fields are registered (local field count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      // Because of the cast, a variable that is not a BaseViewModel fails here with
      // ClassCastException.
      setViewModel((BaseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(BaseViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.viewModel = viewModel;
  }
}
