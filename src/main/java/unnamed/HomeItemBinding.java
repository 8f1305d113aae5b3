/*
 * Binds a ContractItemViewModel to the views of one contract list item: 21 observable fields drive
 * visibilities, texts, text colors and backgrounds, and 14 commands become click or long-click
 * handlers. A change in a registered field reaches onFieldChange under the local id it was
 * registered with. That handler sets one bit in mDirtyFlags, and the binding library then
 * schedules a pass. executeBindings snapshots and clears the flags, reads only the fields whose
 * bits are set, re-registers their listeners and writes only the views fed by those bits.
 * setItemViewModel and invalidateAll set bits that are part of every field's mask, so they refresh
 * every view. After construction, every access to mDirtyFlags happens inside synchronized(this).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.bean.HomeItemBean;
import com.example.module_home.fragment.ContractItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Data binding implementation for a contract list item.
 */
public class HomeItemBinding extends ItemBindingBase {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots of the 24-slot bindings array so that mapBindings can place
     * those views by id; the static block fills it before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0-20 track the observable fields, 0x200000 the view model, 0x400000 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // Slots 20 to 23 go to views found by id; the private constructor casts slot 22 to
        // LinearLayout and the other three to TextView.
        sViewsWithIds.put(R.id.fqr, 20);
        sViewsWithIds.put(R.id.zt, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.ckyy, 23);
    }

    /**
     * Collects the layout's views into a 24-slot array, with slots 0 to 19 holding the views cast
     * in the private constructor, and hands it on; that constructor also schedules the first full
     * binding.
     */
    public HomeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Each handler reacts only to BR._all and marks exactly one field bit. Any other property
     * id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeItemViewModelBg(ObservableField<Integer> field, int fieldId) {
        // Local id 18, statusType: bit 0x40000 re-runs the branch that picks tvState's background.
        if (fieldId == BR._all) {
            // The lock pairs with executeBindings, which reads and clears mDirtyFlags in one step,
            // so a bit set here is either seen by the pass in progress or kept for the next one.
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 11, recallVisible: bit 0x800 refreshes only tvCehui's visibility.
     */
    private boolean onChangeItemViewModelCehui(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6, signerAddVisible: bit 0x40 refreshes tvChexiao's visibility.
     */
    private boolean onChangeItemViewModelChexiao(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3, modifyVisible: bit 8 refreshes tvCkpz's visibility, while its text follows the
     * contract item bit instead.
     */
    private boolean onChangeItemViewModelCkpz(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, statusColor: bit 2 re-applies tvState's text color.
     */
    private boolean onChangeItemViewModelColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 13, validityText: bit 0x2000 rewrites only tvContractStatus's text; its color and
     * background follow the contract item.
     */
    private boolean onChangeItemViewModelContractStatus(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 9, resignVisible: bit 0x200 refreshes tvCxfq's visibility.
     */
    private boolean onChangeItemViewModelCxfq(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 8, signatoryText: bit 0x100 rewrites tvCyname and shows or hides both it and
     * tvCynameLabel.
     */
    private boolean onChangeItemViewModelCyname(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 17, titleText: bit 0x20000 rewrites tvDate.
     */
    private boolean onChangeItemViewModelDate(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 7, contractItem: bit 0x80 recomputes tvName, tvCkpz's text, and tvContractStatus's
     * color and background from the item.
     */
    private boolean onChangeItemViewModelEntity(ObservableField<HomeItemBean.ListDTO> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5, promoterText: bit 0x20 rewrites tvFqname.
     */
    private boolean onChangeItemViewModelFqname(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0, rejectVisible: bit 1 refreshes tvDelete's visibility.
     */
    private boolean onChangeItemViewModelIvDelete(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 14, editVisible: bit 0x4000 refreshes tvShare's visibility.
     */
    private boolean onChangeItemViewModelIvShare(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 16, resendVisible: bit 0x10000 refreshes tvUpdate's visibility.
     */
    private boolean onChangeItemViewModelIvUpdate(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4, signVisible: bit 0x10 refreshes tvJjqs's visibility.
     */
    private boolean onChangeItemViewModelJjqs(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 19, reviseVisible: bit 0x80000 refreshes tvSpxq's visibility.
     */
    private boolean onChangeItemViewModelSpxq(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 20, cancelVisible: bit 0x100000 refreshes tvSqzf's visibility.
     */
    private boolean onChangeItemViewModelSqzf(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 15, statusText: bit 0x8000 rewrites tvState's text.
     */
    private boolean onChangeItemViewModelState(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 10, inviteVisible: bit 0x400 refreshes tvSztx's visibility; its text has a separate
     * bit.
     */
    private boolean onChangeItemViewModelSztx(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 12, remindText: bit 0x1000 rewrites tvSztx's text.
     */
    private boolean onChangeItemViewModelSztxStr(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2, deleteVisible: bit 4 refreshes tvZfxq's visibility.
     */
    private boolean onChangeItemViewModelZfxq(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is a field bit, the view-model bit or the
            // rebind bit.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here, not ORed, so pending field bits are dropped; nothing is
            // lost, because 0x400000 is part of every mask in executeBindings and so refreshes
            // every view.
            mDirtyFlags = 4194304L;
        }
        // Schedules executeBindings through the binding library instead of running it inline.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a field that changes while views are
        // being written sets a fresh bit and gets its own pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works against a single view model reference.
        ContractItemViewModel itemViewModel = mItemViewModel;
        boolean hasRemark;
        int sqzfVisibility;
        int spxqVisibility;
        BindingCommand updateCommand;
        BindingCommand cehuiCommand;
        BindingCommand zfxqCommand;
        BindingCommand cxfqCommand;
        int deleteVisibility;
        int stateColor;
        int zfxqVisibility;
        int jjqsVisibility;
        String fqnameText;
        String certificateText;
        String cynameText;
        Drawable contractStatusBackground;
        int sztxVisibility;
        String sztxText;
        int shareVisibility;
        int updateVisibility;
        String dateText;
        int contractStatusColor;
        int bgValue;
        boolean bgIsOne;
        BindingCommand chexiaoCommand;
        BindingCommand sztxCommand;
        HomeItemBean.ListDTO entity;
        String remarkContent;
        String contractStatusText;
        String stateText;
        BindingCommand spxqCommand;
        BindingCommand deleteCommand;
        BindingCommand shareCommand;
        BindingCommand ckpzCommand;
        BindingCommand sqzfCommand;
        int cehuiVisibility;
        int chexiaoVisibility;
        int ckpzVisibility;
        int cxfqVisibility;
        BindingCommand itemClickCommand;
        BindingCommand itemLongClickCommand;
        BindingCommand jjqsCommand;
        int cynameVisibility;
        // Bits 0 to 22 cover any field, the view model or a full rebind. Each block below tests
        // its own bit together with 0x600000, so setItemViewModel or invalidateAll recomputes
        // everything.
        if ((0x7fffffL & dirtyFlags) != 0L) {
            // Commands depend only on the view model reference, so they are re-read only when the
            // model is replaced or on a full rebind; a null model yields null for all 14 commands.
            if ((dirtyFlags & 0x600000L) != 0L && itemViewModel != null) {
                spxqCommand = itemViewModel.viewDetailCommand;
                ckpzCommand = itemViewModel.certificateCommand;
                updateCommand = itemViewModel.updateCommand;
                shareCommand = itemViewModel.addSignerCommand;
                cxfqCommand = itemViewModel.revokeCommand;
                zfxqCommand = itemViewModel.openCancelledCommand;
                jjqsCommand = itemViewModel.refuseCommand;
                itemLongClickCommand = itemViewModel.moreCommand;
                deleteCommand = itemViewModel.deleteCommand;
                cehuiCommand = itemViewModel.recallCommand;
                sztxCommand = itemViewModel.remindCommand;
                sqzfCommand = itemViewModel.applyInvalidCommand;
                chexiaoCommand = itemViewModel.cancelCommand;
                itemClickCommand = itemViewModel.openContractCommand;
            } else {
                sztxCommand = null;
                itemClickCommand = null;
                sqzfCommand = null;
                spxqCommand = null;
                itemLongClickCommand = null;
                deleteCommand = null;
                updateCommand = null;
                shareCommand = null;
                cehuiCommand = null;
                ckpzCommand = null;
                zfxqCommand = null;
                jjqsCommand = null;
                cxfqCommand = null;
                chexiaoCommand = null;
            }
            // Mask 0x600001 is field bit 1 plus the view-model and rebind bits.
            // updateRegistration(0, ...) attaches this binding's listener to the current
            // rejectVisible under local id 0, replaces the listener on any earlier field, and
            // removes it when the field is null.
            if ((dirtyFlags & 0x600001L) != 0L) {
                ObservableField<Integer> ivDeleteField;
                if (itemViewModel != null) {
                    ivDeleteField = itemViewModel.rejectVisible;
                } else {
                    ivDeleteField = null;
                }
                updateRegistration(0, ivDeleteField);
                // safeUnbox turns a null field or null value into 0, which is View.VISIBLE, so a
                // missing value shows the view.
                deleteVisibility = ViewDataBinding.safeUnbox(ivDeleteField != null ? ivDeleteField.get() : null);
            } else {
                // The write to tvDelete at the end checks this same mask, so this 0 never reaches
                // the view; the same holds for every else branch below.
                deleteVisibility = 0;
            }
            if ((dirtyFlags & 0x600002L) != 0L) {
                ObservableField<Integer> colorField;
                if (itemViewModel != null) {
                    colorField = itemViewModel.statusColor;
                } else {
                    colorField = null;
                }
                updateRegistration(1, colorField);
                // A null statusColor unboxes to 0, which setTextColor takes as fully transparent.
                stateColor = ViewDataBinding.safeUnbox(colorField != null ? colorField.get() : null);
            } else {
                stateColor = 0;
            }
            if ((dirtyFlags & 0x600004L) != 0L) {
                ObservableField<Integer> zfxqField;
                if (itemViewModel != null) {
                    zfxqField = itemViewModel.deleteVisible;
                } else {
                    zfxqField = null;
                }
                updateRegistration(2, zfxqField);
                zfxqVisibility = ViewDataBinding.safeUnbox(zfxqField != null ? zfxqField.get() : null);
            } else {
                zfxqVisibility = 0;
            }
            if ((dirtyFlags & 0x600008L) != 0L) {
                ObservableField<Integer> ckpzField;
                if (itemViewModel != null) {
                    ckpzField = itemViewModel.modifyVisible;
                } else {
                    ckpzField = null;
                }
                updateRegistration(3, ckpzField);
                ckpzVisibility = ViewDataBinding.safeUnbox(ckpzField != null ? ckpzField.get() : null);
            } else {
                ckpzVisibility = 0;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                ObservableField<Integer> jjqsField;
                if (itemViewModel != null) {
                    jjqsField = itemViewModel.signVisible;
                } else {
                    jjqsField = null;
                }
                updateRegistration(4, jjqsField);
                jjqsVisibility = ViewDataBinding.safeUnbox(jjqsField != null ? jjqsField.get() : null);
            } else {
                jjqsVisibility = 0;
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                ObservableField<String> fqnameField;
                if (itemViewModel != null) {
                    fqnameField = itemViewModel.promoterText;
                } else {
                    fqnameField = null;
                }
                updateRegistration(5, fqnameField);
                // Strings are not unboxed, so a null field or null value leaves fqnameText null
                // for setText.
                if (fqnameField != null) {
                    fqnameText = fqnameField.get();
                } else {
                    fqnameText = null;
                }
            } else {
                fqnameText = null;
            }
            if ((dirtyFlags & 0x600040L) != 0L) {
                ObservableField<Integer> chexiaoField;
                if (itemViewModel != null) {
                    chexiaoField = itemViewModel.signerAddVisible;
                } else {
                    chexiaoField = null;
                }
                updateRegistration(6, chexiaoField);
                chexiaoVisibility = ViewDataBinding.safeUnbox(chexiaoField != null ? chexiaoField.get() : null);
            } else {
                chexiaoVisibility = 0;
            }
            // The contract item feeds four outputs at once: tvName's text, tvCkpz's text, and
            // tvContractStatus's text color and background.
            long entityDirty = dirtyFlags & 0x600080L;
            if (entityDirty != 0L) {
                ObservableField<HomeItemBean.ListDTO> entityField;
                if (itemViewModel != null) {
                    entityField = itemViewModel.contractItem;
                } else {
                    entityField = null;
                }
                // Only the field itself is observed, so changing a property inside the ListDTO it
                // holds does not mark bit 0x80; only setting a different value into contractItem
                // does.
                updateRegistration(7, entityField);
                if (entityField != null) {
                    entity = entityField.get();
                } else {
                    entity = null;
                }
                Boolean haveCertificate;
                int contractStatus;
                // With no item, the defaults behave like an uncertified item in status 0 with no
                // remark: tvCkpz gets str_contract_t112, tvContractStatus gets shape_item_state_1
                // and ff04cc7a, and tvName gets null.
                if (entity != null) {
                    remarkContent = entity.getRemarkContent();
                    haveCertificate = entity.getHaveCertificate();
                    contractStatus = entity.getContractStatus();
                } else {
                    remarkContent = null;
                    haveCertificate = null;
                    contractStatus = 0;
                }
                // Only null counts as having no remark; an empty remark string still takes
                // precedence over the file name in tvName.
                hasRemark = remarkContent != null;
                // A null haveCertificate unboxes to false, which selects str_contract_t112.
                boolean certified = ViewDataBinding.safeUnbox(haveCertificate);
                boolean statusIsZero = contractStatus == 0;
                // 0x2000000, meaning no remark, is read after this block, where it makes the
                // file-name cleanup run; the bits set here above bit 22 live only in the local
                // copy and never reach mDirtyFlags.
                if (entityDirty != 0L) {
                    if (hasRemark) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x600080L) != 0L) {
                    dirtyFlags |= certified ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x600080L) != 0L) {
                    long withDrawableFlag;
                    long colorFlag;
                    if (statusIsZero) {
                        withDrawableFlag = dirtyFlags | 0x1000000L;
                        colorFlag = 1073741824L;
                    } else {
                        withDrawableFlag = dirtyFlags | 0x800000L;
                        colorFlag = 536870912L;
                    }
                    dirtyFlags = withDrawableFlag | colorFlag;
                }
                if (certified) {
                    certificateText = tvCkpz.getResources().getString(R.string.str_contract_t69);
                } else {
                    certificateText = tvCkpz.getResources().getString(R.string.str_contract_t112);
                }
                // Status 0 pairs shape_item_state_1 with color ff04cc7a; any other status,
                // negative included, pairs shape_item_state_2 with FA4747.
                contractStatusBackground = AppCompatResources.getDrawable(tvContractStatus.getContext(),
                        statusIsZero ? R.drawable.shape_item_state_1 : R.drawable.shape_item_state_2);
                if (statusIsZero) {
                    contractStatusColor = ViewDataBinding.getColorFromResource(tvContractStatus, R.color.ff04cc7a);
                } else {
                    contractStatusColor = ViewDataBinding.getColorFromResource(tvContractStatus, R.color.FA4747);
                }
            } else {
                // Every write of these values checks the same 0x600080 mask, so these defaults
                // never reach a view.
                contractStatusBackground = null;
                hasRemark = false;
                contractStatusColor = 0;
                certificateText = null;
                entity = null;
                remarkContent = null;
            }
            long cynameDirty = dirtyFlags & 0x600100L;
            if (cynameDirty != 0L) {
                ObservableField<String> cynameField;
                if (itemViewModel != null) {
                    cynameField = itemViewModel.signatoryText;
                } else {
                    cynameField = null;
                }
                // The visibility starts at View.GONE (8). Any non-null signatory text, even an
                // empty one, switches it to View.VISIBLE (0); null keeps both tvCyname and
                // tvCynameLabel hidden.
                cynameVisibility = 8;
                updateRegistration(8, cynameField);
                if (cynameField != null) {
                    cynameText = cynameField.get();
                } else {
                    cynameText = null;
                }
                boolean cynameIsNull = cynameText == null;
                if (cynameDirty != 0L) {
                    dirtyFlags |= cynameIsNull ? 17179869184L : 8589934592L;
                }
                if (!cynameIsNull) {
                    cynameVisibility = 0;
                }
            } else {
                cynameText = null;
                cynameVisibility = 0;
            }
            if ((dirtyFlags & 0x600200L) != 0L) {
                ObservableField<Integer> cxfqField;
                if (itemViewModel != null) {
                    cxfqField = itemViewModel.resignVisible;
                } else {
                    cxfqField = null;
                }
                updateRegistration(9, cxfqField);
                cxfqVisibility = ViewDataBinding.safeUnbox(cxfqField != null ? cxfqField.get() : null);
            } else {
                cxfqVisibility = 0;
            }
            if ((dirtyFlags & 0x600400L) != 0L) {
                ObservableField<Integer> sztxField;
                if (itemViewModel != null) {
                    sztxField = itemViewModel.inviteVisible;
                } else {
                    sztxField = null;
                }
                updateRegistration(10, sztxField);
                sztxVisibility = ViewDataBinding.safeUnbox(sztxField != null ? sztxField.get() : null);
            } else {
                sztxVisibility = 0;
            }
            if ((dirtyFlags & 0x600800L) != 0L) {
                ObservableField<Integer> cehuiField;
                if (itemViewModel != null) {
                    cehuiField = itemViewModel.recallVisible;
                } else {
                    cehuiField = null;
                }
                updateRegistration(11, cehuiField);
                cehuiVisibility = ViewDataBinding.safeUnbox(cehuiField != null ? cehuiField.get() : null);
            } else {
                cehuiVisibility = 0;
            }
            // remindText sets tvSztx's text, while inviteVisible above sets its visibility.
            if ((dirtyFlags & 0x601000L) != 0L) {
                ObservableField<String> sztxStrField;
                if (itemViewModel != null) {
                    sztxStrField = itemViewModel.remindText;
                } else {
                    sztxStrField = null;
                }
                updateRegistration(12, sztxStrField);
                if (sztxStrField != null) {
                    sztxText = sztxStrField.get();
                } else {
                    sztxText = null;
                }
            } else {
                sztxText = null;
            }
            // validityText sets tvContractStatus's text; its color and background come from the
            // contract item block.
            if ((dirtyFlags & 0x602000L) != 0L) {
                ObservableField<String> contractStatusField;
                if (itemViewModel != null) {
                    contractStatusField = itemViewModel.validityText;
                } else {
                    contractStatusField = null;
                }
                updateRegistration(13, contractStatusField);
                if (contractStatusField != null) {
                    contractStatusText = contractStatusField.get();
                } else {
                    contractStatusText = null;
                }
            } else {
                contractStatusText = null;
            }
            if ((dirtyFlags & 0x604000L) != 0L) {
                ObservableField<Integer> ivShareField;
                if (itemViewModel != null) {
                    ivShareField = itemViewModel.editVisible;
                } else {
                    ivShareField = null;
                }
                updateRegistration(14, ivShareField);
                shareVisibility = ViewDataBinding.safeUnbox(ivShareField != null ? ivShareField.get() : null);
            } else {
                shareVisibility = 0;
            }
            if ((dirtyFlags & 0x608000L) != 0L) {
                ObservableField<String> stateField;
                if (itemViewModel != null) {
                    stateField = itemViewModel.statusText;
                } else {
                    stateField = null;
                }
                updateRegistration(15, stateField);
                if (stateField != null) {
                    stateText = stateField.get();
                } else {
                    stateText = null;
                }
            } else {
                stateText = null;
            }
            if ((dirtyFlags & 0x610000L) != 0L) {
                ObservableField<Integer> ivUpdateField;
                if (itemViewModel != null) {
                    ivUpdateField = itemViewModel.resendVisible;
                } else {
                    ivUpdateField = null;
                }
                updateRegistration(16, ivUpdateField);
                updateVisibility = ViewDataBinding.safeUnbox(ivUpdateField != null ? ivUpdateField.get() : null);
            } else {
                updateVisibility = 0;
            }
            // titleText is written to tvDate.
            if ((dirtyFlags & 0x620000L) != 0L) {
                ObservableField<String> dateField;
                if (itemViewModel != null) {
                    dateField = itemViewModel.titleText;
                } else {
                    dateField = null;
                }
                updateRegistration(17, dateField);
                if (dateField != null) {
                    dateText = dateField.get();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }
            // statusType picks tvState's background in two steps. A value of 1 sets 0x1000000000
            // and uses shape_item_state_1 directly. Any other value sets 0x800000000, which makes
            // the fallback block after the main block choose the drawable.
            long bgDirty = dirtyFlags & 0x640000L;
            if (bgDirty != 0L) {
                ObservableField<Integer> bgField;
                if (itemViewModel != null) {
                    bgField = itemViewModel.statusType;
                } else {
                    bgField = null;
                }
                updateRegistration(18, bgField);
                // A null statusType unboxes to 0 and so takes the fallback path.
                bgValue = ViewDataBinding.safeUnbox(bgField != null ? bgField.get() : null);
                bgIsOne = bgValue == 1;
                if (bgDirty != 0L) {
                    if (bgIsOne) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                bgValue = 0;
                bgIsOne = false;
            }
            if ((dirtyFlags & 0x680000L) != 0L) {
                ObservableField<Integer> spxqField;
                if (itemViewModel != null) {
                    spxqField = itemViewModel.reviseVisible;
                } else {
                    spxqField = null;
                }
                updateRegistration(19, spxqField);
                spxqVisibility = ViewDataBinding.safeUnbox(spxqField != null ? spxqField.get() : null);
            } else {
                spxqVisibility = 0;
            }
            if ((dirtyFlags & 0x700000L) != 0L) {
                ObservableField<Integer> sqzfField;
                if (itemViewModel != null) {
                    sqzfField = itemViewModel.cancelVisible;
                } else {
                    sqzfField = null;
                }
                updateRegistration(20, sqzfField);
                sqzfVisibility = ViewDataBinding.safeUnbox(sqzfField != null ? sqzfField.get() : null);
            } else {
                sqzfVisibility = 0;
            }
        } else {
            // Nothing in bits 0 to 22 is dirty. These assignments only keep every local defined,
            // and each write below is gated off by its mask.
            updateCommand = null;
            jjqsCommand = null;
            chexiaoCommand = null;
            cxfqCommand = null;
            itemLongClickCommand = null;
            deleteCommand = null;
            shareCommand = null;
            cehuiCommand = null;
            ckpzCommand = null;
            bgIsOne = false;
            cehuiVisibility = 0;
            bgValue = 0;
            itemClickCommand = null;
            sztxText = null;
            stateText = null;
            contractStatusText = null;
            dateText = null;
            fqnameText = null;
            cynameText = null;
            cynameVisibility = 0;
            cxfqVisibility = 0;
            contractStatusBackground = null;
            contractStatusColor = 0;
            ckpzVisibility = 0;
            chexiaoVisibility = 0;
            sztxCommand = null;
            sqzfCommand = null;
            spxqCommand = null;
            entity = null;
            remarkContent = null;
            hasRemark = false;
            deleteVisibility = 0;
            shareVisibility = 0;
            updateVisibility = 0;
            jjqsVisibility = 0;
            spxqVisibility = 0;
            sqzfVisibility = 0;
            stateColor = 0;
            sztxVisibility = 0;
            zfxqVisibility = 0;
            zfxqCommand = null;
            certificateText = null;
        }
        // File name without its document extension, shown when there is no remark
        String displayName;
        // This runs only when the item had no remark. replace removes each suffix wherever it
        // occurs, and the order matters: .docx is removed before .doc and .xlsx before .xls,
        // otherwise "a.docx" would become "ax" and "b.xlsx" would become "bx". Example:
        // "Lease.pdf" becomes "Lease".
        if ((dirtyFlags & 0x2000000L) != 0L) {
            String name;
            if (entity != null) {
                name = entity.getName();
            } else {
                name = null;
            }
            String withoutDocx;
            if (name != null) {
                withoutDocx = name.replace(".docx", "");
            } else {
                withoutDocx = null;
            }
            String withoutDoc;
            if (withoutDocx != null) {
                withoutDoc = withoutDocx.replace(".doc", "");
            } else {
                withoutDoc = null;
            }
            String withoutPdf;
            if (withoutDoc != null) {
                withoutPdf = withoutDoc.replace(".pdf", "");
            } else {
                withoutPdf = null;
            }
            String withoutXlsx;
            if (withoutPdf != null) {
                withoutXlsx = withoutPdf.replace(".xlsx", "");
            } else {
                withoutXlsx = null;
            }
            if (withoutXlsx != null) {
                displayName = withoutXlsx.replace(".xls", "");
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        // Reached only when statusType was dirty and not 1. A value of 2 gives shape_item_state_2;
        // any other value, including 0 from a null, gives shape_item_state_3.
        long bgFallbackDirty = dirtyFlags & 0x800000000L;
        Drawable bgFallbackDrawable;
        if (bgFallbackDirty != 0L) {
            boolean bgIsTwo = bgValue == 2;
            if (bgFallbackDirty != 0L) {
                dirtyFlags |= bgIsTwo ? 4294967296L : 2147483648L;
            }
            bgFallbackDrawable = AppCompatResources.getDrawable(tvState.getContext(),
                    bgIsTwo ? R.drawable.shape_item_state_2 : R.drawable.shape_item_state_3);
        } else {
            bgFallbackDrawable = null;
        }
        // tvName's text needs displayName, which is built only after the main block, so the item
        // mask is tested again here.
        long entityDirtyFlags = dirtyFlags & 0x600080L;
        // The remark wins; otherwise the cleaned file name is used. Example: no remark and name
        // "Plan.xlsx" gives "Plan". When the item bit is clean, this null is never written.
        String nameText = entityDirtyFlags != 0L ? !hasRemark ? displayName : remarkContent : null;
        long bgDirtyFlags = dirtyFlags & 0x640000L;
        // Example: statusType 1 gives shape_item_state_1, 2 gives shape_item_state_2 through the
        // fallback, and 5 gives shape_item_state_3.
        Drawable stateBackground = bgDirtyFlags != 0L
                ? bgIsOne ? AppCompatResources.getDrawable(tvState.getContext(), R.drawable.shape_item_state_1) : bgFallbackDrawable : null;
        // From here on, each view is written only under the same mask its value was computed
        // under, so values from skipped branches never reach a view.
        if ((dirtyFlags & 0x600800L) != 0L) {
            tvCehui.setVisibility(cehuiVisibility);
        }
        // Click handlers are rebound only when the view model is replaced or on a full rebind;
        // with a null model every view receives a null command.
        if ((dirtyFlags & 0x600000L) != 0L) {
            ViewAdapter.onClickCommand(tvCehui, cehuiCommand, false);
            ViewAdapter.onClickCommand(tvChexiao, chexiaoCommand, false);
            ViewAdapter.onClickCommand(tvCkpz, ckpzCommand, false);
            ViewAdapter.onClickCommand(tvCxfq, cxfqCommand, false);
            ViewAdapter.onClickCommand(tvDelete, deleteCommand, false);
            ViewAdapter.onClickCommand(tvShare, shareCommand, false);
            ViewAdapter.onClickCommand(tvUpdate, updateCommand, false);
            ViewAdapter.onClickCommand(tvJjqs, jjqsCommand, false);
            // The item container gets moreCommand for a long press and openContractCommand for a
            // tap.
            ViewAdapter.onLongClickCommand2(layoutItem, itemLongClickCommand);
            ViewAdapter.onClickCommand(layoutItem, itemClickCommand, false);
            ViewAdapter.onClickCommand(tvSpxq, spxqCommand, false);
            ViewAdapter.onClickCommand(tvSqzf, sqzfCommand, false);
            ViewAdapter.onClickCommand(tvSztx, sztxCommand, false);
            ViewAdapter.onClickCommand(tvZfxq, zfxqCommand, false);
        }
        if ((0x600040L & dirtyFlags) != 0L) {
            tvChexiao.setVisibility(chexiaoVisibility);
        }
        if ((dirtyFlags & 0x600008L) != 0L) {
            tvCkpz.setVisibility(ckpzVisibility);
        }
        // tvCkpz takes its text from the item here, but its visibility comes from modifyVisible
        // and its click from certificateCommand.
        if (entityDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(tvCkpz, certificateText);
            TextViewBindingAdapter.setText(tvName, nameText);
            tvContractStatus.setTextColor(contractStatusColor);
            ViewBindingAdapter.setBackground(tvContractStatus, contractStatusBackground);
        }
        if ((0x600200L & dirtyFlags) != 0L) {
            tvCxfq.setVisibility(cxfqVisibility);
        }
        // Label and value share one visibility, so both disappear together when signatoryText is
        // null.
        if ((0x600100L & dirtyFlags) != 0L) {
            tvCynameLabel.setVisibility(cynameVisibility);
            tvCyname.setVisibility(cynameVisibility);
            TextViewBindingAdapter.setText(tvCyname, cynameText);
        }
        if ((0x600020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvFqname, fqnameText);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            tvDelete.setVisibility(deleteVisibility);
        }
        if ((0x604000L & dirtyFlags) != 0L) {
            tvShare.setVisibility(shareVisibility);
        }
        if ((0x610000L & dirtyFlags) != 0L) {
            tvUpdate.setVisibility(updateVisibility);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            tvJjqs.setVisibility(jjqsVisibility);
        }
        if ((0x680000L & dirtyFlags) != 0L) {
            tvSpxq.setVisibility(spxqVisibility);
        }
        if ((0x700000L & dirtyFlags) != 0L) {
            tvSqzf.setVisibility(sqzfVisibility);
        }
        if ((0x620000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvDate, dateText);
        }
        if ((0x602000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvContractStatus, contractStatusText);
        }
        // tvState combines three sources, each under its own bit: background from statusType, text
        // from statusText and color from statusColor.
        if (bgDirtyFlags != 0L) {
            ViewBindingAdapter.setBackground(tvState, stateBackground);
        }
        if ((0x608000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvState, stateText);
        }
        if ((dirtyFlags & 0x600002L) != 0L) {
            tvState.setTextColor(stateColor);
        }
        if ((0x600400L & dirtyFlags) != 0L) {
            tvSztx.setVisibility(sztxVisibility);
        }
        if ((0x601000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvSztx, sztxText);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            tvZfxq.setVisibility(zfxqVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the id passed to updateRegistration in executeBindings, and its
        // handler sets bit 1 << id; changing one of the three without the others routes changes to
        // the wrong views. The casts are unchecked, since each handler uses only fieldId. Ids
        // outside 0 to 20 return false.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelIvDelete((ObservableField) object, fieldId);
            case 1:
                return onChangeItemViewModelColor((ObservableField) object, fieldId);
            case 2:
                return onChangeItemViewModelZfxq((ObservableField) object, fieldId);
            case 3:
                return onChangeItemViewModelCkpz((ObservableField) object, fieldId);
            case 4:
                return onChangeItemViewModelJjqs((ObservableField) object, fieldId);
            case 5:
                return onChangeItemViewModelFqname((ObservableField) object, fieldId);
            case 6:
                return onChangeItemViewModelChexiao((ObservableField) object, fieldId);
            case 7:
                return onChangeItemViewModelEntity((ObservableField) object, fieldId);
            case 8:
                return onChangeItemViewModelCyname((ObservableField) object, fieldId);
            case 9:
                return onChangeItemViewModelCxfq((ObservableField) object, fieldId);
            case 10:
                return onChangeItemViewModelSztx((ObservableField) object, fieldId);
            case 11:
                return onChangeItemViewModelCehui((ObservableField) object, fieldId);
            case 12:
                return onChangeItemViewModelSztxStr((ObservableField) object, fieldId);
            case 13:
                return onChangeItemViewModelContractStatus((ObservableField) object, fieldId);
            case 14:
                return onChangeItemViewModelIvShare((ObservableField) object, fieldId);
            case 15:
                return onChangeItemViewModelState((ObservableField) object, fieldId);
            case 16:
                return onChangeItemViewModelIvUpdate((ObservableField) object, fieldId);
            case 17:
                return onChangeItemViewModelDate((ObservableField) object, fieldId);
            case 18:
                return onChangeItemViewModelBg((ObservableField) object, fieldId);
            case 19:
                return onChangeItemViewModelSpxq((ObservableField) object, fieldId);
            case 20:
                return onChangeItemViewModelSqzf((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItemViewModel(ContractItemViewModel itemViewModel) {
        mItemViewModel = itemViewModel;
        synchronized (this) {
            // Bit 21 is part of every field mask, so the next pass re-reads all fields and
            // commands from the new model and moves every listener registration to it; a null
            // model removes them all.
            mDirtyFlags |= 0x200000L;
        }
        // Observers of this binding's itemViewModel property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only BR.itemViewModel is accepted; any other id returns false and leaves the binding
        // untouched. A non-null value that is not a ContractItemViewModel throws
        // ClassCastException at the cast.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ContractItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of local field ids reserved for listener registrations, matching ids 0
        // to 20 in executeBindings and onFieldChange. Slot 0 is cast to RelativeLayout, slot 22 to
        // LinearLayout, and all other slots to TextView.
        super(bindingComponent, root, 21, (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[23],
                (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[20],
                (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[9], (LinearLayout) bindings[22],
                (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[21]);
        // Clears the tags by which mapBindings matched these views in the layout.
        tvCehui.setTag(null);
        tvChexiao.setTag(null);
        tvCkpz.setTag(null);
        tvCxfq.setTag(null);
        tvCynameLabel.setTag(null);
        tvCyname.setTag(null);
        tvFqname.setTag(null);
        tvDelete.setTag(null);
        tvShare.setTag(null);
        tvUpdate.setTag(null);
        tvJjqs.setTag(null);
        tvName.setTag(null);
        layoutItem.setTag(null);
        tvSpxq.setTag(null);
        tvSqzf.setTag(null);
        tvDate.setTag(null);
        tvContractStatus.setTag(null);
        tvState.setTag(null);
        tvSztx.setTag(null);
        tvZfxq.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass, so the views are filled with the null-model defaults even before a view model is
        // set.
        invalidateAll();
    }
}
