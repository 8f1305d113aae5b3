/*
 * Thin singleton over ApiService for the home module. Each method wraps its string in a UTF-8 JSON
 * RequestBody, calls the ApiService method of the same name and passes the resulting Observable to
 * f.convert or f.convertBoolean, chosen by the return type declared here. The only state is the
 * ApiService given to the first getInstance, so methods can be called in any order and from any
 * caller holding the instance.
 */
package unnamed;

import java.util.ArrayList;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.f;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The home module's remote source: each call sends the encrypted JSON string (or, for uploads, the
 * keySign and the file parts) to the matching ApiService request and reads the answer with
 * f.convert (text) or f.convertBoolean (a flag).
 */
public class HomeRemoteDataSource {
    /**
     * volatile lets threads that skip the lock in getInstance see only a fully constructed
     * instance, which the double check relies on.
     */
    private volatile static HomeRemoteDataSource INSTANCE = null;
    /**
     * Fixed at construction; every method delegates to it, so the instance works only as well as
     * the ApiService passed first.
     */
    private final ApiService api;

    private HomeRemoteDataSource(ApiService api) {
        this.api = api;
    }

    public static HomeRemoteDataSource getInstance(ApiService api) {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances. The api of the first
        // call is kept, and later arguments, even a different ApiService, are ignored.
        if (INSTANCE == null) {
            synchronized (HomeRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeRemoteDataSource(api);
                }
            }
        }
        return INSTANCE;
    }

    public Observable<String> findUploadFileNotSaveUrl(String body) {
        // The string is sent as is with content type application/json;charset=utf-8, so the caller
        // must pass the complete payload, since nothing is added here; a null string throws a
        // NullPointerException in RequestBody.create before any request is made.
        return f.convert(api.findUploadFileNotSaveUrl(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> saveAsTemplate(String body) {
        // Methods that return Observable<Boolean> go through f.convertBoolean instead of
        // f.convert; the pairing is fixed per method here, so changing a return type means
        // switching the converter too.
        return f.convertBoolean(api.saveAsTemplate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> updateContractTemplateFile(String body) {
        // MediaType.parse runs on every call with the same literal, so changing the content type
        // means editing each JSON method separately.
        return f.convert(api.updateContractTemplateFile(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> productPreview(String body) {
        return f.convert(api.productPreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> newFile(String body) {
        return f.convert(api.newFile(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> uploadFilePreview(String keySign, MultipartBody.Part part) {
        // Upload call: no JSON body is built; keySign and the caller-built part pass straight to
        // ApiService, so the part's name, file name and media type come entirely from the caller.
        return f.convert(api.uploadFilePreview(keySign, part));
    }

    public Observable<String> filePreview(String body) {
        return f.convert(api.filePreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findContractMemoList(String body) {
        return f.convert(api.findContractMemoList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> memoPreview(String body) {
        return f.convert(api.memoPreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> saveAsContract(String body) {
        return f.convert(api.saveAsContract(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findProductContractTemplate(String body) {
        return f.convert(api.findProductContractTemplate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> pay(String body) {
        return f.convert(api.pay(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> deleteContractDraftBox(String body) {
        return f.convertBoolean(api.deleteContractDraftBox(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> deleteProductPreview(String body) {
        return f.convertBoolean(api.deleteProductPreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> appPay(String body) {
        return f.convert(api.appPay(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findHomePageFunctionList(String body) {
        return f.convert(api.findHomePageFunctionList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> updateFunctionOrder(String body) {
        return f.convertBoolean(api.updateFunctionOrder(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> picturesGenerateContract(String keySign, ArrayList<MultipartBody.Part> parts) {
        // Like uploadFilePreview but with a list of caller-built parts; the list and keySign go to
        // ApiService unchanged.
        return f.convert(api.picturesGenerateContract(keySign, parts));
    }

    public Observable<String> addQrCodeInfo(String body) {
        return f.convert(api.addQrCodeInfo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> scannedCode(String body) {
        return f.convertBoolean(api.scannedCode(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> addContractTemplate2(String body) {
        return f.convertBoolean(api.addContractTemplate2(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> updateContractTemplate(String body) {
        return f.convertBoolean(api.updateContractTemplate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> offlinePC(String body) {
        return f.convertBoolean(api.offlinePC(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> pcOnlineStatus(String body) {
        // Returns text while its neighbours offlinePC and scanCodeLogin return flags; each
        // method's converter follows its own return type, not the neighbouring methods.
        return f.convert(api.pcOnlineStatus(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> scanCodeLogin(String body) {
        return f.convertBoolean(api.scanCodeLogin(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findOneLevelTradeTypeList() {
        // Takes no arguments and builds no body; the ApiService method is called exactly as
        // declared there.
        return f.convert(api.findOneLevelTradeTypeList());
    }

    public Observable<String> findAllProductContractTemplate(String body) {
        return f.convert(api.findAllProductContractTemplate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> listProductTemplateFuzzySearch(String body) {
        return f.convert(api.listProductTemplateFuzzySearch(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findContractTemplateListByUserId(String body) {
        return f.convert(api.findContractTemplateListByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> deleteContractTemplate(String body) {
        return f.convertBoolean(api.deleteContractTemplate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> toggleLogin(String body) {
        return f.convert(api.toggleLogin(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findUserInfoById(String body) {
        return f.convert(api.findUserInfoById(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> getUserByToken() {
        // No body here either, and this method adds no token of its own; whatever identifies the
        // user is not supplied by this class.
        return f.convert(api.getUserByToken());
    }

    public Observable<String> findTutorialVideoList(String body) {
        return f.convert(api.findTutorialVideoList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> reissueInitiateSigning(String body) {
        return f.convert(api.reissueInitiateSigning(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findHistoryNoteByNoteId(String body) {
        return f.convert(api.findHistoryNoteByNoteId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> inviteEnterprise(String body) {
        return f.convertBoolean(api.inviteEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> updateContract(String body) {
        return f.convertBoolean(api.updateContract(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findQrCodeInfo(String body) {
        return f.convert(api.findQrCodeInfo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findCertificatePath(String body) {
        return f.convert(api.findCertificatePath(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> recallContract(String body) {
        return f.convertBoolean(api.recallContract(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> scanCodeJoinEnterprise(String body) {
        return f.convertBoolean(api.scanCodeJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> findContractHistoryNote(String body) {
        return f.convert(api.findContractHistoryNote(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> deleteContractByContractId(String body) {
        // For calls that return Boolean, callers get only the converted flag; the answer's text
        // cannot be reached through this class.
        return f.convertBoolean(api.deleteContractByContractId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> contractRemindServiceadd(String body) {
        return f.convertBoolean(api.contractRemindServiceadd(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> insertLinkmanByUserIdAndLinkmanUserId(String body) {
        return f.convertBoolean(api.insertLinkmanByUserIdAndLinkmanUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> seal(String body) {
        return f.convertBoolean(api.seal(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<Boolean> setUpSignMember(String body) {
        return f.convertBoolean(api.setUpSignMember(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> secondList(String body) {
        return f.convert(api.secondList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    public Observable<String> saveAsContractCancellationStatement(String body) {
        // As with every String call, the answer is whatever f.convert emits; this class does not
        // parse or check it.
        return f.convert(api.saveAsContractCancellationStatement(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }
}
