/*
 * Abstract data-binding base for the add-member screen: the constructor receives the refresh
 * layout and the list from a subclass and keeps them in final fields. The view model field is set
 * only through the subclass's setViewModel, and getViewModel returns null before that.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.business.AddMemberViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of AddMemberActivityBinding (layout activity_add_member, used by AddMemberActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityAddMemberBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected AddMemberViewModel mViewModel;

    protected ActivityAddMemberBinding(Object bindingComponent, View root, int localFieldCount
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AddMemberViewModel viewModel);

    public AddMemberViewModel getViewModel() {
        return mViewModel;
    }
}
