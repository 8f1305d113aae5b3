/*
 * Declares the message module's POST endpoints; Retrofit builds the implementation from these
 * annotations, and HomeRemoteDataSource2 wraps every method. Each method returns an RxJava
 * Observable of ObjBean<String> whatever the answer means, and all but the last send a
 * caller-built RequestBody as the whole request body.
 */
package unnamed;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.bean.ObjBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the message module: contract messages and notices, and the answers to the
 * requests a notice carries (joining an enterprise, contract invitations, legal-person handling).
 */
public interface HomeApiService {

    /**
     * The paths are relative, so each one resolves against the base URL of the Retrofit instance
     * that creates this service.
     */
    @POST("infoService/info/findContractPushInfoVoListByReceiveUid")
    Observable<ObjBean<String>> findContractPushInfoVoListByReceiveUid(@Body RequestBody body);

    @POST("infoService/info/findOtherPushInfoVoListByReceiveUid")
    Observable<ObjBean<String>> findOtherPushInfoVoListByReceiveUid(@Body RequestBody body);

    @POST("infoService/info/updateInfoStatusWithIsRead")
    Observable<ObjBean<String>> updateInfoStatusWithIsRead(@Body RequestBody body);

    @POST("userEnterpriseService/userEnterprise/agreeToApplicationRequest")
    Observable<ObjBean<String>> agreeToApplicationRequest(@Body RequestBody body);

    @POST("userEnterpriseService/userEnterprise/notAgreeToApplicationRequest")
    Observable<ObjBean<String>> notAgreeToApplicationRequest(@Body RequestBody body);

    @POST("userEnterpriseService/userEnterprise/processApplyingToJoinEnterprise")
    Observable<ObjBean<String>> processApplyingToJoinEnterprise(@Body RequestBody body);

    @POST("userEnterpriseService/userEnterprise/userAgreesToJoinEnterprise")
    Observable<ObjBean<String>> userAgreesToJoinEnterprise(@Body RequestBody body);

    @POST("contractService/contract/processContractInvitation")
    Observable<ObjBean<String>> processContractInvitation(@Body RequestBody body);

    @POST("infoService/info/disableInfo")
    Observable<ObjBean<String>> disableInfo(@Body RequestBody body);

    @Multipart
    @POST("enterpriseService/enterprise/legalPersonHandleEnterprise")
    Observable<ObjBean<String>> legalPersonHandleEnterprise(@Query("keySign") String keySign, @Part MultipartBody.Part part);
}
