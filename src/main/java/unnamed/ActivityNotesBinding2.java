/*
 * Abstract data-binding class for the R.layout.activity_notes layout: it holds typed references to
 * the notes screen's views and a NotesViewModel that a concrete subclass applies through
 * setViewModel. The static bind and inflate overloads all end in ViewDataBinding's bind or
 * inflateInternal with that layout id and cast the result to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Callers get an instance from one
 * of these factories, then set the view model on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.R;
import com.example.module_contract.activity.NotesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.view.AutoAdaptSizeEditText;
import me.goldze.mvvmhabit.view.scale.ZoomLayout;

public abstract class ActivityNotesBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AutoAdaptSizeEditText noteEditText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView notesRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView footerView;

    /**
     * ViewModel，里面有界面业务需要的逻辑和数据
     */
    protected NotesViewModel viewModel;

    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then keeps the title,
     * edit text, content, list, refresh and footer views as public final fields.
     */
    protected ActivityNotesBinding2(Object bindingComponent, View root, int localFieldCount,
                                   TextView titleView,
                                   AutoAdaptSizeEditText noteEditText,
                                   ImageView iconQuestion,
                                   FrameLayout horizontalScrollView,
                                   RelativeLayout contentLayout,
                                   RecyclerView notesRecyclerView,
                                   SmartRefreshLayout refreshLayout,
                                   RelativeLayout progressBar,
                                   RelativeLayout horizontalScrollLayout,
                                   TextView footerView,
                                   ZoomLayout zoomLayout) {
        //父类构造方法
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.noteEditText = noteEditText;
        this.contentLayout = contentLayout;
        this.notesRecyclerView = notesRecyclerView;
        this.refreshLayout = refreshLayout;
        this.footerView = footerView;
    }

    @NonNull
    public static ActivityNotesBinding2 bind(@NonNull View view) {
        // Same as the deprecated bind(View, Object) with the default binding component, so both
        // paths look up the same activity_notes binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component; attachToParent decides whether the inflated tree
        // is added to root.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public NotesViewModel getViewModel() {
        // Returns whatever was last stored in viewModel, or null if nothing has been assigned.
        return viewModel;
    }

    /**
     * Left to the concrete binding; getViewModel only reads the protected viewModel field, so an
     * implementation has to assign it for getViewModel to return the model.
     */
    public abstract void setViewModel(NotesViewModel viewModel);

    @NonNull
    @Deprecated
    public static ActivityNotesBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree through ViewDataBinding.bind with the activity_notes layout
        // id and casts the result to this type.
        return (ActivityNotesBinding2) bind(component, view, R.layout.activity_notes);
    }

    @NonNull
    @Deprecated
    public static ActivityNotesBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Inflates activity_notes via inflateInternal; root supplies layout params and, when
        // attachToParent is true, also becomes the parent.
        return (ActivityNotesBinding2) inflateInternal(inflater, R.layout.activity_notes, root, attachToParent, component);
    }

    @NonNull
    public static ActivityNotesBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotesBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new tree is inflated detached, with no
        // parent-supplied layout params on its root.
        return (ActivityNotesBinding2) inflateInternal(inflater, R.layout.activity_notes, (ViewGroup) null, false, component);
    }
}
