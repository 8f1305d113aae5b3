/*
 * Binds the activity_friend_details layout to a FriendDetailsViewModel through Android data
 * binding. The static inflate and bind methods create or attach the binding and cast it to this
 * type. The constructor keeps the avatar and cover images, the name and remark texts, and a delete
 * view; the model set through a subclass's setViewModel is returned by getViewModel.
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
import com.example.module_my.activity.business.FriendDetailsViewModel;

public abstract class FriendDetailsBinding extends ViewDataBinding {
  /**
   * Written only through a subclass's setViewModel, so getViewModel returns null until that has
   * been called.
   */
  @Bindable
  protected FriendDetailsViewModel mViewModel;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final View delete;

  /**
   * Views must be passed in this parameter order, which differs from the field order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FriendDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView coverImage, TextView nameText, RelativeLayout rowOne,
      RelativeLayout rowThree, RelativeLayout rowTwo, TextView tvRowOne, TextView tvRowThree,
      TextView tvRowTwo, TextView remarkText, View viewTop, View viewCenter, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.remarkText = remarkText;
    // Unlike the other views, delete is not a constructor argument. It is found by id under _root
    // when the binding is constructed.
    this.delete = _root.findViewById(com.example.module_my.R.id.delete);
  }

  public abstract void setViewModel(@Nullable FriendDetailsViewModel viewModel);

  @Nullable
  public FriendDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_friend_details and returns its binding; the cast holds
    // only while that layout is bound to this class.
    return (FriendDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the caller receives a detached root view and
    // must attach it.
    return (FriendDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FriendDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must be the root of activity_friend_details for the
    // cast to succeed.
    return (FriendDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_friend_details);
  }
}
