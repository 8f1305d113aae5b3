/*
 * onNext is abstract, so every request must take its answer, while onError and onComplete have
 * working defaults; onComplete does nothing.
 */
package me.goldze.mvvmhabit;

import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.base.BaseException;
import unnamed.ExceptionHandle;
import unnamed.ToastUtils2;

/**
 * Observer of one server request whose answer the caller takes in onNext. A refused or failed
 * request is shown to the user: the server's message for a refusal, a short text for a transport
 * error. Callers that override onError call super first and then look at the BaseException's
 * result code.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        // A BaseException gives its own result text; any other throwable goes through
        // ExceptionHandle, whose result supplies the message.
        String message = e instanceof BaseException
                ? ((BaseException) e).getResultMsg()
                : ExceptionHandle.handleException(e).getMessage();
        // An error with null or empty text passes without a toast.
        if (message != null && !message.isEmpty()) {
            ToastUtils2.showShort(message);
        }
    }

    @Override
    public void onComplete() {
    }
}
