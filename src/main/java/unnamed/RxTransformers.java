/*
 * Provides two ObservableTransformers for use with compose(): one sets the threads, one rewrites
 * errors.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The two steps every server call goes through: the request runs on the io threads and its
 * result comes back on the main thread; an error reaches the subscriber wrapped around the
 * ApiException that ExceptionHandle makes of it (so its message reads
 * "me.goldze.mvvmhabit.ApiException: <message>" and its cause holds the code).
 */
public class RxTransformers {

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn places the upstream work on io; observeOn moves every later onNext, onError
        // and onComplete to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> newExceptionTransformer() {
        // The replacement error is emitted at once, on whatever thread the original error arrived.
        return upstream -> upstream.onErrorResumeNext(
                (Throwable t) -> Observable.<T>error(new RuntimeException(ExceptionHandle.handleException(t))));
    }
}
