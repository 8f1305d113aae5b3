/*
 * Binds the change-company screen. The constructor maps six slots: slot 0 is the root
 * RelativeLayout, slot 1 is an ImageView kept locally, and slots 2 to 5 come from sViewsWithIds
 * and go to the superclass. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. Either bit
 * makes executeBindings read the view model's finish click command and attach it to the slot-1
 * image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.ChangeCompanyViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ChangeCompanyActivityBinding extends ChangeCompanyBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.relativeLayout, 2);
    sViewsWithIds.put(R.id.logo, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.queding, 5);
  }

  private final RelativeLayout mboundView0;

  /**
   * Slot 1 has no entry in sViewsWithIds; it is the view that receives the finish click command.
   */
  private final ImageView mboundView1;

  private long mDirtyFlags = -1L;

  public ChangeCompanyActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2, which falls inside the 0x3 mask that executeBindings tests, so a full rebind
      // reattaches the click command.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change that arrives during binding
      // sets fresh bits and triggers another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ChangeCompanyViewModel aViewModel = this.viewModel;
    BindingCommand aViewModelGetFinishOnClickCommand = null;
    // Nonzero when the view model changed (0x1) or everything was invalidated (0x2); after
    // construction the flags are 2, and 2 & 3 = 2, so the first pass binds.
    long l1 = dirtyFlags & 0x3L;
    if (l1 != 0L) {
      // With no view model the command stays null, and null is what gets passed to the click
      // adapter.
      if (aViewModel != null)
        aViewModelGetFinishOnClickCommand = aViewModel.getFinishOnClickCommand(); 
    } 
    if (l1 != 0L) {
      ViewAdapter.onClickCommand(this.mboundView1, aViewModelGetFinishOnClickCommand, false);
    } 
  }

  protected boolean onFieldChange(int localFieldId, Object object, int i) {
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ChangeCompanyViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  public void setViewModel(ChangeCompanyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 makes the next executeBindings reread the command from the new model.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    // Schedules the pass that applies the new model.
    super.requestRebind();
  }

  private ChangeCompanyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[5], (RecyclerView)bindings[4], (RelativeLayout)bindings[2]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
