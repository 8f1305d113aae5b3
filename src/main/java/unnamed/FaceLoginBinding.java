/*
 * Base of the face-login binding: it exposes the avatar, back, code-login, face-login and greeting
 * views as public finals for the screen's code. It also keeps the RetrieveYourAccountViewModel
 * that a subclass sets through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel;

/**
 * Base of ActivityFaceLoginBindingImpl (layout activity_face_login, used by FaceLoginActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class FaceLoginBinding extends ViewDataBinding {
    public final ImageView avatar;

    public final ImageView back;

    public final TextView codeLogin;

    public final Button faceLogin;

    public final TextView greetingText;

    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it as is.
     */
    protected RetrieveYourAccountViewModel mViewModel;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observables the subclass
     * registers; the views arrive already found.
     */
    protected FaceLoginBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatar
            , ImageView back
            , TextView codeLogin
            , Button faceLogin
            , TextView greetingText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.back = back;
        this.codeLogin = codeLogin;
        this.faceLogin = faceLogin;
        this.greetingText = greetingText;
    }

    public abstract void setViewModel(RetrieveYourAccountViewModel viewModel);

    public RetrieveYourAccountViewModel getViewModel() {
        return mViewModel;
    }
}
