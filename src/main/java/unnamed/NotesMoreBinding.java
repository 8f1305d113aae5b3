/*
 * Keeps the views in step with a NotesMoreViewModel. The view model and its two ObservableBoolean
 * values, isEdit and isShow, each own one bit of mDirtyFlags. setViewModel, invalidateAll and
 * onFieldChange set bits and request a rebind. executeBindings later takes and clears the bits
 * under the object lock and updates only the view groups whose inputs changed. The view model's
 * commands drive the image view's click and the refresh layout's refresh and load-more. isShow
 * switches the header against the notes list, and isEdit shows or hides four further views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.NotesMoreViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class NotesMoreBinding extends ActivityNotesMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 8 of the bindings array belong to views tagged for binding. These six views
        // with plain ids take slots 9 to 14, which is why mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.relativeLayout, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.err, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView imageView;

    /**
     * Bits: 0x1 isEdit changed, 0x2 isShow changed, 0x4 view model replaced, 0x8 full refresh;
     * always touched inside synchronized (this).
     */
    private long mDirtyFlags;

    public NotesMoreBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 15-slot array: tagged views go in
        // by tag index, id-only views through the sViewsWithIds table.
        this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private NotesMoreBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches isEdit and slot 1 watches isShow,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[10]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[7]
                , (SmartRefreshLayout) bindings[2]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (View) bindings[11]
                , (View) bindings[13]
        );
        // Marks everything dirty from the start. invalidateAll below then replaces this with the
        // single bit 0x8, which every mask in executeBindings includes.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.headerLayout.setTag(null);
        this.notesList.setTag(null);
        this.refreshLayout.setTag(null);
        this.moreList.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x8 alone lies inside 0xc, 0xd and 0xe, so the next pass
            // re-reads every input and updates every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the slot given to updateRegistration. True means the change needs a
        // rebind; false leaves the views alone.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEdit((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEdit(
            ObservableBoolean ViewModelIsEdit, int fieldId
    ) {
        // Only a whole-object change, BR._all, marks isEdit dirty; ObservableBoolean notifies with
        // that id.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShow(
            ObservableBoolean ViewModelIsShow, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A change that arrives while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEdit = false;
        ObservableBoolean viewModelIsEdit1 = null;
        boolean viewModelIsShow = false;
        com.example.module_home.activity.NotesMoreViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsShow1 = null;
        int viewModelIsShowViewGoneViewVISIBLE = 0;
        int viewModelIsShowViewGone = 0;
        BindingCommand viewModelLoadMoreOnLoadMoreCommand = null;
        int viewModelIsEditViewVISIBLE = 0;
        BindingCommand viewModelRefreshOnRefreshCommand = null;
        BindingCommand viewModelEditFinishCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Bit 0x8 or 0x4: the commands are plain fields, not observables, so they are read
            // again only after a full refresh or a new view model.
            if ((dirtyFlags & 0xcL) != 0) {

                // With no view model the three commands stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.refreshOnRefreshCommand
                    viewModelRefreshOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.loadMoreOnLoadMoreCommand
                    viewModelLoadMoreOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.editFinishCommand
                    viewModelEditFinishCommand = viewModel.finishOnClickCommand;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEdit()
                    viewModelIsEdit1 = viewModel.isEdit();
                }
                // Moves the slot-0 listener to the current isEdit object and drops any earlier
                // one; a null value leaves nothing observed in that slot.
                updateRegistration(0, viewModelIsEdit1);


                if (viewModelIsEdit1 != null) {
                    // read viewModel.isEdit().get()
                    viewModelIsEdit = viewModelIsEdit1.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelIsEdit) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isEdit().get() ? View.VISIBLE : View.GONE
                viewModelIsEditViewVISIBLE = ((viewModelIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: isShow true gives the header GONE and the notes list VISIBLE, and false
            // gives the reverse, so exactly one of them shows. A null view model or null isShow
            // counts as false.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShow()
                    viewModelIsShow1 = viewModel.isShow();
                }
                updateRegistration(1, viewModelIsShow1);


                if (viewModelIsShow1 != null) {
                    // read viewModel.isShow().get()
                    viewModelIsShow = viewModelIsShow1.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelIsShow) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isShow().get() ? View.GONE : View.VISIBLE
                viewModelIsShowViewGone = ((viewModelIsShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isShow().get() ? View.VISIBLE : View.GONE
                viewModelIsShowViewGoneViewVISIBLE = ((viewModelIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: setViewModel alone sets 0x4, which falls in 0xc, 0xd and 0xe, so all three
        // blocks below run. A later isEdit flip sets only 0x1, which matches just 0xd, so only the
        // four edit views are touched.
        if ((dirtyFlags & 0xcL) != 0) {

            // The image view's clicks run finishOnClickCommand; the refresh layout's refresh and
            // load-more get the view model's two commands.
            ViewAdapter.onClickCommand(this.imageView, viewModelEditFinishCommand, false);
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, viewModelRefreshOnRefreshCommand, viewModelLoadMoreOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.headerLayout.setVisibility(viewModelIsShowViewGone);
            this.notesList.setVisibility(viewModelIsShowViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The four views follow isEdit together: VISIBLE when it is true, GONE when it is
            // false or there is no view model.
            this.moreList.setVisibility(viewModelIsEditViewVISIBLE);
            this.footerLayout.setVisibility(viewModelIsEditViewVISIBLE);
            this.titleText.setVisibility(viewModelIsEditViewVISIBLE);
            this.countText.setVisibility(viewModelIsEditViewVISIBLE);
        }
    }

    /**
     * Only BR.viewModel is accepted, and its value must be a NotesMoreViewModel or the cast
     * throws. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NotesMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotesMoreViewModel ViewModel) {
        // Only bit 0x4 is set here. The new model's isEdit and isShow are read and registered on
        // the next executeBindings, which requestRebind schedules; notifyPropertyChanged tells
        // observers of this binding that the variable changed.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
