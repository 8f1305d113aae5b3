/*
 * Connects the root view of activity_face_login to FaceLoginBinding. The constructor uses
 * mapBindings to collect the layout's views into an array by index, passes five of them to the
 * base, tags the root and marks everything dirty. The dirty-flag methods share mDirtyFlags under
 * the object's lock: invalidateAll sets it and asks for a rebind, executeBindings later clears it,
 * and hasPendingBindings reports whether that has happened yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.BR;
import com.galmera.signature.R;
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel;

/**
 * Binding of activity_face_login for FaceLoginActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityFaceLoginBindingImpl extends FaceLoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's value is its slot in the bindings array, and the root takes slot 0, so the ids
    // fill slots 1 to 5 and mapBindings is sized 6.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.codeLogin, 3);
    sViewsWithIds.put(R.id.faceLogin, 4);
    sViewsWithIds.put(R.id.greetingText, 5);
  }

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 2. Either way
   * hasPendingBindings is true until the first executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityFaceLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityFaceLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types at these indexes; a layout view of another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (Button) bindings[4]
        , (TextView) bindings[5]);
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
      // Bit 2 marks a full invalidation. Assigning instead of OR-ing drops any other pending bit,
      // which these flags never act on.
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
    // For any other id this returns false, so the caller knows the layout has no such variable. A
    // value of the wrong type fails the cast with ClassCastException.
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
