/*
 * Abstract data-binding base holding the three views of the SMS verification screen, handed in by
 * a subclass constructor. The view model stays null until the subclass's setViewModel stores it,
 * and getViewModel reads that field back.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.user.SmsVerificationViweModel;
import me.goldze.mvvmhabit.view.VerificationCodeView;

/**
 * Base of SmsVerificationBinding: the views of its layout.
 */
public abstract class AbstractSmsVerificationBinding extends ViewDataBinding {
    public final RelativeLayout relativeLayout;
    public final TextView mboundView0;
    public final VerificationCodeView verificationCodeView;

    /**
     * Written only by subclasses; getViewModel returns whatever they stored, or null before that.
     */
    protected SmsVerificationViweModel mViewModel;

    protected AbstractSmsVerificationBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout relativeLayout
            , TextView mboundView0
            , VerificationCodeView verificationCodeView) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayout = relativeLayout;
        this.mboundView0 = mboundView0;
        this.verificationCodeView = verificationCodeView;
    }

    public abstract void setViewModel(SmsVerificationViweModel viewModel);

    public SmsVerificationViweModel getViewModel() {
        return mViewModel;
    }
}
