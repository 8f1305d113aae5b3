package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.seal.AddSealViewModel;

/**
 * Base of AddSealActivityBinding (layout activity_add_seal, used by AddSealActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class AddSealBinding extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RadioButton roundRadio;
    public final RadioButton squareRadio;
    public final ImageView ivBlack;
    public final ImageView ivBlue;
    public final ImageView ivRed;

    protected AddSealViewModel mViewModel;

    protected AddSealBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , RadioButton roundRadio
            , RadioButton squareRadio
            , ImageView ivBlack
            , ImageView ivBlue
            , ImageView ivRed) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.roundRadio = roundRadio;
        this.squareRadio = squareRadio;
        this.ivBlack = ivBlack;
        this.ivBlue = ivBlue;
        this.ivRed = ivRed;
    }

    public abstract void setViewModel(AddSealViewModel viewModel);

    public AddSealViewModel getViewModel() {
        return mViewModel;
    }
}
