/*
 * Gives a template mall screen the views it handles directly as final fields, filled by a subclass
 * constructor from the inflated layout. These are the type name text, the search box, a linear
 * container and two refresh layouts, one of them for search. The subclass implements setViewModel
 * and stores the value in mViewModel; getViewModel returns it, which is null before the first set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.activity.TemplateMallViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of ActivityTemplateMallBinding (layout activity_template_mall, used by TemplateMallActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class TemplateMallActivityBinding extends ViewDataBinding {
    public final TextView typeNameText;
    /**
     * This is an EditText and not a TextView, so the screen can read the typed search text from
     * it.
     */
    public final EditText search;
    public final LinearLayout linear;
    public final SmartRefreshLayout refreshLayout;
    public final SmartRefreshLayout searchRefreshLayout;

    protected TemplateMallViewModel mViewModel;

    protected TemplateMallActivityBinding(Object bindingComponent, View root, int localFieldCount
            , TextView typeNameText
            , EditText search
            , LinearLayout linear
            , SmartRefreshLayout refreshLayout
            , SmartRefreshLayout searchRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.typeNameText = typeNameText;
        this.search = search;
        this.linear = linear;
        this.refreshLayout = refreshLayout;
        this.searchRefreshLayout = searchRefreshLayout;
    }

    public abstract void setViewModel(TemplateMallViewModel viewModel);

    public TemplateMallViewModel getViewModel() {
        return mViewModel;
    }
}
