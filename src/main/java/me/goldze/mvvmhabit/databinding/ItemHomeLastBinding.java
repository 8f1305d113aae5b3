/*
 * A ViewDataBinding whose root view is itself the footer TextView. With no bound expressions,
 * every binding hook does nothing.
 */
package me.goldze.mvvmhabit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_home_last, the "no more" foot row of the home, template and draft lists: it takes
 * the row's itemViewModel and binds nothing from it.
 */
public class ItemHomeLastBinding extends ViewDataBinding {
    /** BR.itemViewModel of the modules whose lists end with this row. */
    private static final int ITEM_VIEW_MODEL = 3;
    public final TextView footText;
    private Object itemViewModel;

    public ItemHomeLastBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields are registered, so nothing is observed; this is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.footText = (TextView) root;
        // Clears the root's tag before setRootTag stores this binding on it, so that the view can
        // be mapped back to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    public Object getItemViewModel() {
        return itemViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false, telling the caller that the variable does not
        // belong to this layout.
        if (variableId == ITEM_VIEW_MODEL) {
            this.itemViewModel = value;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
