/*
 * Renders one contact row and keeps it current with two observables. setItemViewModel stores the
 * model and sets 0x4. executeBindings registers the model's item field in slot 0 and its checked
 * flag in slot 1. A set() on either then comes back through onFieldChange as bit 0x1 or 0x2 and
 * reruns only the matching block. Command handlers are attached only when the model itself
 * changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_my.BR;
import com.example.module_my.activity.ContactItemViewModel;
import me.goldze.mvvmhabit.bean.ContactBean;

/**
 * Binding of contact_item_management for one ContactItemViewModel: the contact's name and mobile
 * (its e-mail without one), and a check box shown while the list is edited, checked as the item
 * is. Dirty bits: 0x1 item, 0x2 checked (the list's edit flag), 0x4 itemViewModel, 0x8 all.
 */
public class ContactItemManagementBinding extends ContactItemManagementBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  private final CheckBox checkBox;
  private final TextView nameText;
  private final TextView mobileText;

  private long mDirtyFlags = -1L;

  public ContactItemManagementBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root, then the check box and the name and mobile texts at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContactItemManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 watches item and slot 1 watches checked. onFieldChange maps those
    // slot numbers to dirty bits, so the two must stay in step.
    super(bindingComponent, root, 2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.checkBox = (CheckBox) bindings[1];
    this.checkBox.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.mobileText = (TextView) bindings[3];
    this.mobileText.setTag(null);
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
      // 8 is the all bit. It satisfies both masks in executeBindings, so everything is rebound.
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
    ContactItemViewModel itemViewModel = this.mItemViewModel;
    // 0xD is 0x1 plus 0x4 plus 0x8: the item changed, a new model arrived, or a full invalidate
    // ran. A change of the edit flag alone (0x2) skips this block.
    if ((dirtyFlags & 0xDL) != 0L) {
      ObservableField<ContactBean.ItemsDTO> item = itemViewModel == null ? null : itemViewModel.item;
      // Moves the slot-0 listener to the current model's item field, or drops it for a null model.
      // Later sets on that field then raise 0x1.
      updateRegistration(0, item);
      ContactBean.ItemsDTO dto = item == null ? null : item.get();
      ContactBean.ItemsDTO.UserDTO user = dto == null ? null : dto.getUser();
      String name = user == null ? null : user.getRealName();
      String mobile = user == null ? null : user.getMobile() != null ? user.getMobile() : user.getEmail();
      TextViewBindingAdapter.setText(this.nameText, name);
      TextViewBindingAdapter.setText(this.mobileText, mobile);
      // 0xC is 0x4 or 0x8. The click and check listeners are reattached only for a new model or a
      // full pass, not when only the item changes.
      if ((dirtyFlags & 0xCL) != 0L) {
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0,
            itemViewModel == null ? null : itemViewModel.itemClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox,
            itemViewModel == null ? null : itemViewModel.checkCommand);
      }
      // The checked state comes from the item, not from the edit flag, so it is refreshed whenever
      // the item changes.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, dto != null && dto.isChecked());
    }
    // 0xE is 0x2, 0x4 or 0x8: the edit flag changed, a new model arrived, or a full pass ran.
    if ((dirtyFlags & 0xEL) != 0L) {
      ObservableBoolean checked = itemViewModel == null ? null : itemViewModel.checked;
      updateRegistration(1, checked);
      // The box is shown only while checked holds true. For example, false or a null model hides
      // it with GONE, which removes its space from the row.
      this.checkBox.setVisibility(checked != null && checked.get() ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change, reported as BR._all, is handled. Any other property id returns
    // false and schedules nothing.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // Slot 0 (item) becomes 0x1; the only other slot, 1 (checked), becomes 0x2.
      this.mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.itemViewModel == variableId) {
      setItemViewModel((ContactItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(ContactItemViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized (this) {
      // OR-ing keeps any bits from observable changes that are still pending.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }
}
