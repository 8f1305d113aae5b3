package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of WebVideoBinding (layout activity_web_video, used by WebVideoActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityWebVideoBinding extends ViewDataBinding {
    public final ImageView back;
    public final TextView titleText;
    public final ImageView close;
    public final RelativeLayout relativeLayout1;
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView;
    public final TabLayout tabLayout1;
    public final WebView webView;

    protected BaseViewModel mViewModel;

    protected ActivityWebVideoBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView back
            , TextView titleText
            , ImageView close
            , RelativeLayout relativeLayout1
            , com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView
            , TabLayout tabLayout1
            , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.titleText = titleText;
        this.close = close;
        this.relativeLayout1 = relativeLayout1;
        this.imageView = imageView;
        this.tabLayout1 = tabLayout1;
        this.webView = webView;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return mViewModel;
    }
}
