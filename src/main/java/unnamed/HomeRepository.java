/*
 * Singleton model that the message view models call. Each method passes its arguments unchanged to
 * the HomeRemoteDataSource2 method of the same name and returns that Observable as is, adding no
 * caching, threading or error handling, so failures and scheduling are left to the subscriber.
 */
package unnamed;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.data.LocalDataSource;
import okhttp3.MultipartBody;

/**
 * The message module's repository, the model of its view models: every call goes to the remote
 * source.
 */
public class HomeRepository extends BaseModel {
    /**
     * volatile lets the unlocked first check in getInstance see only a fully built repository.
     */
    private volatile static HomeRepository INSTANCE = null;
    private final HomeRemoteDataSource2 remoteSource;
    private final LocalDataSource localSource;

    private HomeRepository(HomeRemoteDataSource2 remoteSource, LocalDataSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    public static HomeRepository getInstance(HomeRemoteDataSource2 remoteSource, LocalDataSource localSource) {
        // Both sources are fixed by the first call; later calls return that instance whatever they
        // pass, even different sources.
        if (INSTANCE == null) {
            synchronized (HomeRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeRepository(remoteSource, localSource);
                }
            }
        }
        return INSTANCE;
    }

    public Observable<String> findContractPushInfoVoListByReceiveUid(String body) {
        return remoteSource.findContractPushInfoVoListByReceiveUid(body);
    }

    public Observable<String> findOtherPushInfoVoListByReceiveUid(String body) {
        return remoteSource.findOtherPushInfoVoListByReceiveUid(body);
    }

    public Observable<Boolean> updateInfoStatusWithIsRead(String body) {
        return remoteSource.updateInfoStatusWithIsRead(body);
    }

    public Observable<Boolean> agreeToApplicationRequest(String body) {
        return remoteSource.agreeToApplicationRequest(body);
    }

    public Observable<Boolean> notAgreeToApplicationRequest(String body) {
        return remoteSource.notAgreeToApplicationRequest(body);
    }

    public Observable<Boolean> processApplyingToJoinEnterprise(String body) {
        return remoteSource.processApplyingToJoinEnterprise(body);
    }

    public Observable<Boolean> userAgreesToJoinEnterprise(String body) {
        return remoteSource.userAgreesToJoinEnterprise(body);
    }

    /**
     * Returns text, unlike the other replies to notices, because the remote source reads this one
     * with f.convert.
     */
    public Observable<String> processContractInvitation(String body) {
        return remoteSource.processContractInvitation(body);
    }

    public Observable<Boolean> disableInfo(String body) {
        return remoteSource.disableInfo(body);
    }

    public Observable<Boolean> legalPersonHandleEnterprise(String keySign, MultipartBody.Part part) {
        // keySign and the part reach HomeApiService untouched; this layer checks neither for null.
        return remoteSource.legalPersonHandleEnterprise(keySign, part);
    }
}
