/*
 * One OAID source: whether it applies, its value with a limited flag, and its name.
 */
package unnamed;

import android.content.Context;

public interface OaidProvider {
    class OaidInfo {
        public String oaid;
        public boolean limited;
    }

    boolean support(Context context);

    OaidInfo getOaid(Context context);

    String getName();
}
