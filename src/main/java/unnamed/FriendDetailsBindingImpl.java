/*
 * Fills activity_friend_details from FriendDetailsViewModel. Each pass re-registers the view
 * model's four observable fields in slots 0 to 3; a change in slot n sets bit 1<<n.
 * executeBindings then updates only the views whose mask contains a set bit. Setting the view
 * model or invalidating sets a bit that is in every mask, so everything is rebound.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.business.FriendDetailsViewModel;
import com.example.module_my.bean.FriendBean;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_friend_details for FriendDetailsActivity: the member's name, contact, join time and permissions
 * from the view model; the back image closes, the permission row (shown as the view model's visibility says) opens the
 * assignment. Bits 0x1 to 0x8 are the observed fields, 0x10 the view model.
 */
public class FriendDetailsBindingImpl extends FriendDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Thirteen ids take slots 1 to 13 after the root in slot 0, hence 14 slots for mapBindings.
   */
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

  private final RelativeLayout rowThree;

  private final TextView tvRowOne;

  private final TextView tvRowTwo;

  private final TextView tvRowThree;

  private long mDirtyFlags = -1L;

  public FriendDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FriendDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed-field slots, matching the four updateRegistration calls.
    super(bindingComponent, root, 4, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These private fields refer to the same views the super constructor received from slots 5, 7,
    // 9 and 8.
    this.rowThree = (RelativeLayout) bindings[5];
    this.tvRowOne = (TextView) bindings[7];
    this.tvRowTwo = (TextView) bindings[9];
    this.tvRowThree = (TextView) bindings[8];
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
      this.mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    FriendDetailsViewModel viewModel = this.mViewModel;
    // The flags are already cleared at this point, so a pass without a view model changes no view
    // and leaves no bindings pending.
    if (viewModel == null) {
      return;
    }
    // Registering on every pass makes the fields of the current view model the ones that are
    // observed.
    updateRegistration(0, viewModel.friend);
    updateRegistration(1, viewModel.authText);
    updateRegistration(2, viewModel.title);
    updateRegistration(3, viewModel.visibility);
    // friend may hold null, in which case the name and phone texts are set to null.
    FriendBean friend = viewModel.friend.get();
    if ((dirtyFlags & 0x31L) != 0L) {
      TextViewBindingAdapter.setText(this.nameText, friend == null ? null : friend.getName());
      TextViewBindingAdapter.setText(this.tvRowOne, friend == null ? null : friend.getPhone());
    }
    // Example: a change to authText fires slot 1, giving flags 0x2. 0x2 & 0x32 is nonzero while
    // 0x31, 0x34 and 0x38 give zero, so only the third row's text is rewritten.
    if ((dirtyFlags & 0x32L) != 0L) {
      TextViewBindingAdapter.setText(this.tvRowThree, viewModel.authText.get());
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      TextViewBindingAdapter.setText(this.tvRowTwo, viewModel.title.get());
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      this.rowThree.setVisibility(viewModel.visibility.get());
    }
    // Commands are re-attached only on a new view model or a full invalidation, not on field
    // changes.
    if ((dirtyFlags & 0x30L) != 0L) {
      ViewAdapter.onClickCommand(this.coverImage, viewModel.closeCommand, false);
      ViewAdapter.onClickCommand(this.rowThree, viewModel.permissionCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Any notification from a registered slot marks that slot dirty, and returning true asks the
      // runtime to rebind.
      this.mDirtyFlags |= 1L << localFieldId;
    }
    return true;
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
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x10 is in every mask in executeBindings, so a new view model rebinds every view.
      this.mDirtyFlags |= 0x10L;
    }
    requestRebind();
  }
}
