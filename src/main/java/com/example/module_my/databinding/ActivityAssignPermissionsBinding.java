/*
 * Abstract data-binding base for the permission screen. Its constructor receives the layout's
 * views and keeps them in final public fields, so the screen reaches them directly. A concrete
 * subclass implements setViewModel, which stores the view model in mViewModel and binds it to the
 * layout.
 */
package com.example.module_my.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.business.AssignPermissionsViewModel;

/**
 * Base of AssignPermissionsActivityBinding (layout activity_assign_permissions, used by AssignPermissionsActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityAssignPermissionsBinding extends ViewDataBinding {
    public final LinearLayout rowSwitch1;
    public final Switch switch1;
    public final Switch switch2;
    public final Switch switch3;
    public final Switch switch4;
    public final RecyclerView recyclerView;
    public final Switch switch5;
    public final TextView baoCun;

    /**
     * Protected so that the subclass's setViewModel can assign it; getViewModel returns null until
     * that call.
     */
    protected AssignPermissionsViewModel mViewModel;

    protected ActivityAssignPermissionsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rowSwitch1
            , Switch switch1
            , Switch switch2
            , Switch switch3
            , Switch switch4
            , RecyclerView recyclerView
            , Switch switch5
            , TextView baoCun) {
        // The base class keeps the root view and the number of observed local fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.rowSwitch1 = rowSwitch1;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.recyclerView = recyclerView;
        this.switch5 = switch5;
        this.baoCun = baoCun;
    }

    public abstract void setViewModel(AssignPermissionsViewModel viewModel);

    public AssignPermissionsViewModel getViewModel() {
        return mViewModel;
    }
}
