/*
 * Holds the views of the approval screen in public final fields, filled once by the constructor,
 * plus a view model field that the subclass's setViewModel writes and getViewModel returns. Most
 * parameters are stored under a different field name, so a field's name is no guide to which
 * parameter fills it; the constructor body is the only mapping.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.activity.ApprovalViewModel;

/**
 * Data binding base of activity_approval (ApprovalLayoutBindingImpl). The constructor takes the
 * views in the impl's order (the layout ids); the fields carry the names ApprovalActivity reads.
 */
public abstract class ActivityApprovalBinding extends ViewDataBinding {
  public final LinearLayout actionsLayout;

  public final CheckBox agreeCheckBox;

  public final ImageView avatarImage;

  public final ScrollView bodyScrollView;

  public final RelativeLayout bottomLayout;

  public final ImageView callImage;

  public final RelativeLayout contractBtn;

  public final TextView dateText;

  public final TextView detailText;

  public final RelativeLayout footerLayout;

  public final TextView infoText1;

  public final TextView infoText10;

  public final TextView infoText11;

  public final TextView infoText12;

  public final TextView infoText2;

  public final TextView infoText3;

  public final TextView infoText4;

  public final TextView infoText5;

  public final TextView infoText6;

  public final TextView infoText7;

  public final TextView infoText8;

  public final TextView infoText9;

  public final TextView label1;

  public final TextView label2;

  public final TextView nameText;

  public final TextView phoneText;

  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final RecyclerView recyclerView4;

  public final RelativeLayout relative1;

  public final RelativeLayout relativeLayout;

  public final TextView remarkText;

  public final ScrollView scrollContainer;

  public final CheckBox selectCheckBox;

  public final TextView signatories;

  public final ImageView smsImage;

  public final TextView splc;

  public final ImageView statusImage;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView tt1;

  public final TextView tt2;

  /**
   * null until the subclass's setViewModel stores a model.
   */
  protected ApprovalViewModel viewModel;

  /**
   * Many parameters share a type (26 TextViews, five RelativeLayouts, four RecyclerViews, four
   * ImageViews, two ScrollViews, two CheckBoxes). Swapping two arguments of one type still
   * compiles and silently moves views between fields.
   */
  protected ActivityApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allStates,
      TextView approver,
      RelativeLayout contractBtn,
      TextView fj,
      TextView fqCompany,
      TextView fqCompany2,
      TextView htzt,
      ImageView image1,
      ImageView image2,
      ImageView image3,
      ImageView image4,
      TextView jztime,
      LinearLayout lineXq,
      TextView name,
      TextView name1,
      ScrollView qslc,
      CheckBox qsrCheck,
      RecyclerView recyclerView,
      RecyclerView recyclerView2,
      RecyclerView recyclerView3,
      RecyclerView recyclerView4,
      RelativeLayout relative1,
      RelativeLayout relativeLayout,
      RelativeLayout sh,
      CheckBox shrCheck,
      TextView signater,
      RelativeLayout signaterLayout,
      TextView signatories,
      TextView splc,
      ScrollView spxq,
      TextView state1,
      TextView state2,
      TextView state3,
      TextView text3,
      TextView time,
      TextView time2,
      TextView times,
      TextView titName,
      TextView tt1,
      TextView tt2,
      TextView tt3,
      TextView ttv,
      TextView ycqs,
      TextView ycsh) {
    super(_bindingComponent, _root, _localFieldCount);
    // allStates and approver become label1 and label2. fj becomes subtitleText, and the two
    // fqCompany views become nameText and phoneText.
    this.label1 = allStates;
    this.label2 = approver;
    this.contractBtn = contractBtn;
    this.subtitleText = fj;
    this.nameText = fqCompany;
    this.phoneText = fqCompany2;
    // htzt fills infoText9, out of step with the other infoText fields.
    this.infoText9 = htzt;
    // image1 to image4 fill avatarImage, statusImage, callImage and smsImage, in that order.
    this.avatarImage = image1;
    this.statusImage = image2;
    this.callImage = image3;
    this.smsImage = image4;
    this.dateText = jztime;
    this.actionsLayout = lineXq;
    this.statusText = name;
    this.detailText = name1;
    // Of the two ScrollViews, qslc becomes scrollContainer and spxq becomes bodyScrollView. Of the
    // two CheckBoxes, qsrCheck becomes selectCheckBox and shrCheck becomes agreeCheckBox.
    this.scrollContainer = qslc;
    this.selectCheckBox = qsrCheck;
    // recyclerView becomes recyclerView1; the other three keep their names.
    this.recyclerView1 = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.relative1 = relative1;
    this.relativeLayout = relativeLayout;
    // sh and signaterLayout become bottomLayout and footerLayout.
    this.bottomLayout = sh;
    this.agreeCheckBox = shrCheck;
    this.titleText = signater;
    this.footerLayout = signaterLayout;
    this.signatories = signatories;
    this.splc = splc;
    this.bodyScrollView = spxq;
    // state1 to state3 fill infoText1 to infoText3, and tt3 further down fills infoText4. time,
    // time2, times and titName take infoText5 to infoText8.
    this.infoText1 = state1;
    this.infoText2 = state2;
    this.infoText3 = state3;
    this.remarkText = text3;
    this.infoText5 = time;
    this.infoText6 = time2;
    this.infoText7 = times;
    this.infoText8 = titName;
    this.tt1 = tt1;
    this.tt2 = tt2;
    this.infoText4 = tt3;
    // ttv, ycqs and ycsh take infoText10 to infoText12.
    this.infoText10 = ttv;
    this.infoText11 = ycqs;
    this.infoText12 = ycsh;
  }

  public abstract void setViewModel(ApprovalViewModel viewModel);

  public ApprovalViewModel getViewModel() {
    return viewModel;
  }
}
