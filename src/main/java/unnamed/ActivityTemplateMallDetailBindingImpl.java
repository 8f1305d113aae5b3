/*
 * Binds the mall detail layout to MallDetailViewModel's price and fileId observables and its two
 * commands. Field changes set bit 1 or 2, setViewModel sets 4, and invalidateAll sets 8. Any of
 * these recomputes the price text and which of the buy and use controls are visible, but only 4 or
 * 8 re-attaches the launch and finish click commands. Slots 8 to 10 are id-less views that exist
 * only in this binding.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.MallDetailViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_template_mall_detail for TemplateMallDetailActivity. The screen reads the views
 * itself; the binding shows the price, offers "buy" while the template is priced and not the user's
 * (no fileId) and "use" (launchOnClickCommand) once it is free or the user's.
 */
public class ActivityTemplateMallDetailBindingImpl extends ActivityTemplateMallDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.progressLayout, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.emptyLayout, 5);
    sViewsWithIds.put(R.id.emptyText, 6);
    sViewsWithIds.put(R.id.buy, 7);
  }

  private final LinearLayout mboundView0;

  /**
   * Slot 8 is the use control, slot 9 the price text and slot 10 the finish control. None has an
   * id, so the screen cannot reach them.
   */
  private final TextView mboundView8;

  private final TextView mboundView9;

  private final TextView mboundView10;

  /**
   * All ones until invalidateAll narrows it to bit 8.
   */
  private long mDirtyFlags = -1L;

  public ActivityTemplateMallDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: 0 is the root, 1 to 7 are the id'd views and 8 to 10 are the expression-bound
    // texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityTemplateMallDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (WebView) bindings[3], (RecyclerView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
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
      // Bit 8 alone passes both masks, so the first pass draws the price state and binds both
      // commands.
      this.mDirtyFlags = 8L;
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
    // Bit 1 the price, 2 the fileId, 4 the view model, 8 a full invalidation.
    if ((dirtyFlags & 0xfL) != 0L) {
      ObservableField<String> priceField = mViewModel != null ? mViewModel.getPrice() : null;
      ObservableField<String> fileIdField = mViewModel != null ? mViewModel.getFileId() : null;
      // Registering under ids 0 and 1 makes onFieldChange set bits 1 and 2 for them. Passing null
      // when there is no view model unregisters the old fields.
      updateRegistration(0, priceField);
      updateRegistration(1, fileIdField);
      String price = priceField != null ? priceField.get() : null;
      // The template counts as offered when fileId is non-empty or the price parses to zero after
      // a comma becomes a dot. With an empty fileId and price "0,00", the value parses as 0.00, so
      // buy and the price hide and use shows. With price "9,90" the value is 9.9, so buy and the
      // price show unless a fileId is present.
      boolean offered = fileIdField != null && !TextUtils.isEmpty(fileIdField.get())
          || price != null && Double.parseDouble(price.replace(',', '.')) == 0;
      // The price is joined with a string resource, so the label follows the device language. The
      // label is rebuilt on every pass through this block.
      TextViewBindingAdapter.setText(this.mboundView9, price + this.mboundView9.getResources().getString(R.string.str_my_t183));
      this.mboundView9.setVisibility(offered ? View.GONE : View.VISIBLE);
      this.buy.setVisibility(offered ? View.GONE : View.VISIBLE);
      this.mboundView8.setVisibility(offered ? View.VISIBLE : View.GONE);
    }
    // The mask 0xc leaves out the price and fileId bits, so value changes never re-create the
    // click listeners.
    if ((dirtyFlags & 0xcL) != 0L) {
      ViewAdapter.onClickCommand(this.mboundView8, mViewModel != null ? mViewModel.getLaunchOnClickCommand() : null, false);
      ViewAdapter.onClickCommand(this.mboundView10, mViewModel != null ? mViewModel.getFinishOnClickCommand() : null, false);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the two registered fields map to bits, with id 0 giving 1 and id 1 giving 2. Any higher
    // id is ignored and does not trigger a rebind.
    if (localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((MallDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MallDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 4 re-runs both blocks against the new view model.
      this.mDirtyFlags |= 4L;
    }
    requestRebind();
  }
}
