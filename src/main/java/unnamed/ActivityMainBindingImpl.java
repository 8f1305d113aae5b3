/*
 * Connects the root view of activity_main to ActivityMainBinding. The constructor maps the root
 * and two id-mapped views into a three-slot array, hands the bottom navigation view to the base,
 * and marks the binding dirty with invalidateAll. mDirtyFlags is shared under the object's lock by
 * the flag methods, and setViewModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.BR;
import com.galmera.signature.R;
import com.galmera.signature.ui.main.MainViewModel;

/**
 * Binding of activity_main for MainActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomNavigation, 1);
    // fl_content occupies slot 2 so the array size is 3, but the constructor does not keep a
    // reference to it.
    sViewsWithIds.put(R.id.fl_content, 2);
  }

  private final LinearLayout mboundView0;

  /**
   * Every bit is set at first; the constructor's invalidateAll narrows this to 2, so
   * hasPendingBindings stays true until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0: nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[1]);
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
      // Sets the full-invalidation bit and then requests a rebind outside the lock, so
      // executeBindings can take the same lock when it runs.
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
    // Only BR.viewModel is accepted; an object of another type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((MainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MainViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
