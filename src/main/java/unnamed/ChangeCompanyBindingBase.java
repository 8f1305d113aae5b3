/*
 * Declares the four views of the change-company layout and the ChangeCompanyViewModel variable,
 * which a concrete subclass fills in. The constructor stores whichever views the subclass mapped,
 * in parameter order. setViewModel is left abstract, so the subclass decides whether a new model
 * triggers a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.ChangeCompanyViewModel;

/**
 * Base of ChangeCompanyActivityBinding: the views of its layout.
 */
public abstract class ChangeCompanyBindingBase extends ViewDataBinding {
    public final ImageView logo;
    public final TextView queding;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;

    /**
     * Written only by the subclass's setViewModel, so getViewModel returns null until that has
     * run.
     */
    protected ChangeCompanyViewModel viewModel;

    protected ChangeCompanyBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView logo
            , TextView queding
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout) {
        // localFieldCount passes straight through, so the subclass alone decides how many
        // observables it registers.
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.queding = queding;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setViewModel(ChangeCompanyViewModel viewModel);

    public ChangeCompanyViewModel getViewModel() {
        return viewModel;
    }
}
