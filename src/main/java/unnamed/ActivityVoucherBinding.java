/*
 * Data binding class for the activity_voucher layout, tied to a VoucherViewModel. Of the views the
 * constructor receives, it keeps only layoutBack, webView and titleView as public fields, and it
 * looks up xz by id on the root. Inflation and binding go through static overloads that pass
 * R.layout.activity_voucher to ViewDataBinding, using the default binding component unless one is
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.R;
import com.example.module_contract.activity.VoucherViewModel;

import me.goldze.mvvmhabit.view.CircularProgressView;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

public abstract class ActivityVoucherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleView;

  /** The download button; not among the constructor's views, so found on the root. */
  @NonNull
  public final View xz;

  /**
   * Returned by getViewModel. It is null until setViewModel in a subclass, or other code, assigns
   * it.
   */
  protected VoucherViewModel mViewModel;

  protected ActivityVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout layoutBack, LinearLayout layoutSeal,
      CircularProgressView pbProgressBar, RelativeLayout seal, TextView seal2, WebView webView,
      TextView titleView, ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the nine views passed in, only these three reach a field; the others are held by nothing
    // in this class.
    this.layoutBack = layoutBack;
    this.webView = webView;
    this.titleView = titleView;
    this.xz = _root.findViewById(R.id.xz);
  }

  public abstract void setViewModel(@Nullable VoucherViewModel viewModel);

  @Nullable
  public VoucherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityVoucherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller
    // attaches binding.getRoot() itself.
    return (ActivityVoucherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher, null, false, bindingComponent);
  }

  public static ActivityVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing hierarchy instead of inflating one; the result of ViewDataBinding.bind is
    // cast to this type.
    return (ActivityVoucherBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_voucher);
  }
}
