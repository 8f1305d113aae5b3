/*
 * Shows one enterprise row in the list owned by EnterpriseViewModel. setViewModel stores the
 * EnterpriseItemViewModel and sets bit 0x1. executeBindings reads the item's enterprise, writes
 * its title, name and code into the three texts, and attaches detailCommand as the row's click
 * handler. The dirty word coordinates the two: invalidateAll sets 0x2, and either bit triggers a
 * full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.business.EnterpriseItemViewModel;
import com.example.module_my.bean.EnterpriseBean;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of company_item for EnterpriseViewModel item: the enterprise's name, legal person and code, and a tap on the
 * row runs the item's detailCommand.
 */
public class CompanyItemBinding extends CompanyItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No ids: the bound views are located by the binding tags the layout gives them, not by id.
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  private final TextView titleText;
  private final TextView personText;
  private final TextView codeText;

  private long mDirtyFlags = -1L;

  public CompanyItemBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root, then the title, person and code texts at 1 to 3, matching the casts
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CompanyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText = (TextView) bindings[1];
    // Each bound child has its binding tag cleared once it has been captured, so the tag cannot be
    // mistaken for app data later.
    this.titleText.setTag(null);
    this.personText = (TextView) bindings[2];
    this.personText.setTag(null);
    this.codeText = (TextView) bindings[3];
    this.codeText.setTag(null);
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
      // 2 is the everything flag. The first pass after construction uses it.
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
    EnterpriseItemViewModel viewModel = this.mViewModel;
    // 0x3 means a new view model or a full invalidate. Either one refreshes all three texts and
    // the click command together.
    if ((dirtyFlags & 0x3L) != 0L) {
      // enterprise is read with get() but never registered as an observable. A later set on that
      // field therefore only shows after setViewModel or invalidateAll runs again.
      EnterpriseBean enterprise = viewModel == null ? null : viewModel.enterprise.get();
      // title goes to titleText, name to personText and code to codeText. A null model or
      // enterprise passes null, which clears all three texts.
      TextViewBindingAdapter.setText(this.titleText, enterprise == null ? null : enterprise.getTitle());
      TextViewBindingAdapter.setText(this.personText, enterprise == null ? null : enterprise.getName());
      TextViewBindingAdapter.setText(this.codeText, enterprise == null ? null : enterprise.getCode());
      ViewAdapter.onClickCommand(this.mboundView0, viewModel == null ? null : viewModel.detailCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((EnterpriseItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(EnterpriseItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR-ing preserves a 0x2 bit already pending from invalidateAll.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }
}
