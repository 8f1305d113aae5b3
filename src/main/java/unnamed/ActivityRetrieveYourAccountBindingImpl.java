/*
 * Connects the retrieve-account layout to its view model through dirty flags and a rebind pass.
 * setViewModel and invalidateAll set bit 2, and changes to the four registered observables set bit
 * 1. executeBindings then reads all four values and drives three visibility states and the title
 * on every pass, but attaches the click and checked commands only when bit 2 is set. Nothing is
 * bound until a non-null view model has been set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.BR;
import com.galmera.signature.R;
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel;

/**
 * Binding of activity_retrieve_your_account for RetrieveYourAccountActivity. The screen reads the
 * form's views itself; the binding gives back and the agreement box to the view model's commands,
 * shows its title and the step its isShow / isShowList name (local fields 0 title, 1 isChecked,
 * 2 isShow, 3 isShowList; any change rebinds them all).
 */
public class ActivityRetrieveYourAccountBindingImpl extends ActivityRetrieveYourAccountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 1 to 11 of the bindings array, which the constructor casts into the
   * base-class fields. Views without ids but with binding expressions land in slots 12 to 17.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accountList, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.idNumber, 3);
    sViewsWithIds.put(R.id.keyboardContainer, 4);
    sViewsWithIds.put(R.id.qzc, 5);
    sViewsWithIds.put(R.id.realName, 6);
    sViewsWithIds.put(R.id.resultHint, 7);
    sViewsWithIds.put(R.id.resultTitle, 8);
    sViewsWithIds.put(R.id.sbStart, 9);
    sViewsWithIds.put(R.id.textv, 10);
    sViewsWithIds.put(R.id.xyb, 11);
  }

  private final FrameLayout mboundView0;

  private final ImageView backView;

  private final TextView titleView;

  private final LinearLayout formLayout;

  private final LinearLayout faceLayout;

  private final CheckBox checkBox;

  private final LinearLayout resultLayout;

  /**
   * Starts as all ones so that a pass before the constructor's invalidateAll would still count as
   * pending. invalidateAll then narrows it to bit 2.
   */
  private long mDirtyFlags = -1L;

  public ActivityRetrieveYourAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eighteen slots: 0 is the root FrameLayout, 1 to 11 are the id'd views, and 12 to 17 are the
    // views bound by expression.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityRetrieveYourAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[2]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (EditText) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (Button) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing the tags that mapBindings used to locate bound views leaves them free for other
    // uses. setRootTag then ties the root back to this binding.
    this.mboundView0.setTag(null);
    this.backView = (ImageView) bindings[12];
    this.titleView = (TextView) bindings[13];
    this.formLayout = (LinearLayout) bindings[14];
    this.faceLayout = (LinearLayout) bindings[15];
    this.checkBox = (CheckBox) bindings[16];
    this.resultLayout = (LinearLayout) bindings[17];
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
      // Bit 2 alone makes the next pass also re-attach the back and checkbox commands, and not
      // just refresh the values.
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
    RetrieveYourAccountViewModel viewModel = this.mViewModel;
    // Returns with the flags already cleared, so any changes that arrived before a view model
    // existed are dropped. The next setViewModel sets bit 2 again and forces a full pass.
    if (viewModel == null) {
      return;
    }
    ObservableField<String> title = viewModel.getTitle();
    ObservableBoolean isChecked = viewModel.isChecked();
    ObservableBoolean isShow = viewModel.isShow();
    ObservableBoolean isShowList = viewModel.isShowList();
    // Registering each observable under its local field id routes its later changes to
    // onFieldChange. Re-registering on every pass follows the new objects if the view model hands
    // back different ones.
    updateRegistration(0, title);
    updateRegistration(1, isChecked);
    updateRegistration(2, isShow);
    updateRegistration(3, isShowList);
    this.titleView.setText(title.get());
    // Writing only on a difference avoids re-triggering the box's own checked-change handling when
    // the box already shows the model's value.
    if (this.checkBox.isChecked() != isChecked.get()) {
      this.checkBox.setChecked(isChecked.get());
    }
    // Three states follow from the two booleans. With isShow false, the form is visible and the
    // face section is hidden. With isShow true and isShowList false, only the face section is
    // visible. With both true, only the result section is visible.
    this.formLayout.setVisibility(isShow.get() ? View.GONE : View.VISIBLE);
    this.faceLayout.setVisibility(isShow.get() && !isShowList.get() ? View.VISIBLE : View.GONE);
    this.resultLayout.setVisibility(isShowList.get() ? View.VISIBLE : View.GONE);
    // The commands are bound once per view model (bit 2), not on every value change (bit 1), so
    // value updates do not re-create the listeners.
    if ((dirtyFlags & 2L) != 0L) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backView, viewModel.getFinishOnClickCommand(), false);
      me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, viewModel.getOnClickCommand());
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // Every registered field maps to the same bit, because the pass recomputes all values
      // anyway. Returning true asks the framework to schedule a rebind.
      this.mDirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((RetrieveYourAccountViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(RetrieveYourAccountViewModel viewModel) {
    this.mViewModel = viewModel;
    // Bit 2 also covers the command bindings. The dirty write is guarded by the same lock as
    // executeBindings, so a flag set during a pass is kept for the next one.
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }
}
