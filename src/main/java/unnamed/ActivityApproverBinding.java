/*
 * Abstract data-binding class for the activity_approver layout. Its constructor takes the layout's
 * views and keeps them in public final fields, many under two names at once, so the layout's own
 * names and the names the screen uses point at the same view objects. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed. setViewModel is left to a concrete subclass, and getViewModel
 * reads the protected mViewModel back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.activity.ApproverViewModel;

public abstract class ActivityApproverBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView cancelSign;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final TextView fanli;

  @NonNull
  public final TextView fanliAuth;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView leave;

  @NonNull
  public final TextView leave2;

  @NonNull
  public final Switch mandatoryItem;

  @NonNull
  public final RelativeLayout mandatoryLayout;

  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final RecyclerView mustList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUsePerson;

  @NonNull
  public final TextView tvUsePerson2;

  /** The names ApproverActivity reads, over the same views. */
  public final CheckBox orderCheckbox;

  public final Switch participateCheckbox;

  public final RecyclerView approverRecycler;

  public final RecyclerView signerRecycler;

  public final ImageView avatar;

  public final TextView userName;

  public final TextView companyInfo;

  public final TextView contractName;

  public final TextView baocun;

  public final TextView roleLabel;

  public final TextView participateLabel;

  public final TextView orderTipTitle;

  public final TextView orderTipText;

  public final RelativeLayout participantTip;

  public final LinearLayout nonParticipantTip;

  public final RelativeLayout promoterSealLayout;

  @Nullable
  protected ApproverViewModel mViewModel;

  protected ActivityApproverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, LinearLayout btnBottomLayout, TextView back, TextView cancelSign,
      CheckBox checkbox1, CheckBox checkbox2, TextView fanli, TextView fanliAuth, TextView fanli2,
      ImageView imageView4, TextView leave, TextView leave2, Switch mandatoryItem,
      RelativeLayout mandatoryLayout, RecyclerView moreList, RecyclerView mustList,
      RelativeLayout textLayout, TextView title, TextView tvNote1, TextView tvNote2,
      TextView tvNote3, TextView tvUsePerson, TextView tvUsePerson2) {
    // The superclass gets the binding component, the root view and the number of observable slots
    // a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.back = back;
    this.cancelSign = cancelSign;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.fanli = fanli;
    this.fanliAuth = fanliAuth;
    this.imageView4 = imageView4;
    this.leave = leave;
    this.leave2 = leave2;
    this.mandatoryItem = mandatoryItem;
    this.mandatoryLayout = mandatoryLayout;
    this.moreList = moreList;
    this.mustList = mustList;
    this.title = title;
    this.tvUsePerson = tvUsePerson;
    this.tvUsePerson2 = tvUsePerson2;
    // Each alias receives the same object as a field set above: orderCheckbox and checkbox2 are
    // one CheckBox, and baocun and accept are one TextView. Text, visibility or listeners set
    // through either name therefore change the one view.
    this.orderCheckbox = checkbox2;
    this.participateCheckbox = mandatoryItem;
    this.approverRecycler = mustList;
    this.signerRecycler = moreList;
    this.avatar = imageView4;
    this.userName = tvUsePerson;
    this.companyInfo = tvUsePerson2;
    this.contractName = title;
    this.baocun = accept;
    this.roleLabel = fanli;
    this.participateLabel = fanliAuth;
    this.orderTipTitle = leave;
    this.orderTipText = leave2;
    // participantTip and nonParticipantTip are the only fields that hold textLayout and
    // btnBottomLayout.
    this.participantTip = textLayout;
    this.nonParticipantTip = btnBottomLayout;
    this.promoterSealLayout = mandatoryLayout;
  }

  /**
   * Left to a concrete subclass, so what a new view model changes on screen is decided there.
   */
  public abstract void setViewModel(@Nullable ApproverViewModel viewModel);

  @Nullable
  public ApproverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_approver and returns its binding; the cast assumes that
    // binding is an ActivityApproverBinding, otherwise a ClassCastException follows.
    return (ActivityApproverBinding)ViewDataBinding.inflateInternal(inflater, com.example.module_contract.R.layout.activity_approver, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityApproverBinding)ViewDataBinding.inflateInternal(inflater, com.example.module_contract.R.layout.activity_approver, null, false, component);
  }

  /**
   * Attaches to an already inflated activity_approver root instead of inflating, using the default
   * component.
   */
  public static ActivityApproverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApproverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApproverBinding)ViewDataBinding.bind(component, view, com.example.module_contract.R.layout.activity_approver);
  }
}
