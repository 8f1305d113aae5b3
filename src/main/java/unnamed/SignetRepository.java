/*
 * Exposes the remote calls of ApiService3 as RxJava Observables behind the HttpDataSource
 * interface, through one process-wide instance. Most methods wrap a JSON string in an OkHttp
 * RequestBody and hand it to the api method of the same name. The result then goes through
 * f.convert when the caller expects a String, or through f.convertBoolean when it expects a
 * Boolean. A few calls take no body, and three forward a string plus a multipart file part
 * unchanged. friendLoadMore and loadMore never touch api and emit lists built in memory. The
 * private constructor means instances come only from getInstance, and destroyInstance lets the
 * next getInstance bind a new api.
 */
package unnamed;

import com.example.module_my.bean.EnterpriseBean;
import com.example.module_my.bean.FriendBean;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import me.goldze.mvvmhabit.f;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each overriding method mirrors one HttpDataSource operation and returns an Observable. Apart
 * from the shared api reference, no state is kept between calls.
 */
public class SignetRepository implements HttpDataSource {
    /**
     * volatile makes the write in getInstance visible to threads that read instance without taking
     * the lock. The double-checked locking below relies on this, and destroyInstance resets the
     * field to null.
     */
    private volatile static SignetRepository instance = null;
    /**
     * Set once in the constructor and never reassigned in this class, so every call on one
     * instance goes to the same ApiService3.
     */
    private ApiService3 api;

    /**
     * Private, so instances are created only through getInstance. The api passed in is stored as
     * is, with no null check.
     */
    private SignetRepository(ApiService3 api) {
        this.api = api;
    }


    /**
     * Drops the cached instance without touching its api. Code already holding the old reference
     * keeps using it, and the next getInstance call builds a fresh repository with whatever api it
     * is given.
     */
    public static void destroyInstance() {
        instance = null;
    }

