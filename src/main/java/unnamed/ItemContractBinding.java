/*
 * Binds one folder row of item_contract to its FolderItemViewModel. The root layout and the three
 * views with ids go to the base, which is told to expect two observables. executeBindings
 * registers the folder field in slot 0 and the deletable flag in slot 1. When either changes,
 * onFieldChange sets 0x1 or 0x2 and returns true, and the next pass reruns only the block that
 * depends on that bit. A new view model (0x4) or invalidateAll (0x8) reruns all three blocks.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.bean.FolderBean;
import com.example.module_contract.fragment.FolderItemViewModel;

/**
 * Binding of item_contract: the folder's name and picture, the delete button shown while the row
 * is deletable, a tap on the row runs itemClick and a tap on delete runs deleteClick.
 */
public class ItemContractBinding extends ItemContractBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.folderIcon, 1);
    sViewsWithIds.put(R.id.folderName, 2);
    sViewsWithIds.put(R.id.folderDelete, 3);
  }

  /** 0x1 folder, 0x2 deletable, 0x4 view model, 0x8 everything. */
  private long mDirtyFlags = -1L;

  public ItemContractBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemContractBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout, found by its tag. Slots 1 to 3 follow the id map above.
    super(bindingComponent, root, 2, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.folderLayout.setTag(null);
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
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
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
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object notifications pass, which ObservableField and ObservableBoolean send on
    // set. Slots other than 0 and 1 are ignored.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      // Example: deletable.set(true) arrives for slot 1 and sets 0x2. The next pass runs only the
      // 0xE block, which shows the delete button.
      this.mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final FolderItemViewModel viewModel = this.mViewModel;
    // 0xD means folder, view model or full invalidation; 0xE below means deletable, view model or
    // full; 0xC means view model or full.
    if ((dirtyFlags & 0xDL) != 0L) {
      ObservableField<FolderBean.ListDTO> folderField = viewModel == null ? null : viewModel.folder;
      updateRegistration(0, folderField);
      FolderBean.ListDTO folder = folderField == null ? null : folderField.get();
      folderName.setText(folder == null ? null : folder.getSortName());
      Drawable picture = folder == null ? null : folder.getPicture();
      // A folder without a picture leaves the icon's current drawable in place.
      if (picture != null) {
        folderIcon.setImageDrawable(picture);
      }
    }
    if ((dirtyFlags & 0xEL) != 0L) {
      ObservableBoolean deletable = viewModel == null ? null : viewModel.deletable;
      updateRegistration(1, deletable);
      // A null view model, a null flag or false hides the button with GONE, so it takes no space
      // in the row.
      folderDelete.setVisibility(deletable != null && deletable.get() ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xCL) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(folderLayout, viewModel == null ? null : viewModel.itemClick, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(folderDelete, viewModel == null ? null : viewModel.deleteClick, false);
    }
  }
}
