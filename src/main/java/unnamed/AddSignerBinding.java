/*
 * Holds typed references to the views of the activity_add_signer layout and to the
 * AddSignerViewModel bound to that screen. The static inflate and bind methods add
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding. Because the class
 * is abstract, what they return is a subclass that feeds the views into the constructor and
 * implements setViewModel. Several fields are second names for views that already have a field, so
 * both names reach one object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.activity.AddSignerViewModel;

public abstract class AddSignerBinding extends ViewDataBinding {
  public final RecyclerView firstList;

  public final ImageView firstImage;

  public final TextView hintText;

  public final EditText inputEdit;

  public final TextView leftText;

  public final TextView rightText;

  public final RecyclerView secondList;

  public final ImageView secondImage;

  public final RecyclerView signerList;

  public final TextView subtitleText;

  public final RecyclerView thirdList;

  public final ImageView thirdImage;

  public final RelativeLayout titleLayout;

  public final TextView titleText;

  protected AddSignerViewModel addSignerViewModel;

  public final LinearLayout containerLayout;

  /** The names AddSignerActivity reads: the input, contacts/search/help images, the search result row, the confirm text. */
  public final EditText editText;

  /**
   * image, image2 and imageWen hold the same objects as firstImage, secondImage and thirdImage,
   * and linear is titleLayout, so a listener or visibility change made through either name lands
   * on one view.
   */
  public final ImageView image;

  public final ImageView image2;

  public final ImageView imageWen;

  public final RelativeLayout linear;

  /**
   * queding is the only field that keeps the footerText argument.
   */
  public final TextView queding;

  /**
   * Arguments are positional and each is bound once to a final field; runs of same-typed
   * parameters, like the three ImageViews or the three trailing TextViews, would still compile if
   * swapped but would wire the wrong views.
   */
  protected AddSignerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView firstList, EditText inputEdit,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout containerLayout, RelativeLayout titleLayout, TextView hintText,
      TextView infoText, ConstraintLayout contentLayout, TextView leftText,
      TextView rightText, RecyclerView secondList, RecyclerView signerList,
      RecyclerView thirdList, RelativeLayout bottomLayout, TextView subtitleText,
      TextView titleText, TextView footerText) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.firstImage = firstImage;
    this.hintText = hintText;
    this.inputEdit = inputEdit;
    this.leftText = leftText;
    this.rightText = rightText;
    this.secondList = secondList;
    this.secondImage = secondImage;
    this.signerList = signerList;
    this.subtitleText = subtitleText;
    this.thirdList = thirdList;
    this.thirdImage = thirdImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.editText = inputEdit;
    this.image = firstImage;
    this.image2 = secondImage;
    this.imageWen = thirdImage;
    this.linear = titleLayout;
    this.queding = footerText;
  }

  /**
   * Abstract here; getViewModel reflects this call only if the subclass writes addSignerViewModel,
   * which otherwise stays null.
   */
  public abstract void setViewModel(AddSignerViewModel viewModel);

  public AddSignerViewModel getViewModel() {
    return addSignerViewModel;
  }

  public static AddSignerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddSignerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AddSignerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddSignerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_signer, root, attachToRoot, component);
  }

  @Deprecated
  public static AddSignerBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and false, so the inflated root gets no parent LayoutParams until the
    // caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_signer, null, false, component);
  }

  @Deprecated
  public static AddSignerBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_add_signer.
    return (AddSignerBinding)bind(component, view, R.layout.activity_add_signer);
  }
}
