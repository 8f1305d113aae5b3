// Stand-in for android.support.v4.app.ActivityOptionsCompat (support library, not jetified in arouter-api 1.5.2):
// ARouter's Postcard.withOptionsCompat reads toBundle(); wraps androidx.core's ActivityOptionsCompat.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
