/*
 * Feeds f.convert and f.convertBoolean an Observable holding one ObjBean whose payload is JSON
 * encrypted with CryptoUtil.Encrypt, and checks what each emits. Success answers with code "20000"
 * are expected to emit the data field, and another code is expected to end in an ApiException
 * carrying that code and the server's msg.
 */
package me.goldze.mvvmhabit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.base.bean.ObjBean;
import unnamed.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How every answer of the server is opened (f.convert / f.convertBoolean). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertTest {

    private static Observable<ObjBean<String>> answer(String innerJson) throws Exception {
        // The inner JSON is encrypted with CryptoUtil.Encrypt and placed as the ObjBean's third
        // argument; the first two are an empty string and null.
        return Observable.just(new ObjBean<String>("", null, CryptoUtil.Encrypt(innerJson)));
    }

    @Test
    public void successGivesTheDataAsJsonAndAStringDataAsItIs() throws Exception {
        // The data object must come out as compact JSON text, with the URL's query, & included,
        // left unescaped.
        TestObserver<String> object = f.convert(answer(
                "{\"code\":\"20000\",\"data\":{\"url\":\"https://a.b/c?x=1&y=2\"}}")).test();
        object.assertValue("{\"url\":\"https://a.b/c?x=1&y=2\"}");

        f.convert(answer("{\"code\":\"20000\",\"data\":\"ok\"}")).test().assertValue("ok");
        f.convertBoolean(answer("{\"code\":\"20000\",\"data\":false}")).test().assertValue(false);
    }

    @Test
    public void anotherCodeIsAnApiExceptionWithTheServersMessage() throws Exception {
        TestObserver<Boolean> observer = f.convertBoolean(answer(
                "{\"code\":\"30004\",\"msg\":\"account locked\"}")).test();
        // A non-success code must emit no value; the error must be an ApiException whose code is
        // "30004" and whose toString ends with the server's msg.
        observer.assertNoValues();
        Throwable error = observer.errors().get(0);
        assertTrue(error instanceof ApiException);
        assertEquals("30004", ((ApiException) error).getCode());
        assertEquals("me.goldze.mvvmhabit.ApiException: account locked", error.toString());
    }
}
