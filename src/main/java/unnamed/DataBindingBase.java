/*
 * Holds the four views of the buy-history layout that code reaches directly, each set once by the
 * constructor, plus the BuyHistoryViewModel variable. setViewModel is left to the subclass, and
 * getViewModel returns whatever was stored in mViewModel, which is null before that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.BuyHistoryViewModel;

/**
 * Base of BuyHistoryBinding: the views of its layout.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyView;
    public final RelativeLayout relativeLayout1;

    protected BuyHistoryViewModel mViewModel;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , RecyclerView recyclerView
            , RelativeLayout emptyView
            , RelativeLayout relativeLayout1) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.relativeLayout1 = relativeLayout1;
    }

    public abstract void setViewModel(BuyHistoryViewModel viewModel);

    public BuyHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
