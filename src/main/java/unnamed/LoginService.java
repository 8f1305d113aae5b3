package unnamed;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.bean.ObjBean;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the app module's login and session calls that ApiService3 does not declare.
 */
public interface LoginService {

    //本机号码一键登录
    @POST("logService/log/loginone")
    Observable<ObjBean<String>> loginone(@Body RequestBody body);

    //校验token是否有效
    @POST("logService/log/checkTokenByRequest")
    Observable<ObjBean<String>> checkTokenByRequest();

    //查询账号最近一次登录的设备
    @POST("logService/log/findLatestLoginModelByUserId")
    Observable<ObjBean<String>> findLatestLoginModelByUserId(@Body RequestBody body);

    //最新版本
    @GET("logService/log/getNewestAppVersion")
    Observable<ObjBean<String>> getNewestAppVersion();

    //新用户下载统计
    @POST("logService/log/newDownload")
    Observable<ObjBean<String>> newDownload(@Body RequestBody body);

    //实名信息查询名下账号
    @POST("userService/user/listRealNameAccount")
    Observable<ObjBean<String>> listRealNameAccount(@Body RequestBody body);

    //实名信息人脸登录
    @POST("logService/log/realNameInfoLogin")
    Observable<ObjBean<String>> realNameInfoLogin(@Body RequestBody body);
}
