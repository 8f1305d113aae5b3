/*
 * Declares the detail screen's id'd views and the MallDetailViewModel slot for its implementing
 * subclass. The subclass finds the views with mapBindings, passes them to the constructor in this
 * order, and implements setViewModel to flag the rebind.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_home.activity.MallDetailViewModel;

/**
 * Base of ActivityTemplateMallDetailBindingImpl (layout activity_template_mall_detail, used by TemplateMallDetailActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityTemplateMallDetailBinding extends ViewDataBinding {
    /**
     * Fields are public and final, so a screen reads them directly and can never swap them.
     */
    public final LinearLayout progressLayout;
    public final LinearLayout contentLayout;
    public final WebView webView;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final TextView buy;

    protected MallDetailViewModel mViewModel;

    /**
     * Stores the views in the order the subclass casts them from its bindings slots 1 to 7.
     */
    protected ActivityTemplateMallDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout progressLayout
            , LinearLayout contentLayout
            , WebView webView
            , RecyclerView recyclerView
            , LinearLayout emptyLayout
            , TextView emptyText
            , TextView buy) {
        super(bindingComponent, root, localFieldCount);
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.buy = buy;
    }

    /**
     * Implemented by the subclass, which also sets the view-model dirty bit.
     */
    public abstract void setViewModel(MallDetailViewModel viewModel);

    /**
     * Returns null until setViewModel has run.
     */
    public MallDetailViewModel getViewModel() {
        return mViewModel;
    }
}
