/*
 * Concrete binding whose only live expression connects the view model's finishOnClickCommand to
 * the back button. The constructor maps 17 slots from the root, keeps the container and back
 * button itself, passes the other fifteen views to the base class and schedules a first pass.
 * Changes flow through mDirtyFlags: setViewModel and invalidateAll set bits under the lock,
 * requestRebind schedules executeBindings, and executeBindings takes and clears the bits before
 * rebinding the click handler.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.ScanItViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ScanItBinding2  extends ViewBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slots 0 and 1 are absent because they are the root container and the back
     * button, which this class keeps as its own fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.relativeLayout2, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.scan_text, 8);
        sViewsWithIds.put(R.id.v_view, 9);
        sViewsWithIds.put(R.id.relativeLayout3, 10);
        sViewsWithIds.put(R.id.image1, 11);
        sViewsWithIds.put(R.id.scan_text2, 12);
        sViewsWithIds.put(R.id.relatives, 13);
        sViewsWithIds.put(R.id.company_name, 14);
        sViewsWithIds.put(R.id.img_qrcode, 15);
        sViewsWithIds.put(R.id.text, 16);
    }
    // views
    private final LinearLayout mContainer;
    private final ImageView mBackButton;

    public ScanItBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 0 and 1 for the root and back button, 2 to 16 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ScanItBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mBackButton = (android.widget.ImageView) bindings[1];
        this.mBackButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.example.module_home.activity.ScanItViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(ScanItViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 marks the model as changed so the next executeBindings reattaches the click
            // command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass; without it the new model's command would not reach the back button
        // until something else triggers a rebind.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a change made while bindings run sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.module_home.activity.ScanItViewModel homeFragmentViewModel = mViewModel;
        BindingCommand homeFragmentViewModelFinishOnClickCommand = null;

        // 0x3L covers both bits: after invalidateAll the flags are 2, after setViewModel at least
        // 1, and either way 2 & 3 or 1 & 3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the command stays null, and null is what gets passed for the
                // back button.
                if (homeFragmentViewModel != null) {
                    // read viewModel.finishOnClickCommand
                    homeFragmentViewModelFinishOnClickCommand = homeFragmentViewModel.finishOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.mBackButton, homeFragmentViewModelFinishOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
