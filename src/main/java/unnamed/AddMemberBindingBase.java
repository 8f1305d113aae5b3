package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AddMemberBinding: the views of its layout.
 */
public abstract class AddMemberBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout back;
    public final android.widget.EditText editText;
    public final android.widget.ImageView image;
    public final android.widget.RelativeLayout emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textAdd;
    public final android.widget.TextView textview;

    protected com.example.module_my.activity.business.AddMemberViewModel viewModel;

    protected AddMemberBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout back
            , android.widget.EditText editText
            , android.widget.ImageView image
            , android.widget.RelativeLayout emptyView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textAdd
            , android.widget.TextView textview) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.editText = editText;
        this.image = image;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.textAdd = textAdd;
        this.textview = textview;
    }

    public abstract void setViewModel(com.example.module_my.activity.business.AddMemberViewModel viewModel);

    public com.example.module_my.activity.business.AddMemberViewModel getViewModel() {
        return viewModel;
    }
}
