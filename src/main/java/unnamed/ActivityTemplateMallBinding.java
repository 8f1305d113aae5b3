/*
 * Binds the template mall layout to TemplateMallViewModel. The constructor's invalidateAll sets
 * bit 2, which installs vertical linear layout managers on both lists. setViewModel sets bit 1,
 * and either bit with a non-null view model attaches the item adapters, the refresh and load-more
 * commands, and the three click commands. No observables are registered, so later data reaches the
 * lists only through the collections and commands handed over here.
 */
package unnamed;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateMallViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_template_mall for TemplateMallActivity: the mall and search lists, their pull
 * to refresh and load more, the back arrow and the two filters follow the view model; the search
 * box and the visibility of the lists are handled by the screen.
 */
public class ActivityTemplateMallBinding extends TemplateMallActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 1 to 9. Slots 1 to 5 feed the base class's fields, and 6 to 9 are kept privately
   * here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.typeNameText, 1);
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.linear, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.searchRefreshLayout, 5);
    sViewsWithIds.put(R.id.mallBack, 6);
    sViewsWithIds.put(R.id.firstFilter, 7);
    sViewsWithIds.put(R.id.mallList, 8);
    sViewsWithIds.put(R.id.searchList, 9);
  }

  private final LinearLayout mboundView0;

  private final ImageView mallBack;

  private final TextView firstFilter;

  private final RecyclerView mallList;

  private final RecyclerView searchList;

  /**
   * All ones until invalidateAll sets bit 2. setViewModel adds bit 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityTemplateMallBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: 0 is the root LinearLayout and 1 to 9 are the id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityTemplateMallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the first five id'd views go to the base class. The back arrow, filter and two lists
    // are private fields used just for binding.
    super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2], (LinearLayout) bindings[3], (SmartRefreshLayout) bindings[4], (SmartRefreshLayout) bindings[5]);
    this.mallBack = (ImageView) bindings[6];
    this.firstFilter = (TextView) bindings[7];
    this.mallList = (RecyclerView) bindings[8];
    this.searchList = (RecyclerView) bindings[9];
    this.mboundView0 = (LinearLayout) bindings[0];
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
      // Bit 2 alone also passes the mask of the second block, so a full invalidation re-attaches
      // the adapters when a view model is present.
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
    TemplateMallViewModel viewModel = this.mViewModel;
    // Layout managers are set only on full invalidation, not when a new view model arrives (bit
    // 1). Each list therefore keeps one manager for the life of the binding. The 1 passed to
    // linear is the orientation argument.
    if ((dirtyFlags & 2L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mallList, LayoutManagers.linear(1, false));
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.searchList, LayoutManagers.linear(1, false));
    }
    // the mall and search lists with their refresh/load-more, the back arrow and the two filters
    if ((dirtyFlags & 3L) != 0 && viewModel != null) {
      // Both lists share viewModel.itemBinding but take different collections. The null arguments
      // leave the adapter's optional hooks, such as item ids and view-holder factories, unset.
      BindingRecyclerViewAdapters.setAdapter(this.mallList, viewModel.itemBinding, viewModel.mallItems, null, null, null, null);
      BindingRecyclerViewAdapters.setAdapter(this.searchList, viewModel.itemBinding, viewModel.searchItems, null, null, null, null);
      // Each refresh layout gets its own pair of commands, so refreshing the search list does not
      // run the mall's commands.
      SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, viewModel.refreshMallCommand, viewModel.loadMoreMallCommand);
      SmartRefreshBindingAdapter.onSmartRefreshCommand(this.searchRefreshLayout, viewModel.refreshSearchCommand, viewModel.loadMoreSearchCommand);
      ViewAdapter.onClickCommand(this.mallBack, viewModel.closeCommand, false);
      ViewAdapter.onClickCommand(this.firstFilter, viewModel.firstFilterCommand, false);
      ViewAdapter.onClickCommand(this.typeNameText, viewModel.secondFilterCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as an observable, so no field change can request a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((TemplateMallViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(TemplateMallViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Without notifyPropertyChanged, observers of the viewModel property are not told. Only this
      // binding's own next pass sees the new value.
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
