/*
 * Holds the assign-permissions details layout's views as final public fields, which the subclass
 * constructor fills once from its mapped views so screens can read them directly. The view model
 * field lives here but is assigned only through the subclass's setViewModel, and getViewModel
 * returns null until that has run.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.example.module_my.activity.business.AssignPermissionsDetailsViewModel;

/**
 * Base of AssignPermissionsDetailsBinding: the views of its layout.
 */
public abstract class BaseAssignPermissionsBinding extends ViewDataBinding {
    /**
     * Final: each field points at the same view for the binding's whole life.
     */
    public final android.widget.TextView tvEnterpriseName;
    public final android.widget.TextView tvUnifiedSocialCode;
    public final android.widget.TextView tvCreateDate;
    public final android.widget.TextView tvFaceInfo;
    public final android.widget.TextView tvDeviceInfo;
    public final android.widget.TextView tvIp;
    public final android.widget.TextView tvCoordinate;
    public final android.widget.TextView tvRealName;
    public final android.widget.TextView tvAuth;
    public final android.widget.TextView tvContact;
    public final android.widget.TextView tvOldAuth;
    public final androidx.recyclerview.widget.RecyclerView rvOldSignet;
    public final androidx.recyclerview.widget.RecyclerView rvSignet;
    public final android.widget.RelativeLayout relativeLayout;

    /**
     * Protected so that the subclass's setViewModel can store into it.
     */
    protected AssignPermissionsDetailsViewModel viewModel;

    /**
     * localFieldCount is the number of observables the subclass may register, and it goes straight
     * to ViewDataBinding. The view arguments must come in the order the subclass passes them; many
     * share the TextView type, so a swap would still compile.
     */
    protected BaseAssignPermissionsBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView tvEnterpriseName
            , android.widget.TextView tvUnifiedSocialCode
            , android.widget.TextView tvCreateDate
            , android.widget.TextView tvFaceInfo
            , android.widget.TextView tvDeviceInfo
            , android.widget.TextView tvIp
            , android.widget.TextView tvCoordinate
            , android.widget.TextView tvRealName
            , android.widget.TextView tvAuth
            , android.widget.TextView tvContact
            , android.widget.TextView tvOldAuth
            , androidx.recyclerview.widget.RecyclerView rvOldSignet
            , androidx.recyclerview.widget.RecyclerView rvSignet
            , android.widget.RelativeLayout relativeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tvEnterpriseName = tvEnterpriseName;
        this.tvUnifiedSocialCode = tvUnifiedSocialCode;
        this.tvCreateDate = tvCreateDate;
        this.tvFaceInfo = tvFaceInfo;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvIp = tvIp;
        this.tvCoordinate = tvCoordinate;
        this.tvRealName = tvRealName;
        this.tvAuth = tvAuth;
        this.tvContact = tvContact;
        this.tvOldAuth = tvOldAuth;
        this.rvOldSignet = rvOldSignet;
        this.rvSignet = rvSignet;
        this.relativeLayout = relativeLayout;
    }

    /**
     * Each subclass decides how a new view model reaches the views.
     */
    public abstract void setViewModel(AssignPermissionsDetailsViewModel viewModel);

    public AssignPermissionsDetailsViewModel getViewModel() {
        return viewModel;
    }
}
