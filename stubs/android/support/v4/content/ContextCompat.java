// Stand-in for android.support.v4.content.ContextCompat (support library): SmartRefreshLayout 2.0.5, a served package, is built against
// the support library and not jetified; delegates to androidx.core's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
