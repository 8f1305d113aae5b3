/*
 * Runs greenDAO transactions as RxJava 1 Observables: run and call each wrap the work in a
 * Callable that opens a transaction on the held session, and the inherited wrap turns that
 * Callable into an Observable. The second constructor passes a Scheduler on to the base class.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDaoSession;

import rx.Observable;
import rx.Scheduler;

public class RxDaoSession extends ScheduledQueryBase {

    private final AbstractDaoSession daoSession;

    public RxDaoSession(AbstractDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public RxDaoSession(AbstractDaoSession daoSession, Scheduler scheduler) {
        super(scheduler);
        this.daoSession = daoSession;
    }

    public AbstractDaoSession getDaoSession() {
        return daoSession;
    }

    public Observable<Void> run(final Runnable runnable) {
        return wrap(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                daoSession.runInTx(runnable);
                // runInTx returns nothing, so the Observable<Void> can only deliver null.
                return null;
            }
        });
    }

    public <T> Observable<T> call(final Callable<T> callable) {
        return wrap(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return daoSession.callInTx(callable);
            }
        });
    }


}
