/*
 * Abstract data-binding class for the activity_feedback layout, giving callers typed references to
 * its title, two edit fields, a count view, a recycler view, a scroll view and a submit view.
 * Static inflate and bind methods go through ViewDataBinding with the layout fixed to
 * activity_feedback, and the short forms just add DataBindingUtil's default component. A concrete
 * subclass passes the views into the protected constructor and decides, through setViewModel, what
 * getViewModel later returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.activity.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {

    public final TextView titleView;
    public final EditText contentEdit;
    public final EditText contactEdit;
    public final TextView countView;

    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns it without a
     * check.
     */
    protected FeedbackViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView submitView;

    protected FeedbackBinding(Object obj, View view, int localFieldCount,
                              TextView titleView,
                              EditText contentEdit,
                              EditText contactEdit,
                              RecyclerView recycleView,
                              RelativeLayout relativea,
                              NestedScrollView scrollView,
                              TextView countView,
                              TextView submitView) {
        super(obj, view, localFieldCount);
        this.titleView = titleView;
        this.contentEdit = contentEdit;
        this.contactEdit = contactEdit;
        // The constructor parameter is spelled recycleView; it lands in the public recyclerView
        // field.
        this.recyclerView = recycleView;
        this.scrollView = scrollView;
        this.countView = countView;
        this.submitView = submitView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent,
                                          Object component) {
        // Adds the inflated layout to parent only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, parent, attachToParent, component);
    }

    @Deprecated
    public static FeedbackBinding inflate(LayoutInflater inflater, Object component) {
        // Passes null as parent and false for attaching, so the returned root stays detached until
        // the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    @Deprecated
    public static FeedbackBinding bind(View view, Object component) {
        // The cast is valid only if view came from the activity_feedback layout.
        return (FeedbackBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedback);
    }

    /**
     * 获取ViewModel
     */
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }


    public abstract void setViewModel(FeedbackViewModel viewModel);
}
