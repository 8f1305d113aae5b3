package unnamed;

import java.util.ArrayList;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.data.LocalDataSource;
import okhttp3.MultipartBody;

/**
 * The home module's repository, the model of its view models: every call goes to the remote
 * source; the local source is held for the calls that may keep data on the device.
 */
public class ApiService4 extends BaseModel {
    private volatile static ApiService4 INSTANCE = null;
    private final HomeRemoteDataSource remoteSource;
    private final LocalDataSource localSource;

    private ApiService4(HomeRemoteDataSource remoteSource, LocalDataSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    public static ApiService4 getInstance(HomeRemoteDataSource remoteSource, LocalDataSource localSource) {
        if (INSTANCE == null) {
            synchronized (ApiService4.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiService4(remoteSource, localSource);
                }
            }
        }
        return INSTANCE;
    }

    public Observable<String> findUploadFileNotSaveUrl(String body) {
        return remoteSource.findUploadFileNotSaveUrl(body);
    }

    public Observable<Boolean> saveAsTemplate(String body) {
        return remoteSource.saveAsTemplate(body);
    }

    public Observable<String> updateContractTemplateFile(String body) {
        return remoteSource.updateContractTemplateFile(body);
    }

    public Observable<String> productPreview(String body) {
        return remoteSource.productPreview(body);
    }

    public Observable<String> newFile(String body) {
        return remoteSource.newFile(body);
    }

    public Observable<String> uploadFilePreview(String keySign, MultipartBody.Part part) {
        return remoteSource.uploadFilePreview(keySign, part);
    }

    public Observable<String> filePreview(String body) {
        return remoteSource.filePreview(body);
    }

    public Observable<String> findContractMemoList(String body) {
        return remoteSource.findContractMemoList(body);
    }

    public Observable<String> memoPreview(String body) {
        return remoteSource.memoPreview(body);
    }

    public Observable<String> saveAsContract(String body) {
        return remoteSource.saveAsContract(body);
    }

    public Observable<String> findProductContractTemplate(String body) {
        return remoteSource.findProductContractTemplate(body);
    }

    public Observable<String> pay(String body) {
        return remoteSource.pay(body);
    }

    public Observable<Boolean> deleteContractDraftBox(String body) {
        return remoteSource.deleteContractDraftBox(body);
    }

    public Observable<Boolean> deleteProductPreview(String body) {
        return remoteSource.deleteProductPreview(body);
    }

    public Observable<String> appPay(String body) {
        return remoteSource.appPay(body);
    }

    public Observable<String> findHomePageFunctionList(String body) {
        return remoteSource.findHomePageFunctionList(body);
    }

    public Observable<Boolean> updateFunctionOrder(String body) {
        return remoteSource.updateFunctionOrder(body);
    }

    public Observable<String> picturesGenerateContract(String keySign, ArrayList<MultipartBody.Part> parts) {
        return remoteSource.picturesGenerateContract(keySign, parts);
    }

    public Observable<String> addQrCodeInfo(String body) {
        return remoteSource.addQrCodeInfo(body);
    }

    public Observable<Boolean> scannedCode(String body) {
        return remoteSource.scannedCode(body);
    }

    public Observable<Boolean> addContractTemplate2(String body) {
        return remoteSource.addContractTemplate2(body);
    }

    public Observable<Boolean> updateContractTemplate(String body) {
        return remoteSource.updateContractTemplate(body);
    }

    public Observable<Boolean> offlinePC(String body) {
        return remoteSource.offlinePC(body);
    }

    public Observable<String> pcOnlineStatus(String body) {
        return remoteSource.pcOnlineStatus(body);
    }

    public Observable<Boolean> scanCodeLogin(String body) {
        return remoteSource.scanCodeLogin(body);
    }

    public Observable<String> findOneLevelTradeTypeList() {
        return remoteSource.findOneLevelTradeTypeList();
    }

    public Observable<String> findAllProductContractTemplate(String body) {
        return remoteSource.findAllProductContractTemplate(body);
    }

    public Observable<String> listProductTemplateFuzzySearch(String body) {
        return remoteSource.listProductTemplateFuzzySearch(body);
    }

    public Observable<String> findContractTemplateListByUserId(String body) {
        return remoteSource.findContractTemplateListByUserId(body);
    }

    public Observable<Boolean> deleteContractTemplate(String body) {
        return remoteSource.deleteContractTemplate(body);
    }

    public Observable<String> toggleLogin(String body) {
        return remoteSource.toggleLogin(body);
    }

    public Observable<String> findUserInfoById(String body) {
        return remoteSource.findUserInfoById(body);
    }

    public Observable<String> getUserByToken() {
        return remoteSource.getUserByToken();
    }

    public Observable<String> findTutorialVideoList(String body) {
        return remoteSource.findTutorialVideoList(body);
    }

    public Observable<String> reissueInitiateSigning(String body) {
        return remoteSource.reissueInitiateSigning(body);
    }

    public Observable<String> findHistoryNoteByNoteId(String body) {
        return remoteSource.findHistoryNoteByNoteId(body);
    }

    public Observable<Boolean> inviteEnterprise(String body) {
        return remoteSource.inviteEnterprise(body);
    }

    public Observable<Boolean> updateContract(String body) {
        return remoteSource.updateContract(body);
    }

    public Observable<String> findQrCodeInfo(String body) {
        return remoteSource.findQrCodeInfo(body);
    }

    public Observable<String> findCertificatePath(String body) {
        return remoteSource.findCertificatePath(body);
    }

    public Observable<Boolean> recallContract(String body) {
        return remoteSource.recallContract(body);
    }

    public Observable<Boolean> scanCodeJoinEnterprise(String body) {
        return remoteSource.scanCodeJoinEnterprise(body);
    }

    public Observable<String> findContractHistoryNote(String body) {
        return remoteSource.findContractHistoryNote(body);
    }

    public Observable<Boolean> deleteContractByContractId(String body) {
        return remoteSource.deleteContractByContractId(body);
    }

    public Observable<Boolean> contractRemindServiceadd(String body) {
        return remoteSource.contractRemindServiceadd(body);
    }

    public Observable<Boolean> insertLinkmanByUserIdAndLinkmanUserId(String body) {
        return remoteSource.insertLinkmanByUserIdAndLinkmanUserId(body);
    }

    public Observable<Boolean> seal(String body) {
        return remoteSource.seal(body);
    }

    public Observable<Boolean> setUpSignMember(String body) {
        return remoteSource.setUpSignMember(body);
    }

    public Observable<String> secondList(String body) {
        return remoteSource.secondList(body);
    }

    public Observable<String> saveAsContractCancellationStatement(String body) {
        return remoteSource.saveAsContractCancellationStatement(body);
    }
}