    /**
     * Returns the shared repository, creating it on first use. The api argument is used only when
     * a new instance is built. After that it is ignored, so a call with a different ApiService3
     * still gets the repository bound to the first one until destroyInstance runs.
     */
    public static SignetRepository getInstance(ApiService3 api) {
        // Fast path with no locking once the instance exists.
        if (instance == null) {
            synchronized (SignetRepository.class) {
                // Checked again under the class lock because two threads can both pass the first
                // test. Without this second check, each would build its own repository and one
                // would overwrite the other.
                if (instance == null) {
                    instance = new SignetRepository(api);
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<String> ReAuthentication(String body) {

        // MediaType.parse yields a type whose charset is UTF-8, so OkHttp encodes the body string
        // as UTF-8 bytes and sends it with this Content-Type. Every method that takes a JSON body
        // repeats this wrapping.
        return f.convert(api.ReAuthentication(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> addEnterprise(String body) {
        // Passes through f.convert because the interface returns Observable<String> here. All
        // String-returning methods below follow this pairing.
        return f.convert(api.addEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> addFeedback(String body) {
        // Boolean-returning methods such as this one pass the api result through f.convertBoolean
        // instead of f.convert. Every Observable<Boolean> method in the class follows this rule.
        return f.convertBoolean(api.addFeedback(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> addQrCodeInfo(String body) {
        return f.convert(api.addQrCodeInfo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> addSignetPurview(String body) {
        return f.convertBoolean(api.addSignetPurview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }


    @Override
    public Observable<String> appPay(String body) {
        return f.convert(api.appPay(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> bindEmail(String body) {
        return f.convertBoolean(api.bindEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> bindMobile(String body) {
        return f.convertBoolean(api.bindMobile(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> bindUserAndSignet(String body) {
        return f.convertBoolean(api.bindUserAndSignet(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> cancellation(String body) {
        // cancellation returns a String while sendCloseAccountMessage returns a Boolean. The
        // converter follows the declared return type, not the kind of operation.
        return f.convert(api.cancellation(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<String> checkEmail(String body) {
        return f.convert(api.checkEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> deleteContractDraftBox(String body) {
        return f.convertBoolean(api.deleteContractDraftBox(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> deleteLinkmanListByIds(String body) {
        return f.convertBoolean(api.deleteLinkmanListByIds(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> deleteSignetBySignetId(String body) {
        return f.convertBoolean(api.deleteSignetBySignetId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> deleteUserById(String body) {
        return f.convertBoolean(api.deleteUserById(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> deleteUserEnterprise(String body) {
        return f.convertBoolean(api.deleteUserEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> emptyEmail(String body) {
        return f.convertBoolean(api.emptyEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> emptyMobile(String body) {
        return f.convertBoolean(api.emptyMobile(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> exitingTheEnterprise(String body) {
        return f.convert(api.exitingTheEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> filePreview(String body) {
        return f.convert(api.filePreview(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findAllContractType() {
        // The api method takes no argument, so there is nothing to wrap.
        // findOneLevelTradeTypeList, findTradeTypeListByFirstLevel, getScanId and getUserByToken
        // work the same way.
        return f.convert(api.findAllContractType());
    }

    @Override
    public Observable<String> findAllSignCombo(String body) {
        return f.convert(api.findAllSignCombo(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findAuth(String body) {
        return f.convert(api.findAuth(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findComboBuyNote(String body) {
        return f.convert(api.findComboBuyNote(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<String> findComboUseNoteList(String body) {
        return f.convert(api.findComboUseNoteList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<String> findLinkmanNotJoin(String body) {
        return f.convert(api.findLinkmanNotJoin(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findOneLevelTradeTypeList() {
        return f.convert(api.findOneLevelTradeTypeList());
    }

    @Override
    public Observable<String> findPayNotesByUserId(String body) {
        return f.convert(api.findPayNotesByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findSignetFileBySignetId(String body) {
        return f.convert(api.findSignetFileBySignetId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findSignetListByUserId(String body) {
        // The body is passed through as an opaque string. This class neither builds nor checks the
        // JSON, so the caller must get its fields right.
        return f.convert(api.findSignetListByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findTradeTypeByTradeTypeCode(String body) {
        return f.convert(api.findTradeTypeByTradeTypeCode(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findTradeTypeListByCode(String body) {
        return f.convert(api.findTradeTypeListByCode(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findTradeTypeListByFirstLevel() {
        return f.convert(api.findTradeTypeListByFirstLevel());
    }

    @Override
    public Observable<String> findTutorialVideoList(String body) {
        return f.convert(api.findTutorialVideoList(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findUrl(String body) {
        return f.convert(api.findUrl(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> findUserAdviceListByUserId(String body) {
        return f.convert(api.findUserAdviceListByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<String> findUserInfoById(String body) {
        return f.convert(api.findUserInfoById(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    // Emits a fixed sample list of contacts
    @Override
    public Observable<ArrayList<FriendBean>> friendLoadMore() {

        // Observable.create runs this subscribe callback once per subscriber, so each subscriber
        // gets a newly built list and nothing is shared between them. Unlike loadMore there is no
        // delay, so the list is emitted during subscription unless the caller adds a scheduler.
        return Observable.create(new ObservableOnSubscribe<ArrayList<FriendBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<FriendBean>> emitter) throws Exception {
                // Entries are added in a fixed order, and that is the order a consumer sees.
                ArrayList<FriendBean> arrayList = new ArrayList<>();
                FriendBean friendBean1 = new FriendBean();
                friendBean1.setName("张三");
                friendBean1.setPath("https://oss.example/jk/avatar/2022-07-27/APP2207271020472047.png");
                // Only the first entry gets a non-empty zytype. The remaining four are set
                // explicitly rather than left at the bean's default.
                friendBean1.setZytype("合同审核人员");
                arrayList.add(friendBean1);
                FriendBean friendBean2 = new FriendBean();
                friendBean2.setName("李四");
                friendBean2.setPath("https://oss.example/jk/avatar/2022-07-27/APP2207270944104410.png");
                friendBean2.setZytype("");
                arrayList.add(friendBean2);
                FriendBean friendBean3 = new FriendBean();
                friendBean3.setName("王五");
                friendBean3.setPath("https://oss.example/jk/avatar/2022-07-26/APP2207260830493049.png");
                friendBean3.setZytype("");
                arrayList.add(friendBean3);
                FriendBean friendBean4 = new FriendBean();
                friendBean4.setName("赵六");
                friendBean4.setPath("https://oss.example/jk/avatar/2022-07-25/APP2207250939363936.png");
                friendBean4.setZytype("");
                arrayList.add(friendBean4);
                FriendBean friendBean5 = new FriendBean();
                friendBean5.setName("孙七");
                friendBean5.setPath("https://oss.example/jk/avatar/2022-07-25/APP2207250939563956.png");
                friendBean5.setZytype("");
                arrayList.add(friendBean5);
                // A single onNext carries the whole list, so an observer receives one ArrayList
                // holding all five entries rather than five separate items.
                emitter.onNext(arrayList);
            }

        });
    }

    @Override
    public Observable<String> getScanId() {
        return f.convert(api.getScanId());
    }

    @Override
    public Observable<String> getUserByMobileOrEmail(String body) {
        // The lookup key travels in the JSON body like every other call here; this class puts
        // nothing in the URL.
        return f.convert(api.getUserByMobileOrEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> getUserByToken() {
        return f.convert(api.getUserByToken());
    }

    @Override
    public Observable<Boolean> insetLinkmanByUserIdAndLinkmanUserId(String body) {
        return f.convertBoolean(api.insetLinkmanByUserIdAndLinkmanUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> invite(String body) {
        return f.convertBoolean(api.invite(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> inviteUserToJoinEnterprise(String body) {
        return f.convertBoolean(api.inviteUserToJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> legalPersonHandleEnterprise(String body, MultipartBody.Part file) {
        // The body goes to api as a plain String next to the file part, without the JSON
        // RequestBody wrapping, and the result goes through f.convertBoolean. newLegalPersonAgree
        // and pictureGenerateSignet forward their arguments the same way.
        return f.convertBoolean(api.legalPersonHandleEnterprise(body,file));
    }

    @Override
    public Observable<String> licenseOcr(String body) {
        return f.convert(api.licenseOcr(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> listAuthCertificate(String body) {
        return f.convert(api.listAuthCertificate(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> listContractDraftBox(String body) {
        return f.convert(api.listContractDraftBox(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> listSignetByEnterpriseId(String body) {
        return f.convert(api.listSignetByEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    // Emits a fixed sample list of enterprises after a 3 second delay
    @Override
    public Observable<ArrayList<EnterpriseBean>> loadMore() {

        // The list is rebuilt for each subscriber, as in friendLoadMore. delay(long, TimeUnit)
        // runs on RxJava's computation scheduler by default, so observers receive the list on a
        // computation thread unless the caller adds observeOn.
        return Observable.create(new ObservableOnSubscribe<ArrayList<EnterpriseBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<EnterpriseBean>> emitter) throws Exception {
                ArrayList<EnterpriseBean> arrayList = new ArrayList<>();
                EnterpriseBean enterpriseBean1 = new EnterpriseBean();
                enterpriseBean1.setTitle("阿里巴巴(中国)网络技术有限公司");
                enterpriseBean1.setName("戴珊");
                enterpriseBean1.setCode("91330100716105852F");
                // Only the first of the three entries is marked as not certified, so a consumer
                // showing certification state sees both cases.
                enterpriseBean1.setCertification(false);
                arrayList.add(enterpriseBean1);
                EnterpriseBean enterpriseBean2 = new EnterpriseBean();
                enterpriseBean2.setTitle("蚂蚁科技集团股份有限公司");
                enterpriseBean2.setName("井贤栋");
                enterpriseBean2.setCode("9133010054654656E");
                enterpriseBean2.setCertification(true);
                arrayList.add(enterpriseBean2);
                EnterpriseBean enterpriseBean3 = new EnterpriseBean();
                enterpriseBean3.setTitle("网易(杭州)网络有限公司");
                enterpriseBean3.setName("丁磊");
                enterpriseBean3.setCode("91330000788831167A");
                enterpriseBean3.setCertification(true);
                arrayList.add(enterpriseBean3);
                // The list is emitted at once inside subscribe. The three-second wait comes from
                // the delay operator applied to the whole Observable.
                emitter.onNext(arrayList);
            }

        }).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<String> login(String body) {
        // login builds its request exactly like the other JSON calls. This class adds no headers
        // or tokens of its own.
        return f.convert(api.login(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> logout(String body) {
        // logout returns a Boolean through f.convertBoolean, while login returns a String. Keep
        // these return types in step with HttpDataSource when changing either.
        return f.convertBoolean(api.logout(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> newLegalPersonAgree(String body, MultipartBody.Part file) {
        // Same forwarding as legalPersonHandleEnterprise; the file part is passed on exactly as
        // the caller built it.
        return f.convertBoolean(api.newLegalPersonAgree(body,file));
    }

    @Override
    public Observable<String> pay(String body) {
        return f.convert(api.pay(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> pictureGenerateSignet(String body, MultipartBody.Part file) {
        // The only multipart method that returns a String, so it goes through f.convert rather
        // than f.convertBoolean.
        return f.convert(api.pictureGenerateSignet(body,file));
    }

    @Override
    public Observable<String> selectEnterpriseById(String body) {
        return f.convert(api.selectEnterpriseById(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> selectEnterpriseByUnifiedSocialCode(String body) {
        // Unlike selectEnterpriseById, this lookup is declared as Boolean in the interface, so it
        // uses f.convertBoolean.
        return f.convertBoolean(api.selectEnterpriseByUnifiedSocialCode(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> selectLinkmanPageByUserId(String body) {
        return f.convert(api.selectLinkmanPageByUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> selectUserListByEnterpriseId(String body) {
        return f.convert(api.selectUserListByEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> send(String body) {
        return f.convertBoolean(api.send(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> sendApplyingToJoinEnterprise(String body) {
        return f.convertBoolean(api.sendApplyingToJoinEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> sendCloseAccountMessage(String body) {
        return f.convertBoolean(api.sendCloseAccountMessage(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> sendMsg(String body) {
        return f.convertBoolean(api.sendMsg(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> setUpAuthFroUserEnterpriseId(String body) {
        // The method name must match both HttpDataSource and ApiService3 exactly, because
        // @Override and the api call each resolve by that name.
        return f.convertBoolean(api.setUpAuthFroUserEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<String> toggleLogin(String body) {
        return f.convert(api.toggleLogin(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateEnterprise(String body) {
        return f.convertBoolean(api.updateEnterprise(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> updateEnterpriseTradeTypeByEnterpriseId(String body) {
        return f.convertBoolean(api.updateEnterpriseTradeTypeByEnterpriseId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateInfoStatusWithIsRead(String body) {
        return f.convertBoolean(api.updateInfoStatusWithIsRead(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateLegalPerson(String body) {
        return f.convertBoolean(api.updateLegalPerson(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> updateMobile(String body) {
        return f.convertBoolean(api.updateMobile(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> updateName(String body) {
        return f.convertBoolean(api.updateName(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }

    @Override
    public Observable<Boolean> updateSignet(String body) {
        return f.convertBoolean(api.updateSignet(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateTheDefaultBySignetIdAndUserId(String body) {
        return f.convertBoolean(api.updateTheDefaultBySignetIdAndUserId(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateUser(String body) {
        return f.convertBoolean(api.updateUser(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));
    }

    @Override
    public Observable<Boolean> updateUserAdvice(String body) {
        // A new endpoint must be declared in HttpDataSource for @Override and in ApiService3 for
        // the api call. It then follows the same wrap-and-convert pattern, with the converter
        // chosen by its return type.
        return f.convertBoolean(api.updateUserAdvice(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)));

    }
}
