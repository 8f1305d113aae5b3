/*
 * Declares this module's remote operations as an RxJava 2 interface: no method returns a value
 * directly, so callers subscribe to the returned io.reactivex Observable and handle the result or
 * error there. The return types fall into three groups that set how a caller reads the outcome:
 * Boolean for operations whose result is a yes or no, String for those whose result comes back as
 * text the caller must interpret, and ArrayList of a bean type for the two argument-free loaders
 * at the end. Three methods pair their String with an okhttp3 multipart part, so a file body can
 * travel with the text.
 */
package unnamed;

import com.example.module_my.bean.EnterpriseBean;
import com.example.module_my.bean.FriendBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * Each method returns an Observable stream that yields one result. Most calls take a single String;
 * getScanId, getUserByToken and a few others take nothing.
 */
public interface ApiService2 {

    /**
     * Boolean result: a subscriber gets true or false rather than text, as with every other
     * Boolean-typed method here.
     */
    Observable<Boolean> selectEnterpriseByUnifiedSocialCode(String str);

    Observable<Boolean> updateUser(String str);

    Observable<String> findUserInfoById(String str);

    Observable<Boolean> deleteUserById(String str);

    Observable<Boolean> addFeedback(String str);

    Observable<Boolean> updateMobile(String str);

    Observable<Boolean> emptyMobile(String str);

    Observable<Boolean> emptyEmail(String str);

    Observable<Boolean> inviteUserToJoinEnterprise(String str);

    Observable<Boolean> deleteUserEnterprise(String str);

    Observable<String> addEnterprise(String str);

    Observable<String> findAuth(String str);

    Observable<String> findUserAdviceListByUserId(String str);

    Observable<Boolean> updateEnterprise(String str);

    Observable<String> selectEnterpriseById(String str);

    Observable<String> exitingTheEnterprise(String str);

    Observable<Boolean> sendApplyingToJoinEnterprise(String str);

    Observable<String> selectUserListByEnterpriseId(String str);

    Observable<Boolean> updateEnterpriseTradeTypeByEnterpriseId(String str);

    Observable<String> findAllContractType();

    Observable<String> findTradeTypeListByFirstLevel();

    Observable<String> findTradeTypeByTradeTypeCode(String str);

    Observable<String> findTradeTypeListByCode(String str);

    Observable<String> findOneLevelTradeTypeList();

    Observable<String> findSignetListByUserId(String str);

    Observable<Boolean> updateSignet(String str);

    Observable<Boolean> updateTheDefaultBySignetIdAndUserId(String str);

    Observable<String> listSignetByEnterpriseId(String str);

    Observable<Boolean> bindUserAndSignet(String str);

    Observable<String> findSignetFileBySignetId(String str);

    Observable<Boolean> deleteSignetBySignetId(String str);

    Observable<Boolean> addSignetPurview(String str);

    Observable<String> listContractDraftBox(String str);

    Observable<Boolean> deleteContractDraftBox(String str);

    Observable<String> findComboUseNoteList(String str);

    Observable<String> findComboBuyNote(String str);

    Observable<String> findAllSignCombo(String str);

    Observable<String> findPayNotesByUserId(String str);

    Observable<String> pay(String str);

    Observable<Boolean> updateName(String str);

    Observable<String> selectLinkmanPageByUserId(String str);

    Observable<String> findLinkmanNotJoin(String str);

    Observable<Boolean> deleteLinkmanListByIds(String str);

    Observable<Boolean> insetLinkmanByUserIdAndLinkmanUserId(String str);

    Observable<Boolean> updateInfoStatusWithIsRead(String str);

    Observable<Boolean> invite(String str);

    Observable<Boolean> sendMsg(String str);

    Observable<Boolean> send(String str);

    Observable<Boolean> updateLegalPerson(String str);

    /**
     * One of the three multipart calls: the caller builds a MultipartBody.Part, for example with
     * MultipartBody.Part.createFormData, and passes it with the String; unlike the other two, its
     * result arrives as a String.
     */
    Observable<String> pictureGenerateSignet(String str, MultipartBody.Part part);

    Observable<String> licenseOcr(String str);

    /**
     * Multipart like pictureGenerateSignet, but the stream emits a Boolean instead of text.
     */
    Observable<Boolean> legalPersonHandleEnterprise(String str, MultipartBody.Part part);

    /**
     * Same shape as legalPersonHandleEnterprise: a String, a MultipartBody.Part and a Boolean
     * result.
     */
    Observable<Boolean> newLegalPersonAgree(String str, MultipartBody.Part part);

    Observable<String> findUrl(String str);

    Observable<String> filePreview(String str);

    Observable<Boolean> sendCloseAccountMessage(String str);

    Observable<String> cancellation(String str);

    Observable<String> ReAuthentication(String str);

    Observable<String> listAuthCertificate(String str);

    Observable<Boolean> setUpAuthFroUserEnterpriseId(String str);

    Observable<String> appPay(String str);

    Observable<Boolean> updateUserAdvice(String str);

    Observable<String> checkEmail(String str);

    Observable<String> getScanId();

    Observable<String> toggleLogin(String str);

    Observable<Boolean> logout(String str);

    Observable<String> addQrCodeInfo(String str);

    Observable<String> getUserByMobileOrEmail(String str);

    Observable<String> login(String str);

    Observable<Boolean> bindEmail(String str);

    Observable<Boolean> bindMobile(String str);

    Observable<String> getUserByToken();

    Observable<String> findTutorialVideoList(String str);

    /**
     * Takes no argument and emits FriendBean objects already typed in an ArrayList, so the
     * subscriber gets no String to convert.
     */
    Observable<ArrayList<FriendBean>> friendLoadMore();

    /**
     * Same argument-free shape as friendLoadMore, but typed to EnterpriseBean.
     */
    Observable<ArrayList<EnterpriseBean>> loadMore();
}
