/*
 * Binds activity_successfull to a NoticeViewModel variable. It maps nine views that have ids into
 * the NoticeBinding fields, tags the root, and marks everything dirty once. No observable is
 * watched, and setting the view model only stores it, so the views change only when the screen
 * changes them directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.NoticeViewModel;

/**
 * Binding of activity_successfull for SuccessfullActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class SuccessfullBinding extends NoticeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids take slots 1 to 9 and the array size passed below is 10.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.closeImage, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.listView, 5);
    sViewsWithIds.put(R.id.relativeLayout, 6);
    sViewsWithIds.put(R.id.messageText, 7);
    sViewsWithIds.put(R.id.actionText, 8);
    sViewsWithIds.put(R.id.textView4, 9);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SuccessfullBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SuccessfullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot order of sViewsWithIds, which must match the parameter order of
    // NoticeBinding's constructor. Changing one without the other gives a ClassCastException or
    // fields that point at the wrong views. The localFieldCount is 0 because nothing is observed.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain layout tag, which mapBindings has already read.
    this.mboundView0.setTag(null);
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
      // Any nonzero value makes hasPendingBindings true. requestRebind then schedules
      // executeBindings, which sets the flags back to zero.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so there is no field change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is known here. Returning false for any other variable tells the
    // caller it was not accepted.
    if (BR.viewModel == variableId) {
      setViewModel((NoticeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(NoticeViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.viewModel = viewModel;
  }
}
