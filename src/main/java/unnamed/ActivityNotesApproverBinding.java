/*
 * Declares the container, RecyclerView and RelativeLayout of its layout, plus a
 * NotesApproverViewModel slot. Subclasses pass in the views and implement setViewModel;
 * getViewModel returns the stored value.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.activity.NotesApproverViewModel;

/**
 * Base of NotesApproverViewModelBindingImpl: the views of its layout.
 */
public abstract class ActivityNotesApproverBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;

    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected NotesApproverViewModel viewModel;

    protected ActivityNotesApproverBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout) {
        // localFieldCount is passed through so the base can size its observer slots.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setViewModel(NotesApproverViewModel viewModel);

    public NotesApproverViewModel getViewModel() {
        return viewModel;
    }
}
