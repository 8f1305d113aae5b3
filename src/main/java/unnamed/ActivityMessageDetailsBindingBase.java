/*
 * Declares the back button and view model that ActivityMessageDetailsBinding fills in, and
 * provides static factories that inflate or bind activity_message_details. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with the layout id and return the binding
 * cast to this base type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_message.R;
import com.example.module_message.activity.MessageDetailsViewModel;

/**
 * Binding base for the activity_message_details layout: the back button and the view model.
 */
public abstract class ActivityMessageDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @Bindable
  protected MessageDetailsViewModel mViewModel;

  protected ActivityMessageDetailsBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  public abstract void setViewModel(@Nullable MessageDetailsViewModel viewModel);

  @Nullable
  public MessageDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater uses root for the layout params of the inflated view, and adds the view to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailsBindingBase>inflateInternal(inflater, R.layout.activity_message_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMessageDetailsBindingBase>inflateInternal(inflater, R.layout.activity_message_details, null, false, component);
  }

  public static ActivityMessageDetailsBindingBase bind(@NonNull View view) {
    // view must be the root of an inflated activity_message_details layout, because the layout id
    // passed below is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailsBindingBase bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMessageDetailsBindingBase)bind(component, view, R.layout.activity_message_details);
  }
}
