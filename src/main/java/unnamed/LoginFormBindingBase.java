/*
 * Holds the login form's views, which the subclass constructor hands in once and which the screen
 * reads directly as public finals. Also holds the LoginViewModel variable, which the subclass's
 * setViewModel stores and binds.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.ui.login.LoginViewModel;

/**
 * Base of LoginFormBinding: the views of its layout.
 */
public abstract class LoginFormBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;
    public final EditText userNameView;
    public final EditText passwordView;
    public final LinearLayout btnLogin;
    public final ImageView ivLogo;
    public final Spinner textView;
    public final TextView textv;
    public final TextView textv1;

    /**
     * Null until setViewModel runs; getViewModel returns the value as last set.
     */
    protected LoginViewModel viewModel;

    protected LoginFormBindingBase(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , EditText userNameView
            , EditText passwordView
            , LinearLayout btnLogin
            , ImageView ivLogo
            , Spinner textView
            , TextView textv
            , TextView textv1) {
        // localFieldCount is the number of observables the subclass registers; the base only
        // passes it on.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.userNameView = userNameView;
        this.passwordView = passwordView;
        this.btnLogin = btnLogin;
        this.ivLogo = ivLogo;
        this.textView = textView;
        this.textv = textv;
        this.textv1 = textv1;
    }

    /**
     * Abstract so the subclass can record the new model and schedule its rebind.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
