package unnamed;

import com.example.module_contract.bean.ContractItemBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.data.LocalDataSource;

/**
 * Repository facade for the contract module: every ContractApi2 call is delegated unchanged to the
 * remote source, and the local source is held but never read by any method here.
 */
public class ContractRepository extends me.goldze.mvvmhabit.base.BaseModel implements ContractApi2, LocalDataSource {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static ContractRepository INSTANCE = null;
    private final ContractApi2 remoteSource;
    private final LocalDataSource localSource;

    // Prevent direct instantiation.
    private ContractRepository(ContractApi2 remoteSource, LocalDataSource localSource){
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    /**
     * Clears the singleton without synchronization; the next getInstance call builds a fresh
     * instance from whatever sources it is given then.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Arguments are used only on the first call after startup or after destroyInstance; later
     * calls return the existing instance and ignore the sources passed in.
     */
    public static ContractRepository getInstance(ContractApi2 remoteSource, LocalDataSource localSource) {
        // First unlocked check keeps the common path free of locking once the instance exists.
        if (INSTANCE == null) {
            synchronized (ContractRepository.class) {
                // Second check under the class lock stops two threads that both saw null from each
                // creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new ContractRepository(remoteSource, localSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * All remote calls below return the remote source's reactive stream as is, so errors,
     * threading and caching are decided entirely by that source.
     */
    @Override
    public io.reactivex.z<Boolean> addContractTemplate2(String json2) {
        return remoteSource.addContractTemplate2(json2);
    }

    @Override
    public io.reactivex.z<Boolean> addSort(String json) {
        return remoteSource.addSort(json);
    }

    @Override
    public io.reactivex.z<Boolean> bindUserAndSignet(String json) {
        return remoteSource.bindUserAndSignet(json);
    }

    @Override
    public io.reactivex.z<String> checkCa(String json) {
        return remoteSource.checkCa(json);
    }

    @Override
    public io.reactivex.z<Boolean> contractMove(String json) {
        return remoteSource.contractMove(json);
    }

    @Override
    public io.reactivex.z<Boolean> contractRemindServiceadd(String json) {
        return remoteSource.contractRemindServiceadd(json);
    }

    @Override
    public io.reactivex.z<Boolean> deleteContractByContractId(String json) {
        return remoteSource.deleteContractByContractId(json);
    }

    @Override
    public io.reactivex.z<Boolean> deleteProductPreview(String json) {
        return remoteSource.deleteProductPreview(json);
    }

    @Override
    public io.reactivex.z<Boolean> deleteSort(String json) {
        return remoteSource.deleteSort(json);
    }

    @Override
    public io.reactivex.z<Boolean> deleteSortContract(String json) {
        return remoteSource.deleteSortContract(json);
    }

    @Override
    public io.reactivex.z<String> filePreview(String json) {
        return remoteSource.filePreview(json);
    }

    @Override
    public io.reactivex.z<String> fileTemplatePreview(String json) {
        return remoteSource.fileTemplatePreview(json);
    }

    @Override
    public io.reactivex.z<String> findCertificatePath(String json) {
        return remoteSource.findCertificatePath(json);
    }

    @Override
    public io.reactivex.z<String> findCheckerListByEnterpriseId(String json) {
        return remoteSource.findCheckerListByEnterpriseId(json);
    }

    @Override
    public io.reactivex.z<String> findContractByContractId(String json) {
        return remoteSource.findContractByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractCreatorCheckerListByContractId(String json) {
        return remoteSource.findContractCreatorCheckerListByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractCreatorSignerListByContractId(String json) {
        return remoteSource.findContractCreatorSignerListByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractFileByContractId(String json) {
        return remoteSource.findContractFileByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractMemo(String json) {
        return remoteSource.findContractMemo(json);
    }

    @Override
    public io.reactivex.z<String> findContractMemoList(String json) {
        return remoteSource.findContractMemoList(json);
    }

    @Override
    public io.reactivex.z<String> findContractOrTemplateFileUrl(String json) {
        return remoteSource.findContractOrTemplateFileUrl(json);
    }

    @Override
    public io.reactivex.z<String> findContractSignCheckerListByContractId(String json) {
        return remoteSource.findContractSignCheckerListByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractSignSignerListByContractId(String json) {
        return remoteSource.findContractSignSignerListByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractSignetAddressByContractIdAndUserId(String json) {
        return remoteSource.findContractSignetAddressByContractIdAndUserId(json);
    }

    @Override
    public io.reactivex.z<String> findContractSignetAddressCreatorListByContractId(String json) {
        return remoteSource.findContractSignetAddressCreatorListByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findContractSignetAddressSignerListByContractId(String json) {
        return remoteSource.findContractSignetAddressSignerListByContractId(json);
    }

    @Override
    public io.reactivex.z<String> findCustodianListByEnterpriseId(String json) {
        return remoteSource.findCustodianListByEnterpriseId(json);
    }

    @Override
    public io.reactivex.z<String> findMemberInfoListByParentId(String json) {
        return remoteSource.findMemberInfoListByParentId(json);
    }

    @Override
    public io.reactivex.z<String> findQrCodeInfo(String json) {
        return remoteSource.findQrCodeInfo(json);
    }

    @Override
    public io.reactivex.z<String> findSignerListByEnterpriseId(String json) {
        return remoteSource.findSignerListByEnterpriseId(json);
    }

    @Override
    public io.reactivex.z<String> findSignetListByUserId(String json) {
        return remoteSource.findSignetListByUserId(json);
    }

    @Override
    public io.reactivex.z<String> findSortContractListByUserIdAndSortId(String json) {
        return remoteSource.findSortContractListByUserIdAndSortId(json);
    }

    @Override
    public io.reactivex.z<String> findSortListByUserId(String json) {
        return remoteSource.findSortListByUserId(json);
    }

    @Override
    public io.reactivex.z<String> findUrl(String json) {
        return remoteSource.findUrl(json);
    }

    @Override
    public io.reactivex.z<String> findUserInfoById(String json) {
        return remoteSource.findUserInfoById(json);
    }

    @Override
    public io.reactivex.z<String> getUserByMobileOrEmail(String json) {
        return remoteSource.getUserByMobileOrEmail(json);
    }

    @Override
    public io.reactivex.z<String> initiateSigning(String json) {
        return remoteSource.initiateSigning(json);
    }

    @Override
    public io.reactivex.z<Boolean> invite(String json) {
        return remoteSource.invite(json);
    }

    @Override
    public io.reactivex.z<String> listCheckerListAndSigner(String json) {
        return remoteSource.listCheckerListAndSigner(json);
    }

    @Override
    public io.reactivex.z<String> listContractRoleFlow(String json) {
        return remoteSource.listContractRoleFlow(json);
    }

    @Override
    public io.reactivex.z<String> listContractSignetAddress(String json) {
        return remoteSource.listContractSignetAddress(json);
    }

    /**
     * The only call without a request body; it yields the parsed item list rather than a raw JSON
     * string.
     */
    @Override
    public io.reactivex.z<ArrayList<ContractItemBean>> loadMore() {
        return remoteSource.loadMore();
    }

    @Override
    public io.reactivex.z<String> login(String json) {
        return remoteSource.login(json);
    }

    @Override
    public io.reactivex.z<Boolean> moveContractsToAnotherSort(String json) {
        return remoteSource.moveContractsToAnotherSort(json);
    }

    @Override
    public io.reactivex.z<Boolean> processContractRemark(String json) {
        return remoteSource.processContractRemark(json);
    }

    @Override
    public io.reactivex.z<Boolean> recallContract(String json) {
        return remoteSource.recallContract(json);
    }

    @Override
    public io.reactivex.z<String> reissueInitiateSigning(String json) {
        return remoteSource.reissueInitiateSigning(json);
    }

    @Override
    public io.reactivex.z<String> saveAsContractCancellationStatement(String json) {
        return remoteSource.saveAsContractCancellationStatement(json);
    }

    @Override
    public io.reactivex.z<Boolean> saveAsTemplate(String json) {
        return remoteSource.saveAsTemplate(json);
    }

    @Override
    public io.reactivex.z<Boolean> scanCodeJoinEnterprise(String json) {
        return remoteSource.scanCodeJoinEnterprise(json);
    }

    @Override
    public io.reactivex.z<Boolean> seal(String json) {
        return remoteSource.seal(json);
    }

    @Override
    public io.reactivex.z<String> secondList(String json) {
        return remoteSource.secondList(json);
    }

    @Override
    public io.reactivex.z<String> selectLinkmanPageByUserId(String json) {
        return remoteSource.selectLinkmanPageByUserId(json);
    }

    @Override
    public io.reactivex.z<Boolean> sendApplyingToJoinEnterprise(String json) {
        return remoteSource.sendApplyingToJoinEnterprise(json);
    }

    @Override
    public io.reactivex.z<Boolean> setUpCheckerAndSigner(String json) {
        return remoteSource.setUpCheckerAndSigner(json);
    }

    @Override
    public io.reactivex.z<Boolean> setUpContractSignetAddress(String json) {
        return remoteSource.setUpContractSignetAddress(json);
    }

    @Override
    public io.reactivex.z<Boolean> setUpSignMember(String json) {
        return remoteSource.setUpSignMember(json);
    }

    @Override
    public io.reactivex.z<Boolean> updateContract(String json) {
        return remoteSource.updateContract(json);
    }

    @Override
    public io.reactivex.z<Boolean> urgeToHandle(String json) {
        return remoteSource.urgeToHandle(json);
    }
}
