/*
 * Gives CertificationInformationActivity typed access to the views of
 * activity_certification_information. The public constructor maps the inflated tree once and hands
 * the six id-tagged views to the base class. It then marks everything dirty so the first pass
 * counts as pending. No view reads a variable, so executeBindings only resets the dirty word and
 * setViewModel only stores the reference. The activity reads and updates the views itself through
 * the base fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.BR;
import com.example.module_my.R;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding of activity_certification_information for CertificationInformationActivity. The layout has no binding expressions: the screen reads the views
 * itself, so executeBindings only clears the dirty flags.
 */
public class CertificationInformationBindingImpl extends CertificationInformationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
   * start at 1. These numbers must match the casts in the private constructor, or views get the
   * wrong type.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.backImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.leftText, 3);
    sViewsWithIds.put(R.id.toolBarRelative, 4);
    sViewsWithIds.put(R.id.rightText, 5);
    sViewsWithIds.put(R.id.recyclerFriendDetails, 6);
  }

  private final LinearLayout mboundView0;

  /**
   * -1 has every bit set, so a binding that has been built but never executed reports pending
   * bindings.
   */
  private long mDirtyFlags = -1L;

  public CertificationInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the slot count: the root plus the six ids above. sIncludes is null because the layout
    // includes no other layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CertificationInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable fields to watch, which is why
    // onFieldChange can simply return false.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout put on the root so that setRootTag can store this binding there
    // instead.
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
      // 2 is the all-bits flag. Any nonzero value keeps hasPendingBindings true until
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(BaseViewModel viewModel) {
    // Nothing in the layout reads the viewModel, so no rebind is requested.
    this.mViewModel = viewModel;
  }
}
