/*
 * Concrete binding for a layout with six id-bearing views and no expressions: the constructor maps
 * the root's views into a seven-slot array, hands slots 1 to 6 to the base class and then
 * schedules one binding pass. The dirty-flag field only records whether a pass is pending;
 * executeBindings just clears it, and setViewModel stores the model without marking anything dirty
 * because no view reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.PcFaceViewViewModel;

public class PcFaceViewBinding  extends PcFaceViewBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, e.g. R.id.checkbox to 4, which the constructor then casts to
     * CheckBox.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativea, 1);
        sViewsWithIds.put(R.id.mView, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.textv, 5);
        sViewsWithIds.put(R.id.sb_start, 6);
    }
    // views
    private final RelativeLayout mRootLayout;

    public PcFaceViewBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 holds the root layout, 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PcFaceViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
                // 2L is flag 1 in the mapping below, enough to make hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.example.module_home.activity.PcFaceViewViewModel) variable);
            }
            else {
                // Any id other than BR.viewModel is refused, letting the caller know this layout
                // has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(PcFaceViewViewModel viewModel) {
        mViewModel = viewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
