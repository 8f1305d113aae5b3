package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of WebViewBinding (layout activity_web_view, used by WebViewActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    public final ImageView back;
    public final TextView titleText;
    public final WebView webview;

    protected BaseViewModel mViewModel;

    protected ActivityWebViewBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView back
            , TextView titleText
            , WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.titleText = titleText;
        this.webview = webview;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return mViewModel;
    }
}
