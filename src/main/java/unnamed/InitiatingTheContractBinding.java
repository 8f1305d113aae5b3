/*
 * Holds the views of the contract-initiation screen for ContractBindingBase and does no work at
 * bind time. The constructor lets mapBindings fill 34 slots: slot 0 is the root layout and slots 1
 * to 33 are the views listed by id. It passes slots 1 to 33 to the base constructor in that order.
 * setViewModel only stores the view model and executeBindings only clears the dirty flags, so the
 * screen's own code must fill and wire every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.InitiatingTheContractViewModel;

/**
 * Binding of activity_initiating_the_contract for InitiatingTheContractActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class InitiatingTheContractBinding extends ContractBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.more, 4);
    sViewsWithIds.put(R.id.close, 5);
    sViewsWithIds.put(R.id.userPhoto, 6);
    sViewsWithIds.put(R.id.userName, 7);
    sViewsWithIds.put(R.id.promoterName, 8);
    sViewsWithIds.put(R.id.promoterCompany, 9);
    sViewsWithIds.put(R.id.name, 10);
    sViewsWithIds.put(R.id.editNameCheck, 11);
    sViewsWithIds.put(R.id.bNumEditView, 12);
    sViewsWithIds.put(R.id.bNum, 13);
    sViewsWithIds.put(R.id.time, 14);
    sViewsWithIds.put(R.id.ck, 15);
    sViewsWithIds.put(R.id.signerRecycler, 16);
    sViewsWithIds.put(R.id.orderCheck, 17);
    sViewsWithIds.put(R.id.orderRuleTitle, 18);
    sViewsWithIds.put(R.id.orderRuleContent, 19);
    sViewsWithIds.put(R.id.participationLayout, 20);
    sViewsWithIds.put(R.id.participationCheck, 21);
    sViewsWithIds.put(R.id.promoterSealLayout, 22);
    sViewsWithIds.put(R.id.promoterSealCheck, 23);
    sViewsWithIds.put(R.id.approvalCheckLayout, 24);
    sViewsWithIds.put(R.id.approvalCheck, 25);
    sViewsWithIds.put(R.id.approverLayout, 26);
    sViewsWithIds.put(R.id.participantApproverLayout, 27);
    sViewsWithIds.put(R.id.nonParticipantApproverLayout, 28);
    sViewsWithIds.put(R.id.approverRecycler, 29);
    sViewsWithIds.put(R.id.shezhi, 30);
    sViewsWithIds.put(R.id.baocun, 31);
    sViewsWithIds.put(R.id.b0, 32);
    sViewsWithIds.put(R.id.f0, 33);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public InitiatingTheContractBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private InitiatingTheContractBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout, or construction fails with
    // ClassCastException. The argument order must match ContractBindingBase's parameter order:
    // many neighbouring arguments share a type, so a swap would still compile. The local field
    // count 0 means no observables are watched.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (EditText) bindings[10], (CheckBox) bindings[11], (LinearLayout) bindings[12], (EditText) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[15], (RecyclerView) bindings[16], (CheckBox) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (LinearLayout) bindings[20], (CheckBox) bindings[21], (LinearLayout) bindings[22], (CheckBox) bindings[23], (LinearLayout) bindings[24], (CheckBox) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[27], (LinearLayout) bindings[28], (RecyclerView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and requests a rebind, so hasPendingBindings reports true until the
    // first executeBindings clears them.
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
    // No dirty bit selects any work here. The flags are only reset so that hasPendingBindings
    // turns false.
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
    // Only the viewModel id is accepted. The cast throws if a value of another type is passed
    // under that id.
    if (BR.viewModel == variableId) {
      setViewModel((InitiatingTheContractViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(InitiatingTheContractViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
