/*
 * Holds the ContactItemViewModel variable for the contact_item_management binding. It declares no
 * views because the subclass keeps them private. setItemViewModel is abstract so the subclass can
 * set its 0x4 bit and request a rebind.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.ContactItemViewModel;

/**
 * Base of ContactItemManagementBinding (layout contact_item_management, used by ContactManagementViewModel item): the views its screen reads and its itemViewModel
 * variable.
 */
public abstract class ContactItemManagementBindingBase extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings, which treats null as an empty row.
     */
    protected ContactItemViewModel mItemViewModel;

    protected ContactItemManagementBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItemViewModel(ContactItemViewModel itemViewModel);

    public ContactItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
}
