/*
 * Every callback has a default, so a subclass overrides only what it needs; a failure is written
 * to the error log with its stack trace, and nothing is shown on screen.
 */
package me.goldze.mvvmhabit;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a request whose caller only wants the answers: onNext is overridden where the answer
 * is used; a failed request is logged.
 */
public abstract class SilentObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("SilentObserver", "request failed: " + throwable.getMessage(), throwable);
    }

    @Override
    public void onComplete() {
    }
}
