/*
 * Singleton bridge between HomeRepository and the Retrofit HomeApiService. Each method wraps the
 * given string in a UTF-8 JSON RequestBody and passes it to the endpoint of the same name, except
 * legalPersonHandleEnterprise, which forwards keySign and its part unchanged. Return types are
 * chosen per method here rather than by the endpoint, which always declares ObjBean<String>.
 */
package unnamed;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.f;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The message module's remote source: each call sends the encrypted JSON string to the matching
 * HomeApiService request and reads the answer with f.convert (text) or f.convertBoolean (a flag).
 */
public class HomeRemoteDataSource2 {
    private volatile static HomeRemoteDataSource2 INSTANCE = null;
    private final HomeApiService api;

    private HomeRemoteDataSource2(HomeApiService api) {
        this.api = api;
    }

    public static HomeRemoteDataSource2 getInstance(HomeApiService api) {
        // Double-checked creation: only the api passed on the first call is kept, and later
        // arguments are ignored.
        if (INSTANCE == null) {
            synchronized (HomeRemoteDataSource2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeRemoteDataSource2(api);
                }
            }
        }
        return INSTANCE;
    }

    public Observable<String> findContractPushInfoVoListByReceiveUid(String body) {
        // A null body string throws in RequestBody.create before the endpoint is called.
        return f.convert(api.findContractPushInfoVoListByReceiveUid(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findOtherPushInfoVoListByReceiveUid(String body) {
        return f.convert(api.findOtherPushInfoVoListByReceiveUid(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> updateInfoStatusWithIsRead(String body) {
        return f.convertBoolean(api.updateInfoStatusWithIsRead(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> agreeToApplicationRequest(String body) {
        return f.convertBoolean(api.agreeToApplicationRequest(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> notAgreeToApplicationRequest(String body) {
        return f.convertBoolean(api.notAgreeToApplicationRequest(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> processApplyingToJoinEnterprise(String body) {
        return f.convertBoolean(api.processApplyingToJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> userAgreesToJoinEnterprise(String body) {
        return f.convertBoolean(api.userAgreesToJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    /**
     * The only reply to a notice that is read as text rather than as a flag, to match its
     * Observable<String> return.
     */
    public Observable<String> processContractInvitation(String body) {
        return f.convert(api.processContractInvitation(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> disableInfo(String body) {
        return f.convertBoolean(api.disableInfo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> legalPersonHandleEnterprise(String keySign, MultipartBody.Part part) {
        // Multipart call: the part is sent as the caller built it, and keySign goes into the URL
        // query, as HomeApiService declares.
        return f.convertBoolean(api.legalPersonHandleEnterprise(keySign, part));
    }
}
