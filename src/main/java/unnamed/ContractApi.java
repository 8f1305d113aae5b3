/*
 * Declares HTTP endpoints as a Retrofit service interface, and Retrofit generates its
 * implementation at runtime. Every method takes one okhttp3 RequestBody that the caller has
 * already built, and returns an RxJava Observable of ObjBean<String>. The caller therefore chooses
 * the request bytes entirely, and the reply is turned into an ObjBean by whatever converter the
 * Retrofit instance uses. No method shares state with another, and each subscription to a returned
 * Observable issues its own request.
 */
package unnamed;

import me.goldze.mvvmhabit.base.bean.ObjBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ContractApi {

    //模板大全模板预览
    @POST("fileTemplatePreview")
    io.reactivex.Observable<ObjBean<String>> fileTemplatePreview(@Body RequestBody body);
    //删除我的中的合同
    @HTTP(method = "DELETE", path = "contractService/contract/deleteContractByContractId", hasBody = true)
    @Headers({"Content-Type: application/json"})
    io.reactivex.Observable<ObjBean<String>> deleteContractByContractId(@Body RequestBody body);
    //签署流程查看
    @POST("contractService/contract/v3/listContractRoleFlow")
    io.reactivex.Observable<ObjBean<String>> listContractRoleFlow(@Body RequestBody body);
    //催办
    @POST("contractService/contract/urgeToHandle")
    io.reactivex.Observable<ObjBean<String>> urgeToHandle(@Body RequestBody body);

    //查看合同印章详情
    @POST("contractService/contract/v3/listContractSignetAddress")
    io.reactivex.Observable<ObjBean<String>> listContractSignetAddress(@Body RequestBody body);

    //另存为合同作废声明
    @POST("contractService/contract/saveAsContractCancellationStatement")
    io.reactivex.Observable<ObjBean<String>> saveAsContractCancellationStatement(@Body RequestBody body);


    //查询指定印章类型、根据企业用户、自然人用户，印章类型查询
    @POST("signetService/signet/findSignetListByUserId")
    io.reactivex.Observable<ObjBean<String>> findSignetListByUserId(@Body RequestBody body);

    //根据合同状态 印章类型 查询合同印章
    @POST("contractService/contract/v3/listContractSignetAddress")
    io.reactivex.Observable<ObjBean<String>> findContractSignetAddressByContractIdAndUserId(@Body RequestBody body);

    //为签章添加签章位置通用
    @POST("contractService/contract/v3/setUpContractSignetAddress")
    io.reactivex.Observable<ObjBean<String>> setUpContractSignetAddress(@Body RequestBody body);

    //查询合同备忘列表
    @POST("accountHomePage/function/findContractMemoList")
    io.reactivex.Observable<ObjBean<String>> findContractMemoList(@Body RequestBody body);

    //重新发起签署
    @POST("v3/reissueInitiateSigning")
    io.reactivex.Observable<ObjBean<String>> reissueInitiateSigning(@Body RequestBody body);

    //查看合同详情
    @Headers({"Content-Type: application/json"})
    @POST("contractService/contract/v3/findContractByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractByContractId(@Body RequestBody body);

    //处理合同备注
    @POST("contractService/contract/processContractRemark")
    io.reactivex.Observable<ObjBean<String>>  processContractRemark(@Body RequestBody body);

    //编辑
    @Headers({"Content-Type: application/json"})
    @PUT("contractService/contract/updateContract")
    io.reactivex.Observable<ObjBean<String>>  updateContract(@Body RequestBody body);

    //删除模板
    @Headers({"Content-Type: application/json"})
    @POST("deleteProductPreview")
    io.reactivex.Observable<ObjBean<String>>  deleteProductPreview(@Body RequestBody body);

    //文件预览
    @POST("filePreview")
    io.reactivex.Observable<ObjBean<String>>  filePreview(@Body RequestBody body);

    //撤回审核
    @POST("contractService/contract/recallContract")
    io.reactivex.Observable<ObjBean<String>>  recallContract(@Body RequestBody body);
    //新建合同
    @Headers({"Content-Type: application/json"})
    @POST("addContractTemplate")
    io.reactivex.Observable<ObjBean<String>>  addContractTemplate2(@Body RequestBody body);
    ///新增合同提醒
    @Headers({"Content-Type: application/json"})
    @POST("contractRemindService/add")
    io.reactivex.Observable<ObjBean<String>>  contractRemindServiceadd(@Body RequestBody body);
    ///合同提醒二级列表
    @Headers({"Content-Type: application/json"})
    @POST("contractRemindService/secondList")
    io.reactivex.Observable<ObjBean<String>>  secondList(@Body RequestBody body);

    //查询签约方印章位置
    @POST("contractService/contract/findContractSignetAddressSignerListByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractSignetAddressSignerListByContractId(@Body RequestBody body);

    //查询发起方印章位置
    @POST("contractService/contract/findContractSignetAddressCreatorListByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractSignetAddressCreatorListByContractId(@Body RequestBody body);

    //查询签约人员
    @POST("contractSignerService/contractSigner/findContractCreatorSignerListByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractCreatorSignerListByContractId(@Body RequestBody body);
    ///获取用户信息
    @POST("userService/user/findUserInfoById")
    io.reactivex.Observable<ObjBean<String>> findUserInfoById(@Body RequestBody body);

    //查询企业签约人
    @POST("userEnterpriseService/userEnterprise/findSignerListByEnterpriseId")
    io.reactivex.Observable<ObjBean<String>> findSignerListByEnterpriseId(@Body RequestBody body);
    //查询签约人用户
    @POST("contractSignerService/contractSigner/findContractSignSignerListByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractSignSignerListByContractId(@Body RequestBody body);

    //查询审核人
    @POST("contractCheckerService/contractChecker/findContractCreatorCheckerListByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractCreatorCheckerListByContractId(@Body RequestBody body);
    //查询企业审核人
    @POST("userEnterpriseService/userEnterprise/findCheckerListByEnterpriseId")
    io.reactivex.Observable<ObjBean<String>> findCheckerListByEnterpriseId(@Body RequestBody body);
    //查询审核人用户
    @POST("contractCheckerService/contractChecker/findContractSignCheckerListByContractId")
    io.reactivex.Observable<ObjBean<String>> findContractSignCheckerListByContractId(@Body RequestBody body);

    ///查询证书路径
    @Headers({"Content-Type: application/json"})
    @POST("contractCertificate/v3/findCertificatePath")
    io.reactivex.Observable<ObjBean<String>> findCertificatePath(@Body RequestBody body);

    //删除文件夹中的合同
    @HTTP(method = "DELETE", path = "sortContractService/sortContract/deleteSortContract", hasBody = true)
    @Headers({"Content-Type: application/json"})
    io.reactivex.Observable<ObjBean<String>>  deleteSortContract(@Body RequestBody body);
    ///删除文件夹
    @HTTP(method = "DELETE", path = "sortService/sort/deleteSort", hasBody = true)
    @Headers({"Content-Type: application/json"})
    io.reactivex.Observable<ObjBean<String>>  deleteSort(@Body RequestBody body);
    ///根据用户ID查询用户全部文件夹
    @POST("sortService/sort/v3/findSortListByUserId")
    io.reactivex.Observable<ObjBean<String>>  findSortListByUserId(@Body RequestBody body);
    ///查询企业保管人列表
    @POST("userEnterpriseService/userEnterprise/findCustodianListByEnterpriseId")
    io.reactivex.Observable<ObjBean<String>>  findCustodianListByEnterpriseId(@Body RequestBody body);
    ///查询二维码信息
    @POST("scanService/scan/findQrCodeInfo")
    io.reactivex.Observable<ObjBean<String>>  findQrCodeInfo(@Body RequestBody body);
    ///移动合同
    @POST("contractService/contract/v3/contractMove")
    io.reactivex.Observable<ObjBean<String>>  contractMove(@Body RequestBody body);
    ///绑定印章
    @POST("signetService/signet/bindUserAndSignet")
    io.reactivex.Observable<ObjBean<String>>  bindUserAndSignet(@Body RequestBody body);
    ///企业内的某个签约人申请加入企业
    @POST("userEnterpriseService/userEnterprise/sendApplyingToJoinEnterprise")
    io.reactivex.Observable<ObjBean<String>>  sendApplyingToJoinEnterprise(@Body RequestBody body);
    ///扫码加入企业
    @POST("userEnterpriseService/userEnterprise/scanCodeJoinEnterprise")
    io.reactivex.Observable<ObjBean<String>>  scanCodeJoinEnterprise(@Body RequestBody body);
    ///查询成员信息
    @POST("contractService/contract/findMemberInfoListByParentId")
    io.reactivex.Observable<ObjBean<String>>  findMemberInfoListByParentId(@Body RequestBody body);
    ///查询合同备忘
    @POST("contractService/contract/findContractMemo")
    io.reactivex.Observable<ObjBean<String>>  findContractMemo(@Body RequestBody body);
    //根据文件信息查询文件文件路径
    @POST("findContractOrTemplateFileUrl")
    io.reactivex.Observable<ObjBean<String>>  findContractOrTemplateFileUrl(@Body RequestBody body);
        ///登录
    @POST("logService/log/login")
    io.reactivex.Observable<ObjBean<String>> login(@Body okhttp3.RequestBody requestBody);
    //新建文件夹
    @POST("sortService/sort/addSort")
    io.reactivex.Observable<ObjBean<String>>  addSort(@Body okhttp3.RequestBody requestBody);

    //创建联系人邀请
    @POST("infoInviteService/invite")
    io.reactivex.Observable<ObjBean<String>>  invite(@Body okhttp3.RequestBody requestBody);

    @POST("contractService/contract/findContractFileByContractId")
    io.reactivex.Observable<ObjBean<String>>  findContractFileByContractId(@Body okhttp3.RequestBody requestBody);
    /**
     * The forced JSON Content-Type overrides the media type of requestBody. A body built with
     * another type is still labelled JSON, but its bytes are not changed.
     */
    @Headers({"Content-Type: application/json"})
    @POST("saveAsTemplate")
    io.reactivex.Observable<ObjBean<String>> saveAsTemplate(@Body okhttp3.RequestBody requestBody);
    //获取链接
    @POST("infoInviteService/findUrl")
    io.reactivex.Observable<ObjBean<String>>  findUrl(@Body okhttp3.RequestBody requestBody);
    //签章处理
    @POST("contractService/contract/v3/seal")
    io.reactivex.Observable<ObjBean<String>>  seal(@Body okhttp3.RequestBody requestBody);
    //CA校验
    @POST("contractService/contract/checkCa")
    io.reactivex.Observable<ObjBean<String>> checkCa(@Body okhttp3.RequestBody requestBody);
    /**
     * The interface adds no query or path parameter here, so the RequestBody alone has to carry
     * the mobile number or email being looked up.
     */
    @POST("userService/user/getUserByMobileOrEmail")
    io.reactivex.Observable<ObjBean<String>> getUserByMobileOrEmail(@Body okhttp3.RequestBody requestBody);

    /**
     * The interface sets no call order between this endpoint, listCheckerListAndSigner and
     * initiateSigning. Any order the server expects is not enforced here.
     */
    @POST("contractService/contract/v3/setUpCheckerAndSigner")
    io.reactivex.Observable<ObjBean<String>> setUpCheckerAndSigner(@Body okhttp3.RequestBody requestBody);

    //查询审核人和签约人
    @POST("contractService/contract/v3/listCheckerListAndSigner")
    io.reactivex.Observable<ObjBean<String>> listCheckerListAndSigner(@Body okhttp3.RequestBody requestBody);

    //                   设置合同方
    @POST("contractService/contract/v3/setUpSignMember")
    io.reactivex.Observable<ObjBean<String>>  setUpSignMember(@Body okhttp3.RequestBody requestBody);
    @POST("sortContractService/sortContract/v3/findSortContractListByUserIdAndSortId")
    io.reactivex.Observable<ObjBean<String>>  findSortContractListByUserIdAndSortId(@Body okhttp3.RequestBody requestBody);

    //发起签署
    @POST("contractService/contract/v3/initiateSigning")
    io.reactivex.Observable<ObjBean<String>> initiateSigning(@Body okhttp3.RequestBody requestBody);

    //查询登录人联系人
    @POST("linkmanService/linkman/selectLinkmanPageByUserId")
    io.reactivex.Observable<ObjBean<String>>  selectLinkmanPageByUserId(@Body okhttp3.RequestBody requestBody);

    //移动合同到其他文件夹
    @Headers({"Content-Type: application/json"})
    @PUT("sortContractService/sortContract/moveContractsToAnotherSort")
    io.reactivex.Observable<ObjBean<String>> moveContractsToAnotherSort(@Body okhttp3.RequestBody requestBody);
}
