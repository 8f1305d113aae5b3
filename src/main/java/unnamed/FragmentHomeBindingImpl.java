/*
 * Maps fragment_home's fourteen id'd views into a bindings array, keeps the quick-button and notes
 * views private, and applies view-model state in executeBindings. Two dirty bits drive it:
 * invalidateAll sets bit 2, which installs the layout managers, and setViewModel sets bit 1, which
 * attaches both list adapters and the six click commands. No field is registered for observation,
 * so only those two calls start a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.fragment.HomeViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of fragment_home for HomeFragment: the recent-contract list, the notes grid and the quick
 * buttons (scan, template mall, my templates, new contract, photo, album) follow the view model; the header texts
 * are set by the screen.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  /**
   * There are no included layouts, so mapBindings has no nested bindings to build.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill slots
   * 1 to 14 and mapBindings is asked for 15 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.greetingText, 2);
    sViewsWithIds.put(R.id.companyText, 3);
    sViewsWithIds.put(R.id.uploadButton, 4);
    sViewsWithIds.put(R.id.teachButton, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.notesList, 8);
    sViewsWithIds.put(R.id.scanButton, 9);
    sViewsWithIds.put(R.id.mallButton, 10);
    sViewsWithIds.put(R.id.templateButton, 11);
    sViewsWithIds.put(R.id.newButton, 12);
    sViewsWithIds.put(R.id.photoButton, 13);
    sViewsWithIds.put(R.id.albumButton, 14);
  }

  private final LinearLayout mboundView0;

  private final RecyclerView notesList;

  private final TextView scanButton;

  private final TextView mallButton;

  private final TextView templateButton;

  private final TextView newButton;

  private final TextView photoButton;

  private final TextView albumButton;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 2 before the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 7 become the base class's public views; if a cast does not match the actual view
    // type, construction throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (SwipeRefreshLayout) bindings[6], (RecyclerView) bindings[7]);
    this.notesList = (RecyclerView) bindings[8];
    this.scanButton = (TextView) bindings[9];
    this.mallButton = (TextView) bindings[10];
    this.templateButton = (TextView) bindings[11];
    this.newButton = (TextView) bindings[12];
    this.photoButton = (TextView) bindings[13];
    this.albumButton = (TextView) bindings[14];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 2, so the layout managers are set even if no view model
    // ever arrives.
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
      // Takes and clears the flags under the lock, so a setViewModel that arrives during the pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    HomeViewModel viewModel = this.mViewModel;
    if ((dirtyFlags & 2L) != 0) {
      // Sets a vertical linear list (orientation 1, not reversed) for the contracts and a
      // five-column grid for the notes. These run only on the invalidate bit, so a new view model
      // keeps the existing layout managers.
      ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(1, false));
      this.notesList.setLayoutManager(new GridLayoutManager(this.notesList.getContext(), 5));
    }
    // the recent contracts, the notes ("便签") and the quick buttons follow the view model
    if ((dirtyFlags & 3L) != 0 && viewModel != null) {
      // Example: setViewModel alone gives flags 1, and 1 & 3 is nonzero, so the adapters and
      // commands rebind while the layout managers stay. With a null view model the block is
      // skipped and the views keep whatever the last pass set.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.getItemBinding(), viewModel.getObservableList(), null, null, null, null);
      BindingRecyclerViewAdapters.setAdapter(this.notesList, viewModel.getNotesItemBinding(), viewModel.getObservableNotesList(), null, null, null, null);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.scanButton, viewModel.getScanOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mallButton, viewModel.getMallOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.templateButton, viewModel.getMubanOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.newButton, viewModel.getXinjianOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.photoButton, viewModel.getXjOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.albumButton, viewModel.getXcOnClickCommand(), false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((HomeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(HomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR-ing keeps any pending invalidate bit, so a pass after both calls sees 3 and does both
      // steps.
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
