/*
 * Binds fragment_message's root, tab strip and pager by mapping their ids into three slots, and
 * offers inflate and bind factories on the default component. The view model is only stored:
 * setting it neither marks flags dirty nor requests a rebind. executeBindings merely clears the
 * flag that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.viewpager.vm.ViewPagerViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding for fragment_message: the message tabs over their pages. The view model is held for
 * the fragment; the layout binds nothing from it.
 */
public class FragmentMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, so the two ids take slots 1 and 2, matching the count of 3 passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.pager, 2);
    }

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    protected ViewPagerViewModel viewModel;

    private long dirtyFlags;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private FragmentMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.pager = (ViewPager2) bindings[2];
        // Overwritten at once by invalidateAll, which sets 1 and schedules the single pass that
        // clears it.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(ViewPagerViewModel viewModel) {
        // Only stored; no bindings become pending, so hasPendingBindings stays false after a set.
        this.viewModel = viewModel;
    }

    public ViewPagerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setViewModel((ViewPagerViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flags is all a pass does.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflates fragment_message into the container, attaching it only if attachToRoot is true,
        // and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, container, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding bind(View view) {
        // Wraps an existing fragment_message view using the default binding component.
        return (FragmentMessageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_message);
    }
}
