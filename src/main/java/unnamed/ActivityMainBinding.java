/*
 * Declares the bottom navigation view of activity_main and a MainViewModel slot. Subclasses pass
 * the view in and implement setViewModel; getViewModel returns the stored value.
 */
package unnamed;

import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.ViewDataBinding;
import com.galmera.signature.ui.main.MainViewModel;

/**
 * Base of ActivityMainBindingImpl (layout activity_main, used by MainActivity): the views its screen reads and its viewModel
 * variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;

    /**
     * Null until setViewModel in a subclass assigns it.
     */
    protected MainViewModel mViewModel;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
            , BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
