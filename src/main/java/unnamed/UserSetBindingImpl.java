/*
 * Drives activity_user_set from a UserSetViewModel using dirty flags: bit 1 for a new view model,
 * bit 2 for invalidateAll, and bit 4 for a change in any of three watched observables. Commands
 * for the seven clickable rows are reattached only on bits 1 or 2. The industry name and the
 * visibility of the industry and mobile rows are reread, and their observables reregistered, on
 * every rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.UserSetViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_user_set for UserSetActivity: the screen reads the auth section, face-login switch and cache row
 * itself; back, profile, mobile, industry, notices, account page and log out run the view model's commands, the
 * industry row shows its name and shows only while isShow, the mobile row only while visibity6.
 */
public class UserSetBindingImpl extends UserSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.authLayout, 1);
    sViewsWithIds.put(R.id.faceLoginSwitch, 2);
    sViewsWithIds.put(R.id.linearLayout8, 3);
  }

  private final LinearLayout mboundView0;
  private final ImageView back;
  private final TextView profileRow;
  private final TextView mobileRow;
  private final LinearLayout industryRow;
  private final TextView industryText;
  private final TextView noticeRow;
  private final TextView accountRow;
  private final TextView logoutRow;

  private long mDirtyFlags = -1L;

  public UserSetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 1 to 3 come from the id map and go to the base class. The other eight views, in slots
    // 4 to 11, are found through binding tags, so there are 12 slots in all with the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UserSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves observable slots 0 for hylx, 1 for isShow and 2 for visibity6.
    super(bindingComponent, root, 3, (LinearLayout) bindings[1], (Switch) bindings[2], (LinearLayout) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back = (ImageView) bindings[4];
    this.profileRow = (TextView) bindings[5];
    this.mobileRow = (TextView) bindings[6];
    this.industryRow = (LinearLayout) bindings[7];
    this.industryText = (TextView) bindings[8];
    this.noticeRow = (TextView) bindings[9];
    this.accountRow = (TextView) bindings[10];
    this.logoutRow = (TextView) bindings[11];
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    UserSetViewModel viewModel = this.mViewModel;
    if (viewModel == null) {
      return;
    }
    // A change in hylx, isShow or visibity6 sets only bit 4, so it skips these commands and
    // reaches only the text and visibility updates below.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.back, viewModel.getFinishOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.profileRow, viewModel.getProfileStOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.mobileRow, viewModel.getUpdateMobile(), false);
      ViewAdapter.onClickCommand(this.industryRow, viewModel.getUpdateIndustry(), false);
      ViewAdapter.onClickCommand(this.noticeRow, viewModel.getNoticeActivity(), false);
      ViewAdapter.onClickCommand(this.accountRow, viewModel.getStartClick(), false);
      ViewAdapter.onClickCommand(this.logoutRow, viewModel.getOutOnClickCommand(), false);
    }
    updateRegistration(0, viewModel.getHylx());
    updateRegistration(1, viewModel.isShow());
    updateRegistration(2, viewModel.getVisibity6());
    TextViewBindingAdapter.setText(this.industryText, viewModel.getHylx().get());
    // safeUnbox turns a null Boolean into false, so an unset isShow hides the industry row with
    // GONE instead of throwing.
    this.industryRow.setVisibility(ViewDataBinding.safeUnbox(viewModel.isShow().get()) ? View.VISIBLE : View.GONE);
    this.mobileRow.setVisibility(ViewDataBinding.safeUnbox(viewModel.getVisibity6().get()) ? View.VISIBLE : View.GONE);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // All three watched fields set the same bit, because executeBindings rereads all three
      // anyway. Returning true asks for a rebind.
      this.mDirtyFlags |= 4L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((UserSetViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(UserSetViewModel viewModel) {
    // The new view model's observables are registered at the next rebind, where they replace the
    // old ones in slots 0 to 2.
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
