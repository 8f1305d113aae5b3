/*
 * Abstract data-binding class for the activity_certification layout. The static inflate and bind
 * methods create or attach a binding through ViewDataBinding, a concrete subclass fills the view
 * fields through the protected constructor, and callers then reach the checkbox, two edit texts
 * and two text views directly. getViewModel returns whatever the subclass's setViewModel left in
 * mViewModel, or null before that.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.activity.certification.CertificatieViewModel;

public abstract class CertificationBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final EditText firstEditText;
    public final TextView titleView;
    public final EditText secondEditText;
    public final TextView textv;
    protected CertificatieViewModel mViewModel;

    protected CertificationBinding(Object obj, View view, int localFieldCount,
                                   CheckBox checkBox,
                                   EditText firstEditText,
                                   EditText secondEditText,
                                   RelativeLayout relativea,
                                   TextView titleView,
                                   TextView textv) {
        super(obj, view, localFieldCount);
        this.checkBox = checkBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.titleView = titleView;
        this.textv = textv;
    }

    public static CertificationBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Short form: fills in DataBindingUtil's default component and defers to the four-argument
        // inflate.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CertificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CertificationBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent,
                                             Object component) {
        // Inflates activity_certification under parent and, only if attachToParent is true, adds
        // it there; the result is the binding for the new root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification, parent, attachToParent, component);
    }

    @Deprecated
    public static CertificationBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attaching: the caller must add the returned root view to the hierarchy
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification, null, false, component);
    }

    @Deprecated
    public static CertificationBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated activity_certification layout.
        return (CertificationBinding) ViewDataBinding.bind(component, view, R.layout.activity_certification);
    }

    /**
     * 获取ViewModel
     */
    public CertificatieViewModel getViewModel() {
        return mViewModel;
    }


    public abstract void setViewModel(CertificatieViewModel viewModel);
}
