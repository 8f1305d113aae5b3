/*
 * Connects the industry screen's layout to IndustryViewModel through Android data binding. The
 * constructor maps five views, passes the three with ids to the base class, keeps the root and the
 * text view without an id, then invalidates so that a first rebind runs. setViewModel marks bit
 * 0x1 dirty and requests a rebind. executeBindings later reads and clears the flags under the
 * lock. It rebinds the click command whenever bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.user.IndustryViewModel;

/**
 * Binding of activity_industry for IndustryActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds the back control (返回) to the view model's finishOnClickCommand.
 */
public class IndustryBinding extends ActivityIndustryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.expandableListView, 3);
  }

  private final LinearLayout mboundView0;

  private final TextView mboundView4;

  private long mDirtyFlags = -1L;

  public IndustryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IndustryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (ExpandableListView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout used to find this view during mapping.
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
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
    // A null view model still calls the adapter, with a null command, instead of skipping the
    // call.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.mboundView4, mViewModel != null ? mViewModel.finishOnClickCommand : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base is built with a local field count of 0, so no observable is ever registered and no
    // field change can mark anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((IndustryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(IndustryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
