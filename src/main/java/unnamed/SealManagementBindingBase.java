/*
 * Gives a seal management screen its views as final public fields, so the screen uses them without
 * looking them up. Those views are two RecyclerViews, each with a SmartRefreshLayout and an empty
 * layout, plus a DslTabLayout and several text views. A subclass constructor passes in views it
 * has already found in the inflated layout, and each field is assigned once. The view model exists
 * only after the subclass's setViewModel stores it; getViewModel returns that value, which is null
 * before the first call.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.angcyo.tablayout.DslTabLayout;
import com.example.module_my.activity.seal.SealManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of SealManagementBinding: the views of its layout.
 */
public abstract class SealManagementBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView cjjr;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final SmartRefreshLayout refreshLayout;
    public final SmartRefreshLayout refreshLayout2;
    public final LinearLayout emptyLayout;
    public final LinearLayout emptyLayout2;
    public final RelativeLayout relativeLayout;
    public final DslTabLayout tabLayout;
    public final TextView emptyText;
    public final TextView text12;
    public final TextView titleView;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    protected SealManagementViewModel mViewModel;

    protected SealManagementBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView cjjr
            , RecyclerView recyclerView
            , RecyclerView recyclerView2
            , SmartRefreshLayout refreshLayout
            , SmartRefreshLayout refreshLayout2
            , LinearLayout emptyLayout
            , LinearLayout emptyLayout2
            , RelativeLayout relativeLayout
            , DslTabLayout tabLayout
            , TextView emptyText
            , TextView text12
            , TextView titleView) {
        // Java requires the super call first. localFieldCount tells ViewDataBinding how many
        // observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.cjjr = cjjr;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.refreshLayout = refreshLayout;
        this.refreshLayout2 = refreshLayout2;
        this.emptyLayout = emptyLayout;
        this.emptyLayout2 = emptyLayout2;
        this.relativeLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.text12 = text12;
        this.titleView = titleView;
    }

    /**
     * Abstract because only the subclass knows how a new view model reaches its views.
     */
    public abstract void setViewModel(SealManagementViewModel viewModel);

    public SealManagementViewModel getViewModel() {
        return mViewModel;
    }
}
