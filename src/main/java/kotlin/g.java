/*
 * Exposes a static lazy method that forwards its Action0 to h.lazy.
 */
package kotlin;

import unnamed.Action0;

public final class g extends i {
    private g() {
    }

    public static <T> f<T> lazy(Action0<? extends T> action0) {
        return h.lazy(action0);
    }
}
