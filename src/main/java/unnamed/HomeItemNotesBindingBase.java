/*
 * Abstract data-binding base that holds the entry's three views as final fields, set once by the
 * constructor, plus the current NoteItemViewModel. Subclasses implement setItemViewModel to store
 * the model and trigger a rebind; getItemViewModel returns whatever was stored last, or null
 * before any set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.example.module_home.fragment.NoteItemViewModel;

/**
 * Base of HomeItemNotesBinding (layout home_item_notes, a function entry of the home page): the
 * entry, its icon and title, and the entry's view model.
 */
public abstract class HomeItemNotesBindingBase extends ViewDataBinding {
    public final LinearLayout notesLayout;
    public final ImageView notesIcon;
    public final TextView notesTitle;

    /**
     * Written by the subclass's setItemViewModel and read by its executeBindings.
     */
    protected NoteItemViewModel mItemViewModel;

    protected HomeItemNotesBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout notesLayout
            , ImageView notesIcon
            , TextView notesTitle) {
        super(bindingComponent, root, localFieldCount);
        this.notesLayout = notesLayout;
        this.notesIcon = notesIcon;
        this.notesTitle = notesTitle;
    }

    public abstract void setItemViewModel(NoteItemViewModel itemViewModel);

    public NoteItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
}
