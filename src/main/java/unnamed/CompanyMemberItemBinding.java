/*
 * Binds one company-member list row: avatar, real name, bracketed auth name, a contact line and a
 * click command. Three dirty bits drive rebinding: 0x1 when the observed member field changes, 0x2
 * when a new item view model is set, and 0x4 from invalidateAll. executeBindings reads the member
 * entity and its user, writes the texts and avatar for any of these bits, and shows the mobile
 * number or, when it is missing, the e-mail address. It reattaches the click command only for 0x2
 * or 0x4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.business.CompanyMemberItemViewModel;
import com.example.module_my.bean.CompanyMemberBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class CompanyMemberItemBinding extends CompanyMemberItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id; all five slots come from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  private final TextView tvAuthName;

  private final TextView tvMobile;

  private long mDirtyFlags = -1L;

  public CompanyMemberItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CompanyMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field is tracked, local field 0, which is the item view model's member field.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
    this.ivAvatar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAuthName = (TextView) bindings[3];
    this.tvAuthName.setTag(null);
    this.tvMobile = (TextView) bindings[4];
    this.tvMobile.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is inside the 0x7 mask for texts and the 0x6 mask for the click command, so a
        // full invalidation rebinds both.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the member ObservableField registered in executeBindings.
            return onChangeItemViewModelEntity((androidx.databinding.ObservableField<com.example.module_my.bean.CompanyMemberBean.ListDTO.UserAuthListDTO>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelEntity(ObservableField<CompanyMemberBean.ListDTO.UserAuthListDTO> ItemViewModelEntity, int fieldId) {
    // ObservableField.set notifies with BR._all, so each new member value sets bit 0x1; any other
    // field id is ignored and returns false.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(CompanyMemberItemViewModel ItemViewModel) {
    this.itemViewModel = ItemViewModel;
    synchronized(this) {
        // Bit 0x2 covers both the text bindings and the click command, because the row's data and
        // its command both come from this model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.itemViewModel == variableId) {
        setItemViewModel((CompanyMemberItemViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CompanyMemberItemViewModel ItemViewModel = itemViewModel;
    String userAuthListDTOGetAuthNameItemViewModelMember1 = null;
    CompanyMemberBean.ListDTO.UserAuthListDTO ItemViewModelMemberGet = null;
    String userAuthListDTOGetAuthNameItemViewModelMember = null;
    String userDTOGetMobileItemViewModelMemberGetUser = null;
    CompanyMemberBean.ListDTO.UserAuthListDTO.UserDTO itemViewModelMemberGetUser = null;
    int placeholderResId = 0;
    String s1 = null;
    BindingCommand ItemViewModelDetailCommand1 = null;
    String userDTOGetRealNameItemViewModelMemberGetUser = null;
    String bean = null;
    String bean1 = null;
    ObservableField<CompanyMemberBean.ListDTO.UserAuthListDTO> ItemViewModelMember = null;
    boolean isTextNull = false;

    // True when any of the three bits 0x1, 0x2 or 0x4 is set.
    long dirtyFlagsAndityFlagsAndityFlags = dirtyFlags & 0x7L;
    if (dirtyFlagsAndityFlagsAndityFlags != 0) {
        placeholderResId = R.drawable.ic_wd_tx;
        // The command is reread only for 0x2 or 0x4; a member change alone (0x1) keeps the command
        // already attached.
        if ((dirtyFlags & 0x6L) != 0 && ItemViewModel != null) {
            ItemViewModelDetailCommand1 = ItemViewModel.detailCommand;
        }
    }
    long dirtyFlagsAndityFlagsAndityFlagsAndityFlags = dirtyFlags & 0x7L;
    if (dirtyFlagsAndityFlagsAndityFlagsAndityFlags != 0) {
        if (ItemViewModel != null) {
            ItemViewModelMember = ItemViewModel.member;
        }
        // Registers the member field as local field 0, so its changes reach onFieldChange; doing
        // this on each pass follows a replaced view model, and a null field drops the
        // registration.
        updateRegistration(0, ItemViewModelMember);
        if (ItemViewModelMember != null) {
            ItemViewModelMemberGet = ItemViewModelMember.get();
        }
        if (ItemViewModelMemberGet != null) {
            userAuthListDTOGetAuthNameItemViewModelMember = ItemViewModelMemberGet.getAuthName();
            itemViewModelMemberGetUser = ItemViewModelMemberGet.getUser();
        }
        // Together with the closing bracket added below, an auth name of "Admin" is shown as
        // "[Admin]".
        userAuthListDTOGetAuthNameItemViewModelMember1 = "[" + userAuthListDTOGetAuthNameItemViewModelMember;
        if (itemViewModelMemberGetUser != null) {
            userDTOGetMobileItemViewModelMemberGetUser = itemViewModelMemberGetUser.getMobile();
            s1 = itemViewModelMemberGetUser.getPhoto();
            userDTOGetRealNameItemViewModelMemberGetUser = itemViewModelMemberGetUser.getRealName();
        }
        String s4 = userAuthListDTOGetAuthNameItemViewModelMember1 + "]";
        // Records whether the mobile number is missing; this chooses the e-mail path (0x10) or the
        // mobile path (0x8) below.
        isTextNull = userDTOGetMobileItemViewModelMemberGetUser == null;
        if (dirtyFlagsAndityFlagsAndityFlagsAndityFlags != 0) {
            if (isTextNull) {
                // These extra bits exist only in the local copy of the flags and are never written
                // back to mDirtyFlags.
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        bean = s4;
    }
    // without a mobile number the e-mail address is shown instead
    String itemViewModelMemberGetUserGetEmail = null;
    long dirtyFlagsAndityFlagsAndityFlagsAndityFlagsAndityFlag = dirtyFlags & 0x10L;
    if (dirtyFlagsAndityFlagsAndityFlagsAndityFlagsAndityFlag != 0) {
        // With no user object both mobile and e-mail stay null, so the contact line is cleared.
        if (itemViewModelMemberGetUser != null)  {
            itemViewModelMemberGetUserGetEmail = itemViewModelMemberGetUser.getEmail();
        }
        bean1 = itemViewModelMemberGetUserGetEmail;
    }
    long dirtyFlagsAndityFlagsAndityFlagsAndityFlagsAndityFlagsAndityFlags = dirtyFlags & 0x7L;
    if (dirtyFlagsAndityFlagsAndityFlagsAndityFlagsAndityFlagsAndityFlags != 0) {
        if (!isTextNull)
            bean1 = userDTOGetMobileItemViewModelMemberGetUser;

        // The photo string and the placeholder drawable are both handed to
        // ImageUtils.setRadioImageUri.
        ImageUtils.setRadioImageUri(this.ivAvatar, s1, placeholderResId);
        TextViewBindingAdapter.setText(this.tvAuthName, bean);
        TextViewBindingAdapter.setText(this.tvMobile, bean1);
        TextViewBindingAdapter.setText(this.tvName, userDTOGetRealNameItemViewModelMemberGetUser);
    }

    // Runs for 0x2 or 0x4 only, matching the condition that reread the command.
    if ((dirtyFlags & 0x6L) != 0) {
        ViewAdapter.onClickCommand(this.mboundView0, ItemViewModelDetailCommand1, false);
    }
  }
}
