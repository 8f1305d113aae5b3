/*
 * Exposes a list, its container and a WaveSideBarView side bar as final fields filled by a
 * subclass constructor. It also keeps the ContactListViewModel that the subclass assigns.
 * getViewModel only reads that field, so it stays null until setViewModel runs.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_my.activity.ContactListViewModel;
import com.example.module_my.view.WaveSideBarView;

/**
 * Base of ContactListBinding: the views of its layout.
 */
public abstract class ActivityContactListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final WaveSideBarView sideBarView;

    /**
     * Subclasses write it in setViewModel; nothing here changes it.
     */
    protected ContactListViewModel mViewModel;

    protected ActivityContactListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout
            , WaveSideBarView sideBarView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.sideBarView = sideBarView;
    }

    public abstract void setViewModel(ContactListViewModel viewModel);

    public ContactListViewModel getViewModel() {
        return mViewModel;
    }
}
