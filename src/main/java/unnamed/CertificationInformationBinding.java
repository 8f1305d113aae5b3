/*
 * Binds the activity_certification_information layout to a BaseViewModel through Android data
 * binding. The static inflate and bind methods create or attach the binding and cast it to this
 * type. The constructor keeps references to the back image and three text views, and subclasses
 * supply setViewModel to store the model that getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class CertificationInformationBinding extends ViewDataBinding {
  /**
   * Written only through a subclass's setViewModel, so getViewModel returns null until that has
   * been called.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, so callers must pass the views in this exact
   * sequence; _localFieldCount goes straight to ViewDataBinding.
   */
  protected CertificationInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, TextView leftText, RelativeLayout toolBarRelative,
      TextView rightText, TextView recyclerFriendDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CertificationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using DataBindingUtil's default component, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificationInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificationInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast holds only while that
    // layout is bound to this class.
    return (CertificationInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CertificationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a parent.
    return (CertificationInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification_information, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CertificationInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the view must be the root of
    // activity_certification_information for the cast to succeed.
    return (CertificationInformationBinding) ViewDataBinding.bind(component, view, R.layout.activity_certification_information);
  }
}
