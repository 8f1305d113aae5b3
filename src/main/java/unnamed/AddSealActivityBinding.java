package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.seal.AddSealViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_add_seal for AddSealActivity: back and save run the view model's commands, and the seal's
 * name, horizontal and lower texts are bound both ways to its fields.
 */
public class AddSealActivityBinding extends AddSealBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.leftLayout, 1);
    sViewsWithIds.put(R.id.rightLayout, 2);
    sViewsWithIds.put(R.id.roundRadio, 3);
    sViewsWithIds.put(R.id.squareRadio, 4);
    sViewsWithIds.put(R.id.ivBlack, 5);
    sViewsWithIds.put(R.id.ivBlue, 6);
    sViewsWithIds.put(R.id.ivRed, 7);
  }

  private final LinearLayout mboundView0;
  private final ImageView back;
  private final EditText nameEdit;
  private final EditText horizontalEdit;
  private final EditText downEdit;
  private final TextView save;

  private long mDirtyFlags = -1L;

  public AddSealActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private AddSealActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back = (ImageView) bindings[8];
    this.nameEdit = (EditText) bindings[9];
    this.horizontalEdit = (EditText) bindings[10];
    this.downEdit = (EditText) bindings[11];
    this.save = (TextView) bindings[12];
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
    AddSealViewModel viewModel = this.mViewModel;
    if (viewModel != null && (dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.back, viewModel.finishOnClickCommand, false);
      ViewAdapter.onClickCommand(this.save, viewModel.getSaveOnClickCommand(), false);
      TextViewBindingAdapter.setText(this.nameEdit, viewModel.getName().get());
      TextViewBindingAdapter.setText(this.horizontalEdit, viewModel.getHorizontal_text().get());
      TextViewBindingAdapter.setText(this.downEdit, viewModel.getDown_text().get());
      TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, () -> field(nameEdit, viewModel.getName()));
      TextViewBindingAdapter.setTextWatcher(this.horizontalEdit, null, null, null, () -> field(horizontalEdit, viewModel.getHorizontal_text()));
      TextViewBindingAdapter.setTextWatcher(this.downEdit, null, null, null, () -> field(downEdit, viewModel.getDown_text()));
    }
  }

  /** Writes an edited text back into the view model. */
  private static void field(EditText edit, ObservableField<String> field) {
    field.set(TextViewBindingAdapter.getTextString(edit));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AddSealViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AddSealViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
