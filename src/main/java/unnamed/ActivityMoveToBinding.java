/*
 * Declares the RecyclerView of activity_move_to and a MoveToViewModel slot. A subclass supplies
 * the view and implements setViewModel; getViewModel reads the stored value.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.activity.MoveToViewModel;

/**
 * Base of ActivityMoveToBindingImpl (layout activity_move_to, used by MoveToActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityMoveToBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected MoveToViewModel mViewModel;

    protected ActivityMoveToBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MoveToViewModel viewModel);

    public MoveToViewModel getViewModel() {
        return mViewModel;
    }
}
