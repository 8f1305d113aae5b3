/*
 * Serves as one shared gateway to the remote API. Each override passes its arguments unchanged to
 * the same-named method of the wrapped ApiService2 and returns that method's Observable as is.
 * getInstance builds the single instance on its first call using double-checked locking.
 * destroyInstance drops that instance, so a later getInstance builds a new one. Requests take a
 * string argument, a string plus a multipart part, or nothing. The repository adds no threading,
 * caching, retry or error handling, so subscribing and scheduling are left to the caller.
 */
package unnamed;

import com.example.module_my.bean.EnterpriseBean;
import com.example.module_my.bean.FriendBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.data.LocalDataSource;

import okhttp3.MultipartBody;

/**
 * Repository singleton that forwards every request to the wrapped {@link ApiService2}.
 */
public class DataRepository extends me.goldze.mvvmhabit.base.BaseModel implements ApiService2, LocalDataSource {
    /**
     * volatile so that a thread reading INSTANCE outside the lock in getInstance sees a fully
     * constructed object rather than a partly published one.
     */
    private volatile static DataRepository INSTANCE = null;
    /**
     * Target of every API override in this class; it is fixed at construction and never replaced
     * for the life of the instance.
     */
    private final ApiService2 apiService;
    private final LocalDataSource localDataSource;

    /**
     * Private, so the only way to obtain a repository is through getInstance.
     */
    private DataRepository(ApiService2 apiService,
                           LocalDataSource localDataSource) {
        this.apiService = apiService;
        this.localDataSource = localDataSource;
    }

