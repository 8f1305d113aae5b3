/*
 * Gives a signature screen its views as final fields, set once by a subclass constructor: the
 * SignatureView, the black and red image views, clear, cancel and OK, and a title. The view model
 * is typed only as BaseViewModel, so any view model with that base can be bound. The subclass's
 * setViewModel stores it, and getViewModel returns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.view.SignatureView;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of SignatureActivityBinding: the views of its layout.
 */
public abstract class SignatureBindingBase extends ViewDataBinding {
    public final ImageView btnClear;
    public final ImageView ivBlack;
    public final ImageView ivRed;
    public final RelativeLayout relativeLayout;
    public final SignatureView signature;
    public final TextView titleView;
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * Unlike the other bases, this field is named viewModel and not mViewModel, and subclasses
     * must write to this name.
     */
    protected BaseViewModel viewModel;

    protected SignatureBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView btnClear
            , ImageView ivBlack
            , ImageView ivRed
            , RelativeLayout relativeLayout
            , SignatureView signature
            , TextView titleView
            , TextView tvCancel
            , TextView tvOk) {
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.ivBlack = ivBlack;
        this.ivRed = ivRed;
        this.relativeLayout = relativeLayout;
        this.signature = signature;
        this.titleView = titleView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
