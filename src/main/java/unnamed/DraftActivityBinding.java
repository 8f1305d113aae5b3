/*
 * Binds the draft screen to a DraftViewModel through dirty bits: 0x1 marks a change in the
 * observed isShowCheck, 0x2 a new view model and 0x4 a full invalidation. setViewModel and
 * observable changes set bits and ask for a rebind. executeBindings then takes and clears the bits
 * under the lock and redoes only the parts those bits touch. The view-model block wires the list,
 * refresh, clicks and the select-all box, and the visibility block swaps 编辑, 完成 and the edit bar
 * by isShowCheck.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.DraftViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_draft for DraftActivity: the recycler view shows the view model's draft rows, pull and
 * load-more run its refresh commands, the title bar's back, 编辑 and 完成 and the edit bar's 删除 its click commands;
 * 编辑 or 完成 and the edit bar show by isShowCheck, the select-all box's check is the view model's isChecked. The
 * screen reads the other views itself.
 */
public class DraftActivityBinding extends DraftBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view with an id to its slot in the bindings array; the other slots come from the
   * layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.checkbox, 3);
  }

  private final LinearLayout mboundView0;
  private final TextView backText;
  private final TextView editText;
  private final TextView doneText;
  private final LinearLayout editBar;
  private final TextView deleteText;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x4; zero means nothing
   * is pending.
   */
  private long mDirtyFlags = -1L;

  public DraftActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 is the root, 1 to 3 are the views with ids, and 4 to 8 are the tagged views
    // cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DraftActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observables this binding may register; isShowCheck is registered as local
    // id 0.
    super(bindingComponent, root, 1, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2], (CheckBox) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backText = (TextView) bindings[4];
    this.backText.setTag(null);
    this.editText = (TextView) bindings[5];
    this.editText.setTag(null);
    this.doneText = (TextView) bindings[6];
    this.doneText.setTag(null);
    this.editBar = (LinearLayout) bindings[7];
    this.editBar.setTag(null);
    this.deleteText = (TextView) bindings[8];
    this.deleteText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind.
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
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Reading and clearing under the lock means a change that lands during binding sets its bit
      // again and gets its own pass instead of being lost.
      this.mDirtyFlags = 0L;
    }
    // With no view model the wiring block is skipped, so earlier listeners and the adapter stay;
    // the visibility block still runs and shows 编辑.
    DraftViewModel viewModel = this.mViewModel;
    // the draft rows: the view model's list in its item layouts; pull and load-more, the clicks
    if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView,
          me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
          viewModel.getRecyclerleftitemBinding(), viewModel.getObservableList(), null, null, null, null);
      SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, viewModel.getOnRefreshCommand(),
          viewModel.getOnLoadMoreCommand());
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backText, viewModel.getFinishOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.editText, viewModel.getEditOnClickCommand1(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.doneText, viewModel.getEditOnClickCommand2(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteText, viewModel.getDelete(), false);
      // The box only writes into isChecked, and nothing here sets the box from it. The listener
      // holds this view model's field, so it is replaced when a new view model rebinds.
      final ObservableBoolean checked = viewModel.isChecked();
      this.checkbox.setOnCheckedChangeListener((button, isChecked) -> checked.set(isChecked));
    }
    // 编辑 outside edit mode; 完成 and the edit bar in it
    if ((dirtyFlags & 0x7L) != 0L) {
      ObservableBoolean showCheck = viewModel == null ? null : viewModel.isShowCheck();
      // Registers isShowCheck as local field 0, or drops the registration when it is null, so its
      // changes reach onFieldChange as bit 0x1, which reruns only this block.
      updateRegistration(0, showCheck);
      // Example: when isShowCheck is true, 编辑 is hidden and 完成 and the edit bar are shown; when it
      // is false or there is no view model, the reverse holds.
      boolean editing = showCheck != null && showCheck.get();
      this.editText.setVisibility(editing ? View.GONE : View.VISIBLE);
      this.doneText.setVisibility(editing ? View.VISIBLE : View.GONE);
      this.editBar.setVisibility(editing ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ObservableBoolean.set reports BR._all, so a flip of isShowCheck lands here; true asks for a
    // rebind, and other ids are ignored with false.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((DraftViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DraftViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 reruns both blocks, rewiring everything to the new view model.
      this.mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
