/*
 * Exposes a text view as a final field filled by a subclass constructor. It also keeps the
 * EmptyDialogViewModel the subclass assigns; getViewModel returns it, and it is null before the
 * first setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.ui.EmptyDialogViewModel;

/**
 * Base of ActivityEmptyDialogBindingImpl (layout activity_empty_dialog, used by EmptyDialogActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityEmptyDialogBinding extends ViewDataBinding {
    public final TextView text;

    protected EmptyDialogViewModel mViewModel;

    protected ActivityEmptyDialogBinding(Object bindingComponent, View root, int localFieldCount
            , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setViewModel(EmptyDialogViewModel viewModel);

    public EmptyDialogViewModel getViewModel() {
        return mViewModel;
    }
}
