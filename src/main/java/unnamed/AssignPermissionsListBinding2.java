/*
 * Concrete binding for the assign-permissions list layout, which wires a single behaviour: clicks
 * on the ImageView in slot 1 run the view model's finishOnClickCommand. The constructor maps 6
 * slots, passes four views to AssignPermissionsListBinding, and keeps the root LinearLayout and
 * that ImageView itself before requesting a first rebind. setViewModel sets flag 0x1 and
 * invalidateAll sets 0x2. When either flag is set, executeBindings clears the flags and reapplies
 * the click binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.BR;
import com.example.module_my.R;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AssignPermissionsListBinding2 extends AssignPermissionsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 hold views that have ids but no expressions. Slots 0 and 1 are found
        // through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.relative, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public AssignPermissionsListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AssignPermissionsListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: this binding watches no Observable, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) has no field behind it; its only job is to force the first full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false. A model of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.module_my.activity.business.AssignPermissionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.module_my.activity.business.AssignPermissionsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0 records the new model, and requestRebind defers the work to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was ever registered here, so every call falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock, so updates made while binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.example.module_my.activity.business.AssignPermissionsListViewModel viewModel = this.viewModel;
        BindingCommand viewModelFinishOnClickCommand = null;

        // Mask 0x3 covers both flags, so a new view model and a full invalidate both reapply the
        // click command.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null, and that null is still passed to
                // ViewAdapter.onClickCommand below, with false as the last argument.
                if (viewModel != null) {
                    // read viewModel.finishOnClickCommand
                    viewModelFinishOnClickCommand = viewModel.getFinishOnClickCommand();
                }


                // bind viewModel.finishOnClickCommand to clicks on mboundView1
                ViewAdapter.onClickCommand(this.mboundView1, viewModelFinishOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
