/*
 * Holds six views of a data-binding layout as public final fields, plus the PcFaceViewViewModel
 * bound to it. A subclass passes the views to the constructor, which forwards bindingComponent,
 * root and localFieldCount to ViewDataBinding. The subclass also implements setViewModel, the only
 * place mViewModel is given a value.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.activity.PcFaceViewViewModel;

/**
 * Base of PcFaceViewBinding: the views of its layout.
 */
public abstract class PcFaceViewBindingBase extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView close;
    public final android.widget.LinearLayout mView;
    public final android.widget.RelativeLayout relativea;
    public final android.widget.TextView sbStart;
    public final android.widget.TextView textv;

    protected PcFaceViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.CheckBox checkBox
            , android.widget.ImageView close
            , android.widget.LinearLayout mView
            , android.widget.RelativeLayout relativea
            , android.widget.TextView sbStart
            , android.widget.TextView textv) {
        // localFieldCount is the number of observable fields ViewDataBinding sets up to watch.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.close = close;
        this.mView = mView;
        this.relativea = relativea;
        this.sbStart = sbStart;
        this.textv = textv;
    }

    /**
     * Null until a subclass's setViewModel stores a model, so getViewModel returns null before
     * binding.
     */
    protected PcFaceViewViewModel mViewModel;

    public abstract void setViewModel(PcFaceViewViewModel viewModel);

    public PcFaceViewViewModel getViewModel() {
        return mViewModel;
    }
}
