/*
 * Declares the RecyclerView of activity_notice and a NoticeViewModel slot. A subclass supplies the
 * list and implements setViewModel; getViewModel returns the stored value.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.user.NoticeViewModel;

/**
 * Base of ActivityNoticeBindingImpl (layout activity_notice, used by NoticeActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel in a subclass stores one.
     */
    protected NoticeViewModel mViewModel;

    protected ActivityNoticeBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(NoticeViewModel viewModel);

    public NoticeViewModel getViewModel() {
        return mViewModel;
    }
}
