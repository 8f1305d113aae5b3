/*
 * Concrete binding for the save-template screen that keeps its views in step with a
 * SaveTemplateViewModel. The view model's two observable fields, templateName and industryName,
 * are registered under local ids 0 and 1, so their changes reach onFieldChange and set dirty bits,
 * while setViewModel sets its own bit; each path ends in a rebind request. executeBindings then
 * consumes the bits, pushing both strings into text views and attaching the save, finish,
 * industry-click and check-changed commands. Edits in the name field flow back through
 * nameTextWatcher, closing the two-way loop.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.SaveTemplateViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ActivitySaveTemplateBinding extends GeneratedBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives each listed view id a fixed slot in the bindings array filled by mapBindings, here
     * slots 6 to 10.
     */
    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout rootLayout;

    private final ImageView iconImage;

    private final TextView subtitleText;

    static {
        viewsWithIds = new SparseIntArray();
        ActivitySaveTemplateBinding.viewsWithIds.put(R.id.relativeLayout1, 6);
        ActivitySaveTemplateBinding.viewsWithIds.put(R.id.title_name, 7);
        ActivitySaveTemplateBinding.viewsWithIds.put(R.id.view, 8);
        ActivitySaveTemplateBinding.viewsWithIds.put(R.id.htwjm, 9);
        ActivitySaveTemplateBinding.viewsWithIds.put(R.id.recyclerView, 10);
    }

    public ActivitySaveTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ActivitySaveTemplateBinding.includes, ActivitySaveTemplateBinding.viewsWithIds));
    }

    private ActivitySaveTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two observable registrations made in
        // executeBindings.
        super(bindingComponent, root, 2, (TextView)bindings[5], (EditText)bindings[2], (TextView)bindings[9], (CheckBox)bindings[4], (RecyclerView)bindings[10], (RelativeLayout)bindings[6], (TextView)bindings[7], (View)bindings[8]);
        // mapBindings located these views by their binding tags; the tags are cleared once the
        // views are stored.
        alpha.setTag(null);
        name.setTag(null);
        btNo.setTag(null);
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        iconImage = (ImageView)bindings[1];
        iconImage.setTag(null);
        subtitleText = (TextView)bindings[3];
        subtitleText.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only the full-rebind bit 0x8 is enough for a complete pass: every mask in
            // executeBindings (0xD, 0xE, 0xC, 0x8) includes it, so with flags 0x8 both texts, all
            // four commands and the text watcher are applied.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The ids here match the first argument of updateRegistration: 0 is templateName, 1 is
        // industryName.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelContractName((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelIndustryName((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelContractName(final ObservableField<String> observable, final int fieldId) {
        // Only BR._all counts as a change, which is the id an ObservableField reports from set;
        // returning true asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndustryName(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelContractNameGet = null;
        BindingCommand viewModelNoCommand = null;
        ObservableField<String> viewModelIndustryName = null;
        String viewModelIndustryNameGet = null;
        SaveTemplateViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelContractName = null;
        BindingCommand viewModelYesCommand = null;
        BindingCommand<Boolean> viewModelItemIsChecked = null;
        BindingCommand viewModelIndustryNameOnClick = null;
        Label_0197: {
            // No bit in 0xF set means nothing needs reading from the view model, so all the reads
            // below are skipped.
            if ((0xFL & dirtyFlags) == 0x0L) {
                break Label_0197;
            }
            if ((dirtyFlags & 0xDL) != 0x0L) {
                if (viewModel != null) {
                    viewModelContractName = viewModel.templateName;
                }
                // Called even when the view model is null, so the listener is moved off any
                // previously observed field.
                this.updateRegistration(0, viewModelContractName);
                if (viewModelContractName != null) {
                    viewModelContractNameGet = viewModelContractName.get();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                if (viewModel != null) {
                    viewModelIndustryName = viewModel.industryName;
                }
                this.updateRegistration(1, viewModelIndustryName);
                if (viewModelIndustryName != null) {
                    viewModelIndustryNameGet = viewModelIndustryName.get();
                }
            }
            // The commands are plain fields that are not observed, so they are re-read only when
            // the view model itself changes or on a full rebind.
            if ((dirtyFlags & 0xCL) != 0x0L && viewModel != null) {
                viewModelYesCommand = viewModel.saveOnClickCommand;
                viewModelIndustryNameOnClick = viewModel.industryOnClickCommand;
                viewModelNoCommand = viewModel.finishOnClickCommand;
                viewModelItemIsChecked = viewModel.getItemIsChecked();
            }
        }
        // Runs even with a null view model, in which case null commands are handed to the
        // adapters.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.alpha, viewModelYesCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.btNo, viewModelItemIsChecked);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.iconImage, viewModelNoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.subtitleText, viewModelIndustryNameOnClick, false);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.name, viewModelContractNameGet);
        }
        // The text watcher does not depend on the view model, so it is attached only on a full
        // rebind such as the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, this.nameTextWatcher);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelIndustryNameGet);
        }
    }

    @Override
    public void setViewModel(final SaveTemplateViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xD, 0xE and 0xC, so a new view model re-reads both fields and
            // every command.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            this.setViewModel((SaveTemplateViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Two-way binding: writes the edited text back into the view model's contract name
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When the view model or its templateName is null the edit is dropped; otherwise set
            // notifies the field, marking bit 0x1 and scheduling a rebind that writes the same
            // text back.
            final String contentName = TextViewBindingAdapter.getTextString(name);
            final SaveTemplateViewModel model = viewModel;
            final boolean modelnonNull = model != null;
            if (modelnonNull) {
                final ObservableField<String> modelObservableContractName = model.templateName;
                final boolean modelObservableContractNamenonNull = modelObservableContractName != null;
                if (modelObservableContractNamenonNull) {
                    modelObservableContractName.set(contentName);
                }
            }
        }
    };

    // Bits: 0x1 contract name, 0x2 industry name, 0x4 view model, 0x8 full rebind
    private long dirtyFlags = -1L;
}
