/*
 * Acts as one shared access point for the contract module's server calls: each ContractApi2 method
 * here hands its JSON string argument (or nothing, for loadMore) straight to the remote source and
 * returns that source's Observable as is. The single instance is created lazily by getInstance
 * from the sources passed on the first creating call, and it is kept until destroyInstance clears
 * the reference. No mapping, caching, retry or scheduling happens in this class, so threading and
 * error behaviour are whatever the remote source's Observables provide.
 */
package unnamed;

import com.example.module_contract.bean.ContractItemBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.data.LocalDataSource;

/**
 * Implements ContractApi2 by delegation, so code written against that interface can be handed this
 * repository in place of the remote source itself.
 */
public class ContractRepository extends me.goldze.mvvmhabit.base.BaseModel implements ContractApi2, LocalDataSource {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed repository; the double-checked locking depends on this.
     */
    private volatile static ContractRepository INSTANCE = null;
    /**
     * Target of every delegating method below; fixed for the life of this instance.
     */
    private final ContractApi2 remoteSource;
    /**
     * Set once in the constructor and held next to the remote source.
     */
    private final LocalDataSource localSource;

    // Prevent direct instantiation.
    private ContractRepository(ContractApi2 remoteSource, LocalDataSource localSource){
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    /**
     * Drops only the shared reference: the next getInstance call builds a new repository from the
     * sources it is given, while callers already holding the old instance keep using it and its
     * remote source.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Only the arguments of the call that actually creates the instance take effect; later calls
     * return the existing repository and ignore their arguments, even when different sources are
     * passed. The outer check skips locking once an instance exists, and the inner check under the
     * class lock stops two threads that both saw null from each creating one.
     */
    public static ContractRepository getInstance(ContractApi2 remoteSource, LocalDataSource localSource) {
        if (INSTANCE == null) {
            synchronized (ContractRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ContractRepository(remoteSource, localSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Like every override below, this adds no behaviour of its own: the Observable, its emissions
     * and its errors come straight from the remote source.
     */
    @Override
    public io.reactivex.Observable<Boolean> addContractTemplate2(String json2) {
        // The parameter is named json2, but it is forwarded exactly like the json arguments of the
        // other methods.
        return remoteSource.addContractTemplate2(json2);
    }

    @Override
    public io.reactivex.Observable<Boolean> addSort(String json) {
        return remoteSource.addSort(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> bindUserAndSignet(String json) {
        return remoteSource.bindUserAndSignet(json);
    }

    /**
     * String results such as this one are passed through raw; no parsing into beans happens in
     * this class.
     */
    @Override
    public io.reactivex.Observable<String> checkCa(String json) {
        return remoteSource.checkCa(json);
    }

    /**
     * This call and moveContractsToAnotherSort reach separate remote methods; nothing here links
     * or orders them.
     */
    @Override
    public io.reactivex.Observable<Boolean> contractMove(String json) {
        return remoteSource.contractMove(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> contractRemindServiceadd(String json) {
        return remoteSource.contractRemindServiceadd(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> deleteContractByContractId(String json) {
        return remoteSource.deleteContractByContractId(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> deleteProductPreview(String json) {
        return remoteSource.deleteProductPreview(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> deleteSort(String json) {
        return remoteSource.deleteSort(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> deleteSortContract(String json) {
        return remoteSource.deleteSortContract(json);
    }

    /**
     * filePreview and fileTemplatePreview take the same kind of JSON argument yet go to different
     * remote methods.
     */
    @Override
    public io.reactivex.Observable<String> filePreview(String json) {
        return remoteSource.filePreview(json);
    }

    @Override
    public io.reactivex.Observable<String> fileTemplatePreview(String json) {
        return remoteSource.fileTemplatePreview(json);
    }

    @Override
    public io.reactivex.Observable<String> findCertificatePath(String json) {
        return remoteSource.findCertificatePath(json);
    }

    @Override
    public io.reactivex.Observable<String> findCheckerListByEnterpriseId(String json) {
        return remoteSource.findCheckerListByEnterpriseId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractByContractId(String json) {
        return remoteSource.findContractByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractCreatorCheckerListByContractId(String json) {
        return remoteSource.findContractCreatorCheckerListByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractCreatorSignerListByContractId(String json) {
        return remoteSource.findContractCreatorSignerListByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractFileByContractId(String json) {
        return remoteSource.findContractFileByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractMemo(String json) {
        return remoteSource.findContractMemo(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractMemoList(String json) {
        return remoteSource.findContractMemoList(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractOrTemplateFileUrl(String json) {
        return remoteSource.findContractOrTemplateFileUrl(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractSignCheckerListByContractId(String json) {
        return remoteSource.findContractSignCheckerListByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractSignSignerListByContractId(String json) {
        return remoteSource.findContractSignSignerListByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractSignetAddressByContractIdAndUserId(String json) {
        return remoteSource.findContractSignetAddressByContractIdAndUserId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractSignetAddressCreatorListByContractId(String json) {
        return remoteSource.findContractSignetAddressCreatorListByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findContractSignetAddressSignerListByContractId(String json) {
        return remoteSource.findContractSignetAddressSignerListByContractId(json);
    }

    @Override
    public io.reactivex.Observable<String> findCustodianListByEnterpriseId(String json) {
        return remoteSource.findCustodianListByEnterpriseId(json);
    }

    @Override
    public io.reactivex.Observable<String> findMemberInfoListByParentId(String json) {
        return remoteSource.findMemberInfoListByParentId(json);
    }

    @Override
    public io.reactivex.Observable<String> findQrCodeInfo(String json) {
        return remoteSource.findQrCodeInfo(json);
    }

    @Override
    public io.reactivex.Observable<String> findSignerListByEnterpriseId(String json) {
        return remoteSource.findSignerListByEnterpriseId(json);
    }

    @Override
    public io.reactivex.Observable<String> findSignetListByUserId(String json) {
        return remoteSource.findSignetListByUserId(json);
    }

    @Override
    public io.reactivex.Observable<String> findSortContractListByUserIdAndSortId(String json) {
        return remoteSource.findSortContractListByUserIdAndSortId(json);
    }

    @Override
    public io.reactivex.Observable<String> findSortListByUserId(String json) {
        return remoteSource.findSortListByUserId(json);
    }

    @Override
    public io.reactivex.Observable<String> findUrl(String json) {
        return remoteSource.findUrl(json);
    }

    @Override
    public io.reactivex.Observable<String> findUserInfoById(String json) {
        return remoteSource.findUserInfoById(json);
    }

    @Override
    public io.reactivex.Observable<String> getUserByMobileOrEmail(String json) {
        return remoteSource.getUserByMobileOrEmail(json);
    }

    /**
     * initiateSigning and reissueInitiateSigning are independent pass-throughs; this class keeps
     * no signing state between them.
     */
    @Override
    public io.reactivex.Observable<String> initiateSigning(String json) {
        return remoteSource.initiateSigning(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> invite(String json) {
        return remoteSource.invite(json);
    }

    @Override
    public io.reactivex.Observable<String> listCheckerListAndSigner(String json) {
        return remoteSource.listCheckerListAndSigner(json);
    }

    @Override
    public io.reactivex.Observable<String> listContractRoleFlow(String json) {
        return remoteSource.listContractRoleFlow(json);
    }

    @Override
    public io.reactivex.Observable<String> listContractSignetAddress(String json) {
        return remoteSource.listContractSignetAddress(json);
    }

    /**
     * The only forwarded call that takes no argument and the only one typed with ContractItemBean,
     * emitting a whole ArrayList per item; no paging position is kept in this class.
     */
    @Override
    public io.reactivex.Observable<ArrayList<ContractItemBean>> loadMore() {
        return remoteSource.loadMore();
    }

    @Override
    public io.reactivex.Observable<String> login(String json) {
        return remoteSource.login(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> moveContractsToAnotherSort(String json) {
        return remoteSource.moveContractsToAnotherSort(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> processContractRemark(String json) {
        return remoteSource.processContractRemark(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> recallContract(String json) {
        return remoteSource.recallContract(json);
    }

    @Override
    public io.reactivex.Observable<String> reissueInitiateSigning(String json) {
        return remoteSource.reissueInitiateSigning(json);
    }

    @Override
    public io.reactivex.Observable<String> saveAsContractCancellationStatement(String json) {
        return remoteSource.saveAsContractCancellationStatement(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> saveAsTemplate(String json) {
        return remoteSource.saveAsTemplate(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> scanCodeJoinEnterprise(String json) {
        return remoteSource.scanCodeJoinEnterprise(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> seal(String json) {
        return remoteSource.seal(json);
    }

    @Override
    public io.reactivex.Observable<String> secondList(String json) {
        return remoteSource.secondList(json);
    }

    @Override
    public io.reactivex.Observable<String> selectLinkmanPageByUserId(String json) {
        return remoteSource.selectLinkmanPageByUserId(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> sendApplyingToJoinEnterprise(String json) {
        return remoteSource.sendApplyingToJoinEnterprise(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> setUpCheckerAndSigner(String json) {
        return remoteSource.setUpCheckerAndSigner(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> setUpContractSignetAddress(String json) {
        return remoteSource.setUpContractSignetAddress(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> setUpSignMember(String json) {
        return remoteSource.setUpSignMember(json);
    }

    /**
     * Boolean results, as here and in the other update, delete and set-up calls, are emitted as
     * the remote source produces them; this class neither checks nor transforms the flag.
     */
    @Override
    public io.reactivex.Observable<Boolean> updateContract(String json) {
        return remoteSource.updateContract(json);
    }

    @Override
    public io.reactivex.Observable<Boolean> urgeToHandle(String json) {
        return remoteSource.urgeToHandle(json);
    }
}
