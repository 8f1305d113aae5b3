/*
 * Gives a scan screen its views as final public fields, set once from a subclass constructor, so
 * the screen uses them without findViewById. They include a company name, a QR code image, scan
 * texts, search and title texts, several layouts and a plain View. The ScanItViewModel is stored
 * only by the subclass's setViewModel and returned by getViewModel.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.activity.ScanItViewModel;

/**
 * Base of ScanItBinding2: the views of its layout.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final android.widget.TextView companyName;
    public final android.widget.ImageView image;
    public final android.widget.ImageView image1;
    public final android.widget.ImageView ivQrCode;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relatives;
    public final android.widget.TextView scanText;
    public final android.widget.TextView scanText2;
    public final android.widget.TextView search;
    public final android.widget.TextView text;
    public final android.widget.TextView titleName;
    /**
     * Typed as a plain View, so callers can use only View methods on it unless they cast.
     */
    public final android.view.View vView;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView companyName
            , android.widget.ImageView image
            , android.widget.ImageView image1
            , android.widget.ImageView ivQrCode
            , android.widget.LinearLayout linearLayout2
            , android.widget.RelativeLayout relativeLayout
            , android.widget.RelativeLayout relativeLayout2
            , android.widget.RelativeLayout relativeLayout3
            , android.widget.RelativeLayout relatives
            , android.widget.TextView scanText
            , android.widget.TextView scanText2
            , android.widget.TextView search
            , android.widget.TextView text
            , android.widget.TextView titleName
            , android.view.View vView) {
        // localFieldCount tells ViewDataBinding how many observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.companyName = companyName;
        this.image = image;
        this.image1 = image1;
        this.ivQrCode = ivQrCode;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relatives = relatives;
        this.scanText = scanText;
        this.scanText2 = scanText2;
        this.search = search;
        this.text = text;
        this.titleName = titleName;
        this.vView = vView;
    }

    /**
     * The constructor does not assign this field, so it stays null until the subclass's
     * setViewModel runs.
     */
    protected ScanItViewModel mViewModel;

    public abstract void setViewModel(ScanItViewModel viewModel);

    public ScanItViewModel getViewModel() {
        return mViewModel;
    }
}
