package unnamed;

import com.example.module_my.bean.EnterpriseBean;
import com.example.module_my.bean.FriendBean;

import java.util.ArrayList;

import io.reactivex.z;
import okhttp3.MultipartBody;

/**
 * Each method returns a z stream that yields one result. Most calls take a single String;
 * getScanId, getUserByToken and a few others take nothing.
 */
public interface ApiService2 {

    /**
     * Methods typed Boolean give a success result; those typed String give the raw response text,
     * which the caller parses.
     */
    z<Boolean> selectEnterpriseByUnifiedSocialCode(String str);

    z<Boolean> updateUser(String str);

    z<String> findUserInfoById(String str);

    z<Boolean> deleteUserById(String str);

    z<Boolean> addFeedback(String str);

    z<Boolean> updateMobile(String str);

    z<Boolean> emptyMobile(String str);

    z<Boolean> emptyEmail(String str);

    z<Boolean> inviteUserToJoinEnterprise(String str);

    z<Boolean> deleteUserEnterprise(String str);

    z<String> addEnterprise(String str);

    z<String> findAuth(String str);

    z<String> findUserAdviceListByUserId(String str);

    z<Boolean> updateEnterprise(String str);

    z<String> selectEnterpriseById(String str);

    z<String> exitingTheEnterprise(String str);

    z<Boolean> sendApplyingToJoinEnterprise(String str);

    z<String> selectUserListByEnterpriseId(String str);

    z<Boolean> updateEnterpriseTradeTypeByEnterpriseId(String str);

    z<String> findAllContractType();

    z<String> findTradeTypeListByFirstLevel();

    z<String> findTradeTypeByTradeTypeCode(String str);

    z<String> findTradeTypeListByCode(String str);

    z<String> findOneLevelTradeTypeList();

    z<String> findSignetListByUserId(String str);

    z<Boolean> updateSignet(String str);

    z<Boolean> updateTheDefaultBySignetIdAndUserId(String str);

    z<String> listSignetByEnterpriseId(String str);

    z<Boolean> bindUserAndSignet(String str);

    z<String> findSignetFileBySignetId(String str);

    z<Boolean> deleteSignetBySignetId(String str);

    z<Boolean> addSignetPurview(String str);

    z<String> listContractDraftBox(String str);

    z<Boolean> deleteContractDraftBox(String str);

    z<String> findComboUseNoteList(String str);

    z<String> findComboBuyNote(String str);

    z<String> findAllSignCombo(String str);

    z<String> findPayNotesByUserId(String str);

    z<String> pay(String str);

    z<Boolean> updateName(String str);

    z<String> selectLinkmanPageByUserId(String str);

    z<String> findLinkmanNotJoin(String str);

    z<Boolean> deleteLinkmanListByIds(String str);

    z<Boolean> insetLinkmanByUserIdAndLinkmanUserId(String str);

    z<Boolean> updateInfoStatusWithIsRead(String str);

    z<Boolean> invite(String str);

    z<Boolean> sendMsg(String str);

    z<Boolean> send(String str);

    z<Boolean> updateLegalPerson(String str);

    /**
     * The file is sent as a multipart part next to the String field.
     */
    z<String> pictureGenerateSignet(String str, MultipartBody.Part part);

    z<String> licenseOcr(String str);

    /**
     * Like pictureGenerateSignet, this sends a file part along with the String field, but yields a
     * Boolean.
     */
    z<Boolean> legalPersonHandleEnterprise(String str, MultipartBody.Part part);

    z<Boolean> newLegalPersonAgree(String str, MultipartBody.Part part);

    z<String> findUrl(String str);

    z<String> filePreview(String str);

    z<Boolean> sendCloseAccountMessage(String str);

    z<String> cancellation(String str);

    z<String> ReAuthentication(String str);

    z<String> listAuthCertificate(String str);

    z<Boolean> setUpAuthFroUserEnterpriseId(String str);

    z<String> appPay(String str);

    z<Boolean> updateUserAdvice(String str);

    z<String> checkEmail(String str);

    z<String> getScanId();

    z<String> toggleLogin(String str);

    z<Boolean> logout(String str);

    z<String> addQrCodeInfo(String str);

    z<String> getUserByMobileOrEmail(String str);

    z<String> login(String str);

    z<Boolean> bindEmail(String str);

    z<Boolean> bindMobile(String str);

    z<String> getUserByToken();

    z<String> findTutorialVideoList(String str);

    /**
     * These two give parsed lists, not raw text.
     */
    z<ArrayList<FriendBean>> friendLoadMore();

    z<ArrayList<EnterpriseBean>> loadMore();
}
