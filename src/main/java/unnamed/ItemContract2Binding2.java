/*
 * Shows one folder of a list in item_contract2 and wires the row's tap, keeping both in step with
 * FolderItemViewModel. The constructor maps three slots (root, image view, name text) and gives
 * the base the image view plus one observable slot. executeBindings registers the view model's
 * folder field in slot 0. A later folder.set then reaches onFieldChange, which sets bit 0x1 and
 * returns true; that schedules a pass that refreshes only the name and picture. setViewModel sets
 * bit 0x4, which reruns both the folder part and the click part.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import com.example.module_contract.bean.FolderBean;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.FolderItemViewModel;

/**
 * Binding of item_contract2, one folder of the move-to list: its picture and name; a tap runs sortCommand.
 */
public class ItemContract2Binding2 extends ItemContract2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.imageView, 1);
  }

  private final LinearLayout mboundView0;

  private final TextView folderName;

  private long mDirtyFlags = -1L;

  public ItemContract2Binding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemContract2Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.folderName = (TextView) bindings[2];
    this.folderName.setTag(null);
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
    FolderItemViewModel viewModel = this.viewModel;
    // Bit 1 the folder, 4 the view model, 2 a full invalidation.
    if ((dirtyFlags & 0x7L) != 0L) {
      ObservableField<FolderBean.ListDTO> folderField = viewModel == null ? null : viewModel.folder;
      // Registering a different field drops the listener on the previous one, so a replaced view
      // model's folder changes no longer reach this row.
      updateRegistration(0, folderField);
      FolderBean.ListDTO folder = folderField == null ? null : folderField.get();
      this.folderName.setText(folder == null ? null : folder.getSortName());
      // Without a picture, the image view keeps whatever drawable it already had.
      if (folder != null && folder.getPicture() != null) {
        this.imageView.setImageDrawable(folder.getPicture());
      }
    }
    // The command depends only on the view model, so a folder change alone (bit 0x1) skips this
    // step.
    if ((dirtyFlags & 0x6L) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModel == null ? null : viewModel.sortCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any property id from slot 0 counts, not only BR._all.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((FolderItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(FolderItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
