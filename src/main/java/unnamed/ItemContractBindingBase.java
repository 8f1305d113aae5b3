/*
 * Holds the four views of the folder row and its FolderItemViewModel for ItemContractBinding. That
 * subclass passes the views to the constructor and implements setViewModel to store the model and
 * request a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_contract.fragment.FolderItemViewModel;

/**
 * Base of ItemContractBinding (layout item_contract, a folder row of ContractViewModel's list):
 * the row, its icon, name and delete button, and the row's view model.
 */
public abstract class ItemContractBindingBase extends ViewDataBinding {
    public final LinearLayout folderLayout;
    public final ImageView folderIcon;
    public final TextView folderName;
    public final TextView folderDelete;

    protected FolderItemViewModel mViewModel;

    /**
     * folderLayout is the row's root, and the other three are the views mapped by id.
     * localFieldCount is the number of observables the subclass may register.
     */
    protected ItemContractBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout folderLayout
            , ImageView folderIcon
            , TextView folderName
            , TextView folderDelete) {
        super(bindingComponent, root, localFieldCount);
        this.folderLayout = folderLayout;
        this.folderIcon = folderIcon;
        this.folderName = folderName;
        this.folderDelete = folderDelete;
    }

    public abstract void setViewModel(FolderItemViewModel viewModel);

    public FolderItemViewModel getViewModel() {
        return mViewModel;
    }
}
