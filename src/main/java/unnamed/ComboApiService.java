package unnamed;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.bean.ObjBean;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The signing-credit endpoint the payment result screen reads (the same request as
 * ApiService3.getComboSurplus).
 */
public interface ComboApiService {

    //查询企业可用套餐剩余数
    @POST("comboService/combo/getComboSurplus")
    Observable<ObjBean<String>> getComboSurplus(@Body RequestBody body);
}
