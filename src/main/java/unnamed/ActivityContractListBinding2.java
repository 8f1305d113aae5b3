/*
 * Binds an activity_contract_list layout to a ContractListViewModel through four observables
 * (titles, isShow, isHave, isChecked) and the view model itself. In executeBindings,
 * updateRegistration subscribes to each observable under a local id from 0 to 3. When one fires,
 * onFieldChange sets that id's dirty bit and a rebind follows, so only the affected block reruns.
 * setViewModel sets bit 4 and invalidateAll sets bit 5, and either one reruns every block.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.ContractListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_contract_list for ContractListActivity: back and the edit/done toggle to the
 * view model's commands, the title, the edit bar shown while editing (the edit toggle only where the
 * list can be edited), the select-all box to isChecked (checked state and itemIsChecked).
 */
public class ActivityContractListBinding2 extends ActivityContractListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 hold the views that have ids. Slots 10 to 13 hold the TextViews without ids, kept
   * as mboundView fields.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.checkBox, 1);
    sViewsWithIds.put(R.id.checkBox2, 2);
    sViewsWithIds.put(R.id.checkBoxText, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.errorLayout, 7);
    sViewsWithIds.put(R.id.footerLayout, 8);
    sViewsWithIds.put(R.id.footerText, 9);
  }

  private final LinearLayout mboundView0;

  /**
   * Click target for finishOnClickCommand.
   */
  private final TextView mboundView10;

  /**
   * Shows the titles text.
   */
  private final TextView mboundView11;

  /**
   * Edit toggle, shown only when the list is editable and not being edited.
   */
  private final TextView mboundView12;

  /**
   * Done toggle, shown only while editing.
   */
  private final TextView mboundView13;

  private long mDirtyFlags = -1L;

  public ActivityContractListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityContractListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observables this binding can register, matching the local ids 0 to 3 that
    // onFieldChange accepts.
    super(bindingComponent, root, 4, (CheckBox) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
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
      // Bit 5 alone is enough, because every block's mask includes 0x20.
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
    // Read once into a local so that all four blocks see the same reference.
    ContractListViewModel viewModel = this.viewModel;
    // Bit 1 the title, 2 isShow, 4 isHave, 8 isChecked, 16 the view model, 32 a full invalidation.
    if ((dirtyFlags & 0x31L) != 0L) {
      ObservableField<String> titles = viewModel == null ? null : viewModel.getTitles();
      // Replaces the listener in slot 0, and a null titles removes it. A later change to titles
      // then sets bit 0 through onFieldChange.
      updateRegistration(0, titles);
      TextViewBindingAdapter.setText(this.mboundView11, titles == null ? null : titles.get());
    }
    if ((dirtyFlags & 0x36L) != 0L) {
      ObservableBoolean isShow = viewModel == null ? null : viewModel.isShow();
      ObservableBoolean isHave = viewModel == null ? null : viewModel.isHave();
      updateRegistration(1, isShow);
      updateRegistration(2, isHave);
      // A missing view model or observable counts as false, so with no view model all three views
      // below are hidden.
      boolean editing = isShow != null && isShow.get();
      boolean editable = isHave != null && isHave.get();
      // Example: isHave true and isShow false show the edit toggle and hide the done toggle and
      // the footer. isShow true flips all three, hiding edit and showing done and the footer,
      // whatever isHave holds.
      this.mboundView12.setVisibility(editable && !editing ? View.VISIBLE : View.GONE);
      this.mboundView13.setVisibility(editing ? View.VISIBLE : View.GONE);
      this.footerLayout.setVisibility(editing ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      ObservableBoolean isChecked = viewModel == null ? null : viewModel.isChecked();
      updateRegistration(3, isChecked);
      boolean checked = isChecked != null && isChecked.get();
      // Writes only when the states differ, so a box the user has just toggled into the state that
      // isChecked already holds is left untouched.
      if (this.checkBox.isChecked() != checked) {
        this.checkBox.setChecked(checked);
      }
    }
    // The commands and the checked-change listener depend only on the view model, so they rebind
    // on bits 4 and 5 only, not when an observable fires.
    if ((dirtyFlags & 0x30L) != 0L) {
      ViewAdapter.onClickCommand(this.mboundView10, viewModel == null ? null : viewModel.finishOnClickCommand, false);
      ViewAdapter.onClickCommand(this.mboundView12, viewModel == null ? null : viewModel.getEditOnClickCommand1(), false);
      ViewAdapter.onClickCommand(this.mboundView13, viewModel == null ? null : viewModel.getEditOnClickCommand2(), false);
      me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox,
          viewModel == null ? null : viewModel.getItemIsChecked());
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids outside 0 to 3 do not belong to this binding and return false, so no rebind follows.
    if (localFieldId < 0 || localFieldId > 3) {
      return false;
    }
    synchronized (this) {
      // Example: isChecked is id 3, so its change sets 0x8, and only the 0x38 block tests that
      // bit.
      this.mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ContractListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ContractListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 4 is in every block's mask, so a new view model rebinds everything and re-registers
      // all four observables.
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
