/*
 * Holds the bind-email layout's save text, layout and skip views as final public fields, set once
 * by the subclass constructor, along with the view model the subclass stores. getViewModel returns
 * null until setViewModel has run.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.user.BindEmailViewModel;

/**
 * Base of ActivityBindEmailBinding: the views of its layout.
 */
public abstract class BindEmailBinding extends ViewDataBinding {
    public final TextView saveText;
    public final RelativeLayout relativeLayout;
    public final TextView skip;

    protected BindEmailViewModel viewModel;

    /**
     * Views arrive by position, and the two TextViews would swap silently if the call order
     * changed.
     */
    protected BindEmailBinding(Object bindingComponent, View root, int localFieldCount
            , TextView saveText
            , RelativeLayout relativeLayout
            , TextView skip) {
        super(bindingComponent, root, localFieldCount);
        this.saveText = saveText;
        this.relativeLayout = relativeLayout;
        this.skip = skip;
    }

    public abstract void setViewModel(BindEmailViewModel viewModel);

    public BindEmailViewModel getViewModel() {
        return viewModel;
    }
}
