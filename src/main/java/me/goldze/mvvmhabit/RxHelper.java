/*
 * execute subscribes at once, so the request starts before the method returns, and it can tie the
 * observer's disposal to a LifecycleOwner.
 */
package me.goldze.mvvmhabit;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs one server request: on the io threads, answered on the main thread. When the screen's
 * lifecycle is given, the request is dropped once that screen is destroyed.
 */
public class RxHelper {

    public static <T> void execute(Observable<T> observable, DisposableObserver<T> observer, Object lifecycleProvider) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Any other provider, null included, leaves the request running until it ends or the
        // caller disposes the observer.
        if (lifecycleProvider instanceof LifecycleOwner) {
            ((LifecycleOwner) lifecycleProvider).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    // After disposal the observer gets no further onNext, onError or onComplete.
                    observer.dispose();
                }
            });
        }
    }
}
