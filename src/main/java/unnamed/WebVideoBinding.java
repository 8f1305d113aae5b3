/*
 * Binds the web-video screen's layout. The constructor maps the inflated tree into eight slots,
 * passes the seven id'd views to the superclass as typed fields, and marks the binding dirty so
 * the first pass runs. The flags change only through invalidateAll, which sets them, and
 * executeBindings, which zeroes them; setViewModel stores the view model without touching them.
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
import com.example.module_my.BR;
import com.example.module_my.R;
import com.google.android.material.tabs.TabLayout;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding of activity_web_video for WebVideoActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class WebVideoBinding extends ActivityWebVideoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 7 fix the order of the superclass arguments in the constructor; slot 0 is
   * the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.back, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.relativeLayout1, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.tabLayout1, 6);
    sViewsWithIds.put(R.id.webView, 7);
  }

  private final LinearLayout mboundView0;

  /**
   * All bits are set at first, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public WebVideoBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus the seven id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private WebVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout at that id, or building the binding
    // throws ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (RelativeLayout) bindings[4], (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[5], (TabLayout) bindings[6], (WebView) bindings[7]);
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
      // Replaces the flags with 2, which hasPendingBindings reports as pending until
      // executeBindings runs.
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
    // No fields are observed, so nothing here ever marks the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for the viewModel id; a value that is not a BaseViewModel fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(BaseViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
