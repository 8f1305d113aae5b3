/*
 * Binds a ScanItViewModel's click commands to three views of a scan screen layout. The constructor
 * maps the layout's views into an eleven-slot array, passes nine of them to BaseBinding, keeps the
 * root LinearLayout and an ImageView, and then calls invalidateAll. Changes are recorded as bits
 * in mDirtyFlags under this object's lock: setViewModel sets 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags, then reapplies every command if either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.ScanItViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ScanItBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    @Nullable
    private final ImageView mboundView1;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // Gives each id-only view its slot in the binding array. Slots 0 to 3 are not in this
        // table; they hold the root and the views the bindings act on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.company_name, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.mobiles, 10);
    }

    public ScanItBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is one more than the highest slot in sViewsWithIds, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScanItBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (RelativeLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        // Clearing the tags that located these views leaves setTag free for other code.
        this.scanView.setTag(null);
        this.scanView2.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the commands are applied on the first
        // pass even if no view model is ever set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a change made while
            // bindings run sets new bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingCommand titleOnClickCommand2 = null;
        BindingCommand finishOnClickCommand = null;
        ScanItViewModel viewModel = mViewModel;
        BindingCommand titleOnClickCommand = null;

        // The mask 0x3 covers both the view model bit and the invalidate-all bit. With no view
        // model all three commands stay null, and null is applied to each view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.scanOnClickCommand2
                    titleOnClickCommand2 = viewModel.getScanOnClickCommand2();
                    // read viewModel.finishOnClickCommand
                    finishOnClickCommand = viewModel.finishOnClickCommand;
                    // read viewModel.scanOnClickCommand
                    titleOnClickCommand = viewModel.scanOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(scanView, titleOnClickCommand, false);
            ViewAdapter.onClickCommand(scanView2, titleOnClickCommand2, false);
            ViewAdapter.onClickCommand(this.mboundView1, finishOnClickCommand, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, and the value must be a
        // ScanItViewModel or the cast throws.
        if (com.example.module_home.BR.viewModel == variableId) {
            setViewModel((ScanItViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScanItViewModel viewModel) {
        // The field is stored before the flag is set, so the pass scheduled by requestRebind reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no tracked field change needs a rebind.
        return false;
    }

}
