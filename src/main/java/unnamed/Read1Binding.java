/*
 * Data binding for the Read1 layout that only collects its views. The constructor maps 27 views
 * into an array and passes them to ActivityRead1Binding, while executeBindings writes nothing to
 * them. The view model can be set through setVariable or setViewModel, but it is only stored.
 * mDirtyFlags serves just to report and clear pending state for the binding framework.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.BindingConstants;
import com.example.module_contract.R;
import com.example.module_contract.activity.Read1ViewModel;
import com.example.module_contract.view.ZoomRecyclerView;

import me.goldze.mvvmhabit.view.CircularProgressView;
import me.goldze.mvvmhabit.view.DragView21;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

public class Read1Binding extends ActivityRead1Binding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots. Slot 0 has no entry in this map.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.titName, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.vvs, 5);
        sViewsWithIds.put(R.id.rel2, 6);
        sViewsWithIds.put(R.id.images, 7);
        sViewsWithIds.put(R.id.images2, 8);
        sViewsWithIds.put(R.id.relative_qy, 9);
        sViewsWithIds.put(R.id.drawview, 10);
        sViewsWithIds.put(R.id.rel1, 11);
        sViewsWithIds.put(R.id.zoom_layout, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
        sViewsWithIds.put(R.id.jjz, 15);
        sViewsWithIds.put(R.id.text, 16);
        sViewsWithIds.put(R.id.image_error, 17);
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.num_text, 19);
        sViewsWithIds.put(R.id.text_right_name, 20);
        sViewsWithIds.put(R.id.bottom, 21);
        sViewsWithIds.put(R.id.fqf, 22);
        sViewsWithIds.put(R.id.qsf, 23);
        sViewsWithIds.put(R.id.bc, 24);
        sViewsWithIds.put(R.id.vvs1, 25);
        sViewsWithIds.put(R.id.vvs2, 26);
    }

    /**
     * -1 sets every bit, so hasPendingBindings stays true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public Read1Binding(DataBindingComponent bindingComponent, View root) {
        // 27 slots cover indices 0 to 26, and 26 is the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private Read1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Reordering a
        // cast would hand a view to the wrong field or fail the cast at runtime.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[24],
                (android.widget.LinearLayout) bindings[21],
                (DragView21) bindings[10],
                (android.widget.TextView) bindings[22],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[15],
                (android.widget.FrameLayout) bindings[13],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[19],
                (CircularProgressView) bindings[18],
                (android.widget.TextView) bindings[23],
                (ZoomRecyclerView) bindings[14],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[6],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.TextView) bindings[16],
                (android.widget.CheckBox) bindings[20],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[5],
                (android.view.View) bindings[25],
                (android.view.View) bindings[26],
                (ZoomLayout) bindings[12]);
        // Clears the tag on relativeLayout4 after mapBindings has already read the tags.
        this.relativeLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. The exact bit does not matter here
            // because executeBindings ignores the flags.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view reads from the view model, so a pass has nothing to
        // apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id held in BindingConstants.NINE is accepted. Any other id returns false and
        // leaves the view model unchanged.
        if (BindingConstants.NINE == variableId) {
            setViewModel((Read1ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Read1ViewModel ViewModel) {
        // Stores the reference without setting dirty bits, notifying or requesting a rebind.
        // Because executeBindings reads nothing from it, replacing it changes no view.
        this.viewModel = ViewModel;
    }
}
