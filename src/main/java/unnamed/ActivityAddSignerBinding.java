/*
 * Maps the inflated layout into views, hands them to the AddSignerBinding constructor and tracks
 * one dirty flag. The public constructor calls mapBindings, which fills a 20-slot array using
 * sViewsWithIds. The private constructor casts each slot to its view type in the superclass's
 * order, then invalidateAll marks the binding dirty and requests a rebind. executeBindings just
 * clears the flag, and setVariable accepts only BR.viewModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.AddSignerViewModel;

/**
 * Binding of activity_add_signer for AddSignerActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class ActivityAddSignerBinding extends AddSignerBinding {
  /**
   * null because the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
   * take slots 1 to 19 and the array has 20 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.editText, 2);
    sViewsWithIds.put(R.id.firstImage, 3);
    sViewsWithIds.put(R.id.secondImage, 4);
    sViewsWithIds.put(R.id.thirdImage, 5);
    sViewsWithIds.put(R.id.containerLayout, 6);
    sViewsWithIds.put(R.id.titleLayout, 7);
    sViewsWithIds.put(R.id.hintText, 8);
    sViewsWithIds.put(R.id.infoText, 9);
    sViewsWithIds.put(R.id.contentLayout, 10);
    sViewsWithIds.put(R.id.leftText, 11);
    sViewsWithIds.put(R.id.rightText, 12);
    sViewsWithIds.put(R.id.secondList, 13);
    sViewsWithIds.put(R.id.signerList, 14);
    sViewsWithIds.put(R.id.thirdList, 15);
    sViewsWithIds.put(R.id.bottomLayout, 16);
    sViewsWithIds.put(R.id.subtitleText, 17);
    sViewsWithIds.put(R.id.titleText, 18);
    sViewsWithIds.put(R.id.footerText, 19);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityAddSignerBinding(DataBindingComponent bindingComponent, View root) {
    // 20 must stay one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityAddSignerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass constructor's parameter order; a slot cast to the wrong
    // view type throws ClassCastException here.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (EditText) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (RecyclerView) bindings[13], (RecyclerView) bindings[14], (RecyclerView) bindings[15], (RelativeLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag marks the root as owned by this binding.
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
      // Any nonzero value means pending: hasPendingBindings reads true from here until
      // executeBindings clears it.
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
    // There are no observable fields (localFieldCount is 0), so a change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false, telling the caller the layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((AddSignerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AddSignerViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.addSignerViewModel = viewModel;
  }
}
