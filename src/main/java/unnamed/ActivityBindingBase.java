/*
 * Abstract data-binding holder for the activity_file_editing layout. It keeps final references to
 * views found during inflation, plus the FileEditingViewModel in mViewModel. Each static inflate
 * and bind helper ends in ViewDataBinding's inflateInternal or bind with that layout id, and the
 * shorter overloads fill in DataBindingUtil's default component. Nothing in this class writes
 * mViewModel, so getViewModel returns null until a subclass stores a value through its
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.R;
import com.example.module_home.activity.FileEditingViewModel;

/**
 * Binding base for the activity_file_editing layout. It exposes bcBtn, nameEdit and webView;
 * subclasses supply setViewModel.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView bcBtn;

  @NonNull
  public final TextView nameEdit;

  @NonNull
  public final WebView webView;

  @Bindable
  protected FileEditingViewModel mViewModel;

  /**
   * The binding machinery passes in views it has already located, in this parameter order.
   */
  protected ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout navBar, TextView textView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcBtn = imageView;
    this.nameEdit = textView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable FileEditingViewModel viewModel);

  @Nullable
  public FileEditingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. With attachToRoot true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_file_editing and returns that layout's generated
    // binding. The cast relies on that binding being a subclass of this type.
    return (ActivityBindingBase)ViewDataBinding.<ActivityBindingBase>inflateInternal(inflater, R.layout.activity_file_editing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached to any parent.
    return (ActivityBindingBase)ViewDataBinding.<ActivityBindingBase>inflateInternal(inflater, R.layout.activity_file_editing, null, false, component);
  }

  public static ActivityBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityBindingBase)bind(component, view, R.layout.activity_file_editing);
  }
}
