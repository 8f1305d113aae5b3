/*
 * Declares the avatar image and name text of a company member row, plus the
 * CompanyMemberItemViewModel variable. The constructor stores the two views a subclass mapped.
 * setItemViewModel is left to that subclass, so whether a new model refreshes the row depends on
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.business.CompanyMemberItemViewModel;

/**
 * Base of CompanyMemberItemBinding: the views of its layout.
 */
public abstract class CompanyMemberItemBindingBase extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView tvName;

    /**
     * Named itemViewModel, not viewModel, to match setItemViewModel. getItemViewModel returns null
     * until it is set.
     */
    protected CompanyMemberItemViewModel itemViewModel;

    protected CompanyMemberItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivAvatar
            , TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    public abstract void setItemViewModel(CompanyMemberItemViewModel viewModel);

    public CompanyMemberItemViewModel getItemViewModel() {
        return itemViewModel;
    }
}
