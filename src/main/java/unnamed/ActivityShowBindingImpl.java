/*
 * Binds the splash screen's text view to the view model's daojishi field. setViewModel sets bit
 * 0x2, invalidateAll sets 0x4, and a field change sets 0x1. Any of these makes executeBindings
 * re-read the field, re-register it and write its text, which becomes null when there is no view
 * model or field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.galmera.signature.BR;
import com.galmera.signature.ui.show.ShowViewModel;

/**
 * Binding of activity_show for ShowActivity: the text view (binding_1) shows viewModel.daojishi,
 * the countdown text the splash timer sets.
 */
public class ActivityShowBindingImpl extends ActivityShowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id'd views: mapBindings finds only the root and the expression-bound text view.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout mboundView0;

  /**
   * Bits: 0x1 viewModel.daojishi, 0x2 viewModel, 0x4 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ActivityShowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root RelativeLayout and 1 is the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that mapBindings used to find the bound text view.
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit alone is enough for executeBindings, because its mask 7 accepts any of
      // the three bits.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ShowViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ShowViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object notification (fieldId 0) from local field 0 marks the text dirty. Any
    // other field id returns false, so no rebind is scheduled for it.
    if (localFieldId == 0 && fieldId == 0 /* BR._all */) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ShowViewModel viewModel = this.mViewModel;
    String daojishiText = null;
    // The mask 7 covers all three bits, so every pending change rewrites the text. When both the
    // view model and the field are missing, setText receives null.
    if ((dirtyFlags & 7L) != 0L) {
      ObservableField<String> daojishi = viewModel != null ? viewModel.getDaojishi() : null;
      // Passing null unregisters the previous field, so an old view model's countdown stops
      // reaching this binding.
      updateRegistration(0, daojishi);
      if (daojishi != null) {
        daojishiText = daojishi.get();
      }
      TextViewBindingAdapter.setText(this.text, daojishiText);
    }
  }
}
