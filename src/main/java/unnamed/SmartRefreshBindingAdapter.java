/*
 * Installs refresh and load-more listeners on a SmartRefreshLayout, and each listener runs the
 * matching BindingCommand named in the layout.
 */
package unnamed;

import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh and load-more of a SmartRefreshLayout run the view model's commands.
 */
public class SmartRefreshBindingAdapter {
    /**
     * Because requireAll is false, the adapter runs when either attribute is set, and the absent
     * one arrives as null. Both listeners are always installed, replacing earlier ones, and a null
     * command makes its gesture do nothing here.
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onSmartRefreshCommand(SmartRefreshLayout refreshLayout, final BindingCommand onRefreshCommand,
                                             final BindingCommand onLoadMoreCommand) {
        refreshLayout.setOnRefreshListener(layout -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (onLoadMoreCommand != null) {
                onLoadMoreCommand.execute();
            }
        });
    }
}
