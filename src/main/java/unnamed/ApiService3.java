/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit turns each method into a
 * request whose relative path is resolved against the base URL of the instance that creates it,
 * and every method returns an RxJava Observable of ObjBean<String>. Most calls send a caller-built
 * RequestBody as POST, PUT or, through @HTTP, DELETE. A few take no arguments, and three multipart
 * calls pass keySign as a query parameter alongside one file part. The interface holds no state,
 * so nothing here fixes an order between calls.
 */
package unnamed;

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

/**
 * Returning Observable needs an RxJava call adapter on the Retrofit instance, and ObjBean<String>
 * needs a converter able to read each response into that type.
 */
public interface ApiService3 {

    //安全登录
    @POST("logService/log/login")
    Observable<ObjBean<String>> login(@Body RequestBody body);

    //退出登录
    @POST("logService/log/logout")
    Observable<ObjBean<String>> logout(@Body RequestBody body);

    /**
     * Uses the same logService/log prefix and body style as login and logout. With no Content-Type
     * header declared, the request uses whatever media type the caller's RequestBody declares.
     */
    @POST("logService/log/toggleLogin")
    Observable<ObjBean<String>> toggleLogin(@Body RequestBody body);

    @PUT("userService/user/updateMobile")
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> updateMobile(@Body RequestBody body);

    //更新 APP 内部信息查询状态
    @PUT("infoService/info/updateInfoStatusWithIsRead")
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> updateInfoStatusWithIsRead(@Body RequestBody body);

    /**
     * A GET with no parameters, so the request carries only the path and whatever headers the
     * client adds.
     */
    @GET("logService/log/getPrivacyPolicyVersion")
    Observable<ObjBean<String>> getPrivacyPolicyVersion();

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body rather than none.
     */
    @POST("logService/log/getScanId")
    Observable<ObjBean<String>> getScanId();

    /**
     * The body is passed through untouched; its content and media type are fixed by the caller.
     */
    @POST("scanService/scan/addQrCodeInfo")
    Observable<ObjBean<String>> addQrCodeInfo(@Body RequestBody body);

    //根据用户 ID 查询分页联系人
    @POST("linkmanService/linkman/selectLinkmanPageByUserId")
    Observable<ObjBean<String>> selectLinkmanPageByUserId(@Body RequestBody body);

    /**
     * Retrofit builds the URL only from the annotation's path, never from the method name.
     */
    @POST("linkmanService/linkman/insertLinkmanByUserIdAndLinkmanUserId")
    Observable<ObjBean<String>> insetLinkmanByUserIdAndLinkmanUserId(@Body RequestBody body);

    @POST("userService/user/findUserInfoById")
    Observable<ObjBean<String>> findUserInfoById(@Body RequestBody body);

    //删除联系人（批量删除）
    @POST("linkmanService/linkman/deleteLinkmanListByIds")
    Observable<ObjBean<String>> deleteLinkmanListByIds(@Body RequestBody body);

    //发送短信验证码
    @POST("msmService/msm/send")
    Observable<ObjBean<String>> send(@Body RequestBody body);

    /**
     * Has a separate path from send under the same msmService/msm prefix; both post a caller-built
     * body with its own media type.
     */
    @POST("msmService/msm/sendMsg")
    Observable<ObjBean<String>> sendMsg(@Body RequestBody body);

    //根据查询企业类型
    @GET("tradeService/tradeType/findOneLevelTradeTypeList")
    Observable<ObjBean<String>> findOneLevelTradeTypeList();

    //根据类型编号查询企业类型
    @POST("tradeService/tradeType/findTradeTypeByTradeTypeCode")
    Observable<ObjBean<String>> findTradeTypeByTradeTypeCode(@Body RequestBody body);

    /**
     * The extra segments after aliPayService/aliPay are appended verbatim to the base URL, because
     * the path has no leading slash.
     */
    @POST("aliPayService/aliPay/trade/page/pay")
    Observable<ObjBean<String>> pay(@Body RequestBody body);

    //根用户ID查询购买记录
    @POST("orderService/orderInfo/findPayNotesByUserId")
    Observable<ObjBean<String>> findPayNotesByUserId(@Body RequestBody body);

