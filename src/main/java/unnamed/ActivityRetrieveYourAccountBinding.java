/*
 * Declares the typed view references and the view-model slot that the generated subclass fills.
 * The subclass passes the views that mapBindings found into the constructor, and only the subclass
 * implements setViewModel, so mViewModel is written there and only read here.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel;

/**
 * Base of ActivityRetrieveYourAccountBindingImpl (layout activity_retrieve_your_account, used by RetrieveYourAccountActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityRetrieveYourAccountBinding extends ViewDataBinding {
    public final RecyclerView accountList;

    public final LinearLayout contentLayout;

    public final EditText idNumber;

    public final LinearLayout keyboardContainer;

    public final TextView qzc;

    public final EditText realName;

    public final TextView resultHint;

    public final TextView resultTitle;

    public final Button sbStart;

    public final TextView textv;

    public final TextView xyb;

    protected RetrieveYourAccountViewModel mViewModel;

    /**
     * Stores each view exactly as passed, in the order the subclass casts them from its bindings
     * array (indices 1 to 11). localFieldCount tells ViewDataBinding how many observables the
     * subclass may register, which is four for this layout.
     */
    protected ActivityRetrieveYourAccountBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView accountList
            , LinearLayout contentLayout
            , EditText idNumber
            , LinearLayout keyboardContainer
            , TextView qzc
            , EditText realName
            , TextView resultHint
            , TextView resultTitle
            , Button sbStart
            , TextView textv
            , TextView xyb) {
        super(bindingComponent, root, localFieldCount);
        this.accountList = accountList;
        this.contentLayout = contentLayout;
        this.idNumber = idNumber;
        this.keyboardContainer = keyboardContainer;
        this.qzc = qzc;
        this.realName = realName;
        this.resultHint = resultHint;
        this.resultTitle = resultTitle;
        this.sbStart = sbStart;
        this.textv = textv;
        this.xyb = xyb;
    }

    /**
     * Abstract so that the subclass can mark the view model dirty and schedule a rebind whenever
     * it is set.
     */
    public abstract void setViewModel(RetrieveYourAccountViewModel viewModel);

    /**
     * Returns null until setViewModel has run.
     */
    public RetrieveYourAccountViewModel getViewModel() {
        return mViewModel;
    }
}
