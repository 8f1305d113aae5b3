/*
 * Abstract data-binding base for the activity_bind_mobile layout: it holds final references to the
 * layout's views and a view-model slot that concrete subclasses fill through setViewModel. Its
 * static factories either inflate the layout or attach to an already inflated view, and each goes
 * through ViewDataBinding, using the default binding component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.activity.user.BindMobileViewModel;

import me.goldze.mvvmhabit.view.VerificationCodeView;

public abstract class ActivityBindMobileBinding extends ViewDataBinding {

  public final TextView sendCodeText;
  public final LinearLayout phoneLayout;
  public final LinearLayout codeLayout;
  public final TextView next;
  public final TextView skip;
  public final TextView titleText;
  public final VerificationCodeView verificationCodeView;
  /**
   * Null until a subclass's setViewModel stores one; getViewModel only returns whatever is held
   * here.
   */
  protected BindMobileViewModel viewModel;

  protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendCodeText, LinearLayout phoneLayout, LinearLayout codeLayout, TextView next,
      RelativeLayout codeInputLayout, TextView skip, TextView titleText,
      VerificationCodeView verificationCodeView) {
    // _localFieldCount sizes the superclass's table of observable registrations that subclasses
    // use.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeText = sendCodeText;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.next = next;
    this.skip = skip;
    this.titleText = titleText;
    this.verificationCodeView = verificationCodeView;
  }

  public abstract void setViewModel(BindMobileViewModel viewModel);

  public BindMobileViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityBindMobileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMobileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds because the binding mapper creates a subclass of this type for
    // activity_bind_mobile.
    return ((ActivityBindMobileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_mobile, root, attachToRoot, component));
  }

  public static ActivityBindMobileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMobileBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ((ActivityBindMobileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_mobile, null, false, component));
  }

  public static ActivityBindMobileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindMobileBinding bind(View view, Object component) {
    // Wraps a view already inflated from activity_bind_mobile instead of inflating a new one.
    return ((ActivityBindMobileBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_mobile));
  }
}
