// Stand-in for android.support.v4.app.FragmentManager (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; only reached through a support FragmentActivity, which the app has none of.
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();
}
