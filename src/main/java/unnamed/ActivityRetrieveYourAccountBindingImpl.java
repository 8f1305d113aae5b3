package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.BR;
import com.galmera.signature.R;
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel;

/**
 * Binding of activity_retrieve_your_account for RetrieveYourAccountActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityRetrieveYourAccountBindingImpl extends ActivityRetrieveYourAccountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accountList, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.idNumber, 3);
    sViewsWithIds.put(R.id.keyboardContainer, 4);
    sViewsWithIds.put(R.id.qzc, 5);
    sViewsWithIds.put(R.id.realName, 6);
    sViewsWithIds.put(R.id.resultHint, 7);
    sViewsWithIds.put(R.id.resultTitle, 8);
    sViewsWithIds.put(R.id.sbStart, 9);
    sViewsWithIds.put(R.id.textv, 10);
    sViewsWithIds.put(R.id.xyb, 11);
  }

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityRetrieveYourAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityRetrieveYourAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[2]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (EditText) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (Button) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]);
    this.mboundView0 = (FrameLayout) bindings[0];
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
      setViewModel((RetrieveYourAccountViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(RetrieveYourAccountViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
