/*
 * Abstract data-binding base that keeps the add image, the list and the relative layout passed in
 * by a subclass constructor. Its view model field is filled only by the subclass's setViewModel,
 * and getViewModel returns null until then.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.ContractRemindersViewModel;

/**
 * Base of ContractRemindersBinding: the views of its layout.
 */
public abstract class AbstractViewBinding extends ViewDataBinding {
    public final ImageView add;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;

    protected ContractRemindersViewModel mViewModel;

    protected AbstractViewBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView add
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout) {
        // localFieldCount goes up to ViewDataBinding as the number of observables the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.add = add;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setViewModel(ContractRemindersViewModel viewModel);

    public ContractRemindersViewModel getViewModel() {
        return mViewModel;
    }
}
