/*
 * Abstract binding base for the template management layout. It holds public references to the
 * layout's views and a protected view model that subclasses fill through setViewModel. The static
 * inflate and bind methods create the concrete binding for R.layout.activity_template_management
 * through ViewDataBinding and cast it to this type. The constructor stores nine of the views it
 * receives. Fields such as text0 and addtemplate are not set here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.activity.TemplateManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TemplateManagementActivityBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final ConstraintLayout layoutTop;

  public final TextView tvName;

  public final LinearLayout llContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvVersion;

  public final TextView tvAgreement;

  public final ImageView ivLogo;

  // the tab texts, the add button and the hint icon that TemplateManagementActivity reads; set by
  // ActivityTemplateManagementBinding
  public TextView text0;

  public TextView text1;

  public TextView addtemplate;

  public ImageView why;

  /**
   * Stays null until a subclass's setViewModel assigns it, so getViewModel returns null before
   * that.
   */
  protected TemplateManagementViewModel viewModel;

  protected TemplateManagementActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, ConstraintLayout layoutTop, ImageView toolbar,
      TextView tvName, LinearLayout linearLayout, LinearLayout tabLayout, LinearLayout menuLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout tabLayout2,
      HorizontalScrollView menuLayout2, TextView tvVersion, TextView tvAgreement, ImageView ivLogo) {
    // The local field count tells ViewDataBinding how many observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.layoutTop = layoutTop;
    this.tvName = tvName;
    // llContainer is taken from the menuLayout argument.
    this.llContainer = menuLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvVersion = tvVersion;
    this.tvAgreement = tvAgreement;
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(TemplateManagementViewModel viewModel);

  public TemplateManagementViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added to
   * root.
   */
  public static TemplateManagementActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateManagementActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding created for this layout is a subclass of this type,
    // otherwise it throws ClassCastException.
    return (TemplateManagementActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_template_management, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static TemplateManagementActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateManagementActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the caller to add the root view to a hierarchy.
    return (TemplateManagementActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_template_management, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static TemplateManagementActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateManagementActivityBinding bind(View view, Object component) {
    // ViewDataBinding.bind checks the view against the layout id and returns the matching binding,
    // which is then cast to this type.
    return (TemplateManagementActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_template_management);
  }
}
