/*
 * Gives ChooseStaffActivity typed access to activity_choose_staff: the back image and the staff
 * list. The constructor maps the tree, passes both views to the base class and marks everything
 * dirty. Because nothing in the layout reads the ChooseStaffViewModel, executeBindings just clears
 * the flags and setViewModel only stores it. The activity drives the list and the back button
 * directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.business.ChooseStaffViewModel;

/**
 * Binding of activity_choose_staff for ChooseStaffActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ChooseStaffBinding extends ActivityChooseStaffBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; ivBack takes slot 1 and recyclerView slot 2, in the order the casts in the
   * private constructor expect.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private final LinearLayout mboundView0;

  /**
   * All bits set, so the binding counts as pending from construction until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ChooseStaffBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two ids. There is no include, hence the null sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChooseStaffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers: bindings[1] must be the ImageView and bindings[2] the
    // RecyclerView. Renumbering the static map without changing these breaks at cast time.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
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
      // 2 is the only flag defined here. It is enough to make hasPendingBindings true.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only marks the binding clean.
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
      setViewModel((ChooseStaffViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ChooseStaffViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
