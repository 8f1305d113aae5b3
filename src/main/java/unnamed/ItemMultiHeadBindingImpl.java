/*
 * Binding that keeps only its root view: it registers no observables, accepts no variables and
 * never has pending work, so rebinding it changes nothing.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the app module's demo layout item_multi_head, named by its binder mapper. No screen of the app
 * inflates that layout, so the binding holds only its root and binds nothing.
 */
public class ItemMultiHeadBindingImpl extends ViewDataBinding {
  public ItemMultiHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable id, itemViewModel included, is accepted
    // here.
    return false;
  }
}
