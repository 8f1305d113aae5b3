package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.VoucherViewModel;
import me.goldze.mvvmhabit.view.CircularProgressView;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

/**
 * Binding of activity_voucher for VoucherActivity. The layout has no binding expressions: the screen reads the views
 * itself; executeBindings binds the back control to the view model's finishOnClickCommand.
 */
public class ActivityVoucherBinding2 extends ActivityVoucherBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.layoutBack, 2);
    sViewsWithIds.put(R.id.layoutSeal, 3);
    sViewsWithIds.put(R.id.pbProgressBar, 4);
    sViewsWithIds.put(R.id.seal, 5);
    sViewsWithIds.put(R.id.seal2, 6);
    sViewsWithIds.put(R.id.webView, 7);
    sViewsWithIds.put(R.id.titleView, 8);
    sViewsWithIds.put(R.id.zoomLayout, 9);
  }

  private final LinearLayout mboundView0;

  private final ImageView ivBack;

  private long mDirtyFlags = -1L;

  public ActivityVoucherBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityVoucherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[2], (LinearLayout) bindings[3], (CircularProgressView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6], (WebView) bindings[7], (TextView) bindings[8], (ZoomLayout) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ivBack = (ImageView) bindings[1];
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
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.ivBack, mViewModel != null ? mViewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((VoucherViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(VoucherViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
