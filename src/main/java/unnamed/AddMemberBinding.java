/*
 * Binds an add-member screen's views to its view model through Android data binding. A dirty-flag
 * bitmask records what changed, and executeBindings pushes only the affected values into the
 * views. Bit 0x1 comes from the observed clearVisible flag, 0x2 from the mobileOrEmail live event,
 * 0x4 from replacing the view model and 0x8 from a full invalidation. The edit text is bound both
 * ways: it shows mobileOrEmail, and the inverse listener writes typed text back. The visibility of
 * the hint, confirm text and clear icon follows clearVisible, and the click and text-change
 * commands come from the view model.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddMemberBinding extends AddMemberBindingBase {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, after
     * the tagged slots 0 to 5, so the base class can hold them as plain view references.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.module_my.R.id.linearLayout2, 6);
        sViewsWithIds.put(com.example.module_my.R.id.back, 7);
        sViewsWithIds.put(com.example.module_my.R.id.image, 8);
        sViewsWithIds.put(com.example.module_my.R.id.textview, 9);
        sViewsWithIds.put(com.example.module_my.R.id.text_add, 10);
    }
    /**
     * Views held only by this class; the constructor casts each one from its slot and clears its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    private final android.widget.TextView confirmText;
    @NonNull
    private final android.widget.ImageView clearIcon;
    // Inverse binding: writes the edit text's content back into viewModel.editTextString
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of editText, and a null view model or null mobileOrEmail
            // drops the value. Setting the value can come back through the registration in local
            // slot 1 as bit 0x2. TextViewBindingAdapter.setText leaves the view alone when the
            // text is unchanged, which stops that round trip from looping.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            com.example.module_my.activity.business.AddMemberViewModel viewModel = AddMemberBinding.this.viewModel;
            SingleLiveEvent<java.lang.String> viewModelEditTextString = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEditTextString = viewModel.mobileOrEmail;
                if (viewModelEditTextString != null) {
                    viewModelEditTextString.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8; it
     * is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    public AddMemberBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 11 views under root: the tagged ones fill slots 0 to 5 and the ids
        // listed in sViewsWithIds fill slots 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots, matching ids 0 and 1 used by
        // updateRegistration and updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[2];
        this.confirmText.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[4];
        this.clearIcon.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-invalidation bit, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR is enough, because 0x8 is part of every mask
                // executeBindings tests, so a full pass covers any pending partial bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, and returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEditTextString((SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; any other property id is ignored
        // and returns false, and the next handler follows the same rule with bit 0x2.
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditTextString(SingleLiveEvent<java.lang.String> ViewModelEditTextString, int fieldId) {
        if (fieldId == com.example.module_my.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditTextStringGetValue = null;
        boolean viewModelIsVisibleGet = false;
        com.example.module_my.activity.business.AddMemberViewModel viewModel = this.viewModel;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        BindingCommand viewModelClearCommand = null;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        BindingCommand viewModelSearchCommand = null;
        BindingCommand viewModelCloseCommand = null;
        int viewModelIsVisibleViewGONEViewVISIBLE = 0;
        BindingCommand viewModelTextChangeCommand = null;
        SingleLiveEvent<java.lang.String> viewModelEditTextString = null;

        // 0xf covers all four source bits. The masks below combine the view model bit 0x4 and the
        // full bit 0x8 with one observable each: 0xc is view model or full, 0xd adds clearVisible
        // and 0xe adds mobileOrEmail.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelTextChangeCommand = viewModel.textChangeCommand;
                        viewModelSearchCommand = viewModel.searchCommand;
                        viewModelClearCommand = viewModel.clearCommand;
                        viewModelCloseCommand = viewModel.closeCommand;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        viewModelIsVisible = viewModel.clearVisible;
                    }
                    // Re-registering on each pass moves the listener to the current view model's
                    // flag; a null view model registers null and leaves false as the visibility
                    // input.
                    updateRegistration(0, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // confirm text and clear icon are shown while isVisible is set, the hint text otherwise
                viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: clearVisible false gives GONE for the confirm text and clear icon and
                // VISIBLE for the hint text.
                viewModelIsVisibleViewGONEViewVISIBLE = ((viewModelIsVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        viewModelEditTextString = viewModel.mobileOrEmail;
                    }

                if ((dirtyFlags & 0xeL) != 0) {
                    // Slot 1 keeps watching the current mobileOrEmail, and its value, possibly
                    // null, becomes the edit text content.
                    updateLiveDataRegistration(1, viewModelEditTextString);


                    if (viewModelEditTextString != null) {
                        viewModelEditTextStringGetValue = viewModelEditTextString.getValue();
                    }
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelEditTextStringGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the watcher, the linear layout manager and the
            // horizontal divider are set up once, not on each view model change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Commands are rebound whenever the view model changes; a null view model hands null
            // commands to every adapter.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.editText, viewModelTextChangeCommand, null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.hintText, viewModelCloseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmText, viewModelSearchCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearIcon, viewModelClearCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.hintText.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
            this.confirmText.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
            this.clearIcon.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false so the caller knows
        // the variable was not taken.
        if (com.example.module_my.BR.viewModel == variableId) {
            setViewModel((com.example.module_my.activity.business.AddMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.module_my.activity.business.AddMemberViewModel ViewModel) {
        // Sets only bit 0x4, so just the view-model-dependent bindings rerun and the one-time
        // setup under 0x8 is not repeated.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.example.module_my.BR.viewModel);
        super.requestRebind();
    }
}
