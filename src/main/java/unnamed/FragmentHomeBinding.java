/*
 * Declares the seven views of the home layout that callers reach directly, plus the view model
 * slot. A subclass passes the views to this constructor and implements setViewModel, which fills
 * mViewModel and schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.module_home.fragment.HomeViewModel;

/**
 * Base of FragmentHomeBindingImpl (layout fragment_home, used by HomeFragment): the views its screen reads and its viewModel
 * variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView greetingText;
    public final TextView companyText;
    public final TextView uploadButton;
    public final TextView teachButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it is null until a
     * view model is set.
     */
    protected HomeViewModel mViewModel;

    /**
     * Passes the root and the observed-field count up to ViewDataBinding, then stores each view as
     * given, without null checks.
     */
    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , TextView greetingText
            , TextView companyText
            , TextView uploadButton
            , TextView teachButton
            , SwipeRefreshLayout refreshLayout
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.greetingText = greetingText;
        this.companyText = companyText;
        this.uploadButton = uploadButton;
        this.teachButton = teachButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
