/*
 * Binds a contract list item to a ContractItemViewModel: it shows the contract type, a title and
 * the trade type, and puts click and long-click commands on the root layout. dirtyFlags is guarded
 * by synchronized blocks. Bit 1 means the contractItem field changed, bit 2 means a new view model
 * was set and bit 4 means a full refresh. executeBindings adds bit 8 or 16 to record whether a
 * remark exists. Setters and onFieldChange only set bits, and executeBindings updates just the
 * views those bits touch.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.bean.HomeItemBean;
import com.example.module_home.fragment.ContractItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class HomeItemBinding2 extends ItemHome3Binding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * viewsWithIds puts four views found by id into slots 4 to 7 of the bindings array. Slots 0 to
     * 3 hold the root and the views the constructor untags.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView contractTypeText;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView2, 4);
        viewsWithIds.put(R.id.textView6, 5);
        viewsWithIds.put(R.id.textView5, 6);
        viewsWithIds.put(R.id.textView4, 7);
    }

    public HomeItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, (ViewDataBinding.IncludedLayouts) includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        HomeItemBean.ListDTO listDTO;
        String tradeTypeName;
        String remarkContent;
        String name;
        String contractTypeName;
        BindingCommand clickCommand;
        BindingCommand longClickCommand;
        String withoutDocx;
        String withoutDoc;
        String withoutPdf;
        String withoutXlsx;
        String title;
        boolean hasRemark;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContractItemViewModel contractItemViewModel = this.itemViewModel;
        long modelFlags = flags & 7;
        if (modelFlags != 0) {
            // The commands change only with the view model itself, so they are read for bits 2 and
            // 4 but not for a contractItem change alone.
            if ((flags & 6) != 0 && contractItemViewModel != null) {
                clickCommand = contractItemViewModel.openContractCommand;
                longClickCommand = contractItemViewModel.moreCommand;
            } else {
                longClickCommand = null;
                clickCommand = null;
            }
            ObservableField<HomeItemBean.ListDTO> observableField = contractItemViewModel != null ? contractItemViewModel.contractItem : null;
            // Registers contractItem as local field 0, so its later changes come back through
            // onFieldChange. Passing null drops the old listener.
            updateRegistration(0, observableField);
            listDTO = observableField != null ? observableField.get() : null;
            if (listDTO != null) {
                contractTypeName = listDTO.getContractTypeName();
                remarkContent = listDTO.getRemarkContent();
                tradeTypeName = listDTO.getTradeTypeName();
            } else {
                tradeTypeName = null;
                remarkContent = null;
                contractTypeName = null;
            }
            hasRemark = remarkContent != null;
            // Bit 16 marks an item with a remark and bit 8 one without. Only bit 8 is tested
            // below, to run the file-name work.
            if (modelFlags != 0) {
                if (hasRemark) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
        } else {
            clickCommand = null;
            longClickCommand = null;
            tradeTypeName = null;
            remarkContent = null;
            listDTO = null;
            contractTypeName = null;
            hasRemark = false;
        }
        // Without a remark, the title is the file name stripped of its document extension
        if ((flags & 8) != 0) {
            if (listDTO != null) {
                name = listDTO.getName();
            } else {
                name = null;
            }
            if (name != null) {
                // The longer extensions are stripped before their prefixes. For "plan.docx" this
                // gives "plan", whereas removing ".doc" first would leave "planx"; the same holds
                // for .xlsx before .xls. Each replace removes every occurrence anywhere in the
                // name, so "a.pdf.bak" becomes "a.bak".
                withoutDocx = name.replace(".docx", "");
            } else {
                withoutDocx = null;
            }
            if (withoutDocx != null) {
                withoutDoc = withoutDocx.replace(".doc", "");
            } else {
                withoutDoc = null;
            }
            if (withoutDoc != null) {
                withoutPdf = withoutDoc.replace(".pdf", "");
            } else {
                withoutPdf = null;
            }
            if (withoutPdf != null) {
                withoutXlsx = withoutPdf.replace(".xlsx", "");
            } else {
                withoutXlsx = null;
            }
            if (withoutXlsx != null) {
                title = withoutXlsx.replace(".xls", "");
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        if ((flags & 7) != 0) {
            // A non-null remark replaces the cleaned file name as the title.
            if (hasRemark) {
                title = remarkContent;
            }
        } else {
            title = null;
        }
        if ((flags & 6) != 0) {
            ViewAdapter.onLongClickCommand2(this.rootLayout, longClickCommand);
            ViewAdapter.onClickCommand(this.rootLayout, clickCommand, false);
        }
        if ((flags & 7) != 0) {
            // Any of bits 1, 2 or 4 refreshes all three texts, and a null listDTO clears them.
            TextViewBindingAdapter.setText(this.contractTypeText, contractTypeName);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.contentView, tradeTypeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone stands for a full refresh, because every mask that executeBindings tests
            // includes it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemViewModelEntity((ObservableField<HomeItemBean.ListDTO>) object, fieldId);
    }

    @Override
    public void setItemViewModel(ContractItemViewModel contractItemViewModel) {
        this.itemViewModel = contractItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.itemViewModel != variableId) {
            return false;
        }
        setItemViewModel((ContractItemViewModel) variable);
        return true;
    }

    private boolean onChangeItemViewModelEntity(ObservableField<HomeItemBean.ListDTO> observableField, int fieldId) {
        // Only a change reported with the _all id marks contractItem dirty, through bit 1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private HomeItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 and the id-mapped slots 4 to 7 go to the superclass constructor by
        // position. Slot 0 is the root and slot 3 is the contract type text.
        super(bindingComponent, view, 1, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
        // All bits start set, then invalidateAll narrows them to bit 4 and schedules the first
        // bind.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Once the view is held in a field, the tag mapBindings used to find it is cleared.
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.contractTypeText = textView;
        textView.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
