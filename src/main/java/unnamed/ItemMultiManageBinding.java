/*
 * Binds a template-management row. setItemViewModel, invalidateAll and changes to the view model's
 * locked flag each set a dirty bit and request a rebind, and executeBindings reads the bits once
 * under the lock. Name, commands and check state are redone only for a new view model or a full
 * rebind. The check box's visibility is redone for those and also whenever locked changes, because
 * locked is the one observable this binding registers.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_home.bean.TemplateListBean;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateManagementItemViewModel;

/**
 * Binding of item_multi_manage for a TemplateManagementViewModel row: the template's name
 * (textView4, also the anchor of the row's menu), a tap on the row, its edit (编辑) and "more" buttons; while the
 * list is edited (locked) its check box, which checks the row's template (checkCommand).
 */
public class ItemMultiManageBinding extends ItemMultiManageBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 are the id'd views; slots 0, 3 and 4 (root, check box, edit button) are found
   * through their layout tags, which the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView4, 1);
    sViewsWithIds.put(R.id.manageMore, 2);
  }

  private final LinearLayout mboundView0;

  private final TextView nameText;

  private final ImageView moreButton;

  private final CheckBox checkBox;

  private final TextView editButton;

  private long mDirtyFlags = -1L;

  public ItemMultiManageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMultiManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives one registration slot, used for the locked observable in
    // executeBindings.
    super(bindingComponent, root, 1);
    this.nameText = (TextView) bindings[1];
    this.moreButton = (ImageView) bindings[2];
    this.checkBox = (CheckBox) bindings[3];
    this.checkBox.setTag(null);
    this.editButton = (TextView) bindings[4];
    this.editButton.setTag(null);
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
      // Bit 4 forces both blocks of executeBindings to run.
      this.mDirtyFlags = 4L;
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
    TemplateManagementItemViewModel itemViewModel = this.mItemViewModel;
    // the template's name, a tap on the row, its edit button and its "more" menu follow the row's view model
    if ((dirtyFlags & 6L) != 0 && itemViewModel != null) {
      TemplateListBean.ListDTO item = itemViewModel.item.get();
      TextViewBindingAdapter.setText(this.nameText, item == null ? null : item.getName());
      ViewAdapter.onClickCommand(this.mboundView0, itemViewModel.clickCommand, false);
      ViewAdapter.onClickCommand(this.moreButton, itemViewModel.moreCommand, false);
      ViewAdapter.onClickCommand(this.editButton, itemViewModel.editCommand, false);
      // The listener is removed before setChecked so that setting the state from the item does not
      // run checkCommand; it is attached again right after.
      this.checkBox.setOnCheckedChangeListener(null);
      // A null item shows the box unchecked.
      this.checkBox.setChecked(item != null && item.isChecked());
      me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, itemViewModel.checkCommand);
    }
    // bit 1 the list's editMode (locked), 2 the row's view model, 4 a full invalidation
    if ((dirtyFlags & 7L) != 0) {
      ObservableBoolean locked = itemViewModel == null ? null : itemViewModel.locked;
      // Registering slot 0 makes a later change of locked call onFieldChange(0, ...); passing null
      // when there is no view model drops the previous registration.
      updateRegistration(0, locked);
      // Example: locked true shows the box; locked false, or no view model, hides it and frees its
      // space (GONE).
      this.checkBox.setVisibility(locked != null && locked.get() ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the locked flag, is watched; any other id is reported as not handled.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 1 reruns only the visibility block; returning true asks the library to schedule the
      // rebind.
      this.mDirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.itemViewModel == variableId) {
      setItemViewModel((TemplateManagementItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(TemplateManagementItemViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    requestRebind();
  }
}
