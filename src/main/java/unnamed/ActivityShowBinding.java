/*
 * Holds the single text view that ShowActivity reads and the ShowViewModel slot. The subclass
 * assigns the view in its constructor and alone implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.ui.show.ShowViewModel;

/**
 * Base of ActivityShowBindingImpl (layout activity_show, used by ShowActivity): the skip/countdown
 * text its screen reads and its viewModel variable.
 */
public abstract class ActivityShowBinding extends ViewDataBinding {
    public final TextView text;

    protected ShowViewModel mViewModel;

    protected ActivityShowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * The implementing subclass marks the view model dirty and requests a rebind.
     */
    public abstract void setViewModel(ShowViewModel viewModel);

    public ShowViewModel getViewModel() {
        return mViewModel;
    }
}