    /**
     * Clears the shared reference without taking the class lock. A later getInstance then builds a
     * new repository, possibly with different services, while callers that still hold the old
     * instance keep using it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The arguments matter only on the call that builds the instance; once INSTANCE is set, later
     * calls return it and ignore what they pass. Example: getInstance(a, x) followed by
     * getInstance(b, y) returns the same repository wired to a and x both times.
     */
    public static DataRepository getInstance(ApiService2 apiService, LocalDataSource localDataSource) {
        // The first check skips the lock on the common path once the instance exists.
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                // The second check, made while holding the class lock, stops two threads that both
                // saw null from each building a repository.
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(apiService, localDataSource);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Forwards the string unchanged, including null, and returns apiService's Observable
     * untouched, so errors or empty results reach subscribers exactly as apiService emits them.
     */
    @Override
    public Observable<String> ReAuthentication(String Json) {
        return apiService.ReAuthentication(Json);
    }
    @Override
    public Observable<String> addEnterprise(String Json) {
        return apiService.addEnterprise(Json);
    }
    @Override
    public Observable<Boolean> addFeedback(String Json) {
        // Boolean results are passed straight through; the repository never inspects whether the
        // value is true or false.
        return apiService.addFeedback(Json);
    }
    @Override
    public Observable<String> addQrCodeInfo(String Json) {
        return apiService.addQrCodeInfo(Json);
    }
    @Override
    public Observable<Boolean> addSignetPurview(String Json) {
        return apiService.addSignetPurview(Json);
    }
    @Override
    public Observable<String> appPay(String Json) {
        return apiService.appPay(Json);
    }
    @Override
    public Observable<Boolean> bindEmail(String Json) {
        return apiService.bindEmail(Json);
    }
    @Override
    public Observable<Boolean> bindMobile(String Json) {
        return apiService.bindMobile(Json);
    }
    @Override
    public Observable<Boolean> bindUserAndSignet(String Json) {
        return apiService.bindUserAndSignet(Json);
    }
    @Override
    public Observable<String> cancellation(String Json) {
        return apiService.cancellation(Json);
    }
    @Override
    public Observable<String> checkEmail(String Json) {
        return apiService.checkEmail(Json);
    }
    @Override
    public Observable<Boolean> deleteContractDraftBox(String Json) {
        return apiService.deleteContractDraftBox(Json);
    }
    @Override
    public Observable<Boolean> deleteLinkmanListByIds(String Json) {
        return apiService.deleteLinkmanListByIds(Json);
    }
    @Override
    public Observable<Boolean> deleteSignetBySignetId(String Json) {
        return apiService.deleteSignetBySignetId(Json);
    }
    @Override
    public Observable<Boolean> deleteUserById(String Json) {
        return apiService.deleteUserById(Json);
    }
    @Override
    public Observable<Boolean> deleteUserEnterprise(String Json) {
        return apiService.deleteUserEnterprise(Json);
    }
    @Override
    public Observable<Boolean> emptyEmail(String Json) {
        return apiService.emptyEmail(Json);
    }
    @Override
    public Observable<Boolean> emptyMobile(String Json) {
        return apiService.emptyMobile(Json);
    }
    @Override
    public Observable<String> exitingTheEnterprise(String Json) {
        return apiService.exitingTheEnterprise(Json);
    }
    @Override
    public Observable<String> filePreview(String Json) {
        return apiService.filePreview(Json);
    }
    /**
     * Takes no argument, so the call reaches apiService with nothing supplied by the caller.
     */
    @Override
    public Observable<String> findAllContractType() {
        return apiService.findAllContractType();
    }
    @Override
    public Observable<String> findAllSignCombo(String Json) {
        return apiService.findAllSignCombo(Json);
    }
    @Override
    public Observable<String> findAuth(String Json) {
        return apiService.findAuth(Json);
    }
    @Override
    public Observable<String> findComboBuyNote(String Json) {
        return apiService.findComboBuyNote(Json);
    }
    @Override
    public Observable<String> findComboUseNoteList(String Json) {
        return apiService.findComboUseNoteList(Json);
    }
    @Override
    public Observable<String> findLinkmanNotJoin(String Json) {
        return apiService.findLinkmanNotJoin(Json);
    }
    @Override
    public Observable<String> findOneLevelTradeTypeList() {
        return apiService.findOneLevelTradeTypeList();
    }
    @Override
    public Observable<String> findPayNotesByUserId(String Json) {
        return apiService.findPayNotesByUserId(Json);
    }
    @Override
    public Observable<String> findSignetFileBySignetId(String Json) {
        return apiService.findSignetFileBySignetId(Json);
    }
    @Override
    public Observable<String> findSignetListByUserId(String Json) {
        return apiService.findSignetListByUserId(Json);
    }
    @Override
    public Observable<String> findTradeTypeByTradeTypeCode(String Json) {
        return apiService.findTradeTypeByTradeTypeCode(Json);
    }
    @Override
    public Observable<String> findTradeTypeListByCode(String Json) {
        return apiService.findTradeTypeListByCode(Json);
    }
    @Override
    public Observable<String> findTradeTypeListByFirstLevel() {
        return apiService.findTradeTypeListByFirstLevel();
    }
    @Override
    public Observable<String> findTutorialVideoList(String Json) {
        return apiService.findTutorialVideoList(Json);
    }
    @Override
    public Observable<String> findUrl(String Json) {
        return apiService.findUrl(Json);
    }
    @Override
    public Observable<String> findUserAdviceListByUserId(String Json) {
        return apiService.findUserAdviceListByUserId(Json);
    }
    @Override
    public Observable<String> findUserInfoById(String Json) {
        return apiService.findUserInfoById(Json);
    }
    /**
     * Unlike the String-returning calls, this Observable emits a whole ArrayList of FriendBean
     * objects produced by apiService, with no conversion here.
     */
    @Override
    public Observable<ArrayList<FriendBean>> friendLoadMore() {
        return apiService.friendLoadMore();
    }
    /**
     * A no-argument call; the repository neither caches nor reuses the value it emits, so each
     * call returns a new apiService Observable.
     */
    @Override
    public Observable<String> getScanId() {
        return apiService.getScanId();
    }
    @Override
    public Observable<String> getUserByMobileOrEmail(String Json) {
        return apiService.getUserByMobileOrEmail(Json);
    }
    @Override
    public Observable<String> getUserByToken() {
        return apiService.getUserByToken();
    }
    @Override
    public Observable<Boolean> insetLinkmanByUserIdAndLinkmanUserId(String Json) {
        return apiService.insetLinkmanByUserIdAndLinkmanUserId(Json);
    }
    @Override
    public Observable<Boolean> invite(String Json) {
        return apiService.invite(Json);
    }
    @Override
    public Observable<Boolean> inviteUserToJoinEnterprise(String Json) {
        return apiService.inviteUserToJoinEnterprise(Json);
    }
    @Override
    public Observable<Boolean> legalPersonHandleEnterprise(String Json, MultipartBody.Part imgFile) {
        return apiService.legalPersonHandleEnterprise(Json, imgFile);
    }
    @Override
    public Observable<String> licenseOcr(String Json) {
        return apiService.licenseOcr(Json);
    }
    @Override
    public Observable<String> listAuthCertificate(String Json) {
        return apiService.listAuthCertificate(Json);
    }
    @Override
    public Observable<String> listContractDraftBox(String Json) {
        return apiService.listContractDraftBox(Json);
    }
    @Override
    public Observable<String> listSignetByEnterpriseId(String Json) {
        return apiService.listSignetByEnterpriseId(Json);
    }
    @Override
    public Observable<ArrayList<EnterpriseBean>> loadMore() {
        // Same shape as friendLoadMore, but it emits an ArrayList of EnterpriseBean.
        return apiService.loadMore();
    }
    @Override
    public Observable<String> login(String Json) {
        // The repository keeps no state from the result, so later calls do not depend on whether
        // an earlier call succeeded.
        return apiService.login(Json);
    }
    @Override
    public Observable<Boolean> logout(String Json) {
        return apiService.logout(Json);
    }
    @Override
    public Observable<Boolean> newLegalPersonAgree(String Json, MultipartBody.Part imgFile) {
        // Another multipart pass-through; ownership of imgFile stays with the caller and
        // apiService.
        return apiService.newLegalPersonAgree(Json, imgFile);
    }
    @Override
    public Observable<String> pay(String Json) {
        return apiService.pay(Json);
    }
    @Override
    public Observable<String> pictureGenerateSignet(String Json, MultipartBody.Part imgFile) {
        // Unlike the other multipart calls, this one emits a String rather than a Boolean, exactly
        // as apiService returns it.
        return apiService.pictureGenerateSignet(Json, imgFile);
    }
    @Override
    public Observable<String> selectEnterpriseById(String Json) {
        return apiService.selectEnterpriseById(Json);
    }
    @Override
    public Observable<Boolean> selectEnterpriseByUnifiedSocialCode(String Json) {
        return apiService.selectEnterpriseByUnifiedSocialCode(Json);
    }
    @Override
    public Observable<String> selectLinkmanPageByUserId(String Json) {
        return apiService.selectLinkmanPageByUserId(Json);
    }
    @Override
    public Observable<String> selectUserListByEnterpriseId(String Json) {
        return apiService.selectUserListByEnterpriseId(Json);
    }
    @Override
    public Observable<Boolean> send(String Json) {
        // Each call forwards again, with no de-duplication; two calls with the same string give
        // two separate apiService Observables.
        return apiService.send(Json);
    }
    @Override
    public Observable<Boolean> sendApplyingToJoinEnterprise(String Json) {
        return apiService.sendApplyingToJoinEnterprise(Json);
    }
    @Override
    public Observable<Boolean> sendCloseAccountMessage(String Json) {
        return apiService.sendCloseAccountMessage(Json);
    }
    @Override
    public Observable<Boolean> sendMsg(String Json) {
        return apiService.sendMsg(Json);
    }
    @Override
    public Observable<Boolean> setUpAuthFroUserEnterpriseId(String Json) {
        return apiService.setUpAuthFroUserEnterpriseId(Json);
    }
    @Override
    public Observable<String> toggleLogin(String Json) {
        return apiService.toggleLogin(Json);
    }
    @Override
    public Observable<Boolean> updateEnterprise(String Json) {
        return apiService.updateEnterprise(Json);
    }
    @Override
    public Observable<Boolean> updateEnterpriseTradeTypeByEnterpriseId(String Json) {
        return apiService.updateEnterpriseTradeTypeByEnterpriseId(Json);
    }
    @Override
    public Observable<Boolean> updateInfoStatusWithIsRead(String Json) {
        return apiService.updateInfoStatusWithIsRead(Json);
    }
    @Override
    public Observable<Boolean> updateLegalPerson(String Json) {
        return apiService.updateLegalPerson(Json);
    }
    @Override
    public Observable<Boolean> updateMobile(String Json) {
        return apiService.updateMobile(Json);
    }
    @Override
    public Observable<Boolean> updateName(String Json) {
        return apiService.updateName(Json);
    }
    @Override
    public Observable<Boolean> updateSignet(String Json) {
        return apiService.updateSignet(Json);
    }
    @Override
    public Observable<Boolean> updateTheDefaultBySignetIdAndUserId(String Json) {
        return apiService.updateTheDefaultBySignetIdAndUserId(Json);
    }
    @Override
    public Observable<Boolean> updateUser(String Json) {
        return apiService.updateUser(Json);
    }
    @Override
    public Observable<Boolean> updateUserAdvice(String Json) {
        // Like every override above, this only forwards the string and returns apiService's
        // Observable unchanged.
        return apiService.updateUserAdvice(Json);
    }
}
