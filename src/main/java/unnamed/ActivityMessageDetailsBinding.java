/*
 * Binds the back button's click to MessageDetailsViewModel.closeCommand. setViewModel sets dirty
 * bit 1 and invalidateAll sets bit 2, and either one makes executeBindings read closeCommand again
 * and hand it to ViewAdapter.onClickCommand. When there is no view model, null is handed over
 * instead. No ids are mapped, so both views come from mapBindings by their layout tags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_message.BindingVariables;
import com.example.module_message.activity.MessageDetailsViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Data binding for the message details screen: the back button runs the view model's
 * closeCommand.
 */
public class ActivityMessageDetailsBinding extends ActivityMessageDetailsBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; the root and the back button are found by their
   * layout tags at slots 0 and 1.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ActivityMessageDetailsBinding(@Nullable DataBindingComponent bindingComponent,
      @Nullable View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityMessageDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    // Clearing the tag after mapBindings has read it stops the tag from being treated as a binding
    // marker again.
    this.backButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks a full invalidation; it is one of the two bits in the 0x3 mask tested by
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingVariables.viewModel == variableId) {
      setViewModel((MessageDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MessageDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Setting bit 1 under the lock before requestRebind ensures that the pass it schedules sees
      // the change. notifyPropertyChanged lets listeners on the binding know that the viewModel
      // property changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under one lock means a change that arrives later in this method sets
      // a fresh bit and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageDetailsViewModel viewModel = mViewModel;
    BindingCommand closeCommand = null;
    // Example: after invalidateAll the flags are 2, and 2 & 3 is non-zero, so the command is read
    // again and rebound. Flags of 0 skip both steps.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      closeCommand = viewModel.closeCommand;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.backButton, closeCommand, false);
    }
  }
}
