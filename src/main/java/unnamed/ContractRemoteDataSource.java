/*
 * Adapts the ContractApi Retrofit interface to ContractApi2, whose methods take the request as a
 * plain String. Each method wraps that string unchanged in a new RequestBody of type
 * application/json with UTF-8. It then calls the ContractApi method of the same name and passes
 * the returned observable to f.convert where ContractApi2 declares Observable<String>, or to
 * f.convertBoolean where it declares Observable<Boolean>. getInstance keeps one shared instance,
 * and loadMore is the only method that builds its result locally without calling api.
 */
package unnamed;

import com.example.module_contract.bean.ContractItemBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.f;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The contract module's remote source: each ContractApi2 call sends its encrypted JSON string as
 * the body of the matching ContractApi request and reads the answer with f.convert (text) or
 * f.convertBoolean (a flag).
 */
public class ContractRemoteDataSource implements ContractApi2 {
    /**
     * volatile makes the instance assigned inside the lock visible to threads that read INSTANCE
     * in the unlocked first check.
     */
    private volatile static ContractRemoteDataSource INSTANCE = null;
    /**
     * Fixed by the first getInstance call; no later call replaces it.
     */
    private final ContractApi api;

    private ContractRemoteDataSource(ContractApi api) {
        this.api = api;
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each building one. Only the first
     * call's api is kept, so a different ContractApi passed later has no effect.
     */
    public static ContractRemoteDataSource getInstance(ContractApi api) {
        if (INSTANCE == null) {
            synchronized (ContractRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ContractRemoteDataSource(api);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<String> selectLinkmanPageByUserId(String body) {
        // A fresh MediaType and RequestBody are built on every call. The string is sent as is,
        // encoded with the UTF-8 charset named in the media type, and nothing here checks or
        // changes its content.
        return f.convert(api.selectLinkmanPageByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> setUpSignMember(String body) {
        // Methods whose ContractApi2 result is a flag go through convertBoolean, so the caller
        // receives Observable<Boolean> instead of response text.
        return f.convertBoolean(api.setUpSignMember(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findUserInfoById(String body) {
        return f.convert(api.findUserInfoById(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> processContractRemark(String body) {
        return f.convertBoolean(api.processContractRemark(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> scanCodeJoinEnterprise(String body) {
        return f.convertBoolean(api.scanCodeJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractMemo(String body) {
        return f.convert(api.findContractMemo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> addContractTemplate2(String body) {
        return f.convertBoolean(api.addContractTemplate2(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractMemoList(String body) {
        return f.convert(api.findContractMemoList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findQrCodeInfo(String body) {
        return f.convert(api.findQrCodeInfo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findSignetListByUserId(String body) {
        return f.convert(api.findSignetListByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> listContractSignetAddress(String body) {
        return f.convert(api.listContractSignetAddress(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> bindUserAndSignet(String body) {
        return f.convertBoolean(api.bindUserAndSignet(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractSignetAddressCreatorListByContractId(String body) {
        return f.convert(api.findContractSignetAddressCreatorListByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> setUpContractSignetAddress(String body) {
        return f.convertBoolean(api.setUpContractSignetAddress(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractSignetAddressSignerListByContractId(String body) {
        return f.convert(api.findContractSignetAddressSignerListByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractSignetAddressByContractIdAndUserId(String body) {
        return f.convert(api.findContractSignetAddressByContractIdAndUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> contractMove(String body) {
        return f.convertBoolean(api.contractMove(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> moveContractsToAnotherSort(String body) {
        return f.convertBoolean(api.moveContractsToAnotherSort(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findSortListByUserId(String body) {
        return f.convert(api.findSortListByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> deleteSortContract(String body) {
        return f.convertBoolean(api.deleteSortContract(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> getUserByMobileOrEmail(String body) {
        return f.convert(api.getUserByMobileOrEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> login(String body) {
        // login is declared to return a String, so the response is passed on as text for the
        // caller to read.
        return f.convert(api.login(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> addSort(String body) {
        return f.convertBoolean(api.addSort(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findSortContractListByUserIdAndSortId(String body) {
        return f.convert(api.findSortContractListByUserIdAndSortId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findUrl(String body) {
        return f.convert(api.findUrl(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> seal(String body) {
        return f.convertBoolean(api.seal(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> sendApplyingToJoinEnterprise(String body) {
        return f.convertBoolean(api.sendApplyingToJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> deleteProductPreview(String body) {
        return f.convertBoolean(api.deleteProductPreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractOrTemplateFileUrl(String body) {
        return f.convert(api.findContractOrTemplateFileUrl(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> filePreview(String body) {
        return f.convert(api.filePreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> secondList(String body) {
        return f.convert(api.secondList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> setUpCheckerAndSigner(String body) {
        return f.convertBoolean(api.setUpCheckerAndSigner(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractSignCheckerListByContractId(String body) {
        return f.convert(api.findContractSignCheckerListByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findCheckerListByEnterpriseId(String body) {
        return f.convert(api.findCheckerListByEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractSignSignerListByContractId(String body) {
        return f.convert(api.findContractSignSignerListByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractCreatorCheckerListByContractId(String body) {
        return f.convert(api.findContractCreatorCheckerListByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractCreatorSignerListByContractId(String body) {
        return f.convert(api.findContractCreatorSignerListByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> deleteSort(String body) {
        return f.convertBoolean(api.deleteSort(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> saveAsContractCancellationStatement(String body) {
        // Unlike saveAsTemplate, which gives a Boolean, this save call is declared to return a
        // String and goes through f.convert.
        return f.convert(api.saveAsContractCancellationStatement(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractFileByContractId(String body) {
        return f.convert(api.findContractFileByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateContract(String body) {
        return f.convertBoolean(api.updateContract(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> fileTemplatePreview(String body) {
        return f.convert(api.fileTemplatePreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> initiateSigning(String body) {
        // Starting a signing gives a String result, so the caller gets response text back instead
        // of a success flag.
        return f.convert(api.initiateSigning(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> reissueInitiateSigning(String body) {
        // Same wrapping as initiateSigning, but sent to its own reissue endpoint on ContractApi.
        return f.convert(api.reissueInitiateSigning(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findSignerListByEnterpriseId(String body) {
        return f.convert(api.findSignerListByEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findCustodianListByEnterpriseId(String body) {
        return f.convert(api.findCustodianListByEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> deleteContractByContractId(String body) {
        return f.convertBoolean(api.deleteContractByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> checkCa(String body) {
        // checkCa returns its answer as a String through f.convert, not as a flag.
        return f.convert(api.checkCa(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findMemberInfoListByParentId(String body) {
        return f.convert(api.findMemberInfoListByParentId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> saveAsTemplate(String body) {
        return f.convertBoolean(api.saveAsTemplate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    /**
     * Takes no body and never touches api. Observable.just captures the one empty list created on
     * this call, so every subscriber to the returned observable gets that same list instance once,
     * followed by completion.
     */
    @Override
    public Observable<ArrayList<ContractItemBean>> loadMore() {
        // No server call pages contracts this way; the lists come from findSortContractListByUserIdAndSortId.
        return Observable.just(new ArrayList<ContractItemBean>());
    }

    @Override
    public Observable<Boolean> recallContract(String body) {
        return f.convertBoolean(api.recallContract(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> urgeToHandle(String body) {
        return f.convertBoolean(api.urgeToHandle(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> contractRemindServiceadd(String body) {
        return f.convertBoolean(api.contractRemindServiceadd(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findCertificatePath(String body) {
        return f.convert(api.findCertificatePath(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> invite(String body) {
        return f.convertBoolean(api.invite(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> listCheckerListAndSigner(String body) {
        return f.convert(api.listCheckerListAndSigner(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findContractByContractId(String body) {
        return f.convert(api.findContractByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> listContractRoleFlow(String body) {
        return f.convert(api.listContractRoleFlow(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }
}
