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
import com.example.module_my.activity.business.FriendDetailsViewModel;

/**
 * Binding of activity_friend_details for FriendDetailsActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class FriendDetailsBindingImpl extends FriendDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.avatarImage, 1);
    sViewsWithIds.put(R.id.coverImage, 2);
    sViewsWithIds.put(R.id.nameText, 3);
    sViewsWithIds.put(R.id.rowOne, 4);
    sViewsWithIds.put(R.id.rowThree, 5);
    sViewsWithIds.put(R.id.rowTwo, 6);
    sViewsWithIds.put(R.id.tvRowOne, 7);
    sViewsWithIds.put(R.id.tvRowThree, 8);
    sViewsWithIds.put(R.id.tvRowTwo, 9);
    sViewsWithIds.put(R.id.remarkText, 10);
    sViewsWithIds.put(R.id.viewTop, 11);
    sViewsWithIds.put(R.id.viewCenter, 12);
    sViewsWithIds.put(R.id.viewBottom, 13);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FriendDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FriendDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]);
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
      setViewModel((FriendDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(FriendDetailsViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
