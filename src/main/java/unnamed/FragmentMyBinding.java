/*
 * Holds the views of the my-page layout for a generated subclass. Six views arrive from the
 * subclass's binding slots and two more are looked up on the root by id. The view model is kept
 * for getViewModel once the abstract setViewModel fills it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.fragment.MyViewModel;

/**
 * Base of MyBindingImpl: the views of its layout.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    public final LinearLayout settingsLayout;
    public final LinearLayout customerService;
    public final TextView realNameText;
    public final TextView displayNameText;
    public final RelativeLayout vipTopLayout;
    public final ImageView photoImage;
    public final LinearLayout linTtkjSc;
    public final TextView btTictocMarket;

    /**
     * Null until setViewModel is called.
     */
    protected MyViewModel mViewModel;

    protected FragmentMyBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout settingsLayout
            , LinearLayout customerService
            , TextView realNameText
            , TextView displayNameText
            , RelativeLayout vipTopLayout
            , ImageView photoImage) {
        // Passes the observed-field count to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.settingsLayout = settingsLayout;
        this.customerService = customerService;
        this.realNameText = realNameText;
        this.displayNameText = displayNameText;
        this.vipTopLayout = vipTopLayout;
        this.photoImage = photoImage;
        // the market entries carry no binding expression: found by id
        this.linTtkjSc = root.findViewById(com.example.module_my.R.id.linTtkjSc);
        this.btTictocMarket = root.findViewById(com.example.module_my.R.id.btTictocMarket);
    }

    public abstract void setViewModel(MyViewModel viewModel);

    public MyViewModel getViewModel() {
        return mViewModel;
    }
}
