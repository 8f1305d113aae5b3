/*
 * Gives one template list row its views as final fields, set once by a subclass: an image plus the
 * name, title, trade type and contract trade type texts. Its variable is an item view model, not a
 * screen view model. The subclass's setItemViewModel stores it in mItemViewModel, and
 * getItemViewModel returns it (null until set), so an adapter can bind each row to its own item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.activity.TemplateMallItemViewModel;

/**
 * Base of TemplateListItemBindingImpl: the views of its layout.
 */
public abstract class TemplateListItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView tvName;
    public final TextView tvTitle;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView tvTradeTypeName;
    public final TextView tvContractTradeTypeName;

    protected TemplateMallItemViewModel mItemViewModel;

    protected TemplateListItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView tvName
            , TextView tvTitle
            , TextView textView5
            , TextView textView6
            , TextView tvTradeTypeName
            , TextView tvContractTradeTypeName) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvTradeTypeName = tvTradeTypeName;
        this.tvContractTradeTypeName = tvContractTradeTypeName;
    }

    public abstract void setItemViewModel(TemplateMallItemViewModel viewModel);

    public TemplateMallItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
}
