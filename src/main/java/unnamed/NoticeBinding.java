/*
 * Binds the activity_successfull layout to a NoticeViewModel. It exposes the layout's back and
 * close images, title, message and action texts, a content LinearLayout, a RecyclerView and a
 * finish TextView. Static bind and inflate overloads all resolve to ViewDataBinding.bind or
 * inflateInternal with that layout id, and the short forms pass DataBindingUtil's default
 * component. getViewModel reads the protected viewModel field, and setViewModel is abstract.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.activity.user.NoticeViewModel;

public abstract class NoticeBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView titleText;
    public final ImageView closeImage;
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    public final TextView messageText;
    public final TextView actionText;
    public final TextView finish;
    protected NoticeViewModel viewModel;

    /**
     * The RelativeLayout is passed but not kept as a field; the last TextView is the finish button.
     */
    protected NoticeBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView2, TextView textView3, TextView textView4) {
        // back is the first ImageView and closeImage the second. The three trailing TextViews
        // become messageText, actionText and finish in that order, so changing the parameter order
        // changes which view each field holds.
        super(bindingComponent, view, localFieldCount);
        this.back = imageView;
        this.titleText = textView;
        this.closeImage = imageView2;
        this.contentLayout = linearLayout;
        this.listView = recyclerView;
        this.messageText = textView2;
        this.actionText = textView3;
        this.finish = textView4;
    }

    public static NoticeBinding bind(View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public NoticeViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(NoticeViewModel noticeViewModel);

    @Deprecated
    public static NoticeBinding bind(View view, Object bindingComponent) {
        // The cast narrows the ViewDataBinding that bind returns.
        return (NoticeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_successfull);
    }

    @Deprecated
    public static NoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the inflated root is added to viewGroup; otherwise viewGroup
        // only supplies the layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_successfull, viewGroup, attachToParent, bindingComponent);
    }

    public static NoticeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoticeBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is given, so the root comes back detached and without parent layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_successfull, null, false, bindingComponent);
    }
}
