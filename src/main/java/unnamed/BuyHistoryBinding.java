/*
 * Binds a view model to a layout whose only bound behavior is a click command on one image. The
 * constructor maps the inflated views into a bindings array, keeps the root and the tagged image,
 * and calls invalidateAll so the first executeBindings runs. setViewModel marks a dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock and hands the
 * view model's finish command to the image. No observable fields are registered, so only
 * setViewModel and invalidateAll cause work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.BuyHistoryViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class BuyHistoryBinding extends DataBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the six-slot array built by mapBindings. Slot 0 holds the root
     * and slot 1 the image, so the ids here start at slot 2.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.relativeLayout1, 2);
        viewIds.put(R.id.recyclerView, 3);
        viewIds.put(R.id.relative, 4);
        viewIds.put(R.id.image, 5);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public BuyHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private final ImageView imageView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; together with the view model bit 0x1 it makes up the
            // 0x3 mask checked in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setViewModel during this bind sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand lFinishandroidViewViewOnClickCommand = null;
        BuyHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the command null, and that null is still handed to
                // onClickCommand.
                if (viewModel != null) {
                    lFinishandroidViewViewOnClickCommand = viewModel.finishOnClickCommand;
                }


            ViewAdapter.onClickCommand(this.imageView, lFinishandroidViewViewOnClickCommand, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BuyHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BuyHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: bit 0x1 on its own passes the 0x3 check in executeBindings, so a new view
            // model rebinds the click command.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private BuyHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
