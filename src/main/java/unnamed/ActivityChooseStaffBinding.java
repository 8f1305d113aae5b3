/*
 * Exposes the back image and the list of a layout as final fields filled in by a subclass. It also
 * keeps the ChooseStaffViewModel that the subclass assigns. getViewModel returns that field, which
 * is null until setViewModel has run on a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.business.ChooseStaffViewModel;

/**
 * Base of ChooseStaffBinding (layout activity_choose_staff, used by ChooseStaffActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityChooseStaffBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    /**
     * Protected so the subclass's setViewModel can write it; this class only reads it.
     */
    protected ChooseStaffViewModel mViewModel;

    protected ActivityChooseStaffBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBack
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ChooseStaffViewModel viewModel);

    public ChooseStaffViewModel getViewModel() {
        return mViewModel;
    }
}
