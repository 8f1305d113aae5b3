/*
 * Gives a subclass three views of its layout as public final fields and keeps the
 * EnterpriseViewModel it is bound to. The constructor stores each view once after
 * ViewDataBinding's setup, and the subclass's setViewModel is the only place mViewModel is set.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.business.EnterpriseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of EnterpriseBinding: the views of its layout.
 */
public abstract class RefreshDataBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout relativeLayout1;

    /**
     * Null until setViewModel runs, so getViewModel returns null before binding.
     */
    protected EnterpriseViewModel mViewModel;

    protected RefreshDataBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout relativeLayout1) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout1 = relativeLayout1;
    }

    public abstract void setViewModel(EnterpriseViewModel viewModel);

    public EnterpriseViewModel getViewModel() {
        return mViewModel;
    }
}
