/*
 * Holds the five views of the deduction-details layout that code reaches directly, including the
 * SmartRefreshLayout around the list, each set once by the constructor. It also holds the
 * DeductionDetailsViewModel variable: setViewModel is left to the subclass, and getViewModel
 * returns what was stored in viewModel, which is null before it is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.DeductionDetailsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of ActivityDeductionDetailsBinding: the views of its layout.
 */
public abstract class DeductionDetailsBindingBase extends ViewDataBinding {
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout emptyView;
    public final RelativeLayout relativeLayout1;

    protected DeductionDetailsViewModel viewModel;

    protected DeductionDetailsBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout emptyView
            , RelativeLayout relativeLayout1) {
        // localFieldCount is handed to ViewDataBinding, which sizes its observed-field slots from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.relativeLayout1 = relativeLayout1;
    }

    public abstract void setViewModel(DeductionDetailsViewModel viewModel);

    public DeductionDetailsViewModel getViewModel() {
        return viewModel;
    }
}
