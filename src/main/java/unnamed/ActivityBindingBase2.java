/*
 * Holds the seven views of a layout as public final fields, set once by a subclass constructor. It
 * also keeps the view model that the subclass stores through its own setViewModel. getViewModel
 * only reads that field, so it returns null until a subclass has assigned it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of AboutActivityBinding: the views of its layout.
 */
public abstract class ActivityBindingBase2 extends ViewDataBinding {
    public final ImageView back;
    public final ImageView logo;
    public final RelativeLayout relativeLayout;
    public final TextView titleView;
    public final TextView version;
    public final TextView yhxy;
    public final TextView yszc;

    /**
     * Written only by subclasses; this class never changes it.
     */
    protected BaseViewModel viewModel;

    protected ActivityBindingBase2(Object bindingComponent, View root, int localFieldCount
            , ImageView back
            , ImageView logo
            , RelativeLayout relativeLayout
            , TextView titleView
            , TextView version
            , TextView yhxy
            , TextView yszc) {
        // localFieldCount tells ViewDataBinding how many observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.logo = logo;
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.version = version;
        this.yhxy = yhxy;
        this.yszc = yszc;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
