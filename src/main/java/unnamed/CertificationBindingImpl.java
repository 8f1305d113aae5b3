/*
 * Binds the certification layout to its view model in both directions. executeBindings reads four
 * observables, registering each under local ids 0 to 3 so that a change sets the matching dirty
 * bit through onFieldChange, and writes them into the views. The two inverse listeners copy edited
 * text back into the same observables. Each group of work runs only when its mask overlaps the
 * dirty bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.certification.CertificatieViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_certification for CertificationActivity: name and ID number two-way to the view model, the
 * form (binding_2) shown until isShow, then the agreement box and the face step (binding_4); back, next and start
 * run the view model's commands. Dirty bits: 1 realName, 2 idCard, 4 isShow, 8 title, 16 view model, 32 all.
 */
public class CertificationBindingImpl extends CertificationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    (sViewsWithIds = new SparseIntArray()).put(R.id.checkBox, 6);
    sViewsWithIds.put(R.id.firstEditText, 7);
    sViewsWithIds.put(R.id.secondEditText, 8);
    sViewsWithIds.put(R.id.relativea, 9);
    sViewsWithIds.put(R.id.titleView, 10);
    sViewsWithIds.put(R.id.subtitleView, 11);
  }

  private final LinearLayout mboundView0;
  private final TextView backView;
  private final LinearLayout formLayout;
  private final TextView nextView;
  private final LinearLayout faceLayout;
  private final TextView startView;

  private final InverseBindingListener realNameWatcher = () -> {
    // The view model is read at the moment of the edit; with none set, the typed text is not
    // stored.
    CertificatieViewModel vm = mViewModel;
    if (vm != null) {
      vm.getRealName().set(TextViewBindingAdapter.getTextString(firstEditText));
    }
  };

  private final InverseBindingListener idCardWatcher = () -> {
    CertificatieViewModel vm = mViewModel;
    if (vm != null) {
      vm.getIdCard().set(TextViewBindingAdapter.getTextString(secondEditText));
    }
  };

  private long mDirtyFlags = -1L;

  public CertificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observables this binding registers, matching local ids 0 to 3.
    super(bindingComponent, root, 4, (CheckBox) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (RelativeLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backView = (TextView) bindings[1];
    this.backView.setTag(null);
    this.formLayout = (LinearLayout) bindings[2];
    this.formLayout.setTag(null);
    this.nextView = (TextView) bindings[3];
    this.nextView.setTag(null);
    this.faceLayout = (LinearLayout) bindings[4];
    this.faceLayout.setTag(null);
    this.startView = (TextView) bindings[5];
    this.startView.setTag(null);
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
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copied and cleared under the lock, so a change that arrives during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CertificatieViewModel vm = this.mViewModel;
    String realName = null;
    String idCard = null;
    boolean show = false;
    String title = null;
    if (vm != null) {
      // 49 is 32 | 16 | 1: a full rebind, a new view model, or a realName change. After an edit
      // only bit 1 is set, so only the branches whose mask includes 1 run.
      if ((dirtyFlags & 49L) != 0L) {
        ObservableField<String> field = vm.getRealName();
        // Registers the field under local id 0, replacing any field from an earlier view model, so
        // its later set() reaches onFieldChange(0).
        updateRegistration(0, field);
        realName = field.get();
      }
      if ((dirtyFlags & 50L) != 0L) {
        ObservableField<String> field = vm.getIdCard();
        updateRegistration(1, field);
        idCard = field.get();
      }
      if ((dirtyFlags & 52L) != 0L) {
        ObservableBoolean field = vm.isShow();
        updateRegistration(2, field);
        show = field.get();
      }
      if ((dirtyFlags & 56L) != 0L) {
        ObservableField<String> field = vm.getTitle();
        updateRegistration(3, field);
        title = field.get();
      }
    }
    // 48 is 32 | 16: the commands and the checkbox listener change only with the view model. A
    // null view model binds null commands.
    if ((dirtyFlags & 48L) != 0L) {
      ViewAdapter.onClickCommand(this.backView, vm == null ? null : vm.getFinishOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.nextView, vm == null ? null : vm.getSaveOnClickCommand(), false);
      ViewAdapter.onClickCommand(this.startView, vm == null ? null : vm.getSaveOnClickCommand2(), false);
      me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, vm == null ? null : vm.getOnClickCommand());
    }
    if ((dirtyFlags & 49L) != 0L) {
      TextViewBindingAdapter.setText(this.firstEditText, realName);
    }
    if ((dirtyFlags & 50L) != 0L) {
      TextViewBindingAdapter.setText(this.secondEditText, idCard);
    }
    // Uses only the full-rebind bit, because the watchers never change; they read mViewModel when
    // they fire.
    if ((dirtyFlags & 32L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.realNameWatcher);
      TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.idCardWatcher);
    }
    if ((dirtyFlags & 52L) != 0L) {
      // Example: isShow true hides the form and shows the face step; false does the reverse.
      this.formLayout.setVisibility(show ? View.GONE : View.VISIBLE);
      this.faceLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 56L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only ids 0 to 3 are registered, and BR._all is the id an observable field sends when its
    // whole value changes. Anything else is ignored.
    if (localFieldId < 0 || localFieldId > 3 || fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // Example: isShow is id 2, so 1 << 2 = 4, which the 52 mask catches. Returning true makes
      // ViewDataBinding schedule a rebind.
      this.mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((CertificatieViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(CertificatieViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 16 makes every view-model branch run, and notifyPropertyChanged tells anything
      // observing this binding that its viewModel changed.
      this.mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
