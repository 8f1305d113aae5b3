/*
 * Keeps subscriptions in one static CompositeDisposable shared by the whole app; add and remove
 * ignore null.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screens' RxBus subscriptions; remove() disposes one, so no event reaches a closed
 * screen.
 */
public class RxSubscriptions {
    private static CompositeDisposable mSubscriptions = new CompositeDisposable();

    public static void add(Disposable s) {
        if (s != null) {
            mSubscriptions.add(s);
        }
    }

    public static void remove(Disposable s) {
        if (s != null) {
            mSubscriptions.remove(s);
        }
    }

    /**
     * Disposes everything held, but the container stays usable for later add calls.
     */
    public static void clear() {
        mSubscriptions.clear();
    }
}
