/*
 * Binds a SealManagementViewModel to a seal management screen with a back image and two
 * independent refresh layouts. There are no observable fields, so changes come only from
 * setViewModel (bit 0x1) and invalidateAll (bit 0x2). executeBindings then fetches five commands,
 * attaches the click command to imageView and gives each refresh layout its own refresh and
 * load-more pair.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.example.module_my.BR;
import com.example.module_my.R;
import com.example.module_my.activity.seal.SealManagementViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SealManagementBinding extends SealManagementBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ten id-located views go into slots 4 to 13; slots 0 to 3 (root, imageView and both refresh
     * layouts) are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.relative, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.cjjr, 10);
        sViewsWithIds.put(R.id.recyclerView2, 11);
        sViewsWithIds.put(R.id.relative2, 12);
        sViewsWithIds.put(R.id.text12, 13);
    }

    public SealManagementBinding(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots cover the indices 0 to 13 read by the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private SealManagementBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange never reporting a change; the
        // argument order maps each slot to its base-class field.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[10], (RecyclerView) bindings[7], (RecyclerView) bindings[11], (SmartRefreshLayout) bindings[2], (SmartRefreshLayout) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[12], (RelativeLayout) bindings[4], (DslTabLayout) bindings[6], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Only the four tag-located views have tags to clear.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.refreshLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough because executeBindings tests both bits together.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        BindingCommand secondLoadMoreCommand = null;
        BindingCommand firstRefreshCommand = null;
        BindingCommand clickCommand = null;
        BindingCommand firstLoadMoreCommand = null;
        BindingCommand secondRefreshCommand = null;
        // Snapshot and reset under the lock, so notifications that arrive during this pass are
        // kept for another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SealManagementViewModel viewModel = this.mViewModel;
        // Both bits trigger the same work; with a null view model all five commands stay null and
        // are still passed on.
        if ((mDirtyFlags & 0x3L) != 0x0L && viewModel != null) {
            secondLoadMoreCommand = viewModel.getOnLoadMoreCommand2();
            firstRefreshCommand = viewModel.getOnRefreshCommand();
            clickCommand = viewModel.getFinishOnClickCommand();
            firstLoadMoreCommand = viewModel.getOnLoadMoreCommand();
            secondRefreshCommand = viewModel.getOnRefreshCommand2();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewAdapter.onClickCommand(this.imageView, clickCommand, false);
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout, firstRefreshCommand, firstLoadMoreCommand);
            // The second refresh layout gets the numbered command pair, kept separate from the
            // first layout's pair.
            SmartRefreshBindingAdapter.onSmartRefreshCommand(this.refreshLayout2, secondRefreshCommand, secondLoadMoreCommand);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Returns false for any variable other than BR.viewModel.
        if (BR.viewModel == variableId) {
            this.setViewModel((SealManagementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final SealManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks the view-model bit before asking for a rebind, so the next pass refetches
            // every command.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
