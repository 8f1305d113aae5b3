/*
 * Binds the activity_createabusiness layout to a CreateabusinessViewModel and exposes its
 * checkbox, text inputs, image and text views and root RelativeLayout as final fields. Callers get
 * an instance through the static bind or inflate overloads, which all resolve to
 * ViewDataBinding.bind or inflateInternal with that layout id. The short forms supply
 * DataBindingUtil's default component. The view model is read back from the protected field
 * through getViewModel, and assigning it goes through the abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.activity.business.CreateabusinessViewModel;

public abstract class CreateabusinessBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final EditText nameEdit;
    public final EditText addressEdit;
    public final EditText frName;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final EditText idCard;
    public final TextView idUserNewfr;
    public final EditText extraEdit;
    public final RelativeLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    protected CreateabusinessViewModel viewModel;

    /**
     * Views are matched to fields only by parameter position. For example, avatarImage takes the
     * third ImageView and secondText takes the fifth of the six trailing TextViews. Changing the
     * parameter order therefore moves fields onto other views without any error.
     */
    protected CreateabusinessBinding(Object bindingComponent, View view, int localFieldCount, CheckBox checkBox, EditText editText, EditText editText2, EditText editText3, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, EditText editText4, TextView textView2, EditText editText5, ImageView imageView4, RelativeLayout relativeLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
        this.nameEdit = editText;
        this.addressEdit = editText2;
        this.frName = editText3;
        this.avatarImage = imageView3;
        this.titleText = textView;
        this.idCard = editText4;
        this.idUserNewfr = textView2;
        this.extraEdit = editText5;
        this.rootLayout = relativeLayout;
        this.firstText = textView3;
        this.secondText = textView7;
    }

    public static CreateabusinessBinding bind(View view) {
        // Uses the default component, so any DataBindingComponent set globally through
        // DataBindingUtil applies here as well.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CreateabusinessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public CreateabusinessViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(CreateabusinessViewModel createabusinessViewModel);

    @Deprecated
    public static CreateabusinessBinding bind(View view, Object bindingComponent) {
        return (CreateabusinessBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_createabusiness);
    }

    @Deprecated
    public static CreateabusinessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal infers the return type, so unlike bind no cast is needed. When
        // attachToParent is true, the inflated root is added to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_createabusiness, viewGroup, attachToParent, bindingComponent);
    }

    public static CreateabusinessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateabusinessBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates without a parent and returns a detached root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_createabusiness, null, false, bindingComponent);
    }
}
