/*
 * Binds one draft list row to a DraftItemViewModel, showing a file name, a date, a check box, an
 * action view and a label chosen by the file's create type. Setters and observable callbacks
 * record changes by ORing bits into dirtyFlags under the object lock and request a rebind;
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Bits 0x1, 0x2 and 0x4 track the three observables registered under local ids 0 to 2,
 * 0x8 a new view model and 0x10 a full invalidation; higher bits exist only in the local snapshot
 * and steer the create-type chain.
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

import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.DraftItemViewModel;
import com.example.module_my.bean.DraftBean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DraftItemBinding extends ViewDataBinding2 {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-mapped views to
     * collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Row container at binding slot 2; its click runs the view model's openCommand.
     */
    private final LinearLayout mboundView1;
    /**
     * Binding slot 4; shows the create-type label built in executeBindings.
     */
    private final TextView mboundView2;
    /**
     * Binding slot 5; shows the current value of the view model's dateText.
     */
    private final TextView mboundView4;

    public DraftItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the number of bound view slots; the returned array is indexed by each view's
        // binding tag in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DraftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local field ids (0 dateText, 1 item, 2 showCheck) the base
        // class keeps listeners for; slots 1, 6 and 3 go to the superclass, which exposes the
        // check box and two text views used below.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag then attaches this
        // binding to the root view.
        this.checkBox.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of dirtyFlags is
        // replaced with 0x10 and the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every gate mask (0x18, 0x19, 0x1a, 0x1c), so the next pass
                // rebinds commands, date, item fields and visibility.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it has no included child bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item view model id is accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((DraftItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(DraftItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x8 is also part of every gate mask, so a new view model refreshes all views and
            // re-registers listeners on all three of its observables.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings; an unknown id returns
        // false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelEntity((ObservableField<DraftBean.ListDTO>) object, fieldId);
            case 2 :
                return onChangeItemViewModelIsShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTime(ObservableField<String> ItemViewModelTime, int fieldId) {
        // Only a whole-object change (BR._all, which set() on an observable field reports) marks
        // the date dirty; returning true makes the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelEntity(ObservableField<DraftBean.ListDTO> ItemViewModelEntity, int fieldId) {
        // Same rule as the date; bit 0x2 opens the 0x1a gate for check state, name and create-type
        // label.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsShow(ObservableBoolean ItemViewModelIsShow, int fieldId) {
        // Same rule; bit 0x4 opens the 0x1c gate for the two visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DraftItemViewModel itemViewModel = mItemViewModel;
        // Stays 0 when there is no file entry, so it matches none of the types 1 to 8 and the
        // label ends at the last default text.
        int createType = 0;
        BindingCommand checkChangeCommand;
        BindingCommand itemClickCommand;
        BindingCommand actionClickCommand;
        String itemViewModelTimeGet;
        DraftBean.ListDTO.WpsFileDTO itemViewModelEntityWpsFile;
        boolean createTypeIs1;
        int actionVisibility;
        int checkBoxVisibility;
        boolean itemViewModelEntityCheckBoolean;
        String wpsFileName;
        ObservableField<DraftBean.ListDTO> itemViewModelEntity;
        DraftBean.ListDTO itemViewModelEntityGet;

        // 0x1f is the union of the five change bits; when none is set the else branch nulls every
        // value, and every view update below is skipped by the same masks.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Commands come from the view model object itself, so they refresh only on a new model
            // or full refresh (0x18), not on observable changes.
            if ((dirtyFlags & 0x18L) != 0 && itemViewModel != null) {
                checkChangeCommand = itemViewModel.checkCommand;
                itemClickCommand = itemViewModel.openCommand;
                actionClickCommand = itemViewModel.deleteCommand;
            } else {
                checkChangeCommand = null;
                itemClickCommand = null;
                actionClickCommand = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> itemViewModelTime;
                    if (itemViewModel != null) {
                        // read itemViewModel.dateText
                        itemViewModelTime = itemViewModel.dateText;
                    } else {
                        itemViewModelTime = null;
                    }
                    // Re-registering under id 0 moves the listener to the current model's
                    // dateText, or drops it when the model is null.
                    updateRegistration(0, itemViewModelTime);

                    if (itemViewModelTime != null) {
                        // read ItemViewModel.time.get()
                        itemViewModelTimeGet = itemViewModelTime.get();
                    } else {
                        itemViewModelTimeGet = null;
                    }
            } else {
                itemViewModelTimeGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.item
                        itemViewModelEntity = itemViewModel.item;
                    } else {
                        itemViewModelEntity = null;
                    }
                    // Id 1 listens to item, so replacing the entry inside it triggers
                    // onChangeItemViewModelEntity.
                    updateRegistration(1, itemViewModelEntity);

                    if (itemViewModelEntity != null) {
                        // read ItemViewModel.entity.get()
                        itemViewModelEntityGet = itemViewModelEntity.get();
                    } else {
                        itemViewModelEntityGet = null;
                    }

                    Boolean itemViewModelEntityCheck;
                    if (itemViewModelEntityGet != null) {
                        // read ItemViewModel.entity.check
                        itemViewModelEntityCheck = itemViewModelEntityGet.getCheck();
                        // read ItemViewModel.entity.wpsFile
                        itemViewModelEntityWpsFile = itemViewModelEntityGet.getWpsFile();
                    } else {
                        itemViewModelEntityCheck = null;
                        itemViewModelEntityWpsFile = null;
                    }

                    // read ViewDataBinding.safeUnbox(ItemViewModel.entity.check)
                    itemViewModelEntityCheckBoolean = ViewDataBinding.safeUnbox(itemViewModelEntityCheck);

                    if (itemViewModelEntityWpsFile != null) {
                        // read ItemViewModel.entity.wpsFile.name
                        wpsFileName = itemViewModelEntityWpsFile.getName();
                        // read ItemViewModel.entity.wpsFile.createType
                        createType = itemViewModelEntityWpsFile.getCreateType();
                    } else {
                        wpsFileName = null;
                    }

                    // read ItemViewModel.entity.wpsFile.createType == 1
                    createTypeIs1 = createType == 1;

                if((dirtyFlags & 0x1aL) != 0) {
                    // First test of the create-type chain, recorded in the local snapshot:
                    // 0x400000 when the type is 1, otherwise 0x200000, which opens the test for 2.
                    if(createTypeIs1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                itemViewModelEntity = null;
                itemViewModelEntityGet = null;
                itemViewModelEntityWpsFile = null;
                wpsFileName = null;
                createType = 0;
                itemViewModelEntityCheckBoolean = false;
                createTypeIs1 = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableBoolean itemViewModelIsShow;
                    if (itemViewModel != null) {
                        // read itemViewModel.showCheck
                        itemViewModelIsShow = itemViewModel.showCheck;
                    } else {
                        itemViewModelIsShow = null;
                    }
                    updateRegistration(2, itemViewModelIsShow);

                    // read ItemViewModel.isShow.get()
                    boolean itemViewModelIsShowGet = itemViewModelIsShow != null ? itemViewModelIsShow.get() : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(itemViewModelIsShowGet) {
                            // These bits record which branch was taken; the visibility values
                            // themselves come from the ternaries below.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // the check box shows only while selecting, the action view otherwise
                    actionVisibility = itemViewModelIsShowGet ? View.GONE : View.VISIBLE;
                    checkBoxVisibility = itemViewModelIsShowGet ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied, because the setVisibility calls use the same 0x1c
                // gate.
                checkBoxVisibility = 0;
                actionVisibility = 0;
            }
        } else {
            checkChangeCommand = null;
            itemClickCommand = null;
            itemViewModelEntity = null;
            itemViewModelEntityGet = null;
            actionClickCommand = null;
            itemViewModelTimeGet = null;
            itemViewModelEntityWpsFile = null;
            wpsFileName = null;
            createType = 0;
            checkBoxVisibility = 0;
            actionVisibility = 0;
            createTypeIs1 = false;
            itemViewModelEntityCheckBoolean = false;
        }
        // each step below runs only when the previous create type did not match

        boolean createTypeIs2;
        // The steps for 2, 4, 5, 6 and 7 each re-read item, its wpsFile and createType, repeat
        // updateRegistration(1, ...), then set either the match bit or the bit that opens the next
        // test: 2 gives 0x40000 else 0x20000, 4 gives 0x10000 else 0x8000, 5 gives 0x100 else
        // 0x80, 6 gives 0x1000 else 0x800, 7 gives 0x400 else 0x200.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.item;
                }
                updateRegistration(1, itemViewModelEntity);
                if (itemViewModelEntity != null) {
                    itemViewModelEntityGet = itemViewModelEntity.get();
                }
                if (itemViewModelEntityGet != null) {
                    itemViewModelEntityWpsFile = itemViewModelEntityGet.getWpsFile();
                }
                if (itemViewModelEntityWpsFile != null) {
                    // read ItemViewModel.entity.wpsFile.createType
                    createType = itemViewModelEntityWpsFile.getCreateType();
                }

                // read ItemViewModel.entity.wpsFile.createType == 2
                createTypeIs2 = createType == 2;

            if((dirtyFlags & 0x200000L) != 0) {
                if(createTypeIs2) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        } else {
            createTypeIs2 = false;
        }
        boolean createTypeIs4;
        if ((dirtyFlags & 0x20000L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.item;
                }
                updateRegistration(1, itemViewModelEntity);
                if (itemViewModelEntity != null) {
                    itemViewModelEntityGet = itemViewModelEntity.get();
                }
                if (itemViewModelEntityGet != null) {
                    itemViewModelEntityWpsFile = itemViewModelEntityGet.getWpsFile();
                }
                if (itemViewModelEntityWpsFile != null) {
                    // read ItemViewModel.entity.wpsFile.createType
                    createType = itemViewModelEntityWpsFile.getCreateType();
                }

                // read ItemViewModel.entity.wpsFile.createType == 4
                createTypeIs4 = createType == 4;
            if((dirtyFlags & 0x20000L) != 0) {
                if(createTypeIs4) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        } else {
            createTypeIs4 = false;
        }
        boolean createTypeIs5;
        if ((dirtyFlags & 0x8000L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.item;
                }
                updateRegistration(1, itemViewModelEntity);
                if (itemViewModelEntity != null) {
                    itemViewModelEntityGet = itemViewModelEntity.get();
                }
                if (itemViewModelEntityGet != null) {
                    itemViewModelEntityWpsFile = itemViewModelEntityGet.getWpsFile();
                }
                if (itemViewModelEntityWpsFile != null) {
                    // read ItemViewModel.entity.wpsFile.createType
                    createType = itemViewModelEntityWpsFile.getCreateType();
                }

                // read ItemViewModel.entity.wpsFile.createType == 5
                createTypeIs5 = createType == 5;
            if((dirtyFlags & 0x8000L) != 0) {
                if(createTypeIs5) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            createTypeIs5 = false;
        }
        boolean createTypeIs6;
        if ((dirtyFlags & 0x80L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.item;
                }
                updateRegistration(1, itemViewModelEntity);
                if (itemViewModelEntity != null) {
                    itemViewModelEntityGet = itemViewModelEntity.get();
                }
                if (itemViewModelEntityGet != null) {
                    itemViewModelEntityWpsFile = itemViewModelEntityGet.getWpsFile();
                }
                if (itemViewModelEntityWpsFile != null) {
                    // read ItemViewModel.entity.wpsFile.createType
                    createType = itemViewModelEntityWpsFile.getCreateType();
                }

                // read ItemViewModel.entity.wpsFile.createType == 6
                createTypeIs6 = createType == 6;
            if((dirtyFlags & 0x80L) != 0) {
                if(createTypeIs6) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            createTypeIs6 = false;
        }
        boolean createTypeIs7;
        if ((dirtyFlags & 0x800L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.item;
                }
                updateRegistration(1, itemViewModelEntity);
                if (itemViewModelEntity != null) {
                    itemViewModelEntityGet = itemViewModelEntity.get();
                }
                if (itemViewModelEntityGet != null) {
                    itemViewModelEntityWpsFile = itemViewModelEntityGet.getWpsFile();
                }
                if (itemViewModelEntityWpsFile != null) {
                    // read ItemViewModel.entity.wpsFile.createType
                    createType = itemViewModelEntityWpsFile.getCreateType();
                }

                // read ItemViewModel.entity.wpsFile.createType == 7
                createTypeIs7 = createType == 7;
            if((dirtyFlags & 0x800L) != 0) {
                if(createTypeIs7) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            createTypeIs7 = false;
        }
        String createTypeText;
        // The test for 8 reuses createType from the step for 7 without re-reading; any other type,
        // such as 3 or the default 0, gets the t59_1 text.
        if ((dirtyFlags & 0x200L) != 0) {
                // read ItemViewModel.entity.wpsFile.createType == 8
                boolean createTypeIs8 = createType == 8;
            if((dirtyFlags & 0x200L) != 0) {
                if(createTypeIs8) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                    createTypeText = ((createTypeIs8) ? mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t59_2) : mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t59_1));
        } else {
            createTypeText = null;
        }
        // Walks back up the chain: each block replaces the text if its step ran and matched, keeps
        // it if its step ran and did not match, and nulls it if its step never ran. For type 5,
        // the steps for 8, 7 and 6 never ran, so the text is null; the 5 block (gate 0x8000) sets
        // the t58 text; the 4 and 2 blocks keep it because their tests were false.
        if ((dirtyFlags & 0x800L) != 0) {
            if (createTypeIs7) {
                createTypeText = mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t70);
            }
        } else {
            createTypeText = null;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (createTypeIs6) {
                createTypeText = mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t59);
            }
        } else {
            createTypeText = null;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (createTypeIs5) {
                createTypeText = mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t58);
            }
        } else {
            createTypeText = null;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (createTypeIs4) {
                createTypeText = mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t57);
            }
        } else {
            createTypeText = null;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (createTypeIs2) {
                createTypeText = mboundView2.getResources().getString(R.string.str_home_t54_1) + " " + mboundView2.getResources().getString(R.string.str_home_t56);
            }
        } else {
            createTypeText = null;
        }
        // Type 1 takes precedence over the chain result. Every label is the t54_1 string, a space
        // and a type-specific string; with the 0x1a gate closed the value is null but is never
        // applied.
        String createTypeLabel = (dirtyFlags & 0x1aL) != 0
                ? createTypeIs1
                ? mboundView2.getResources().getString(R.string.str_home_t54_1) + " "
                + mboundView2.getResources().getString(R.string.str_home_t55) : createTypeText : null;

        // Visibility changes only on the show flag, a new model or a full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.actionText.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Check state, label and name share the item gate, so all three are pushed whenever
            // item or the model changes.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemViewModelEntityCheckBoolean);
            TextViewBindingAdapter.setText(this.mboundView2, createTypeLabel);
            TextViewBindingAdapter.setText(this.nameText, wpsFileName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Wires checkCommand to check-box changes, deleteCommand to actionText clicks and
            // openCommand to the row container; with no model all three commands are null.
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, checkChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actionText, actionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Date text updates on a dateText change, a new model or a full refresh, and is null
            // when the model or its dateText is null.
            TextViewBindingAdapter.setText(this.mboundView4, itemViewModelTimeGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
