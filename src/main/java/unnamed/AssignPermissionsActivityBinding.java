/*
 * Connects the assign-permissions layout to its view model. The constructor maps the inflated
 * views into an array, passes the views that have ids to the superclass fields, and keeps three
 * tagged views here. The only bound logic is two click commands, which are attached every time
 * executeBindings runs. setViewModel and invalidateAll only mark the binding dirty and request a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.business.AssignPermissionsViewModel;
import com.example.module_my.databinding.ActivityAssignPermissionsBinding;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_assign_permissions for AssignPermissionsActivity: the switches and save button the screen reads,
 * and the back and records controls bound to the view model's commands.
 */
public class AssignPermissionsActivityBinding extends ActivityAssignPermissionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.rowSwitch1, 1);
    sViewsWithIds.put(R.id.switch1, 2);
    sViewsWithIds.put(R.id.switch2, 3);
    sViewsWithIds.put(R.id.switch3, 4);
    sViewsWithIds.put(R.id.switch4, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.switch5, 7);
    sViewsWithIds.put(R.id.baoCun, 8);
  }

  private final LinearLayout mboundView0;

  private final TextView backText;

  private final TextView recordsText;

  private long mDirtyFlags = -1L;

  public AssignPermissionsActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AssignPermissionsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the slot numbers set in sViewsWithIds; a slot number changed there but
    // not here would hand the wrong view to a field.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (Switch) bindings[2], (Switch) bindings[3], (Switch) bindings[4], (Switch) bindings[5], (RecyclerView) bindings[6], (Switch) bindings[7], (TextView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backText = (TextView) bindings[9];
    this.backText.setTag(null);
    this.recordsText = (TextView) bindings[10];
    this.recordsText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame binds whatever view model has been set by then.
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
    // All bits are cleared without being read: both commands are rebound on every pass. With no
    // view model, the earlier listeners stay in place.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    AssignPermissionsViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      ViewAdapter.onClickCommand(this.backText, viewModel.getFinishOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.recordsText, viewModel.getMoreOnClickCommand(), false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change can trigger a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AssignPermissionsViewModel) variable);
      return true;
    }
    // False tells the caller that this layout has no such variable.
    return false;
  }

  @Override
  public void setViewModel(AssignPermissionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
