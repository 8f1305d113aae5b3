/*
 * Connects activity_notes for NotesActivity. The constructor hands eleven id-mapped views to the
 * ActivityNotesBinding2 constructor, copies three of them into alias fields and looks up the add
 * view separately. Setting the view model sets dirty bit 1 and schedules a rebind. executeBindings
 * then gives the refresh layout the view model's refresh and load-more commands and gives the
 * tagged text view its finish command, using null for each when no view model is set. Nothing
 * observable is registered, so only setViewModel and invalidateAll lead to rebinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.NotesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.view.AutoAdaptSizeEditText;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

/**
 * Binding of activity_notes for NotesActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds pull-to-refresh, load-more and the back control (返回) to the view model's commands.
 */
public class ActivityNotesBinding extends ActivityNotesBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.noteEditText, 2);
    sViewsWithIds.put(R.id.iconQuestion, 3);
    sViewsWithIds.put(R.id.horizontalScrollView, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.notesRecyclerView, 6);
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.horizontalScrollLayout, 9);
    sViewsWithIds.put(R.id.footerView, 10);
    sViewsWithIds.put(R.id.zoomLayout, 11);
  }

  private final LinearLayout mboundView0;

  /**
   * Slot 12 is not in sViewsWithIds, so mapBindings finds it by its layout tag; it is the view
   * that receives the finish command.
   */
  private final TextView mboundView12;

  // the names NotesActivity reads the same views under, and its add button
  public final TextView nameText;
  public final AutoAdaptSizeEditText editText;
  public final RecyclerView recyclerView;
  public final View add;

  private long mDirtyFlags = -1L;

  public ActivityNotesBinding(DataBindingComponent bindingComponent, View root) {
    // 13 slots: the root at 0, the eleven mapped ids at 1 to 11, and the tagged text view at 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at its index. The alias assignments below read titleView,
    // noteEditText and notesRecyclerView after this call has supplied them.
    super(bindingComponent, root, 0, (TextView) bindings[1], (AutoAdaptSizeEditText) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[4], (RelativeLayout) bindings[5], (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (TextView) bindings[10], (ZoomLayout) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.nameText = titleView;
    this.editText = noteEditText;
    this.recyclerView = notesRecyclerView;
    // R.id.add is not in sViewsWithIds, so it is looked up with findViewById, which returns null
    // if the layout has no such view.
    this.add = root.findViewById(R.id.add);
    this.mboundView0.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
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
      // Bit 2 means everything is stale; with the setViewModel bit it forms mask 3.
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
    // Both bindings share mask 3, so a new view model (bit 1) or a full invalidation (bit 2)
    // rebinds them together.
    if ((dirtyFlags & 0x3L) != 0) {
      SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, viewModel != null ? viewModel.onRefreshCommand : null,
          viewModel != null ? viewModel.onLoadMoreCommand : null);
      ViewAdapter.onClickCommand(this.mboundView12, viewModel != null ? viewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((NotesViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(NotesViewModel viewModel) {
    // Stored in the field that executeBindings reads; bit 1 then makes the next pass rebind the
    // commands.
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
