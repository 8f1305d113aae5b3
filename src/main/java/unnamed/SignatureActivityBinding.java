/*
 * Binds the signature screen layout. The constructor maps nine slots: slot 0 is the root
 * RelativeLayout and slots 1 to 8 come from sViewsWithIds. It passes the typed views to the
 * superclass, then invalidates once. executeBindings only clears the dirty flag and sets no view
 * values, and setViewModel stores the model without requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.view.SignatureView;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SignatureActivityBinding extends SignatureBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to bindings-array indexes starting at 1, because index 0 is the root view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.tv_ok, 4);
    sViewsWithIds.put(R.id.signature, 5);
    sViewsWithIds.put(R.id.iv_black, 6);
    sViewsWithIds.put(R.id.iv_red, 7);
    sViewsWithIds.put(R.id.btn_clear, 8);
  }

  private final RelativeLayout mboundView0;

  /**
   * All bits set means a pass is pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public SignatureActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

  public void invalidateAll() {
    // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
    synchronized (this) {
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
    // Returns true only for BR.viewModel; a variable of any other type under that id fails with
    // ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  public void setViewModel(BaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private SignatureActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index matches sViewsWithIds, for example btn_clear at 8, iv_black at 6 and signature at
    // 5, so changing either side means changing the other.
    super(bindingComponent, root, 0, (ImageView)bindings[8], (ImageView)bindings[6], (ImageView)bindings[7], (RelativeLayout)bindings[1], (SignatureView)bindings[5], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first binding pass.
    invalidateAll();
  }
}
