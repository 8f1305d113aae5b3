package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.seal.AddSealViewModel;

/**
 * Binding of activity_add_seal for AddSealActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class AddSealActivityBinding extends AddSealBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.leftLayout, 1);
    sViewsWithIds.put(R.id.rightLayout, 2);
    sViewsWithIds.put(R.id.roundRadio, 3);
    sViewsWithIds.put(R.id.squareRadio, 4);
    sViewsWithIds.put(R.id.ivBlack, 5);
    sViewsWithIds.put(R.id.ivBlue, 6);
    sViewsWithIds.put(R.id.ivRed, 7);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public AddSealActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AddSealActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7]);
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
      setViewModel((AddSealViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AddSealViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
