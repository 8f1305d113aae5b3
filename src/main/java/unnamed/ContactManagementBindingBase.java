/*
 * Declares the views of the contact management screen and its ContactManagementViewModel variable.
 * The constructor stores the six views a subclass mapped, in parameter order. setViewModel is left
 * to that subclass. Callers reach the list, the refresh container, the add image and the check box
 * directly through these public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.ContactManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of ContactManagementBinding: the views of its layout.
 */
public abstract class ContactManagementBindingBase extends ViewDataBinding {
    public final ImageView addImage;
    public final CheckBox checkBox;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    /**
     * A SmartRefreshLayout from the scwang refresh library, held like any other view. This class
     * sets no listener on it.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout relativeLayout;

    /**
     * Null until the subclass's setViewModel runs, which is what getViewModel returns before then.
     */
    protected ContactManagementViewModel mViewModel;

    protected ContactManagementBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView addImage
            , CheckBox checkBox
            , ConstraintLayout constraintLayout
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout relativeLayout) {
        // The six views are assigned in the order they are declared, so a subclass must pass them
        // in that same order.
        super(bindingComponent, root, localFieldCount);
        this.addImage = addImage;
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setViewModel(ContactManagementViewModel viewModel);

    public ContactManagementViewModel getViewModel() {
        return mViewModel;
    }
}
