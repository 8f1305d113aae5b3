/*
 * Holds the scan screen layout's views as final public fields, set once by the subclass
 * constructor, along with the view model the subclass stores through setViewModel. getViewModel
 * returns null before that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.activity.ScanItViewModel;

/**
 * Base of ScanItBinding: the views of its layout.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final TextView scanView;
    public final TextView scanView2;
    public final TextView companyName;
    public final ImageView image;
    public final TextView mobiles;
    public final TextView name;
    public final RelativeLayout relativeLayout;
    public final TextView text;
    public final TextView titleName;

    protected ScanItViewModel mViewModel;

    /**
     * The view arguments are matched by position, and seven share the TextView type, so a
     * reordered call still compiles but binds the wrong views.
     */
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView scanView
            , TextView scanView2
            , TextView companyName
            , ImageView image
            , TextView mobiles
            , TextView name
            , RelativeLayout relativeLayout
            , TextView text
            , TextView titleName) {
        super(bindingComponent, root, localFieldCount);
        this.scanView = scanView;
        this.scanView2 = scanView2;
        this.companyName = companyName;
        this.image = image;
        this.mobiles = mobiles;
        this.name = name;
        this.relativeLayout = relativeLayout;
        this.text = text;
        this.titleName = titleName;
    }

    /**
     * The implementation must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(ScanItViewModel viewModel);

    public ScanItViewModel getViewModel() {
        return mViewModel;
    }
}
