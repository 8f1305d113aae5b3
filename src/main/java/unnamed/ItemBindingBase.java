/*
 * Holds the views of the home contract-list item for HomeItemBinding, together with the item's
 * ContractItemViewModel. A subclass maps the layout and passes each view to the constructor. The
 * constructor stores each view in a public final field that callers use to read or change the row.
 * The view model sits in a protected field, which the subclass's setItemViewModel writes and
 * getItemViewModel returns.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.fragment.ContractItemViewModel;

/**
 * Base of HomeItemBinding: the views of its layout.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final TextView tvCehui;
    public final TextView tvChexiao;
    public final TextView tvCkpz;
    public final TextView ckyy;
    public final TextView tvCxfq;
    public final TextView tvCynameLabel;
    public final TextView tvCyname;
    public final TextView tvFqname;
    public final TextView fqr;
    public final TextView tvDelete;
    public final TextView tvShare;
    public final TextView tvUpdate;
    public final TextView tvJjqs;
    public final LinearLayout line;
    public final TextView tvName;
    public final RelativeLayout layoutItem;
    public final TextView tvSpxq;
    public final TextView tvSqzf;
    public final TextView tvDate;
    public final TextView tvContractStatus;
    public final TextView tvState;
    public final TextView tvSztx;
    public final TextView tvZfxq;
    public final TextView zt;

    /**
     * Arguments are stored in the order given. Almost all are TextViews, so two of them passed in
     * swapped order still compile but put each field on the other's view. localFieldCount goes to
     * ViewDataBinding as the number of observables the subclass may register.
     */
    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView tvCehui
            , TextView tvChexiao
            , TextView tvCkpz
            , TextView ckyy
            , TextView tvCxfq
            , TextView tvCynameLabel
            , TextView tvCyname
            , TextView tvFqname
            , TextView fqr
            , TextView tvDelete
            , TextView tvShare
            , TextView tvUpdate
            , TextView tvJjqs
            , LinearLayout line
            , TextView tvName
            , RelativeLayout layoutItem
            , TextView tvSpxq
            , TextView tvSqzf
            , TextView tvDate
            , TextView tvContractStatus
            , TextView tvState
            , TextView tvSztx
            , TextView tvZfxq
            , TextView zt) {
        super(bindingComponent, root, localFieldCount);
        this.tvCehui = tvCehui;
        this.tvChexiao = tvChexiao;
        this.tvCkpz = tvCkpz;
        this.ckyy = ckyy;
        this.tvCxfq = tvCxfq;
        this.tvCynameLabel = tvCynameLabel;
        this.tvCyname = tvCyname;
        this.tvFqname = tvFqname;
        this.fqr = fqr;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
        this.tvUpdate = tvUpdate;
        this.tvJjqs = tvJjqs;
        this.line = line;
        this.tvName = tvName;
        this.layoutItem = layoutItem;
        this.tvSpxq = tvSpxq;
        this.tvSqzf = tvSqzf;
        this.tvDate = tvDate;
        this.tvContractStatus = tvContractStatus;
        this.tvState = tvState;
        this.tvSztx = tvSztx;
        this.tvZfxq = tvZfxq;
        this.zt = zt;
    }

    /**
     * Null until the subclass's setItemViewModel stores a model; getItemViewModel returns it
     * unchanged.
     */
    protected ContractItemViewModel mItemViewModel;

    public abstract void setItemViewModel(ContractItemViewModel viewModel);

    public ContractItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
}
