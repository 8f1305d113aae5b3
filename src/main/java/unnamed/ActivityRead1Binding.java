/*
 * Binds the views of the activity_read1 layout to typed fields, and holds a Read1ViewModel,
 * through Android data binding. A concrete subclass calls the protected constructor with the views
 * it has already found, and the base ViewDataBinding receives the binding component, the root view
 * and the count of observed local fields. The static bind and inflate overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding and cast the result. The view
 * model sits in a protected field that getViewModel reads and that only a subclass's setViewModel
 * can fill.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.R;
import com.example.module_contract.activity.Read1ViewModel;
import com.example.module_contract.view.ZoomRecyclerView;

import me.goldze.mvvmhabit.view.CircularProgressView;
import me.goldze.mvvmhabit.view.DragView21;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

public abstract class ActivityRead1Binding extends ViewDataBinding {
    /**
     * Each public final field refers to one view of the inflated layout and is assigned exactly
     * once, in the constructor.
     */
    public final TextView textView;
    public final LinearLayout linearLayout;
    public final DragView21 dragView;
    public final TextView textView2;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final RelativeLayout relativeLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView5;
    public final TextView textView3;
    public final CircularProgressView circularProgressView;
    public final TextView textView4;
    public final ZoomRecyclerView zoomRecyclerView;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final TextView textView5;
    public final CheckBox checkBox;
    public final TextView textView6;
    public final View view;
    public final View view2;
    public final View view3;
    public final ZoomLayout zoomLayout;


    /**
     * The views arrive in a fixed order that the subclass must match. Swapping two arguments of
     * the same type, such as two RelativeLayouts, still compiles but puts the wrong view in a
     * field. The super call runs first, as Java requires, and sets up tracking for
     * _localFieldCount observable fields on the given root.
     */
    protected ActivityRead1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, LinearLayout linearLayout, DragView21 dragView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView5, TextView textView3, CircularProgressView circularProgressView, TextView textView4, ZoomRecyclerView zoomRecyclerView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView textView5, CheckBox checkBox, TextView textView6, View view, View view2, View view3, ZoomLayout zoomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.dragView = dragView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.relativeLayout = relativeLayout;
        this.frameLayout = frameLayout;
        this.imageView5 = imageView5;
        this.textView3 = textView3;
        this.circularProgressView = circularProgressView;
        this.textView4 = textView4;
        this.zoomRecyclerView = zoomRecyclerView;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.textView5 = textView5;
        this.checkBox = checkBox;
        this.textView6 = textView6;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.zoomLayout = zoomLayout;
    }

    public static ActivityRead1Binding bind(View view) {
        // Uses the process-wide default component, which is null unless
        // DataBindingUtil.setDefaultComponent has been called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRead1Binding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the new root is not attached to anything and no parent
        // layout params apply to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRead1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root
        // only supplies layout params, following the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public Read1ViewModel getViewModel() {
        // Returns null until a subclass's setViewModel has stored a model in the field.
        return this.viewModel;
    }

    public abstract void setViewModel(Read1ViewModel viewModel);

    @Deprecated
    public static ActivityRead1Binding bind(View view, Object component) {
        // ViewDataBinding.bind creates the binding for the layout id given here. The cast to this
        // class relies on that id being activity_read1.
        return (ActivityRead1Binding) ViewDataBinding.bind(component, view, R.layout.activity_read1);
    }

    @Deprecated
    public static ActivityRead1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRead1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_read1, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityRead1Binding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false gives the same detached root as the single-argument
        // inflate, which delegates here.
        return (ActivityRead1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_read1, null, false, component);
    }
    /**
     * Protected so that the subclass implementing setViewModel can store the model that
     * getViewModel returns.
     */
    protected Read1ViewModel viewModel;
}
