/*
 * Connects activity_update_mobile to an UpdateMobileViewModel through dirty flags. setViewModel
 * sets bit 1, invalidateAll sets bit 2, and a change in either watched observable sets bit 4; each
 * rebind reads the flags and clears them. Commands, listeners and the editable texts are applied
 * only for bits 1 or 2. The code button's text and clickability are reread on every rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.UpdateMobileViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_update_mobile for UpdateMobileActivity: the new number and the code are bound both ways, the
 * code button shows the view model's code text, is clickable while isClickable and asks for a code (hqyzmOnClick);
 * back and save run the view model's commands.
 */
public class UpdateMobileBinding extends AbstractUpdateMobileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There is no id map. The six views are found through their binding tags in the layout, so
    // mapBindings gets null and an array size of 6.
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  private final ImageView back;
  private final EditText mobileEdit;
  private final EditText codeEdit;
  private final TextView codeButton;
  private final TextView save;

  private long mDirtyFlags = -1L;

  public UpdateMobileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UpdateMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two observable slots: 0 for the code text and 1 for isClickable.
    super(bindingComponent, root, 2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back = (ImageView) bindings[1];
    this.mobileEdit = (EditText) bindings[2];
    this.codeEdit = (EditText) bindings[3];
    this.codeButton = (TextView) bindings[4];
    this.save = (TextView) bindings[5];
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    UpdateMobileViewModel viewModel = this.mViewModel;
    if (viewModel == null) {
      // With no view model, nothing is applied and no observable is registered, although the flags
      // are already cleared.
      return;
    }
    // 0x3 covers a new view model or a full invalidate. A change of code or isClickable alone sets
    // only bit 4, so it skips this block and the watchers and click listeners are not rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.back, viewModel.getFinishOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.save, viewModel.getSaveOnClickCommand(), false);
      this.codeButton.setOnClickListener(viewModel::hqyzmOnClick);
      TextViewBindingAdapter.setText(this.mobileEdit, viewModel.getMobile().get());
      TextViewBindingAdapter.setText(this.codeEdit, viewModel.getCodeNumber().get());
      // The inverse-binding listener runs on each text change and copies the EditText's text into
      // the matching field, so typing updates mobile and codeNumber.
      TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, () -> field(mobileEdit, viewModel.getMobile()));
      TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, () -> field(codeEdit, viewModel.getCodeNumber()));
    }
    // Registering the same observable again keeps its listener. A new view model's observables
    // take over the slot, so their later changes reach onFieldChange.
    updateRegistration(0, viewModel.getCode());
    updateRegistration(1, viewModel.isClickable());
    TextViewBindingAdapter.setText(this.codeButton, viewModel.getCode().get());
    this.codeButton.setClickable(viewModel.isClickable().get());
  }

  /** Writes an edited text back into the view model. */
  private static void field(EditText edit, ObservableField<String> field) {
    field.set(TextViewBindingAdapter.getTextString(edit));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Any change in a registered observable lands here. Returning true makes the binding
      // schedule a rebind, which refreshes the code button.
      this.mDirtyFlags |= 4L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((UpdateMobileViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(UpdateMobileViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
