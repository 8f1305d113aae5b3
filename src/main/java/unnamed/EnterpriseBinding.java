/*
 * Binds a view model to a layout with a refreshable list, two layouts whose visibility is toggled
 * against each other, and several click commands. Dirty bits record what changed: 0x1 is the
 * showEmpty flag, 0x2 the items list, 0x4 a new view model and 0x8 a full invalidate.
 * onFieldChange sets the first two bits when observed fields fire, and setViewModel and
 * invalidateAll set the other two. executeBindings snapshots and clears the bits, recomputes only
 * the values whose masks match, re-registers observers on the current view model's fields, and
 * then pushes visibility, commands, the layout manager and the adapter to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.business.EnterpriseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class EnterpriseBinding extends RefreshDataBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // This is the only view mapped by id; it lands in slot 8 of the nine-slot bindings array,
        // and slots 0 to 7 hold the tagged views read in the constructor.
        viewIds.put(R.id.relativeLayout1, 8);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public EnterpriseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private final ImageView firstImage;

    private final LinearLayout firstLayout;

    private final ImageView secondImage;

    private final TextView titleText;

    private final LinearLayout secondLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies the 0xd, 0xc and 0xe masks in executeBindings and is the only
            // bit checked by the layout-manager step, so a full invalidate rebinds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids 0 and 1 match the ids passed to updateRegistration in executeBindings; changing one
                // without the other leaves changes unobserved.
                return onChangeViewModelIsVisble(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelObservableList(((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisble(ObservableBoolean ViewModelIsVisble, int fieldId) {
        // ObservableBoolean reports a set through BR._all, so each change of showEmpty marks bit
        // 0x1; returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelObservableList, int fieldId) {
        // A list change reported with BR._all marks bit 0x2. That bit only satisfies the 0xe mask,
        // so just the adapter is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so field changes arriving during the
        // bind set bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableList viewModelObservableList = null;
        EnterpriseViewModel viewModel = mViewModel;
        int firstLayoutVisibility = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelOnloadmoreCommand = null;
        BindingCommand viewModelOnRefreshCommand = null;
        int secondLayoutVisibility = 0;
        BindingCommand viewModelFinishCommand = null;
        BindingCommand viewModelActionCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers showEmpty (0x1), a new view model (0x4) and a full invalidate (0x8); a
            // change to the list alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableBoolean viewModelIsVisble = null;
                    boolean isVisble = false;

                    if (viewModel != null) {
                        viewModelIsVisble = viewModel.showEmpty;
                    }
                    // Registering on every pass moves observation to the current view model's
                    // showEmpty field; when there is no view model, null is registered under id 0.
                    updateRegistration(0, viewModelIsVisble);


                    // A missing view model or field leaves isVisble false, so firstLayout is GONE
                    // and secondLayout VISIBLE. Example: showEmpty true gives firstLayout VISIBLE
                    // and secondLayout GONE.
                    if (viewModelIsVisble != null) {
                        isVisble = viewModelIsVisble.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(isVisble) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                    // shown when visible
                    firstLayoutVisibility = ((isVisble) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // hidden when visible
                    secondLayoutVisibility = ((isVisble) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Commands are read only when the view model was replaced or everything was
            // invalidated. With a null view model all four stay null and are still passed to the
            // views.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    viewModelOnloadmoreCommand = viewModel.loadMoreCommand;
                    viewModelActionCommand = viewModel.createCommand;
                    viewModelFinishCommand = viewModel.finishCommand;
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        viewModelObservableList = viewModel.items;
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                // Re-registers under id 1 so that changes to the current items list reach
                // onChangeViewModelObservableList.
                updateRegistration(1, viewModelObservableList);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.firstImage, viewModelFinishCommand, false);
            // secondImage and titleText both receive createCommand, so tapping either one runs the
            // same action.
            ViewAdapter.onClickCommand(this.secondImage, viewModelActionCommand, false);
            ViewAdapter.onClickCommand(this.titleText, viewModelActionCommand, false);
            // The refresh and load-more commands are bound together on the refresh layout held by
            // the base class.
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnloadmoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.firstLayout.setVisibility(firstLayoutVisibility);
            this.secondLayout.setVisibility(secondLayoutVisibility);
        }
        // Only a full invalidate sets the linear layout manager; a new view model (0x4) alone does
        // not replace it.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter is rebound with the current item binding and list whenever either may
            // have changed; the remaining arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((EnterpriseViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EnterpriseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 matches the 0xd, 0xc and 0xe masks but not 0x8, so a new view model rebinds
            // visibility, commands and the adapter while keeping the layout manager.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private EnterpriseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.firstLayout = (LinearLayout) bindings[3];
        this.firstLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.secondLayout = (LinearLayout) bindings[5];
        this.secondLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
