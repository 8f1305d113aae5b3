/*
 * Declares the views of the company-details layout and its CompanyDetailsViewModel variable. Ten
 * views arrive from the subclass's mapping. The two section containers authView and adminView are
 * looked up here in the root instead. All fields are final and set once in the constructor.
 * setViewModel is left to the subclass.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CompanyDetailsBinding: the views of its layout.
 */
public abstract class CompanyDetailsBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout linearLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.widget.GridLayout gridLayout;
    public final android.widget.LinearLayout hylx;
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout linearLayout1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.EditText searchEditText;
    public final android.widget.TextView enterpriseNameText;
    /**
     * Unlike the fields above, these two come from findViewById, so they are null if the inflated
     * root has no view with that id.
     */
    public final android.widget.LinearLayout authView;
    public final android.widget.LinearLayout adminView;

    protected com.example.module_my.activity.business.CompanyDetailsViewModel viewModel;

    /**
     * The ten parameters are assigned to the same-named fields in order. authView and adminView
     * are not parameters, so a subclass never has to map them.
     */
    protected CompanyDetailsBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout linearLayout
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
            , android.widget.GridLayout gridLayout
            , android.widget.LinearLayout hylx
            , android.widget.ImageView image
            , android.widget.LinearLayout linearLayout1
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout relativeLayout
            , android.widget.EditText searchEditText
            , android.widget.TextView enterpriseNameText) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.gridLayout = gridLayout;
        this.hylx = hylx;
        this.image = image;
        this.linearLayout1 = linearLayout1;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.searchEditText = searchEditText;
        this.enterpriseNameText = enterpriseNameText;
        // the member-only and admin-only sections carry no binding expression: found by id
        this.authView = root.findViewById(com.example.module_my.R.id.authView);
        this.adminView = root.findViewById(com.example.module_my.R.id.adminView);
    }

    public abstract void setViewModel(com.example.module_my.activity.business.CompanyDetailsViewModel viewModel);

    public com.example.module_my.activity.business.CompanyDetailsViewModel getViewModel() {
        return viewModel;
    }
}
