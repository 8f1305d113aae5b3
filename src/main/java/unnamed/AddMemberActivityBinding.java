package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.business.AddMemberViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_add_member for AddMemberActivity: the list views the screen reads, and the back, search, QR and
 * contact-list controls bound to the view model's commands.
 */
public class AddMemberActivityBinding extends ActivityAddMemberBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private final LinearLayout mboundView0;

  private final TextView backText;

  private final TextView searchText;

  private final TextView qrText;

  private final TextView contactsText;

  private long mDirtyFlags = -1L;

  public AddMemberActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AddMemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backText = (TextView) bindings[3];
    this.backText.setTag(null);
    this.searchText = (TextView) bindings[4];
    this.searchText.setTag(null);
    this.qrText = (TextView) bindings[5];
    this.qrText.setTag(null);
    this.contactsText = (TextView) bindings[6];
    this.contactsText.setTag(null);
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
    AddMemberViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      ViewAdapter.onClickCommand(this.backText, viewModel.closeCommand, false);
      ViewAdapter.onClickCommand(this.searchText, viewModel.enterpriseSearchCommand, false);
      ViewAdapter.onClickCommand(this.qrText, viewModel.generateQrCommand, false);
      ViewAdapter.onClickCommand(this.contactsText, viewModel.contactListCommand, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AddMemberViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AddMemberViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
