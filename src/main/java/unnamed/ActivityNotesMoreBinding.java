/*
 * Declares the abstract binding for the notes-more layout. It exposes public final view fields for
 * the checkbox, header, lists, refresh layout, footer and text views, plus a protected view model
 * that a concrete subclass assigns. The static bind and inflate methods look up or inflate
 * R.layout.activity_notes_more through ViewDataBinding and cast the result. The overloads without
 * a component pass DataBindingUtil's default component, and the deprecated overloads take one
 * explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.activity.NotesMoreViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNotesMoreBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final RelativeLayout headerLayout;
    public final RecyclerView notesList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView moreList;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView countText;
    /**
     * Returned by getViewModel; because setViewModel is abstract, the concrete subclass must
     * assign this field and schedule its own rebind.
     */
    protected NotesMoreViewModel viewModel;

    /**
     * Called by the concrete binding with the views it found; _localFieldCount is the number of
     * observable fields it will track and goes straight to ViewDataBinding.
     */
    protected ActivityNotesMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CheckBox checkBox, ImageView imageView, RelativeLayout headerLayout, RecyclerView notesList,
                                       SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout, RecyclerView moreList,
                                       LinearLayout footerLayout, TextView titleText, TextView countText, TextView settings,
                                       View divider, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.headerLayout = headerLayout;
        this.notesList = notesList;
        this.refreshLayout = refreshLayout;
        this.moreList = moreList;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.countText = countText;
    }

    public static ActivityNotesMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotesMoreBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(NotesMoreViewModel notesMoreViewModel);

    public NotesMoreViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ActivityNotesMoreBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from activity_notes_more, so its binding is of
        // this type.
        return (ActivityNotesMoreBinding) ViewDataBinding.bind(component, view, R.layout.activity_notes_more);
    }

    @Deprecated
    public static ActivityNotesMoreBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return (ActivityNotesMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notes_more,
                root, attachToRoot, component);
    }


    public static ActivityNotesMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotesMoreBinding inflate(LayoutInflater inflater,
                                                   Object component) {
        // Passes no parent and attachToRoot false, so the returned layout is detached and gets no
        // layout parameters from a parent.
        return (ActivityNotesMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notes_more,
                null, false, component);
    }

}
