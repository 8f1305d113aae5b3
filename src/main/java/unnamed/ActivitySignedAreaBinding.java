/*
 * Abstract data-binding class for the activity_signed_area layout. Views passed to the constructor
 * are stored under their layout names, with rlPage kept as rlPages. The other views are fetched
 * from the root by id once, at construction, and also kept in public final fields. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding, with
 * DataBindingUtil's default component when none is given. setViewModel is left to a concrete
 * subclass, and getViewModel returns the protected mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.example.module_contract.activity.SignedAreaViewModel;

import me.goldze.mvvmhabit.view.DragView2;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

public abstract class ActivitySignedAreaBinding extends ViewDataBinding {
  // The views the screen reads besides those above; not among the constructor's views, so found
  // on the root.
  @NonNull
  public final DragView2 drawview;

  /**
   * Declared with the fully qualified CheckBox type, the same class as the imported CheckBox used
   * by signCheck.
   */
  @NonNull
  public final android.widget.CheckBox textRightName;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final FrameLayout line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final FrameLayout drawviewLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ZoomLayout zoomLayout;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any view class under border_view passes the assignment.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final LinearLayout sealLayout;

  @NonNull
  public final TextView qsf;

  @NonNull
  public final TextView addSeal;

  @NonNull
  public final TextView qzq;

  @NonNull
  public final TextView relative;

  @NonNull
  public final TextView bc;

  @NonNull
  public final TextView allPage;

  @NonNull
  public final LinearLayout baseSignDetermine;

  @NonNull
  public final DragView2 blockImage;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnReSign;

  @NonNull
  public final FrameLayout contract;

  @NonNull
  public final TextView imgBottom;

  @NonNull
  public final TextView imgTop;

  @NonNull
  public final TextView oneMeasure1;

  @NonNull
  public final TextView oneMeasure2;

  @NonNull
  public final RecyclerView pagers;

  @NonNull
  public final RelativeLayout rlPages;

  @NonNull
  public final RelativeLayout rlSiginResult;

  @NonNull
  public final RelativeLayout rlSignatureFinish;

  @NonNull
  public final RelativeLayout rlSignedButton;

  @NonNull
  public final CheckBox signCheck;

  @NonNull
  public final View signStart;

  @NonNull
  public final View signedFrame;

  @NonNull
  public final ZoomLayout wholePage;

  @Nullable
  protected SignedAreaViewModel mViewModel;

  protected ActivitySignedAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allPage, LinearLayout baseSignDetermine, DragView2 blockImage, ImageView btnDel,
      ImageView btnReSign, FrameLayout contract, TextView imgBottom, TextView imgTop,
      TextView oneMeasure1, TextView oneMeasure2, RecyclerView pagers, RelativeLayout rlPage,
      RelativeLayout rlSiginResult, RelativeLayout rlSignatureFinish, RelativeLayout rlSignedButton,
      CheckBox signCheck, View signEnd, View signStart, View signedFrame, ZoomLayout wholePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPage = allPage;
    this.baseSignDetermine = baseSignDetermine;
    this.blockImage = blockImage;
    this.btnDel = btnDel;
    this.btnReSign = btnReSign;
    this.contract = contract;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.oneMeasure1 = oneMeasure1;
    this.oneMeasure2 = oneMeasure2;
    this.pagers = pagers;
    // The constructor parameter rlPage lands in the field named rlPages.
    this.rlPages = rlPage;
    this.rlSiginResult = rlSiginResult;
    this.rlSignatureFinish = rlSignatureFinish;
    this.rlSignedButton = rlSignedButton;
    this.signCheck = signCheck;
    this.signStart = signStart;
    this.signedFrame = signedFrame;
    this.wholePage = wholePage;
    // findViewById searches _root and its descendants and returns null when no view has that id,
    // so each of these fields is filled only if activity_signed_area contains the id. The search
    // runs once, so views added to the tree later are not picked up.
    this.drawview = _root.findViewById(com.example.module_contract.R.id.drawview);
    // Each result is cast to its field's type at assignment, so a view of another class under one
    // of these ids throws ClassCastException while the binding is built.
    this.textRightName = _root.findViewById(com.example.module_contract.R.id.text_right_name);
    this.rel1 = _root.findViewById(com.example.module_contract.R.id.rel1);
    this.relativeLayout2 = _root.findViewById(com.example.module_contract.R.id.relativeLayout2);
    this.line1 = _root.findViewById(com.example.module_contract.R.id.line1);
    this.recyclerView = _root.findViewById(com.example.module_contract.R.id.recyclerView);
    this.pageImage = _root.findViewById(com.example.module_contract.R.id.page_image);
    this.drawviewLayout = _root.findViewById(com.example.module_contract.R.id.drawview_layout);
    this.dateView = _root.findViewById(com.example.module_contract.R.id.date_view);
    this.zoomLayout = _root.findViewById(com.example.module_contract.R.id.zoom_layout);
    this.pageNum = _root.findViewById(com.example.module_contract.R.id.page_num);
    this.bottomLayout = _root.findViewById(com.example.module_contract.R.id.bottom_layout);
    this.borderView = _root.findViewById(com.example.module_contract.R.id.border_view);
    this.sealLayout = _root.findViewById(com.example.module_contract.R.id.seal_layout);
    this.qsf = _root.findViewById(com.example.module_contract.R.id.qsf);
    this.addSeal = _root.findViewById(com.example.module_contract.R.id.add_seal);
    this.qzq = _root.findViewById(com.example.module_contract.R.id.qzq);
    this.relative = _root.findViewById(com.example.module_contract.R.id.relative);
    this.bc = _root.findViewById(com.example.module_contract.R.id.bc);
  }

  /**
   * Left to a concrete subclass, which decides what a new view model changes on screen.
   */
  public abstract void setViewModel(@Nullable SignedAreaViewModel viewModel);

  @Nullable
  public SignedAreaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component; attachToRoot
    // true adds the inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignedAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and without attaching, so
    // the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_signed_area and returns its binding; the cast assumes that
    // binding is an ActivitySignedAreaBinding, otherwise a ClassCastException follows.
    return (ActivitySignedAreaBinding)ViewDataBinding.inflateInternal(inflater, com.example.module_contract.R.layout.activity_signed_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySignedAreaBinding)ViewDataBinding.inflateInternal(inflater, com.example.module_contract.R.layout.activity_signed_area, null, false, component);
  }

  /**
   * Attaches to an already inflated activity_signed_area root instead of inflating, using the
   * default component.
   */
  public static ActivitySignedAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignedAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this layout on the view, and the cast
    // holds only for an ActivitySignedAreaBinding.
    return (ActivitySignedAreaBinding)ViewDataBinding.bind(component, view, com.example.module_contract.R.layout.activity_signed_area);
  }
}
