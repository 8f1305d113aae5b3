/*
 * Declares the contract module's remote operations as RxJava Observables: every method except
 * loadMore takes one String argument and emits either a String, left for the caller to parse, or a
 * Boolean. loadMore takes no argument and emits a typed ArrayList of ContractItemBean. The
 * operations cover linkmen, signets and signet addresses, sorts and sorted contracts, checkers and
 * signers, memos, file previews and contract lifecycle steps such as signing, recall and deletion.
 * Nothing in the interface orders the calls; each Observable stands on its own.
 */
package unnamed;

import com.example.module_contract.bean.ContractItemBean;

import java.util.ArrayList;

import io.reactivex.Observable;

public interface ContractApi2 {
    /**
     * Emits the raw response as a String; the caller has to parse it.
     */
    Observable<String> selectLinkmanPageByUserId(String body);

    /**
     * Emits a Boolean instead of response text, like the other set-up and bind calls.
     */
    Observable<Boolean> setUpSignMember(String body);

    /**
     * 通过id查询用户
     */
    Observable<String> findUserInfoById(String id);

    Observable<Boolean> processContractRemark(String body);

    /**
     * 二维码扫码加入企业
     */
    Observable<Boolean> scanCodeJoinEnterprise(String body);


    /**
     * 查询合同备忘录
     */
    Observable<String> findContractMemo(String body);


    Observable<Boolean> addContractTemplate2(String body);

    /**
     * 查询备忘录列表
     */
    Observable<String> findContractMemoList(String body);

    Observable<String> findQrCodeInfo(String body);

    /**
     * 查询用户的印章列表
     */
    Observable<String> findSignetListByUserId(String body);

    /**
     * 查询印章地址列表
     */
    Observable<String> listContractSignetAddress(String body);

    /**
     * 绑定印章
     */
    Observable<Boolean> bindUserAndSignet(String body);

    /**
     * 查询印章地址列表(创建人使用印章)
     */
    Observable<String> findContractSignetAddressCreatorListByContractId(String body);

    /**
     * 设置合同签章地址
     */
    Observable<Boolean> setUpContractSignetAddress(String body);

    /**
     * 查询印章地址列表(签署人使用印章)
     */
    Observable<String> findContractSignetAddressSignerListByContractId(String body);

    /**
     * 查询印章地址列表
     */
    Observable<String> findContractSignetAddressByContractIdAndUserId(String body);
    /**
     * 将合同移入分类
     */
    Observable<Boolean> contractMove(String body);

    Observable<Boolean> moveContractsToAnotherSort(String body);

    /**
     * 查询分类列表
     */
    Observable<String> findSortListByUserId(String body);

    /**
     * 删除分类合同的接口
     */
    Observable<Boolean> deleteSortContract(String body);

    Observable<String> getUserByMobileOrEmail(String body);

    Observable<String> login(String param);

    /**
     * 添加分类的接口
     */
    Observable<Boolean> addSort(String param);

    Observable<String> findSortContractListByUserIdAndSortId(String param);

    Observable<String> findUrl(String data);

    Observable<Boolean> seal(String param);

    Observable<Boolean> sendApplyingToJoinEnterprise(String param);

    Observable<Boolean> deleteProductPreview(String param);


    /**
     * The parameter is named T but is an ordinary String, not a type parameter.
     */
    Observable<String> findContractOrTemplateFileUrl(String T);

    Observable<String> filePreview(String param);

    Observable<String> secondList(String params);

    Observable<Boolean> setUpCheckerAndSigner(String param);

    Observable<String> findContractSignCheckerListByContractId(String param);


    Observable<String> findCheckerListByEnterpriseId(String param);

    Observable<String> findContractSignSignerListByContractId(String param);

    Observable<String> findContractCreatorCheckerListByContractId(String param);

    Observable<String> findContractCreatorSignerListByContractId(String param);

    Observable<Boolean> deleteSort(String param);

    Observable<String> saveAsContractCancellationStatement(String param);

    Observable<String> findContractFileByContractId(String param);

    Observable<Boolean> updateContract(String body);

    Observable<String> fileTemplatePreview(String body);

    /**
     * initiateSigning and reissueInitiateSigning have the same shape: a String body in, response
     * text out.
     */
    Observable<String> initiateSigning(String body);

    Observable<String> reissueInitiateSigning(String body);

    /**
     * 查找签字人列表通过enterpriseId
     */
    Observable<String> findSignerListByEnterpriseId(String body);


    /**
     * 查找托管人列表通过enterpriseId
     */
    Observable<String> findCustodianListByEnterpriseId(String body);

    /**
     * 删除合同
     */
    Observable<Boolean> deleteContractByContractId(String body);


    /**
     * Emits response text, so any check result must be read from the String.
     */
    Observable<String> checkCa(String body);

    /**
     * 查找企业组织成员列表树通过ParentId
     */
    Observable<String> findMemberInfoListByParentId(String body);


    /**
     * 合同转为模板
     */
    Observable<Boolean> saveAsTemplate(String body);

    /**
     * The only method with no argument and a typed result, so the list it emits needs no String
     * parsing.
     */
    Observable<ArrayList<ContractItemBean>> loadMore();

    Observable<Boolean> recallContract(String body);

    Observable<Boolean> urgeToHandle(String body);

    Observable<Boolean> contractRemindServiceadd(String body);

    Observable<String> findCertificatePath(String body);

    Observable<Boolean> invite(String body);

    Observable<String> listCheckerListAndSigner(String body);

    /**
     * 根据合同id获取合同的基本信息
     */
    Observable<String> findContractByContractId(String body);

    /**
     * Emits the role flow as response text for the caller to parse.
     */
    Observable<String> listContractRoleFlow(String body);
}
