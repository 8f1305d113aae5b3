/*
 * Binds the deduction details layout to DeductionDetailsViewModel, wiring a finish click command
 * on an image and refresh and load-more commands on a SmartRefreshLayout. The view model exposes
 * these commands as plain fields, so nothing is observed. setViewModel or invalidateAll set a bit
 * in dirtyFlags and request a rebind, and executeBindings then reads all three fields and
 * reapplies them together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.DeductionDetailsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityDeductionDetailsBinding extends DeductionDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 3 to 6 come from view ids; slots 0 to 2 are read by index in the private
        // constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.relativeLayout1, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
        VIEWS_WITH_IDS.put(R.id.relative, 5);
        VIEWS_WITH_IDS.put(R.id.image, 6);
    }

    private final LinearLayout rootLayout;
    private final ImageView imageView;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags;

    public ActivityDeductionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 slots cover indices 0 through 6 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityDeductionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which is why
        // onFieldChange always returns false. Slot 6 goes to the base as one image while slot 1 is
        // kept here for the click command.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (RecyclerView) bindings[4],
                (SmartRefreshLayout) bindings[2],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[3]);
        // Overwritten with 2 by invalidateAll below, so the first pass binds everything.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so bits set while binding runs lead to another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DeductionDetailsViewModel viewModel = this.viewModel;
        BindingCommand finishOnClickCommand = null;
        BindingCommand refreshCommand = null;
        BindingCommand loadMoreCommand = null;
        // Mask 0x3 covers both bits, so a new view model or a full rebind reads all three
        // commands; with a null view model they stay null and are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.finishOnClickCommand
                finishOnClickCommand = viewModel.finishOnClickCommand;
                // read viewModel.onRefreshCommand
                refreshCommand = viewModel.onRefreshCommand;
                // read viewModel.onLoadMoreCommand
                loadMoreCommand = viewModel.onLoadMoreCommand;
            }
        }
        if ((0x3L & dirtyFlags) != 0) {

            ViewAdapter.onClickCommand(this.imageView, finishOnClickCommand, false);
            // Refresh and load-more commands go to the layout in one call, so both are always
            // replaced together.
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, refreshCommand, loadMoreCommand);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeductionDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeductionDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 alone passes the 0x3 mask, so setting a new model rebinds every command on the
            // next pass.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
