package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.VipViewModel;

/**
 * Base of VipBinding (layout activity_vip, used by VipActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView countdownText;
    public final RecyclerView recyclerView;
    public final CheckBox aliPayCheck;
    public final CheckBox wxPayCheck;
    public final TextView xhgz;

    protected VipViewModel mViewModel;

    protected ActivityVipBinding(Object bindingComponent, View root, int localFieldCount
            , TextView nameText
            , TextView countdownText
            , RecyclerView recyclerView
            , CheckBox aliPayCheck
            , CheckBox wxPayCheck
            , TextView xhgz) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.countdownText = countdownText;
        this.recyclerView = recyclerView;
        this.aliPayCheck = aliPayCheck;
        this.wxPayCheck = wxPayCheck;
        this.xhgz = xhgz;
    }

    public abstract void setViewModel(VipViewModel viewModel);

    public VipViewModel getViewModel() {
        return mViewModel;
    }
}
