/*
 * Data binding for the AssignPermissionsDetailsViewModel layout. It maps the inflated views into
 * an array, hands most of them to the base binding, and wires only the finish image's click to the
 * view model's command. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, then applies
 * the click command if either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.business.AssignPermissionsDetailsViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AssignPermissionsDetailsBinding extends BaseAssignPermissionsBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1, the root LinearLayout and the
     * finish ImageView, are not keyed by id here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.company, 3);
        sViewsWithIds.put(R.id.companyCode, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.oldAuth, 7);
        sViewsWithIds.put(R.id.recyclerView1, 8);
        sViewsWithIds.put(R.id.newAuth, 9);
        sViewsWithIds.put(R.id.recyclerView2, 10);
        sViewsWithIds.put(R.id.lalude, 11);
        sViewsWithIds.put(R.id.ipdz, 12);
        sViewsWithIds.put(R.id.faceInfo, 13);
        sViewsWithIds.put(R.id.information, 14);
        sViewsWithIds.put(R.id.createDate, 15);
    }

    private final LinearLayout rootLayout;
    private final ImageView finishView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings pass. Bit 1 marks a new view model, and bit 2 marks invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AssignPermissionsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover indices 0 to 15; 15 is the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AssignPermissionsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not in slot order, so each
        // cast must stay paired with its slot. The 0 is the number of observable fields this
        // binding watches.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishView = (android.widget.ImageView) bindings[1];
        this.finishView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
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
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2. Both values fall under
            // the mask 3 used in executeBindings, so the click command is still rebound.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A change made during the pass
            // therefore sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelFinishOnClickCommand = null;
        AssignPermissionsDetailsViewModel viewModel = this.viewModel;

        // Mask 3 covers bits 1 and 2. For example, after setViewModel alone the flags are 1, and 1
        // & 3 = 1, so the command is read and applied. With a null view model the command stays
        // null, and null is passed to onClickCommand.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.finishOnClickCommand
                viewModelFinishOnClickCommand = viewModel.getFinishOnClickCommand();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.finishView, viewModelFinishOnClickCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model is registered under BR.viewModel; any other id is refused.
        if (BR.viewModel == variableId) {
            setViewModel((AssignPermissionsDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AssignPermissionsDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets bit 1 under the lock before requesting the rebind, so executeBindings sees the
            // change.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