    //根据统一社会信用代码查询企业
    @POST("enterpriseService/enterprise/selectEnterpriseByUnifiedSocialCode")
    Observable<ObjBean<String>> selectEnterpriseByUnifiedSocialCode(@Body RequestBody body);

    /**
     * This interface adds no authentication header to this or any other call, so any such header
     * comes from the client setup.
     */
    @POST("notAuthService/notAuth/licenseOcr")
    Observable<ObjBean<String>> licenseOcr(@Body RequestBody body);

    // 查询引导视频
    @POST("logService/log/findTutorialVideoList")
    Observable<ObjBean<String>> findTutorialVideoList(@Body RequestBody body);

    //查询未加入公司的联系人
    @POST("enterpriseService/enterprise/findLinkmanNotJoin")
    Observable<ObjBean<String>> findLinkmanNotJoin(@Body RequestBody body);
    //发送加入企业申请
    @POST("userEnterpriseService/userEnterprise/sendApplyingToJoinEnterprise")
    Observable<ObjBean<String>> sendApplyingToJoinEnterprise(@Body RequestBody body);

    /**
     * Like every other userService/user call declared as POST, this one has no JSON header; only
     * the PUT variants, such as updateMobile, force one.
     */
    @POST("userService/user/sendCloseAccountMessage")
    Observable<ObjBean<String>> sendCloseAccountMessage(@Body RequestBody body);

    //获取个人信息
    @GET("userService/user/getUserByToken")
    Observable<ObjBean<String>> getUserByToken();

    //获取意见反馈信息
    @POST("userAdviceService/userAdvice/findUserAdviceListByUserId")
    Observable<ObjBean<String>> findUserAdviceListByUserId(@Body RequestBody body);

    //修改邮箱
    @PUT("userService/user/bindEmail")
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> bindEmail(@Body RequestBody body);

    //解绑手机号
    @POST("userService/user/emptyMobile")
    Observable<ObjBean<String>> emptyMobile(@Body RequestBody body);

    /**
     * A PUT with a forced JSON Content-Type, like bindEmail and bindMobile under the same prefix.
     */
    @PUT("userService/user/updateUser")
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> updateUser(@Body RequestBody body);

    //提交意见反馈信息
    @PUT("userAdviceService/userAdvice/updateUserAdvice")
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> updateUserAdvice(@Body RequestBody body);

    /**
     * A GET with no parameters; the result is read only through ObjBean<String>.
     */
    @GET("contractTypeService/contractType/findAllContractType")
    Observable<ObjBean<String>> findAllContractType();

    /**
     * A POST, not a PUT: unlike bindEmail, this call gets no forced JSON header, so the body's own
     * media type is sent.
     */
    @POST("userService/user/emptyEmail")
    Observable<ObjBean<String>> emptyEmail(@Body RequestBody body);

    /**
     * The JSON header is forced here too. A body built as form data would still go out labelled
     * application/json.
     */
    @PUT("userService/user/bindMobile")
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> bindMobile(@Body RequestBody body);

