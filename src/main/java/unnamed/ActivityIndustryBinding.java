/*
 * Holds the three views of activity_industry that the screen works with directly, plus a slot for
 * its IndustryViewModel. A concrete subclass supplies the views through the constructor and
 * implements setViewModel; getViewModel returns whatever value was last stored.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.user.IndustryViewModel;

/**
 * Base of IndustryBinding (layout activity_industry, used by IndustryActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityIndustryBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final RecyclerView recyclerView;
    public final ExpandableListView expandableListView;

    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected IndustryViewModel mViewModel;

    protected ActivityIndustryBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvTitle
            , RecyclerView recyclerView
            , ExpandableListView expandableListView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.expandableListView = expandableListView;
    }

    public abstract void setViewModel(IndustryViewModel viewModel);

    public IndustryViewModel getViewModel() {
        return mViewModel;
    }
}
