package unnamed;

import com.example.module_contract.bean.ContractItemBean;

import java.util.ArrayList;

import io.reactivex.z;

/**
 * Every method takes its request as one String; String results are left for callers to parse, and
 * Boolean results carry only a flag.
 */
public interface ContractApi2 {
    z<String> selectLinkmanPageByUserId(String body);

    z<Boolean> setUpSignMember(String body);

    /**
     * 通过id查询用户
     */
    z<String> findUserInfoById(String id);

    z<Boolean> processContractRemark(String body);

    /**
     * 二维码扫码加入企业
     */
    z<Boolean> scanCodeJoinEnterprise(String body);


    /**
     * 查询合同备忘录
     */
    z<String> findContractMemo(String body);


    z<Boolean> addContractTemplate2(String body);

    /**
     * 查询备忘录列表
     */
    z<String> findContractMemoList(String body);

    z<String> findQrCodeInfo(String body);

    /**
     * 查询用户的印章列表
     */
    z<String> findSignetListByUserId(String body);

    /**
     * 查询印章地址列表
     */
    z<String> listContractSignetAddress(String body);

    /**
     * 绑定印章
     */
    z<Boolean> bindUserAndSignet(String body);

    /**
     * 查询印章地址列表(创建人使用印章)
     */
    z<String> findContractSignetAddressCreatorListByContractId(String body);

    /**
     * 设置合同签章地址
     */
    z<Boolean> setUpContractSignetAddress(String body);

    /**
     * 查询印章地址列表(签署人使用印章)
     */
    z<String> findContractSignetAddressSignerListByContractId(String body);

    /**
     * 查询印章地址列表
     */
    z<String> findContractSignetAddressByContractIdAndUserId(String body);
    /**
     * 将合同移入分类
     */
    z<Boolean> contractMove(String body);

    /**
     * This is separate from contractMove above; both take the same kind of body, so callers must
     * pick the right one.
     */
    z<Boolean> moveContractsToAnotherSort(String body);

    /**
     * 查询分类列表
     */
    z<String> findSortListByUserId(String body);

    /**
     * 删除分类合同的接口
     */
    z<Boolean> deleteSortContract(String body);

    z<String> getUserByMobileOrEmail(String body);

    /**
     * Login credentials go through the same single-String form as every other request.
     */
    z<String> login(String param);

    /**
     * 添加分类的接口
     */
    z<Boolean> addSort(String param);

    z<String> findSortContractListByUserIdAndSortId(String param);

    z<String> findUrl(String data);

    z<Boolean> seal(String param);

    z<Boolean> sendApplyingToJoinEnterprise(String param);

    z<Boolean> deleteProductPreview(String param);


    /**
     * T is an ordinary String parameter here, not a type parameter.
     */
    z<String> findContractOrTemplateFileUrl(String T);

    z<String> filePreview(String param);

    z<String> secondList(String params);

    z<Boolean> setUpCheckerAndSigner(String param);

    z<String> findContractSignCheckerListByContractId(String param);


    z<String> findCheckerListByEnterpriseId(String param);

    z<String> findContractSignSignerListByContractId(String param);

    z<String> findContractCreatorCheckerListByContractId(String param);

    z<String> findContractCreatorSignerListByContractId(String param);

    z<Boolean> deleteSort(String param);

    z<String> saveAsContractCancellationStatement(String param);

    z<String> findContractFileByContractId(String param);

    z<Boolean> updateContract(String body);

    z<String> fileTemplatePreview(String body);

    /**
     * Calls ending in Signing and those ending in ListByContractId all read a contract id from the
     * String body.
     */
    z<String> initiateSigning(String body);

    z<String> reissueInitiateSigning(String body);

    /**
     * 查找签字人列表通过enterpriseId
     */
    z<String> findSignerListByEnterpriseId(String body);


    /**
     * 查找托管人列表通过enterpriseId
     */
    z<String> findCustodianListByEnterpriseId(String body);

    /**
     * 删除合同
     */
    z<Boolean> deleteContractByContractId(String body);


    z<String> checkCa(String body);

    /**
     * 查找企业组织成员列表树通过ParentId
     */
    z<String> findMemberInfoListByParentId(String body);


    /**
     * 合同转为模板
     */
    z<Boolean> saveAsTemplate(String body);

    /**
     * This is the only method that takes no argument and the only one typed with a parsed list of
     * ContractItemBean.
     */
    z<ArrayList<ContractItemBean>> loadMore();

    z<Boolean> recallContract(String body);

    z<Boolean> urgeToHandle(String body);

    z<Boolean> contractRemindServiceadd(String body);

    z<String> findCertificatePath(String body);

    z<Boolean> invite(String body);

    z<String> listCheckerListAndSigner(String body);

    /**
     * 根据合同id获取合同的基本信息
     */
    z<String> findContractByContractId(String body);

    z<String> listContractRoleFlow(String body);
}
