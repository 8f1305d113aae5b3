/*
 * Declares the app's remote HTTP endpoints for Retrofit to turn into calls. Each method maps to
 * one relative path, which is resolved against the base URL the Retrofit instance was built with.
 * Every method returns an RxJava Observable whose single value is an ObjBean<String>, so callers
 * receive the payload as a string and must parse it themselves. Most calls send a RequestBody that
 * the caller builds as the whole body. Two upload calls instead send multipart parts plus a
 * keySign query parameter, and two GET calls send nothing at all.
 */
package unnamed;

import java.util.ArrayList;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.bean.ObjBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    //上传文件生成合同
    @Multipart
    @POST("picturesGenerateContract")
    Observable<ObjBean<String>> picturesGenerateContract(@Query("keySign") String str, @Part ArrayList<MultipartBody.Part> arrayList);

    //上传合同预览
    @Multipart
    @POST("uploadFilePreview")
    Observable<ObjBean<String>> uploadFilePreview(@Query("keySign") String str, @Part MultipartBody.Part part);

    //获取上传的合同简洁预览（不保存文件）
    @POST("findUploadFileNotSaveUrl")
    Observable<ObjBean<String>> findUploadFileNotSaveUrl(@Body RequestBody body);

    //上传新文件生成合同
    @POST("newFile")
    Observable<ObjBean<String>> newFile(@Body RequestBody body);

    //备忘录预览
    @POST("memoPreview")
    Observable<ObjBean<String>> memoPreview(@Body RequestBody body);

    /**
     * Uploads a single multipart part to the template service path, with keySign appended to the
     * URL as a query parameter. addContractTemplate2 further down posts a body to a different,
     * shorter path, so the two methods reach different server endpoints.
     */
    @Multipart
    @POST("contractTemplateService/contractTemplate/addContractTemplate")
    Observable<ObjBean<String>> addContractTemplate(@Query("keySign") String str, @Part MultipartBody.Part part);

    //产品预览
    @POST("productPreview")
    Observable<ObjBean<String>> productPreview(@Body RequestBody body);

    //保存为模板
    @Headers("Content-Type: application/json")
    @POST("saveAsTemplate")
    Observable<ObjBean<String>> saveAsTemplate(@Body RequestBody body);

    /**
     * Posts the caller's body unchanged. No Content-Type header is declared, so the RequestBody's
     * own media type goes out.
     */
    @POST("filePreview")
    Observable<ObjBean<String>> filePreview(@Body RequestBody body);

    //扫描二维码加入企业
    @POST("userEnterpriseService/userEnterprise/scanCodeJoinEnterprise")
    Observable<ObjBean<String>> scanCodeJoinEnterprise(@Body RequestBody body);

    /**
     * Shares the accountHomePage/function prefix with the two function-list calls that follow, and
     * like them it relies on the caller's media type.
     */
    @POST("accountHomePage/function/findContractMemoList")
    Observable<ObjBean<String>> findContractMemoList(@Body RequestBody body);

    //获取常用功能列表
    @POST("accountHomePage/function/findHomePageFunctionList")
    Observable<ObjBean<String>> findHomePageFunctionList(@Body RequestBody body);

    //更新常用功能排序
    @POST("accountHomePage/function/updateFunctionOrder")
    Observable<ObjBean<String>> updateFunctionOrder(@Body RequestBody body);

    //获取模板列表
    @POST("contractTemplateService/contractTemplate/findContractTemplateListByUserId")
    Observable<ObjBean<String>> findContractTemplateListByUserId(@Body RequestBody body);

    @POST("productService/product/listProductTemplateFuzzySearch")
    Observable<ObjBean<String>> listProductTemplateFuzzySearch(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("deleteProductPreview")
    Observable<ObjBean<String>> deleteProductPreview(@Body RequestBody body);

    //微信支付预下单
    @POST("wxPayService/wxPay/appPay")
    Observable<ObjBean<String>> appPay(@Body RequestBody body);

    //保存为合同
    @Headers("Content-Type: application/json")
    @POST("v3/saveAsContract")
    Observable<ObjBean<String>> saveAsContract(@Body RequestBody body);

    //查询合同的证书文件路径
    @Headers("Content-Type: application/json")
    @POST("contractCertificate/v3/findCertificatePath")
    Observable<ObjBean<String>> findCertificatePath(@Body RequestBody body);

    /**
     * Sent as PUT with a JSON body. This method and updateContractTemplate are the only two PUT
     * calls in the interface.
     */
    @Headers("Content-Type: application/json")
    @PUT("contractService/contract/updateContract")
    Observable<ObjBean<String>> updateContract(@Body RequestBody body);

    //修改模板
    @Headers("Content-Type: application/json")
    @PUT("contractTemplateService/contractTemplate/updateContractTemplate")
    Observable<ObjBean<String>> updateContractTemplate(@Body RequestBody body);

    /**
     * Uses POST, not the PUT of updateContractTemplate above. It also declares no Content-Type, so
     * the body's own media type is used.
     */
    @POST("contractTemplateService/contractTemplate/updateContractTemplateFile")
    Observable<ObjBean<String>> updateContractTemplateFile(@Body RequestBody body);

    //删除模板
    @HTTP(method = "DELETE", path = "contractTemplateService/contractTemplate/deleteContractTemplate", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<ObjBean<String>> deleteContractTemplate(@Body RequestBody body);

    /**
     * Posts a JSON body to the bare path addContractTemplate. The first addContractTemplate
     * instead sends a multipart part to the template service path.
     */
    @Headers("Content-Type: application/json")
    @POST("addContractTemplate")
    Observable<ObjBean<String>> addContractTemplate2(@Body RequestBody body);

    //删除合同草稿箱
    @Headers("Content-Type: application/json")
    @POST("contractService/contract/deleteContractDraftBox")
    Observable<ObjBean<String>> deleteContractDraftBox(@Body RequestBody body);

    //删除合同
    @HTTP(method = "DELETE", path = "contractService/contract/deleteContractByContractId", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<ObjBean<String>> deleteContractByContractId(@Body RequestBody body);

    /**
     * The Java name inviteEnterprise differs from the last path segment, invite. Callers use the
     * Java name, while the server only sees the path.
     */
    @POST("distributionService/distribution/invite")
    Observable<ObjBean<String>> inviteEnterprise(@Body RequestBody body);

    //提醒列表
    @Headers("Content-Type: application/json")
    @POST("contractRemindService/secondList")
    Observable<ObjBean<String>> secondList(@Body RequestBody body);

    //新建提醒
    @Headers("Content-Type: application/json")
    @POST("contractRemindService/add")
    Observable<ObjBean<String>> contractRemindServiceadd(@Body RequestBody body);

    //获取产品合同模板
    @POST("productService/product/findProductContractTemplate")
    Observable<ObjBean<String>> findProductContractTemplate(@Body RequestBody body);

    /**
     * Targets the findAll path, unlike findProductContractTemplate above. Both methods take only a
     * body, so the body's contents decide what is looked up.
     */
    @POST("productService/product/findAllProductContractTemplate")
    Observable<ObjBean<String>> findAllProductContractTemplate(@Body RequestBody body);

    //获取一级行业编码列表
    @GET("tradeService/tradeType/findOneLevelTradeTypeList")
    Observable<ObjBean<String>> findOneLevelTradeTypeList();

    //通过token获取用户信息
    @GET("userService/user/getUserByToken")
    Observable<ObjBean<String>> getUserByToken();

    //通过id查询用户信息
    @POST("userService/user/getUserById")
    Observable<ObjBean<String>> getUserById(@Body RequestBody body);

    //查询用户信息
    @POST("userService/user/findUserInfoById")
    Observable<ObjBean<String>> findUserInfoById(@Body RequestBody body);

    //获取教程视频列表
    @Headers("Content-Type: application/json")
    @POST("logService/log/findTutorialVideoList")
    Observable<ObjBean<String>> findTutorialVideoList(@Body RequestBody body);

    //生成二维码信息
    @POST("scanService/scan/addQrCodeInfo")
    Observable<ObjBean<String>> addQrCodeInfo(@Body RequestBody body);

    //查询二维码信息
    @POST("scanService/scan/findQrCodeInfo")
    Observable<ObjBean<String>> findQrCodeInfo(@Body RequestBody body);

    //已扫码
    @POST("logService/log/scannedCode")
    Observable<ObjBean<String>> scannedCode(@Body RequestBody body);

    //扫码登录
    @POST("logService/log/scanCodeLogin")
    Observable<ObjBean<String>> scanCodeLogin(@Body RequestBody body);

    //切换登录方式
    @POST("logService/log/toggleLogin")
    Observable<ObjBean<String>> toggleLogin(@Body RequestBody body);

    //添加联系人
    @POST("linkmanService/linkman/insertLinkmanByUserIdAndLinkmanUserId")
    Observable<ObjBean<String>> insertLinkmanByUserIdAndLinkmanUserId(@Body RequestBody body);

    //pc端在线状态
    @POST("logService/log/pcOnlineStatus")
    Observable<ObjBean<String>> pcOnlineStatus(@Body RequestBody body);

    //告知pc端下线
    @POST("logService/log/offlinePC")
    Observable<ObjBean<String>> offlinePC(@Body RequestBody body);

    /**
     * Posts to the contract service without declaring a Content-Type, so the media type comes from
     * the caller's RequestBody.
     */
    @POST("contractService/contract/recallContract")
    Observable<ObjBean<String>> recallContract(@Body RequestBody body);

    //合同留言列表
    @POST("contractService/contract/v3/findContractHistoryNote")
    Observable<ObjBean<String>> findContractHistoryNote(@Body RequestBody body);

    //将另存为的合同生成撤销说明合同
    @POST("contractService/contract/saveAsContractCancellationStatement")
    Observable<ObjBean<String>> saveAsContractCancellationStatement(@Body RequestBody body);

    //重新草拟合同签署
    @POST("v3/reissueInitiateSigning")
    Observable<ObjBean<String>> reissueInitiateSigning(@Body RequestBody body);

    /**
     * Posts to a v3 path under historyNoteService. The method has no path or query parameters, so
     * any note id must be carried in the body.
     */
    @POST("historyNoteService/historyNotes/v3/findHistoryNoteByNoteId")
    Observable<ObjBean<String>> findHistoryNoteByNoteId(@Body RequestBody body);

    //提交盖章
    @POST("contractService/contract/v3/seal")
    Observable<ObjBean<String>> seal(@Body RequestBody body);

    //设置签署人信息
    @POST("contractService/contract/v3/setUpSignMember")
    Observable<ObjBean<String>> setUpSignMember(@Body RequestBody body);

    //支付宝支付
    @POST("aliPayService/aliPay/trade/page/pay")
    Observable<ObjBean<String>> pay(@Body RequestBody body);

}
