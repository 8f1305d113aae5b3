/*
 * Binds the template management layout to TemplateManagementViewModel using four dirty bits. Bit 1
 * is editMode, 2 is allChecked, 4 is a new view model and 8 is full invalidation. Bit 8 sets the
 * list's layout manager. Bits 4 or 8 with a view model attach the adapter, the refresh commands
 * and the click commands. editMode drives whether edit or done is shown and whether the edit bar
 * is visible, and allChecked drives the select-all box. Each block runs only for its own bits, so
 * a flag change never re-creates listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of activity_template_management for TemplateManagementActivity: the template list, pull to
 * refresh and the back arrow follow the view model; the tabs and buttons are read by the screen. 编辑/完成
 * toggle editMode, which shows the edit bar (全选 to selectAllCommand, 删除 to deleteCommand).
 */
public class ActivityTemplateManagementBinding extends TemplateManagementActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 1 to 18. Slots 19 to 23 hold id-less views bound only here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.layoutTop, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.menuLayout, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.refreshLayout, 9);
    sViewsWithIds.put(R.id.tabLayout2, 10);
    sViewsWithIds.put(R.id.menuLayout2, 11);
    sViewsWithIds.put(R.id.tvVersion, 12);
    sViewsWithIds.put(R.id.tvAgreement, 13);
    sViewsWithIds.put(R.id.ivLogo, 14);
    sViewsWithIds.put(R.id.text0, 15);
    sViewsWithIds.put(R.id.text1, 16);
    sViewsWithIds.put(R.id.addtemplate, 17);
    sViewsWithIds.put(R.id.why, 18);
  }

  private final LinearLayout mboundView0;

  /**
   * The same view the base class receives from slot 3, kept here so that the back command can be
   * attached to it.
   */
  private final ImageView mBack;

  private final TextView mEdit;

  private final TextView mDone;

  /**
   * A plain View, so only its visibility is used.
   */
  private final View mEditBar;

  private final CheckBox mSelectAll;

  private final TextView mDelete;

  /**
   * All ones until invalidateAll narrows it to bit 8.
   */
  private long mDirtyFlags = -1L;

  public ActivityTemplateManagementBinding(DataBindingComponent bindingComponent, View root) {
    // Twenty-four slots: 0 is the root, 1 to 18 are the id'd views and 19 to 23 are the edit
    // controls.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityTemplateManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 2 reserves the editMode and allChecked registrations. The casts must
    // follow the base constructor's parameter order.
    super(bindingComponent, root, 2, (TextView) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[9], (RelativeLayout) bindings[10], (HorizontalScrollView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (ImageView) bindings[14]);
    // Slot 3 is passed to the base constructor and is also kept here as the back arrow, so both
    // references point to one view.
    this.mBack = (ImageView) bindings[3];
    // These four are assigned after the constructor, so they are not among the views the base
    // class receives as arguments.
    this.text0 = (TextView) bindings[15];
    this.text1 = (TextView) bindings[16];
    this.addtemplate = (TextView) bindings[17];
    this.why = (ImageView) bindings[18];
    this.mEdit = (TextView) bindings[19];
    this.mEdit.setTag(null);
    this.mDone = (TextView) bindings[20];
    this.mDone.setTag(null);
    this.mEditBar = (View) bindings[21];
    this.mEditBar.setTag(null);
    this.mSelectAll = (CheckBox) bindings[22];
    this.mSelectAll.setTag(null);
    this.mDelete = (TextView) bindings[23];
    this.mDelete.setTag(null);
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
      // Bit 8 alone passes all three later masks, so the first pass binds everything at once.
      this.mDirtyFlags = 8L;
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
    TemplateManagementViewModel viewModel = this.viewModel;
    // Runs only on full invalidation, so a new view model keeps the existing layout manager. The 1
    // is the orientation argument.
    if ((dirtyFlags & 8L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView,
          me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(1, false));
    }
    // the list, pull to refresh / load more and the back arrow follow the view model
    if ((dirtyFlags & 12L) != 0 && viewModel != null) {
      // The null arguments leave the adapter's optional hooks unset. Changes to itemList reach the
      // list through the adapter rather than through dirty bits.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.itemBinding, viewModel.itemList, null, null, null, null);
      SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, viewModel.refreshCommand, viewModel.loadMoreCommand);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mBack, viewModel.finishCommand, false);
      // Edit and done share toggleEditCommand, so the same command both enters and leaves edit
      // mode. The visibility block below swaps which of the two controls shows.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mEdit, viewModel.toggleEditCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mDone, viewModel.toggleEditCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mDelete, viewModel.deleteCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mSelectAll, viewModel.selectAllCommand);
    }
    // bit 1 editMode, 2 allChecked, 4 the view model, 8 a full invalidation
    if ((dirtyFlags & 13L) != 0) {
      // For example, when editMode becomes true, onFieldChange sets bit 1. Only this block's mask
      // 13 matches, so edit hides and done and the edit bar show without any commands being
      // rebound.
      ObservableBoolean editMode = viewModel == null ? null : viewModel.editMode;
      updateRegistration(0, editMode);
      // A missing view model or field counts as not editing, which shows edit and hides the bar.
      boolean editing = editMode != null && editMode.get();
      this.mEdit.setVisibility(editing ? View.GONE : View.VISIBLE);
      this.mDone.setVisibility(editing ? View.VISIBLE : View.GONE);
      this.mEditBar.setVisibility(editing ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 14L) != 0) {
      // Re-registered on every matching pass, so a new view model's allChecked replaces the old
      // one.
      ObservableBoolean allChecked = viewModel == null ? null : viewModel.allChecked;
      updateRegistration(1, allChecked);
      boolean checked = allChecked != null && allChecked.get();
      // The box is touched only when its state differs from the model, which avoids re-binding the
      // listener on every pass.
      if (this.mSelectAll.isChecked() != checked) {
        // shown, not chosen: the rows keep their own checks
        this.mSelectAll.setOnCheckedChangeListener(null);
        this.mSelectAll.setChecked(checked);
        me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mSelectAll,
            viewModel == null ? null : viewModel.selectAllCommand);
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 map to bits 1 and 2. Any other id is rejected without marking the binding dirty.
    if (localFieldId < 0 || localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((TemplateManagementViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(TemplateManagementViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 4 re-runs all three blocks against the new view model, but not the layout-manager
      // step.
      this.mDirtyFlags |= 4L;
    }
    requestRebind();
  }
}
