/*
 * Uses one shared PublishSubject to carry every posted object, and subscribers filter it by class.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post() hands an event to every subscriber of its type at that moment;
 * nothing is kept for later subscribers.
 */
public class RxBus {
    /**
     * volatile for the double-checked locking in getDefault; the public constructor can still make
     * separate buses.
     */
    private static volatile RxBus mDefaultInstance;
    private final Subject<Object> mBus;

    public RxBus() {
        // toSerialized lets post be called from several threads at once without breaking the
        // subject's one-event-at-a-time rule.
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Events of eventType and of its subclasses.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
