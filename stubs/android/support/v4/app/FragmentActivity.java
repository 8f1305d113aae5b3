// Stand-in for android.support.v4.app.FragmentActivity (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; the classic header reads the last update time of a support FragmentActivity's fragments; the app's activities are androidx ones, so none is.
package android.support.v4.app;

import android.app.Activity;

/**
 * Abstract here; the support FragmentActivity is concrete.
 */
public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
