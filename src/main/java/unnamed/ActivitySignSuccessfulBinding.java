/*
 * Holds the views of the sign-success layout and a SignSuccessfulViewModel slot. A subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_contract.activity.SignSuccessfulViewModel;

/**
 * Base of SignSuccessfulActivityBinding: the views of its layout.
 */
public abstract class ActivitySignSuccessfulBinding extends ViewDataBinding {
    public final TextView fhhtgl;
    public final ImageView image;
    public final TextView jxfq;
    public final RelativeLayout relativeLayout;
    public final TextView share;
    public final TextView tjdmb;
    public final TextView tjhttx;

    /**
     * Unlike its siblings, this field is named viewModel rather than mViewModel, and subclasses
     * must write it under that name.
     */
    protected SignSuccessfulViewModel viewModel;

    /**
     * Stores each view as passed. localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ActivitySignSuccessfulBinding(Object bindingComponent, View root, int localFieldCount
            , TextView fhhtgl
            , ImageView image
            , TextView jxfq
            , RelativeLayout relativeLayout
            , TextView share
            , TextView tjdmb
            , TextView tjhttx) {
        super(bindingComponent, root, localFieldCount);
        this.fhhtgl = fhhtgl;
        this.image = image;
        this.jxfq = jxfq;
        this.relativeLayout = relativeLayout;
        this.share = share;
        this.tjdmb = tjdmb;
        this.tjhttx = tjhttx;
    }

    /**
     * Left to the subclass, which decides how a new view model marks the binding dirty.
     */
    public abstract void setViewModel(SignSuccessfulViewModel viewModel);

    public SignSuccessfulViewModel getViewModel() {
        return viewModel;
    }
}
