/*
 * Binds the notes-approver screen to a NotesApproverViewModel. The constructor maps five views,
 * and setting the view model or invalidating everything raises a dirty bit and requests a rebind.
 * On the next binding pass, executeBindings takes and clears the bits under the object lock and
 * attaches the view model's finish command to the back button's click.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.BindingConstants;
import com.example.module_contract.R;
import com.example.module_contract.activity.NotesApproverViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class NotesApproverViewModelBindingImpl extends ActivityNotesApproverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 of the bindings array come from these ids; slots 0 (root) and 1 (back button)
     * are cast in the constructor without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private final RelativeLayout rootLayout;
    private final ImageView backButton;

    // long field to indicate when bindings are dirty
    private long mDirtyFlags = -1;

    public NotesApproverViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotesApproverViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields to watch, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but executeBindings tests 0x3, so either bit leads to
                // the same rebinding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false.
        if (BindingConstants.NINE == variableId) {
            setViewModel((NotesApproverViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(NotesApproverViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingConstants.NINE);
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
            // Reading and clearing in one locked step means a setViewModel racing with this pass
            // raises its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initialization
        NotesApproverViewModel ViewModel = viewModel;
        BindingCommand notesApproverViewModelFinishOnClickCommand = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the command stays null, and that null is still passed to the
                // back button's click adapter.
                if (ViewModel != null) {
                    notesApproverViewModelFinishOnClickCommand = ViewModel.getFinishOnClickCommand();
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.backButton, notesApproverViewModelFinishOnClickCommand, false);
        }
    }
}
