/*
 * Passes a refused call, represented by a BaseException carrying a result code and message,
 * through the schedulers transformer and then the exception transformer. It then checks what a
 * screen's error handler receives: exactly one error, delivered on the main thread. Its message
 * carries the ApiException prefix, and ExceptionHandle turns its cause back into the original code
 * and message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A refused server call as the screens see it: the message carries the ApiException prefix that
 * some screens strip, and the cause gives the server's result code (e.g. "80000" opens a dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxTransformersTest {

    @Test
    public void refusalReachesTheMainThreadWithCodeAndMessage() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // The schedulers transformer comes first, so the error is delivered on the thread that the
        // screens' handlers run on.
        Observable.<String>error(new BaseException("80000", "请先实名认证"))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(s -> { }, t -> {
                    threads.add(Thread.currentThread());
                    errors.add(t);
                });

        // Delivery happens off the test's own call stack, so the test waits until the error has
        // been recorded.
        com.galmera.signature.ui.StartPath.until(() -> !errors.isEmpty());

        assertEquals(1, errors.size());
        // Compared by identity, to check that delivery happened on the main looper's thread.
        assertTrue(threads.get(0) == Looper.getMainLooper().getThread());
        Throwable error = errors.get(0);
        assertEquals("me.goldze.mvvmhabit.ApiException: 请先实名认证", error.getMessage());
        // The wrapped error's cause still carries the original code, which screens use to choose
        // their reaction.
        assertEquals("80000", ExceptionHandle.handleException(error.getCause()).getCode());
        assertEquals("请先实名认证", ExceptionHandle.handleException(error.getCause()).getMessage());
    }
}
