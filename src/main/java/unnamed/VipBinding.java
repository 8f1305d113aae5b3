/*
 * Binds the VIP screen's layout. The constructor maps the inflated view tree into slot-indexed
 * views, hands the six id'd ones to the superclass, keeps the three clickable views itself, then
 * marks everything dirty. setViewModel stores the view model and sets bit 1, and invalidateAll
 * sets bit 2. Either bit makes executeBindings attach the view model's three commands as click
 * handlers. The dirty flags are read and cleared under the object's lock, so a change made during
 * a binding pass is kept for the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.VipViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_vip for VipActivity. The screen reads most views itself; the open button runs the
 * view model's openVipCommand, the purchase history button its buyHistoryCommand,
 * back its closeCommand.
 */
public class VipBinding extends ActivityVipBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id'd view to its slot in the bindings array: slots 1 to 6 go to the superclass in
   * this order, slot 0 is the root, and slots 7 to 9 are views the layout tags for binding without
   * these ids.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.nameText, 1);
    sViewsWithIds.put(R.id.countdownText, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.aliPayCheck, 4);
    sViewsWithIds.put(R.id.wxPayCheck, 5);
    sViewsWithIds.put(R.id.xhgz, 6);
  }

  private final LinearLayout mboundView0;

  private final TextView openButton;

  private final TextView historyButton;

  private final ImageView back;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public VipBinding(DataBindingComponent bindingComponent, View root) {
    // The 10 is the slot count: the root, six id'd views and three tagged views. It must be one
    // more than the highest index read in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (CheckBox) bindings[4], (CheckBox) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag that located this view, leaving the tag free for app code.
    this.mboundView0.setTag(null);
    this.openButton = (TextView) bindings[7];
    this.openButton.setTag(null);
    this.historyButton = (TextView) bindings[8];
    this.back = (ImageView) bindings[9];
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
      // Bit 2 stands for "everything". It replaces any pending bits rather than adding to them,
      // which is enough because the 0x3 mask in executeBindings tests it as well.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copy, then zero, under the lock: a setViewModel that races with this pass sets its bit on
      // the fresh zero and gets a rebind of its own.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    VipViewModel viewModel = mViewModel;
    // 0x3 covers bit 1 (view model changed) and bit 2 (invalidateAll). After the constructor the
    // flags are 2, and 2 & 3 = 2, so the commands are bound on the first pass.
    if ((dirtyFlags & 0x3L) != 0L) {
      // A null view model passes null for each of the three commands.
      ViewAdapter.onClickCommand(this.openButton, viewModel != null ? viewModel.openVipCommand : null, false);
      ViewAdapter.onClickCommand(this.historyButton, viewModel != null ? viewModel.buyHistoryCommand : null, false);
      ViewAdapter.onClickCommand(this.back, viewModel != null ? viewModel.closeCommand : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so field changes never mark
    // anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is accepted, and a value of another type fails the cast with
    // ClassCastException; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((VipViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(VipViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR-ing keeps a pending invalidateAll bit instead of overwriting it.
      this.mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }
}
