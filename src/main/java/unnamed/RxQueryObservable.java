package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Wraps a query with methods that return RxJava {@link Observable}s.
 */
public class RxQueryObservable<T> extends RxDaoBase {
    private final ThreadLocalQuery<T> query;

    public RxQueryObservable(ThreadLocalQuery<T> query) {
        this.query = query;
    }

    public RxQueryObservable(ThreadLocalQuery<T> query, Scheduler scheduler) {
        super(scheduler);
        this.query = query;
    }

    /**
     * Returns an {@link Observable} that emits the list query result when subscribed to.
     */
    public Observable<List<T>> list() {
        return wrapCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                // forCurrentThread is called inside call, so the query instance belongs to
                // whichever thread the subscription runs on rather than the building thread.
                return query.forCurrentThread().list();
            }
        });
    }

    /**
     * Returns an {@link Observable} that emits items from the query result, one at a time, when subscribed to.
     * The result set is closed once iteration ends.
     */
    public Observable<T> oneByOne() {
        return wrapObservable(Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                LazyResultSet<T> lazyResults;
                try {
                    // Uncached lazy loading reads rows as iterated, so long results are not held
                    // in memory all at once.
                    lazyResults = query.forCurrentThread().listLazyUncached();
                    try {
                        for (T item : lazyResults) {
                            // Stops reading as soon as the subscriber leaves; the finally block
                            // still closes the result set.
                            if (subscriber.isUnsubscribed()) {
                                break;
                            }
                            subscriber.onNext(item);
                        }
                    } finally {
                        // Closed before onCompleted or onError is sent, including when iteration
                        // throws.
                        lazyResults.close();
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (Throwable t) {
                    // Fatal errors such as VM errors are rethrown rather than sent to the
                    // subscriber; everything else ends the stream with onError.
                    Exceptions.throwIfFatal(t);
                    subscriber.onError(t);
                }
            }
        }));
    }

    /**
     * Returns an {@link Observable} that emits a single entity by running the query when it is subscribed to.
     */
    public Observable<T> unique() {
        return wrapCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return query.forCurrentThread().unique();
            }
        });
    }

}