    //删除用户
    @HTTP(method = "DELETE", path = "userService/user/deleteUserById", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> deleteUserById(@Body RequestBody body);

    //查询所有产品信息
    @POST("productService/product/findAllSignCombo")
    Observable<ObjBean<String>> findAllSignCombo(@Body RequestBody body);

    /**
     * Posts under userEnterpriseService/userEnterprise, the prefix shared with the join, invite,
     * permission and exit calls below.
     */
    @POST("userEnterpriseService/userEnterprise/findAuth")
    Observable<ObjBean<String>> findAuth(@Body RequestBody body);

    /**
     * A POST, whereas updateEnterprise below is a PUT with a JSON header, so the two calls label
     * their bodies differently.
     */
    @POST("enterpriseService/enterprise/updateName")
    Observable<ObjBean<String>> updateName(@Body RequestBody body);

    //获取邀请短信链接地址
    @POST("infoInviteService/findUrl")
    Observable<ObjBean<String>> findUrl(@Body RequestBody body);

    /**
     * Shares the infoInviteService prefix with findUrl, with a single path segment after it.
     */
    @POST("infoInviteService/invite")
    Observable<ObjBean<String>> invite(@Body RequestBody body);

    //邀请管理员邀请用户加入企业
    @POST("userEnterpriseService/userEnterprise/inviteUserToJoinEnterprise")
    Observable<ObjBean<String>> inviteUserToJoinEnterprise(@Body RequestBody body);

    //设置权限
    @POST("userEnterpriseService/userEnterprise/setUpAuthFroUserEnterpriseId")
    Observable<ObjBean<String>> setUpAuthFroUserEnterpriseId(@Body RequestBody body);

    //根据企业 ID 获取所有联系人信息
    @POST("enterpriseService/enterprise/selectUserListByEnterpriseId")
    Observable<ObjBean<String>> selectUserListByEnterpriseId(@Body RequestBody body);

    //根据企业 ID 查询权限列表
    @POST("userEnterpriseService/userEnterprise/listAuthCertificate")
    Observable<ObjBean<String>> listAuthCertificate(@Body RequestBody body);

    //编辑企业信息
    @Headers({"Content-Type: application/json"})
    @PUT("enterpriseService/enterprise/updateEnterprise")
    Observable<ObjBean<String>> updateEnterprise(@Body RequestBody body);

    //企业退出
    @POST("userEnterpriseService/userEnterprise/exitingTheEnterprise")
    Observable<ObjBean<String>> exitingTheEnterprise(@Body RequestBody body);

    /**
     * Posts the caller's body under signetService/signet, the prefix shared by the other
     * signetService calls, including the multipart v3 upload.
     */
    @POST("signetService/signet/addSignetPurview")
    Observable<ObjBean<String>> addSignetPurview(@Body RequestBody body);

    //请求预览合同接口
    @POST("filePreview")
    Observable<ObjBean<String>> filePreview(@Body RequestBody body);

    //修改企业分类
    @Headers({"Content-Type: application/json"})
    @PUT("enterpriseService/enterprise/updateEnterpriseTradeTypeByEnterpriseId")
    Observable<ObjBean<String>> updateEnterpriseTradeTypeByEnterpriseId(@Body RequestBody body);

    /**
     * A plain POST, so the caller sets the media type, unlike the PUT updateEnterprise, which
     * forces JSON.
     */
    @POST("enterpriseService/enterprise/addEnterprise")
    Observable<ObjBean<String>> addEnterprise(@Body RequestBody body);

    //删除印章
    @HTTP(method = "DELETE", path = "signetService/signet/deleteSignetBySignetId", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> deleteSignetBySignetId(@Body RequestBody body);

    //查询企业可用套餐剩余数
    @POST("comboService/combo/getComboSurplus")
    Observable<ObjBean<String>> getComboSurplus(@Body RequestBody body);

    /**
     * A POST under userService/user that carries the checked value in the body rather than the
     * URL.
     */
    @POST("userService/user/checkEmail")
    Observable<ObjBean<String>> checkEmail(@Body RequestBody body);

    //微信APP支付
    @POST("wxPayService/wxPay/appPay")
    Observable<ObjBean<String>> appPay(@Body RequestBody body);

    //上传图片生成印章接口
    @POST("signetService/signet/v3/pictureGenerateSignet")
    @Multipart
    Observable<ObjBean<String>> pictureGenerateSignet(@Query(value = "keySign") String keySign, @Part MultipartBody.Part file);

    //退出企业
    @HTTP(method = "DELETE", path = "userEnterpriseService/userEnterprise/deleteUserEnterprise", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Observable<ObjBean<String>> deleteUserEnterprise(@Body RequestBody body);

    /**
     * Paired with findComboBuyNote under comboService/combo; only the last path segment differs.
     */
    @POST("comboService/combo/findComboUseNoteList")
    Observable<ObjBean<String>> findComboUseNoteList(@Body RequestBody body);

    @POST("comboService/combo/findComboBuyNote")
    Observable<ObjBean<String>> findComboBuyNote(@Body RequestBody body);

    /**
     * The only call under feedbackService/feedback; the userAdviceService calls above use a
     * separate prefix.
     */
    @POST("feedbackService/feedback/addFeedback")
    Observable<ObjBean<String>> addFeedback(@Body RequestBody body);

    /**
     * A POST lookup, so the id travels in the body rather than the URL.
     */
    @POST("enterpriseService/enterprise/selectEnterpriseById")
    Observable<ObjBean<String>> selectEnterpriseById(@Body RequestBody body);

    /**
     * The upper-case path segment is sent exactly as written; this is a PUT with the JSON header,
     * like updateEnterprise.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("enterpriseService/enterprise/ReAuthentication")
    Observable<ObjBean<String>> ReAuthentication(@Body RequestBody body);

    /**
     * A POST with a caller-built body and no added JSON header.
     */
    @POST("enterpriseService/enterprise/updateLegalPerson")
    Observable<ObjBean<String>> updateLegalPerson(@Body RequestBody body);

    //获取二级类
    @POST("tradeService/tradeType/findTradeTypeListByFirstLevel")
    Observable<ObjBean<String>> findTradeTypeListByFirstLevel();

    /**
     * Takes a body, unlike findTradeTypeListByFirstLevel just above, which posts with no
     * parameters and so sends an empty body.
     */
    @POST("tradeService/tradeType/findTradeTypeListByCode")
    Observable<ObjBean<String>> findTradeTypeListByCode(@Body RequestBody body);

    //获取印章列表
    @POST("signetService/signet/listSignetByEnterpriseId")
    Observable<ObjBean<String>> listSignetByEnterpriseId(@Body RequestBody body);

    /**
     * A multipart POST: keySign goes into the URL query, and the single file part carries its own
     * name and headers, since Retrofit forbids a part name on MultipartBody.Part parameters.
     */
    @POST("enterpriseService/enterprise/legalPersonHandleEnterprise")
    @Multipart
    Observable<ObjBean<String>> legalPersonHandleEnterprise(@Query(value = "keySign") String keySign, @Part MultipartBody.Part file);

    /**
     * Same shape as legalPersonHandleEnterprise: a keySign query value plus one self-named file
     * part.
     */
    @POST("enterpriseService/enterprise/newLegalPersonAgree")
    @Multipart
    Observable<ObjBean<String>> newLegalPersonAgree(@Query(value = "keySign") String keySign, @Part MultipartBody.Part file);

    //修改印章
    @Headers({"Content-Type: application/json"})
    @PUT("signetService/signet/updateSignet")
    Observable<ObjBean<String>> updateSignet(@Body RequestBody body);

    /**
     * A POST lookup whose key travels in the body, never in the URL.
     */
    @POST("userService/user/getUserByMobileOrEmail")
    Observable<ObjBean<String>> getUserByMobileOrEmail(@Body RequestBody body);

    @POST("signetService/signet/bindUserAndSignet")
    Observable<ObjBean<String>> bindUserAndSignet(@Body RequestBody body);

    @POST("enterpriseService/enterprise/cancellation")
    Observable<ObjBean<String>> cancellation(@Body RequestBody body);

    /**
     * A PUT with the JSON header, which overrides the caller's media type, as in updateSignet.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("signetService/signet/updateTheDefaultBySignetIdAndUserId")
    Observable<ObjBean<String>> updateTheDefaultBySignetIdAndUserId(@Body RequestBody body);

    //删除模板
    @POST("contractService/contract/deleteContractDraftBox")
    Observable<ObjBean<String>> deleteContractDraftBox(@Body RequestBody body);

    //根据用户id获取其所拥有的印章列表
    @POST("signetService/signet/findSignetListByUserId")
    Observable<ObjBean<String>> findSignetListByUserId(@Body RequestBody body);

    //获取印章所有信息
    @POST("signetService/signet/findSignetFileBySignetId")
    Observable<ObjBean<String>> findSignetFileBySignetId(@Body RequestBody body);

    //获取模板草稿列表
    @POST("contractService/contract/listContractDraftBox")
    Observable<ObjBean<String>> listContractDraftBox(@Body RequestBody body);
}
