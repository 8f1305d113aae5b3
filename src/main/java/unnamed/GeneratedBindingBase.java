/*
 * Declares the save-template screen's views and view model slot for a generated subclass. The
 * subclass passes the views to this constructor and implements setViewModel to store into
 * viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_home.activity.SaveTemplateViewModel;

/**
 * Base of ActivitySaveTemplateBinding: the views of its layout.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    public final TextView alpha;
    public final EditText name;
    public final TextView htwjm;
    public final CheckBox btNo;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout1;
    public final TextView titleName;
    public final View view;

    /**
     * Read back by getViewModel; null until the subclass's setViewModel stores one.
     */
    protected SaveTemplateViewModel viewModel;

    protected GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView alpha
            , EditText name
            , TextView htwjm
            , CheckBox btNo
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout1
            , TextView titleName
            , View view) {
        // Forwards the root and observed-field count to ViewDataBinding, then keeps each view
        // exactly as given; being final, the views are fixed for the binding's lifetime.
        super(bindingComponent, root, localFieldCount);
        this.alpha = alpha;
        this.name = name;
        this.htwjm = htwjm;
        this.btNo = btNo;
        this.recyclerView = recyclerView;
        this.relativeLayout1 = relativeLayout1;
        this.titleName = titleName;
        this.view = view;
    }

    public abstract void setViewModel(SaveTemplateViewModel viewModel);

    public SaveTemplateViewModel getViewModel() {
        return viewModel;
    }
}
