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
 * Base of ApprovalLayoutBindingImpl: the views of its layout.
 */
public abstract class ActivityApprovalBinding extends ViewDataBinding {
    public final TextView allStates;
    public final TextView approver;
    public final RelativeLayout contractBtn;
    public final TextView fj;
    public final TextView fqCompany;
    public final TextView fqCompany2;
    public final TextView htzt;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final TextView jztime;
    public final LinearLayout lineXq;
    public final TextView name;
    public final TextView name1;
    public final ScrollView qslc;
    public final CheckBox qsrCheck;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RecyclerView recyclerView4;
    public final RelativeLayout relative1;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout sh;
    public final CheckBox shrCheck;
    public final TextView signater;
    public final RelativeLayout signaterLayout;
    public final TextView signatories;
    public final TextView splc;
    public final ScrollView spxq;
    public final TextView state1;
    public final TextView state2;
    public final TextView state3;
    public final TextView text3;
    public final TextView time;
    public final TextView time2;
    public final TextView times;
    public final TextView titName;
    public final TextView tt1;
    public final TextView tt2;
    public final TextView tt3;
    public final TextView ttv;
    public final TextView ycqs;
    public final TextView ycsh;

    protected ApprovalViewModel viewModel;

    protected ActivityApprovalBinding(Object bindingComponent, View root, int localFieldCount
            , TextView allStates
            , TextView approver
            , RelativeLayout contractBtn
            , TextView fj
            , TextView fqCompany
            , TextView fqCompany2
            , TextView htzt
            , ImageView image1
            , ImageView image2
            , ImageView image3
            , ImageView image4
            , TextView jztime
            , LinearLayout lineXq
            , TextView name
            , TextView name1
            , ScrollView qslc
            , CheckBox qsrCheck
            , RecyclerView recyclerView
            , RecyclerView recyclerView2
            , RecyclerView recyclerView3
            , RecyclerView recyclerView4
            , RelativeLayout relative1
            , RelativeLayout relativeLayout
            , RelativeLayout sh
            , CheckBox shrCheck
            , TextView signater
            , RelativeLayout signaterLayout
            , TextView signatories
            , TextView splc
            , ScrollView spxq
            , TextView state1
            , TextView state2
            , TextView state3
            , TextView text3
            , TextView time
            , TextView time2
            , TextView times
            , TextView titName
            , TextView tt1
            , TextView tt2
            , TextView tt3
            , TextView ttv
            , TextView ycqs
            , TextView ycsh) {
        super(bindingComponent, root, localFieldCount);
        this.allStates = allStates;
        this.approver = approver;
        this.contractBtn = contractBtn;
        this.fj = fj;
        this.fqCompany = fqCompany;
        this.fqCompany2 = fqCompany2;
        this.htzt = htzt;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.jztime = jztime;
        this.lineXq = lineXq;
        this.name = name;
        this.name1 = name1;
        this.qslc = qslc;
        this.qsrCheck = qsrCheck;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.relative1 = relative1;
        this.relativeLayout = relativeLayout;
        this.sh = sh;
        this.shrCheck = shrCheck;
        this.signater = signater;
        this.signaterLayout = signaterLayout;
        this.signatories = signatories;
        this.splc = splc;
        this.spxq = spxq;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.text3 = text3;
        this.time = time;
        this.time2 = time2;
        this.times = times;
        this.titName = titName;
        this.tt1 = tt1;
        this.tt2 = tt2;
        this.tt3 = tt3;
        this.ttv = ttv;
        this.ycqs = ycqs;
        this.ycsh = ycsh;
    }

    public abstract void setViewModel(ApprovalViewModel viewModel);

    public ApprovalViewModel getViewModel() {
        return viewModel;
    }
}
