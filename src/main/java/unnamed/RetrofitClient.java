/*
 * Builds one OkHttpClient and one Retrofit on it, lazily and once, behind getInstance; create()
 * hands out service proxies that all share that client. Each call passes three interceptors in
 * order: AppUtils adds the headers, SessionEvents peeks at the answer for a session code, and the
 * logger prints bodies only when AppConfig.DEBUG is set. cancle() stops calls through the shared
 * dispatcher, while execute() only sets the threads of an Observable.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's one Retrofit client: requests go to AppConfig.BASE_URL with the common headers of
 * AppUtils (token, device type, version, channel); answers are read by Gson (ObjBean envelopes)
 * or as plain text. An answer that ends the session or asks for the user's action (invalid or
 * expired token, login elsewhere, identity to choose, real name required) is also posted on the
 * RxBus as a ResultTokenExpiredBean, which the main screen acts on.
 */
public class RetrofitClient {
    /**
     * Seconds, used alike for connecting, reading and writing.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * volatile so the double-checked getInstance never sees a half-built client.
     */
    private static volatile RetrofitClient instance;

    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;

    private RetrofitClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(AppConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so SessionEvents and the logger see the
        // request after AppUtils has added its headers.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new AppUtils(null))
                .addInterceptor(new SessionEvents())
                .addInterceptor(logging)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Scalars comes first because Retrofit asks converters in order: a String body or return
        // type is handled as plain text, and every other type falls through to Gson.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.BASE_URL)
                .build();
    }

    private static final class SessionEvents implements Interceptor {
        private static final List<String> CODES = Arrays.asList("30000", "30001", "30002", "30003", "40001");

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            try {
                // peekBody reads up to 1 << 20 = 1,048,576 bytes without consuming the body, so
                // Retrofit's converter still gets all of it. A longer body is cut off, fails to
                // parse and posts nothing.
                JsonObject outer = JsonParser.parseString(response.peekBody(1 << 20).string()).getAsJsonObject();
                String object = outer.get("object").getAsString();
                // The envelope's "object" string goes through CryptoUtil.Decrypt unless
                // AppConfig.skipDecrypt is set, then is parsed as a JSON object.
                JsonObject answer = JsonParser.parseString(AppConfig.skipDecrypt ? object : CryptoUtil.Decrypt(object))
                        .getAsJsonObject();
                String code = answer.get("code").getAsString();
                if (CODES.contains(code)) {
                    // A missing or JSON-null message is posted as an empty string.
                    String message = answer.has("message") && !answer.get("message").isJsonNull()
                            ? answer.get("message").getAsString() : "";
                    RxBus.getDefault().post(new ResultTokenExpiredBean(code, message));
                }
            } catch (RuntimeException notAnEnvelope) {
                // files and other bodies carry no result code
            }
            // The response is returned unchanged either way; posting is only a side effect.
            return response;
        }
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public <T> T create(final Class<T> service) {
        // A null service fails here with a clear message instead of inside Retrofit.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * Cancels every request in flight or queued (before switching identity or logging out).
     */
    public void cancle() {
        okHttpClient.dispatcher().cancelAll();
    }

    /**
     * Runs the request on the io threads and hands its answers to the subscriber on the main thread.
     */
    public static <T> T execute(Observable<T> observable, Observer<T> subscriber) {
        // unsubscribeOn(io) moves disposal, and with it the cancelling of the underlying call, off
        // the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return null;
    }
}
