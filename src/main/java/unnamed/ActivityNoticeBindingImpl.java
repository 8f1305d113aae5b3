/*
 * Connects activity_notice for NoticeActivity. The constructor maps the root, the list and the
 * back image into three slots and then calls invalidateAll. setViewModel sets dirty bit 1 and
 * requests a rebind. executeBindings clears the flags under the lock and, when a view model is
 * present, binds back's click to its finishOnClickCommand.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.NoticeViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_notice for NoticeActivity: the screen reads the list itself; back runs the view model's
 * finishOnClickCommand.
 */
public class ActivityNoticeBindingImpl extends ActivityNoticeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 1);
  }

  private final LinearLayout mboundView0;
  /**
   * Slot 2, found by its layout tag because only the list id is mapped.
   */
  private final ImageView back;

  /**
   * Every bit is set until the constructor's invalidateAll stores 2.
   */
  private long mDirtyFlags = -1L;

  public ActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back = (ImageView) bindings[2];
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
    // When mViewModel is null the whole step is skipped, so back keeps whatever command an earlier
    // pass bound to it, if any.
    if (this.mViewModel != null && (dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.back, this.mViewModel.finishOnClickCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((NoticeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(NoticeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 and the invalidate bit 2 together make up the mask 3 tested in executeBindings.
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
