/*
 * Binds the contact list screen, where the only bound value is the view model's finish command,
 * set as the back image's click handler. setViewModel and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the object's lock and
 * applies the command. The recycler view, header layout and side bar go to the base class with no
 * expressions bound.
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
import com.example.module_my.activity.ContactListViewModel;
import com.example.module_my.view.WaveSideBarView;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ContactListBinding extends ActivityContactListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no expressions to their slots in the bindings array; slots 0
     * and 1 hold the root and the back image.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ImageView backImage;
    // bit 0: view model, bit 1: initial binding
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.wave, 4);
    }

    public ContactListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (RelativeLayout) bindings[2], (WaveSideBarView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit, so the first executeBindings applies the click command
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BindingCommand finishOnClickCommand;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the flags in one locked step means a setViewModel during this
            // pass sets bit 0 again for the next rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ContactListViewModel viewModel = this.mViewModel;
        // Mask 3 covers both bits. With no view model the command stays null, and that null is
        // still passed for the back image.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            finishOnClickCommand = null;
        } else {
            finishOnClickCommand = viewModel.getFinishOnClickCommand();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.backImage, finishOnClickCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, as the view model variable. Any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ContactListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ContactListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
