/*
 * Binds the sign-success layout to SignSuccessfulViewModel. The only bound behaviour is the finish
 * click command on one image view; the other views are found by id and handed to the base binding.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind, and executeBindings
 * clears them under the lock and reapplies the command. No observable fields are registered, so
 * onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.BindingConstants;
import com.example.module_contract.R;
import com.example.module_contract.activity.SignSuccessfulViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SignSuccessfulActivityBinding extends ActivitySignSuccessfulBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 2 to 8 come from view ids; slot 0 is the root and slot 1 the image that receives
        // the finish command.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.relativeLayout, 2);
        VIEWS_WITH_IDS.put(R.id.image, 3);
        VIEWS_WITH_IDS.put(R.id.tjhttx, 4);
        VIEWS_WITH_IDS.put(R.id.tjdmb, 5);
        VIEWS_WITH_IDS.put(R.id.share, 6);
        VIEWS_WITH_IDS.put(R.id.fhhtgl, 7);
        VIEWS_WITH_IDS.put(R.id.jxfq, 8);
    }

    private final LinearLayout rootLayout;
    private final ImageView imageView;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags;

    public SignSuccessfulActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 slots cover indices 0 through 8 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private SignSuccessfulActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the absence of any updateRegistration call in
        // executeBindings.
        super(bindingComponent, root, 0, (TextView) bindings[7], (ImageView) bindings[3],
                (TextView) bindings[8], (RelativeLayout) bindings[2],
                (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4]);
        // Overwritten with 2 by invalidateAll below, so the first pass applies the command.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returns true if there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so a bit set while binding runs leads to another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand finishOnClickCommand = null;
        SignSuccessfulViewModel viewModel = this.viewModel;

        // Mask 3 means a new view model (bit 0) or a full rebind (bit 1); with a null model the
        // command stays null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            finishOnClickCommand = viewModel.getFinishOnClickCommand();
        }
        // Uses the same mask as the read, so a null model still passes a null command to the
        // adapter.
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.imageView, finishOnClickCommand, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model is keyed on BindingConstants.NINE, the same id setViewModel notifies
        // with.
        if (BindingConstants.NINE == variableId) {
            setViewModel((SignSuccessfulViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignSuccessfulViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 passes the mask 3 checks, so the command is read and reapplied on the next
            // pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingConstants.NINE);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
