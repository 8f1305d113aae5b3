/*
 * Binds the about-screen layout. The constructor maps eight view slots: slot 0 is the root
 * LinearLayout and slots 1 to 7 come from sViewsWithIds. It passes the typed views to the
 * superclass and then invalidates, so one binding pass is pending. The dirty flag only records
 * that a pass is pending: executeBindings clears it and sets no view values. setViewModel only
 * stores the model and does not request a rebind.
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

import com.example.module_my.R;
import com.example.module_my.BR;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AboutActivityBinding extends ActivityBindingBase2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its index in the bindings array; index 0 is taken by the root view, so
   * numbering starts at 1.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.img_logo, 4);
    sViewsWithIds.put(R.id.versionName, 5);
    sViewsWithIds.put(R.id.yhxy, 6);
    sViewsWithIds.put(R.id.yszc, 7);
  }

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public AboutActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

  protected boolean onFieldChange(int localFieldId, Object object, int i) {
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Throws ClassCastException if the variable for BR.viewModel is not a BaseViewModel.
      setViewModel((BaseViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  public void setViewModel(BaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private AboutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index is the slot given to that id in sViewsWithIds, for example back at 2 and
    // versionName at 5, so changing the map means changing these indexes too.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[4], (RelativeLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first binding pass.
    invalidateAll();
  }
}
