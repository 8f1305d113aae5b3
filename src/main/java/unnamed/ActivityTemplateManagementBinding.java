package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_template_management for TemplateManagementActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityTemplateManagementBinding extends TemplateManagementActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.layoutTop, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.menuLayout, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.refreshLayout, 9);
    sViewsWithIds.put(R.id.tabLayout2, 10);
    sViewsWithIds.put(R.id.menuLayout2, 11);
    sViewsWithIds.put(R.id.tvVersion, 12);
    sViewsWithIds.put(R.id.tvAgreement, 13);
    sViewsWithIds.put(R.id.ivLogo, 14);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityTemplateManagementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityTemplateManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[9], (RelativeLayout) bindings[10], (HorizontalScrollView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (ImageView) bindings[14]);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((TemplateManagementViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(TemplateManagementViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.viewModel = viewModel;
  }
}
