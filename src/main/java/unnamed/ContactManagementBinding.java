/*
 * Binds a ContactManagementViewModel to the contact management screen, turning four observables
 * and a set of commands into view visibility, checkbox state, click handlers, refresh callbacks
 * and a recycler adapter. Changes arrive through setViewModel, invalidateAll or the onChange
 * handlers, and each of them ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later snapshots and clears those bits and reapplies only the views whose masks match. Bits 0x1
 * to 0x8 follow isChecked, isVisible, the item list and isShow, 0x10 follows the view model and
 * 0x20 a full invalidation. Listener slots 0 to 3 tie each observable back to onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.ContactItemViewModel;
import com.example.module_my.activity.ContactManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ContactManagementBinding extends ContactManagementBindingBase {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views located by id rather than by tag; here only
     * the relative layout, in slot 12.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views held only by this class; the other views are passed to the base class by the private
     * constructor.
     */
    private final RelativeLayout rootLayout;
    private final ImageView closeImage;
    private final TextView titleText;
    private final ImageView editImage;
    private final TextView editText;
    private final LinearLayout bottomLayout;
    private final TextView addText;
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 12);
    }

    public ContactManagementBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots cover the indices 0 to 12 read by the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ContactManagementBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable listener slots, matching the four cases in
        // onFieldChange; the remaining arguments hand views to the base class by slot.
        super(bindingComponent, view, 4, (ImageView) bindings[4], (CheckBox) bindings[10], (ConstraintLayout) bindings[9], (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[5], (RelativeLayout) bindings[12]);
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.addImage.setTag(null);
        this.checkBox.setTag(null);
        this.constraintLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.editImage = (ImageView) bindings[2];
        this.editImage.setTag(null);
        this.editText = (TextView) bindings[3];
        this.editText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.addText = (TextView) bindings[8];
        this.addText.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Leaves only bit 0x20 set, which each state mask in executeBindings includes, so the
        // first pass sets up every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change is recorded but not yet applied by executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every binding and the
            // other bits would add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // casts to the observable type registered in that slot.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelObservableList((ObservableList<ContactItemViewModel>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelIsShow(ObservableBoolean viewModelIsShow, int fieldId) {
        // Only whole-object notifications (BR._all) count; returning true reports the change as
        // relevant, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(ObservableBoolean viewModelIsVisible, int fieldId) {
        // Bit 0x2 makes the next pass re-evaluate every isVisible-dependent view.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<ContactItemViewModel> viewModelObservableList, int fieldId) {
        // Bit 0x4 makes the next pass re-register the list and rebind the recycler adapter.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsChecked(ObservableBoolean viewModelIsChecked, int fieldId) {
        // Bit 0x1 makes the next pass reapply the checkbox state.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local copy of the flags also receives the derived branch bits; they are never
        // written back to the field.
        long mDirtyFlags;
        boolean isChecked = false;
        ObservableList<ContactItemViewModel> observableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ContactItemViewModel> recyclerleftitemBinding = null;
        BindingCommand itemDelete = null;
        BindingCommand onRefreshCommand = null;
        BindingCommand editOnClickCommand = null;
        BindingCommand onLoadMoreCommand = null;
        BindingCommand addOnClickCommand = null;
        BindingCommand finishOnClickCommand = null;
        BindingCommand<Boolean> itemIsChecked = null;
        boolean viewModelIsShowGet = false;
        int bindingVisible = 0;
        int btcVisible = 0;
        boolean isVisible = false;
        int editVisible = 0;
        int cusVisible = 0;
        int recyclerVisibility = 0;
        // Snapshot and clear under the lock, so a change reported while this pass runs sets fresh
        // bits for a later pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ContactManagementViewModel viewModel = this.mViewModel;
        // 0x3F covers all six stored bits; values are read from the view model only when at least
        // one of them is set.
        if ((0x3FL & mDirtyFlags) != 0x0L) {
            // Commands are fetched only when the view model is replaced or everything is
            // invalidated; with a null view model they stay null, and null commands are passed to
            // the adapters below.
            if ((mDirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                itemDelete = viewModel.getItemDelete();
                onRefreshCommand = viewModel.getOnRefreshCommand();
                editOnClickCommand = viewModel.getEditOnClickCommand();
                onLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                addOnClickCommand = viewModel.getAddOnClickCommand();
                finishOnClickCommand = viewModel.getFinishOnClickCommand();
                itemIsChecked = viewModel.getItemIsChecked();
            }
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                ObservableBoolean viewModelIsChecked = null;
                if (viewModel != null) {
                    viewModelIsChecked = viewModel.isChecked();
                }
                // Re-registering slot 0 moves the listener to the current isChecked observable, or
                // drops it when the view model is null.
                this.updateRegistration(0, viewModelIsChecked);
                if (viewModelIsChecked != null) {
                    isChecked = viewModelIsChecked.get();
                }
            }
            // 0x3A means isVisible, isShow, the view model or a full refresh changed; isShow is
            // included because editImage's visibility depends on both.
            if ((mDirtyFlags & 0x3AL) != 0x0L) {
                ObservableBoolean viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isVisible();
                }
                this.updateRegistration(1, viewModelIsVisible);
                if (viewModelIsVisible != null) {
                    isVisible = viewModelIsVisible.get();
                }
                if ((mDirtyFlags & 0x32L) != 0x0L) {
                    if (isVisible) {
                        mDirtyFlags |= 0x200L;
                        mDirtyFlags |= 0x2000L;
                    } else {
                        mDirtyFlags |= 0x100L;
                        mDirtyFlags |= 0x1000L;
                    }
                }
                // A false isVisible sets 0x400, which makes the later block read isShow even when
                // the isShow block below is skipped.
                if ((mDirtyFlags & 0x3AL) != 0x0L) {
                    if (isVisible) {
                        mDirtyFlags |= 0x800L;
                    } else {
                        mDirtyFlags |= 0x400L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: when isVisible is true addImage is
                // hidden while constraintLayout and editText are shown, and the reverse when it is
                // false.
                if ((mDirtyFlags & 0x32L) != 0x0L) {
                    int imageViewAddress;
                    if (isVisible) {
                        imageViewAddress = 8;
                    } else {
                        imageViewAddress = 0;
                    }
                    cusVisible = imageViewAddress;
                    int visibility;
                    if (isVisible) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    bindingVisible = visibility;
                }
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                if (viewModel != null) {
                    observableList = viewModel.getObservableList();
                    recyclerleftitemBinding = viewModel.getRecyclerleftitemBinding();
                }
                // Slot 2 follows the current list so that its change notifications reach
                // onChangeViewModelObservableList.
                this.updateRegistration(2, observableList);
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                ObservableBoolean viewModelIsShow = null;
                if (viewModel != null) {
                    viewModelIsShow = viewModel.isShow();
                }
                // Slot 3 ties isShow changes to onChangeViewModelIsShow; the same slot is
                // registered again in the 0x400 block with the same observable.
                this.updateRegistration(3, viewModelIsShow);
                boolean isShow = false;
                if (viewModelIsShow != null) {
                    isShow = viewModelIsShow.get();
                }
                if ((0x438L & mDirtyFlags) != 0x0L) {
                    if (isShow) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }
                if ((mDirtyFlags & 0x38L) != 0x0L) {
                    if (isShow) {
                        mDirtyFlags |= 0x8000L;
                    } else {
                        mDirtyFlags |= 0x4000L;
                    }
                }
                viewModelIsShowGet = isShow;
                // A true isShow hides bottomLayout (8) and shows the recycler (0); false does the
                // opposite.
                btcVisible = (isShow ? 8 : 0);
                if (isShow) {
                    recyclerVisibility = 0;
                } else {
                    recyclerVisibility = 8;
                }
            }
        }
        // The edit image falls back to the "show" state when the list is not visible
        if ((mDirtyFlags & 0x400L) != 0x0L) {
            // This block can run without the isShow block above, for example when only 0x2 is set,
            // so it reads and registers isShow itself to compute recyclerVisibility for editImage.
            ObservableBoolean viewModelIsShow = null;
            if (viewModel != null) {
                viewModelIsShow = viewModel.isShow();
            }
            this.updateRegistration(3, viewModelIsShow);
            if (viewModelIsShow != null) {
                viewModelIsShowGet = viewModelIsShow.get();
            }
            if ((0x438L & mDirtyFlags) != 0x0L) {
                if (viewModelIsShowGet) {
                    mDirtyFlags |= 0x80L;
                } else {
                    mDirtyFlags |= 0x40L;
                }
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                if (viewModelIsShowGet) {
                    mDirtyFlags |= 0x8000L;
                } else {
                    mDirtyFlags |= 0x4000L;
                }
            }
            if (viewModelIsShowGet) {
                recyclerVisibility = 0;
            } else {
                recyclerVisibility = 8;
            }
        }
        // Worked case: isVisible false and isShow true give editVisible = recyclerVisibility = 0,
        // so editImage shows; isVisible true hides it (8) whatever isShow is. A null view model
        // yields false for both, so editImage is hidden.
        if ((mDirtyFlags & 0x3AL) != 0x0L) {
            int imageViewVisible;
            if (isVisible) {
                imageViewVisible = 8;
            } else {
                imageViewVisible = recyclerVisibility;
            }
            editVisible = imageViewVisible;
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            this.addImage.setVisibility(cusVisible);
            this.constraintLayout.setVisibility(bindingVisible);
            this.editText.setVisibility(bindingVisible);
        }
        // Click and refresh handlers are rebound only on a view-model change or a full
        // invalidation; editImage and editText share the edit command, addImage and addText share
        // the add command, and titleText triggers itemDelete.
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.addImage, addOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, itemIsChecked);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeImage, finishOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, itemDelete, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.editImage, editOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.editText, editOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.addText, addOnClickCommand, false);
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, onRefreshCommand, onLoadMoreCommand);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            // Applies isChecked from the view model; a null observable leaves the default false.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
        }
        if ((mDirtyFlags & 0x3AL) != 0x0L) {
            this.editImage.setVisibility(editVisible);
        }
        // Gated on the isShow-related bits only, so a lone isVisible change leaves these two views
        // untouched even though recyclerVisibility was recomputed for editImage.
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            this.bottomLayout.setVisibility(btcVisible);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        // The linear layout manager is set only on full invalidation, not when the view model is
        // replaced.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView,
                    me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            // The adapter is rebound whenever the list or the view model changes; the item binding
            // and the list are both null when there is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, recyclerleftitemBinding, observableList, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true only for BR.viewModel, so a caller can tell that any other variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((ContactManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final ContactManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every state mask except the 0x20 layout-manager check, so a new view
            // model refreshes all values, listener registrations and commands.
            this.mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding before scheduling the pass that applies the new
        // model.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
