/*
 * Binds the feedback layout to a FeedbackViewModel with dirty bits: 1 for a new view model, 2 for
 * a full invalidation and 4 for a change in content or contact. Click commands and text watchers
 * are wired only on bits 1 or 2. The two fields are re-registered and their text pushed into the
 * edit boxes on every pass. Typing flows back through the watchers into the fields, whose change
 * notice schedules the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.FeedbackViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_feedback for FeedbackActivity, FeedbackDetailsActivity: the content and the contact are bound
 * both ways to the view model's fields, back and submit run its closeCommand and submitCommand; the screens read the other views.
 */
public class FeedbackBindingImpl extends FeedbackBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.contentEdit, 2);
    sViewsWithIds.put(R.id.contactEdit, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.relativea, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.countView, 7);
    sViewsWithIds.put(R.id.submitView, 8);
  }

  private final LinearLayout mboundView0;
  private final ImageView back;

  /**
   * All bits are set until invalidateAll in the constructor narrows them to 2.
   */
  private long mDirtyFlags = -1L;

  public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: 0 is the root, 1 to 8 are the views with ids passed to the base, and 9 is the
    // back icon taken from its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observables: content as local id 0 and contact as 1.
    super(bindingComponent, root, 2, (TextView) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (RecyclerView) bindings[4], (RelativeLayout) bindings[5], (NestedScrollView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    FeedbackViewModel viewModel = this.mViewModel;
    // This returns after the flags were cleared, so with no view model the views keep what was
    // bound before and nothing is re-registered.
    if (viewModel == null) {
      return;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.submitView, viewModel.submitCommand, false);
      ViewAdapter.onClickCommand(this.back, viewModel.closeCommand, false);
      // The fifth argument is called on every text change and copies the box's text into the
      // field. It captures this view model, so a new one needs bit 1 to rewire.
      TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, () -> field(contentEdit, viewModel.content));
      TextViewBindingAdapter.setTextWatcher(this.contactEdit, null, null, null, () -> field(contactEdit, viewModel.contact));
    }
    // These run on every pass, including passes caused by a field change, so the boxes track the
    // fields.
    updateRegistration(0, viewModel.content);
    updateRegistration(1, viewModel.contact);
    // setText leaves a box alone when its text already matches, so a typed change that comes back
    // through the field does not reset the text or the cursor.
    TextViewBindingAdapter.setText(this.contentEdit, viewModel.content.get());
    TextViewBindingAdapter.setText(this.contactEdit, viewModel.contact.get());
  }

  /** Writes an edited text back into the view model. */
  private static void field(EditText edit, ObservableField<String> field) {
    field.set(TextViewBindingAdapter.getTextString(edit));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Any change in either field sets bit 4, which is in neither mask; it triggers the
      // unconditional part of executeBindings, which copies the new values in.
      this.mDirtyFlags |= 4L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((FeedbackViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(FeedbackViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 rewires the clicks and watchers to the new view model on the next pass.
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}
