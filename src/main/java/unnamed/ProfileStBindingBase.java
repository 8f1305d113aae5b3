/*
 * Gives a subclass eight views of its layout as public final fields and keeps the
 * ProfileStViewModel it is bound to. The constructor forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores each view once. The subclass must implement
 * setViewModel, the only place mViewModel is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.user.ProfileStViewModel;

/**
 * Base of ProfileStBinding: the views of its layout.
 */
public abstract class ProfileStBindingBase extends ViewDataBinding {
    public final TextView jiebang;
    public final TextView jiebange;
    public final LinearLayout phoneRow;
    public final LinearLayout mobileRow;
    public final LinearLayout emailRow;
    public final ImageView more;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout9;

    /**
     * Null until setViewModel runs, so getViewModel returns null before binding.
     */
    protected ProfileStViewModel mViewModel;

    protected ProfileStBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView jiebang
            , TextView jiebange
            , LinearLayout phoneRow
            , LinearLayout mobileRow
            , LinearLayout emailRow
            , ImageView more
            , RelativeLayout relativeLayout
            , RelativeLayout relativeLayout9) {
        // localFieldCount is the number of observable fields ViewDataBinding sets up to watch.
        super(bindingComponent, root, localFieldCount);
        this.jiebang = jiebang;
        this.jiebange = jiebange;
        this.phoneRow = phoneRow;
        this.mobileRow = mobileRow;
        this.emailRow = emailRow;
        this.more = more;
        this.relativeLayout = relativeLayout;
        this.relativeLayout9 = relativeLayout9;
    }

    public abstract void setViewModel(ProfileStViewModel viewModel);

    public ProfileStViewModel getViewModel() {
        return mViewModel;
    }
}
