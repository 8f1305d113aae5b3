/*
 * Declares the views of the contract-initiating screen and its InitiatingTheContractViewModel
 * variable. A subclass maps the layout and hands all 33 views to the constructor, which stores
 * each in a public final field. The activity then reads and updates them directly. setViewModel is
 * abstract, so rebinding on a new model is the subclass's concern.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.activity.InitiatingTheContractViewModel;

/**
 * Base of InitiatingTheContractBinding (layout activity_initiating_the_contract, used by InitiatingTheContractActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ContractBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and set exactly once in the constructor. A null passed by the
     * subclass stays null for the binding's lifetime.
     */
    public final ImageView ivBack;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView more;
    public final ImageView close;
    public final ImageView userPhoto;
    public final TextView userName;
    public final TextView promoterName;
    public final TextView promoterCompany;
    /**
     * name and bNum are the two EditText fields. The screen reads any input from them through
     * these references.
     */
    public final EditText name;
    public final CheckBox editNameCheck;
    public final LinearLayout bNumEditView;
    public final EditText bNum;
    public final LinearLayout time;
    public final TextView b0;
    public final TextView f0;
    public final TextView ck;
    public final RecyclerView signerRecycler;
    /**
     * Each of these check boxes sits beside a LinearLayout of a related name: participation,
     * promoter seal and approval. This base only stores them and attaches no listener.
     */
    public final CheckBox orderCheck;
    public final TextView orderRuleTitle;
    public final TextView orderRuleContent;
    public final LinearLayout participationLayout;
    public final CheckBox participationCheck;
    public final LinearLayout promoterSealLayout;
    public final CheckBox promoterSealCheck;
    public final LinearLayout approvalCheckLayout;
    public final CheckBox approvalCheck;
    /**
     * Three approver containers and the approverRecycler list. Which of them shows is left to the
     * screen, since nothing here changes visibility.
     */
    public final LinearLayout approverLayout;
    public final LinearLayout participantApproverLayout;
    public final LinearLayout nonParticipantApproverLayout;
    public final RecyclerView approverRecycler;
    public final TextView shezhi;
    public final TextView baocun;

    /**
     * Null until the subclass's setViewModel stores it, which is what getViewModel returns before
     * then.
     */
    protected InitiatingTheContractViewModel mViewModel;

    /**
     * The parameter order differs from the field order: b0 and f0 come last, after baocun. A
     * subclass must pass views in this parameter order. Because many parameters share the
     * TextView, CheckBox or LinearLayout type, a swap still compiles but silently binds the wrong
     * view.
     */
    protected ContractBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBack
            , TextView titleText
            , TextView subtitleText
            , ImageView more
            , ImageView close
            , ImageView userPhoto
            , TextView userName
            , TextView promoterName
            , TextView promoterCompany
            , EditText name
            , CheckBox editNameCheck
            , LinearLayout bNumEditView
            , EditText bNum
            , LinearLayout time
            , TextView ck
            , RecyclerView signerRecycler
            , CheckBox orderCheck
            , TextView orderRuleTitle
            , TextView orderRuleContent
            , LinearLayout participationLayout
            , CheckBox participationCheck
            , LinearLayout promoterSealLayout
            , CheckBox promoterSealCheck
            , LinearLayout approvalCheckLayout
            , CheckBox approvalCheck
            , LinearLayout approverLayout
            , LinearLayout participantApproverLayout
            , LinearLayout nonParticipantApproverLayout
            , RecyclerView approverRecycler
            , TextView shezhi
            , TextView baocun
            , TextView b0
            , TextView f0) {
        // localFieldCount passes through unchanged, so the subclass sets how many observables it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.more = more;
        this.close = close;
        this.userPhoto = userPhoto;
        this.userName = userName;
        this.promoterName = promoterName;
        this.promoterCompany = promoterCompany;
        this.name = name;
        this.editNameCheck = editNameCheck;
        this.bNumEditView = bNumEditView;
        this.bNum = bNum;
        this.time = time;
        this.ck = ck;
        this.signerRecycler = signerRecycler;
        this.orderCheck = orderCheck;
        this.orderRuleTitle = orderRuleTitle;
        this.orderRuleContent = orderRuleContent;
        this.participationLayout = participationLayout;
        this.participationCheck = participationCheck;
        this.promoterSealLayout = promoterSealLayout;
        this.promoterSealCheck = promoterSealCheck;
        this.approvalCheckLayout = approvalCheckLayout;
        this.approvalCheck = approvalCheck;
        this.approverLayout = approverLayout;
        this.participantApproverLayout = participantApproverLayout;
        this.nonParticipantApproverLayout = nonParticipantApproverLayout;
        this.approverRecycler = approverRecycler;
        this.shezhi = shezhi;
        this.baocun = baocun;
        // b0 and f0 are assigned last to match their position at the end of the parameter list.
        this.b0 = b0;
        this.f0 = f0;
    }

    /**
     * The subclass implements this to store the model in mViewModel and decide whether a rebind
     * follows.
     */
    public abstract void setViewModel(InitiatingTheContractViewModel viewModel);

    public InitiatingTheContractViewModel getViewModel() {
        return mViewModel;
    }
}
