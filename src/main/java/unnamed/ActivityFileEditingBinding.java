/*
 * Connects the root view of activity_file_editing to ActivityBindingBase. The constructor maps the
 * root and four id-mapped views into a five-slot array, passes the four to the base, clears the
 * root's tag and calls invalidateAll. mDirtyFlags, guarded by the object's lock, is set by
 * invalidateAll and cleared by executeBindings; hasPendingBindings reads it in between.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.FileEditingViewModel;

/**
 * Binding of activity_file_editing for FileEditingActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityFileEditingBinding extends ActivityBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.navBar, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }

  private final LinearLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll stores 2, so a pending rebind is
   * reported from construction on.
   */
  private long mDirtyFlags = -1L;

  public ActivityFileEditingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFileEditingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the indexes in sViewsWithIds: image, nav bar, text, then web view.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3], (WebView) bindings[4]);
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
      // Bit 2 means everything is stale; requestRebind then schedules executeBindings, which here
      // only resets the flags to 0.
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
    // Returns true only for BR.viewModel. The cast throws ClassCastException if the value is not a
    // FileEditingViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((FileEditingViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(FileEditingViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
