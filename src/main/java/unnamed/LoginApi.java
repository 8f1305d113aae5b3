/*
 * Gathers the app module's network calls behind one lazily created singleton. Account checks and
 * the password login go through the HttpDataSource; the other calls go through three Retrofit
 * service proxies built once in the constructor. String bodies are wrapped as UTF-8 JSON request
 * bodies and the service replies are passed to f.convert or f.convertBoolean. The two login paths
 * add refusal, so an ApiException reaches subscribers as a BaseException.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import me.goldze.mvvmhabit.ApiException;
import me.goldze.mvvmhabit.base.BaseException;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.data.LocalDataSource;
import me.goldze.mvvmhabit.f;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app module's repository, the model of its view models (login, splash, main shell, account
 * retrieval). The account calls go to the HttpDataSource; the rest to their Retrofit services.
 * The two logins answer with a BaseException carrying the server's result code and message when
 * the server refuses, so the screens can tell a code such as 30004 from a plain refusal.
 */
public class LoginApi extends BaseModel {
    /**
     * Volatile, so the double-checked getInstance sees a fully built instance.
     */
    private volatile static LoginApi INSTANCE = null;
    private final HttpDataSource httpDataSource;
    private final LocalDataSource localDataSource;
    private final LoginService loginService;
    private final ApiService apiService;
    private final ApiService3 apiService3;

    private LoginApi(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.httpDataSource = httpDataSource;
        this.localDataSource = localDataSource;
        this.loginService = RetrofitClient.getInstance().create(LoginService.class);
        this.apiService = RetrofitClient.getInstance().create(ApiService.class);
        this.apiService3 = RetrofitClient.getInstance().create(ApiService3.class);
    }

    /**
     * Only the first call's data sources are used; later arguments are ignored until
     * destroyInstance clears the instance.
     */
    public static LoginApi getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (LoginApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginApi(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // The next getInstance call builds a new instance with new service proxies.
        INSTANCE = null;
    }

    private static RequestBody json(String body) {
        // The body string is sent unchanged with a JSON content type.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
    }

    /** A refusal by the server as the login screens read it. */
    private static <T> Function<Throwable, ObservableSource<T>> refusal() {
        return e -> {
            if (e instanceof ApiException) {
                ApiException api = (ApiException) e;
                // Example: an ApiException with code 30004 becomes BaseException("30004", its
                // message); a null message becomes the text "null".
                return Observable.error(new BaseException(String.valueOf(api.getCode()), String.valueOf(api.getMessage())));
            }
            // Any other error, such as an I/O failure, passes through unchanged.
            return Observable.error(e);
        };
    }

    public Observable<String> checkEmail(String body) {
        return httpDataSource.checkEmail(body);
    }

    public Observable<Boolean> send(String body) {
        return httpDataSource.send(body);
    }

    public Observable<Boolean> sendMsg(String body) {
        return httpDataSource.sendMsg(body);
    }

    public Observable<UserData> login(String body) {
        // map runs before onErrorResumeNext, so a reply that Gson cannot parse also reaches
        // refusal; it is not an ApiException, so it passes through unchanged.
        return httpDataSource.login(body)
                .map(json -> new Gson().fromJson(json, UserData.class))
                .onErrorResumeNext(LoginApi.<UserData>refusal());
    }

    public Observable<String> loginone(String body) {
        return f.convert(loginService.loginone(json(body)));
    }

    public Observable<String> checkTokenByRequest() {
        return f.convert(loginService.checkTokenByRequest());
    }

    public Observable<String> findLatestLoginModelByUserId(String body) {
        return f.convert(loginService.findLatestLoginModelByUserId(json(body)));
    }

    public Observable<String> getNewestAppVersion() {
        return f.convert(loginService.getNewestAppVersion());
    }

    public Observable<String> picturesGenerateContract(String keySign, ArrayList<MultipartBody.Part> parts) {
        return f.convert(apiService.picturesGenerateContract(keySign, parts));
    }

    public Observable<String> getPrivacyPolicyVersion() {
        return f.convert(apiService3.getPrivacyPolicyVersion());
    }

    public Observable<Boolean> newDownload(String body) {
        return f.convertBoolean(loginService.newDownload(json(body)));
    }

    public Observable<String> listRealNameAccount(String body) {
        return f.convert(loginService.listRealNameAccount(json(body)));
    }

    public Observable<String> realNameInfoLogin(String body) {
        return f.convert(loginService.realNameInfoLogin(json(body)))
                .onErrorResumeNext(LoginApi.<String>refusal());
    }
}
