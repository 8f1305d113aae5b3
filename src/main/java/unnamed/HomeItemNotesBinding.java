/*
 * Data-binding class for one home function entry. setItemViewModel stores the view model, sets
 * dirty bit 0x2 and requests a rebind; executeBindings later reads the view model's notes
 * ObservableField to fill the title and icon, and attaches clickCommand. mDirtyFlags, always
 * changed under synchronized(this), decides which parts rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.bean.NotesBean;
import com.example.module_home.fragment.NoteItemViewModel;

/**
 * Binding of home_item_notes: the entry's function name and icon, and a tap on the entry runs the
 * item's clickCommand.
 */
public class HomeItemNotesBinding extends HomeItemNotesBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the icon and title ids to slots 1 and 2 of the bindings array; the root layout takes slot
   * 0.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.notesIcon, 1);
    sViewsWithIds.put(R.id.notesTitle, 2);
  }

  /** 0x1 notes, 0x2 item view model, 0x4 everything. */
  private long mDirtyFlags = -1L;

  public HomeItemNotesBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the size of the bindings array: the root plus the two mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeItemNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the notes ObservableField, which executeBindings registers as field 0.
    super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
    this.notesLayout.setTag(null);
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
      // 0x4 falls within both masks that executeBindings uses, 0x7 and 0x6, so every view rebinds
      // on the next pass.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.itemViewModel == variableId) {
      setItemViewModel((NoteItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemViewModel(NoteItemViewModel itemViewModel) {
    this.mItemViewModel = itemViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) of field 0 marks notes dirty; changes to single
    // properties are ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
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
      // Copying and clearing the flags under the lock lets changes made during this pass set fresh
      // flags for the next one.
      this.mDirtyFlags = 0L;
    }
    final NoteItemViewModel itemViewModel = this.mItemViewModel;
    // Example: a notes change sets only 0x1, so the title and icon rebind here while the click
    // block below (mask 0x6) is skipped.
    if ((dirtyFlags & 0x7L) != 0L) {
      ObservableField<NotesBean.ListDTO> notesField = itemViewModel == null ? null : itemViewModel.notes;
      // Moves the listener to the current notes field, so swapping the view model stops updates
      // from the old one.
      updateRegistration(0, notesField);
      NotesBean.ListDTO notes = notesField == null ? null : notesField.get();
      notesTitle.setText(notes == null ? null : notes.getFunctionName());
      ImageUtils.setImageUri(notesIcon, notes == null ? null : notes.getIconUrl(), 0);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(notesLayout, itemViewModel == null ? null : itemViewModel.clickCommand, false);
    }
  }
}
