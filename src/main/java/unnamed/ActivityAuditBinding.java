/*
 * Data binding class for the activity_audit layout, tied to an AuditViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_audit, and uses the default binding component when none is passed. A concrete
 * subclass supplies setViewModel, and getViewModel returns whatever mViewModel holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.activity.AuditViewModel;

import me.goldze.mvvmhabit.view.scale.ZoomLayout;

public abstract class ActivityAuditBinding extends ViewDataBinding {
  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null until a subclass or
   * other code sets it.
   */
  protected AuditViewModel mViewModel;

  protected ActivityAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAffirmContract, LinearLayout layoutAuditResult, TextView lookContract,
      FrameLayout mFrameLayout, TextView mobiles, TextView name, TextView num,
      RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeStatus,
      ImageView status, ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AuditViewModel viewModel);

  @Nullable
  public AuditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, so the inflated hierarchy has no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return (ActivityAuditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_audit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false means the caller must add binding.getRoot() to a parent
    // itself.
    return (ActivityAuditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_audit, null, false, bindingComponent);
  }

  public static ActivityAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view hierarchy that is already inflated instead of inflating a new one, and casts
    // the result to this type.
    return (ActivityAuditBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_audit);
  }
}
