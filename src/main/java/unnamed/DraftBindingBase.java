/*
 * Base of the draft binding: it keeps the three views with ids as public finals for the screen's
 * code, along with the current view model, which the subclass's setViewModel records before asking
 * for a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.DraftViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of DraftActivityBinding (layout activity_draft, used by DraftActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class DraftBindingBase extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final CheckBox checkbox;

    /**
     * Null until setViewModel runs; getViewModel returns it as is.
     */
    protected DraftViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observables the subclass registers.
     */
    protected DraftBindingBase(Object bindingComponent, View root, int localFieldCount
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
            , CheckBox checkbox) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.checkbox = checkbox;
    }

    public abstract void setViewModel(DraftViewModel viewModel);

    public DraftViewModel getViewModel() {
        return mViewModel;
    }
}
