/*
 * Abstract binding base that holds a draft item's check box and two text views as final fields,
 * set once by the constructor, next to the item's DraftItemViewModel; getItemViewModel only
 * returns mItemViewModel, so it stays null until a subclass's setItemViewModel writes that field.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.DraftItemViewModel;

/**
 * Base of DraftItemBinding: the views of its layout.
 */
public abstract class ViewDataBinding2 extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView actionText;
    public final TextView nameText;

    protected DraftItemViewModel mItemViewModel;

    protected ViewDataBinding2(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , TextView actionText
            , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.actionText = actionText;
        this.nameText = nameText;
    }

    public abstract void setItemViewModel(DraftItemViewModel viewModel);

    public DraftItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
}
