/*
 * Binds a company details screen's views to its view model. Each observable the layout reads sets
 * one bit of a dirty-flag mask, and executeBindings recomputes only the views whose mask includes
 * a changed bit. The company entity supplies the enterprise name, unified social code and legal
 * person name, and comparing its verify status with auditStatus picks the verified or unverified
 * badge style. The searching flag chooses either filteredMembers or members as the recycler's item
 * list, and click and text-change commands are wired from the view model. Bits 0x1 to 0x80 belong
 * to the eight observed slots, 0x100 to replacing the view model and 0x200 to a full invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CompanyDetailsBinding extends CompanyDetailsBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, placed after the tagged slots 0 to 10 in the bindings
     * array so the base class can hold them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.module_my.R.id.relativeLayout, 11);
        sViewsWithIds.put(com.example.module_my.R.id.constraintLayout, 12);
        sViewsWithIds.put(com.example.module_my.R.id.gridLayout, 13);
        sViewsWithIds.put(com.example.module_my.R.id.hylx, 14);
        sViewsWithIds.put(com.example.module_my.R.id.image, 15);
        sViewsWithIds.put(com.example.module_my.R.id.linearLayout, 16);
    }
    /**
     * Views held only by this class, cast from their slots in the constructor with their tags
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView socialCodeText;
    @NonNull
    private final android.widget.TextView statusLabel;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x200; it is read and
     * written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    public CompanyDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total view count: eleven tagged views plus the six listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CompanyDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local observable slots, numbered 0 to 7 as in onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.GridLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared after mapBindings has used them to find the views, including those held
        // in base-class fields.
        this.enterpriseNameText.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.socialCodeText = (android.widget.TextView) bindings[6];
        this.socialCodeText.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[7];
        this.statusLabel.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // Requests the first full pass; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing instead of OR-ing is enough, because 0x200 is part of every mask
                // tested against the stored flags, so a full pass covers all pending partial bits.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateRegistration call. Slot 6
        // is the list chosen between filteredMembers and members, so changes to whichever list is
        // on screen also set bit 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHylx((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBtnState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelObservableList2((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.example.module_my.bean.CompanyDetailsBean>) object, fieldId);
            case 5 :
                return onChangeViewModelYtg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsAllViewModelObservableList2ViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHylx(androidx.databinding.ObservableField<java.lang.String> ViewModelHylx, int fieldId) {
        // Only BR._all notifications set a bit, and any other field id returns false with no
        // rebind scheduled; the other seven handlers follow the same rule with their own bit.
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAll(androidx.databinding.ObservableBoolean ViewModelIsAll, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnState(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnState, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList2(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelObservableList2, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.example.module_my.bean.CompanyDetailsBean> ViewModelEntity, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYtg(androidx.databinding.ObservableField<java.lang.String> ViewModelYtg, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAllViewModelObservableList2ViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelIsAllViewModelObservableList2ViewModelObservableList, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during this pass belong to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.module_my.activity.business.CompanyDetailsViewModel viewModel = this.viewModel;
        BindingCommand viewModelAddMemberCommand = null;
        BindingCommand viewModelFinishCommand = null;
        BindingCommand viewModelSearchMemberCommand = null;
        BindingCommand viewModelBtnCloseCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHylx = null;
        java.lang.String viewModelHylxGet = null;
        androidx.databinding.ObservableBoolean viewModelIsAll = null;
        boolean viewModelIsAllGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnState = null;
        java.lang.String viewModelBtnStateGet = null;
        androidx.databinding.ObservableField<com.example.module_my.bean.CompanyDetailsBean> viewModelEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYtg = null;
        com.example.module_my.bean.CompanyDetailsBean viewModelEntityGet = null;
        java.lang.String viewModelYtgGet = null;
        com.example.module_my.bean.CompanyDetailsBean.EnterpriseDTO enterprise = null;
        java.lang.String enterpriseName = null;
        java.lang.String enterpriseUnifiedSocialCode = null;
        java.lang.String enterpriseLegalPersonName = null;
        java.lang.String enterpriseVerifyStatus = null;
        boolean verified = false;
        Drawable statusBackground = null;
        Drawable statusIcon = null;
        int statusTextColor = 0;
        java.lang.String statusString = null;
        androidx.databinding.ObservableList viewModelObservableList2 = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        androidx.databinding.ObservableList viewModelIsAllViewModelObservableList2ViewModelObservableList = null;

        // Mask guide: 0x300 is view model or full. 0x301 adds tradeTypeName, 0x304 statusText,
        // 0x310 company, 0x330 company or auditStatus, and 0x3ca searching, filteredMembers,
        // members or the selected list.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x300L) != 0) {

                    // Commands are fetched again only when the view model itself changes; a null
                    // view model leaves them null.
                    if (viewModel != null) {
                        viewModelAddMemberCommand = viewModel.addMemberCommand;
                        viewModelFinishCommand = viewModel.finishCommand;
                        viewModelSearchMemberCommand = viewModel.searchCommand;
                        viewModelBtnCloseCommand = viewModel.settingsCommand;
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        viewModelHylx = viewModel.tradeTypeName;
                    }
                    // Registration follows the current view model's field; with a null view model,
                    // null is registered and the status label gets null text.
                    updateRegistration(0, viewModelHylx);


                    if (viewModelHylx != null) {
                        viewModelHylxGet = viewModelHylx.get();
                    }
            }
            // A change to either list also enters here, because the searching flag, the item
            // binding and the adapter are set together at the end.
            if ((dirtyFlags & 0x3caL) != 0) {

                    if (viewModel != null) {
                        viewModelIsAll = viewModel.searching;
                        viewModelItemBinding = viewModel.memberItemBinding;
                    }
                    updateRegistration(1, viewModelIsAll);


                    if (viewModelIsAll != null) {
                        viewModelIsAllGet = viewModelIsAll.get();
                    }
                // These two high bits live only in this local copy and never reach mDirtyFlags;
                // they pick which list to fetch below. Example: searching true sets 0x80000, so
                // filteredMembers is read and registered in slot 3.
                if((dirtyFlags & 0x3caL) != 0) {
                    if(viewModelIsAllGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        viewModelBtnState = viewModel.statusText;
                    }
                    // The view model's statusText field is what titleText shows; the statusText
                    // view gets the computed badge instead.
                    updateRegistration(2, viewModelBtnState);


                    if (viewModelBtnState != null) {
                        viewModelBtnStateGet = viewModelBtnState.get();
                    }
            }
            // company and auditStatus are read together because the badge depends on both, so a
            // change to either one recomputes the verified check.
            if ((dirtyFlags & 0x330L) != 0) {

                    if (viewModel != null) {
                        viewModelEntity = viewModel.company;
                        viewModelYtg = viewModel.auditStatus;
                    }
                    updateRegistration(4, viewModelEntity);
                    updateRegistration(5, viewModelYtg);


                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    if (viewModelYtg != null) {
                        viewModelYtgGet = viewModelYtg.get();
                    }
                    if (viewModelEntityGet != null) {
                        enterprise = viewModelEntityGet.getEnterprise();
                    }
                // The three enterprise text fields depend only on company, so a change to
                // auditStatus alone skips them and leaves those views untouched.
                if ((dirtyFlags & 0x310L) != 0) {
                    if (enterprise != null) {
                        enterpriseName = enterprise.getName();
                        enterpriseUnifiedSocialCode = enterprise.getUnifiedSocialCode();
                        enterpriseLegalPersonName = enterprise.getLegalPersonName();
                    }
                }
                    if (enterprise != null) {
                        enterpriseVerifyStatus = enterprise.getVerifyStatus();
                    }
                    // A null company, enterprise or verify status leaves verified false, which
                    // shows the wrz style, and equals also gives false when auditStatus holds
                    // null. Example: a verify status and an auditStatus holding the same string
                    // give true and the yrz style.
                    if (enterpriseVerifyStatus != null) {
                        verified = enterpriseVerifyStatus.equals(viewModelYtgGet);
                    }
                if((dirtyFlags & 0x330L) != 0) {
                    if(verified) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                // the status badge uses the yrz style when the verify status equals ytg, the wrz style otherwise
                statusBackground = AppCompatResources.getDrawable(this.statusText.getContext(), ((verified) ? (com.example.module_my.R.drawable.shape_yrz_item) : (com.example.module_my.R.drawable.shape_wrz_item)));
                // The drawables, color and string are loaded through the statusText view's context
                // and resources each time the badge is recomputed.
                statusTextColor = ((verified) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.statusText, com.example.module_my.R.color.yrz)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.statusText, com.example.module_my.R.color.wrz)));
                statusString = this.statusText.getResources().getString(((verified) ? (com.example.module_my.R.string.yrz) : (com.example.module_my.R.string.wrz)));
                statusIcon = AppCompatResources.getDrawable(this.statusText.getContext(), ((verified) ? (com.example.module_my.R.drawable.ic_yrz_company) : (com.example.module_my.R.drawable.ic_wrz_company)));
            }
        }
        // Only the list selected by searching is fetched and registered in this pass; with a null
        // view model it stays null.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    viewModelObservableList2 = viewModel.filteredMembers;
                }
                updateRegistration(3, viewModelObservableList2);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    viewModelObservableList = viewModel.members;
                }
                updateRegistration(7, viewModelObservableList);
        }
        if ((dirtyFlags & 0x3caL) != 0) {

                // isAll shows observableList2, otherwise observableList
                viewModelIsAllViewModelObservableList2ViewModelObservableList = ((viewModelIsAllGet) ? (viewModelObservableList2) : (viewModelObservableList));
                // Slot 6 watches the list actually handed to the adapter; with a null view model
                // the adapter receives a null list.
                updateRegistration(6, viewModelIsAllViewModelObservableList2ViewModelObservableList);
        }
        // Clicks on the add-member row, the back icon and the title run their commands, and the
        // search box reports text changes to searchCommand.
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.linearLayout, viewModelAddMemberCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, viewModelFinishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelBtnCloseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.searchEditText, viewModelSearchMemberCommand, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelBtnStateGet);
        }
        if ((dirtyFlags & 0x330L) != 0) {

            ViewBindingAdapter.setBackground(this.statusText, statusBackground);
            TextViewBindingAdapter.setDrawableLeft(this.statusText, statusIcon);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, enterpriseLegalPersonName);
            TextViewBindingAdapter.setText(this.socialCodeText, enterpriseUnifiedSocialCode);
            TextViewBindingAdapter.setText(this.enterpriseNameText, enterpriseName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.statusLabel, viewModelHylxGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The linear layout manager is set only on a full invalidation, so replacing the view
            // model keeps the existing one.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3caL) != 0) {

            // The adapter gets memberItemBinding and the chosen list again whenever searching, the
            // view model or either list changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelIsAllViewModelObservableList2ViewModelObservableList, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; other ids return false.
        if (com.example.module_my.BR.viewModel == variableId) {
            setViewModel((com.example.module_my.activity.business.CompanyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.module_my.activity.business.CompanyDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so every mask containing 0x100 reruns, while the
            // layout manager setup that needs 0x200 does not.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.example.module_my.BR.viewModel);
        super.requestRebind();
    }
}
