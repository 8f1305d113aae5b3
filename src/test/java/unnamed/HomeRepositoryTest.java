/*
 * Drives two message flows end to end against SignServer through the app's HomeRepository and
 * DataRepository. In the first, one user starts a contract with a second. The second user lists
 * their contract messages, marks the new one read, and sees the unread count drop to zero. In the
 * second, an admin creates an enterprise and switches to its identity. Another user applies to
 * join, the admin lists notices and agrees using fields copied from the notice, and the
 * applicant's identities then show the enterprise. Each test first calls resetSingletons, so
 * repositories are rebuilt for the current Application and token.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.ContractRepositoryTest.actAs;
import static unnamed.ContractRepositoryTest.initiatedWith;
import static unnamed.LoginApiTest.aes;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;

/**
 * The message module's HomeRepository: the contract message a signer gets, and a join-enterprise
 * notice the enterprise's admin answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeRepositoryTest {
    static {
        // Touching the shared server when the class loads makes sure it is answering before the
        // first request of any test.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Without this, repositories built in an earlier test would keep that test's Application
        // and stored token.
        LoginApiTest.resetSingletons();
    }

    @Test
    public void signerGetsAContractMessageAndReadsIt() throws Exception {
        UserData a = logIn(newMobile());
        UserData b = logIn(newMobile());
        // The returned id is the contract's id, which the signer's message is expected to carry as
        // its own id.
        String id = initiatedWith(a, b, "合作协议");

        // Every later call must go out with the signer's token, so the repository is fetched only
        // after switching identity.
        actAs(b);
        HomeRepository messages = HomeRepositoryProvider.provideHomeRepository();
        // A HashMap of Object is used here rather than map(), so isContractInfo is sent as a JSON
        // boolean and not as the string "true".
        HashMap<String, Object> query = new HashMap<>();
        query.put("receiveUid", b.getUser().getId());
        query.put("isContractInfo", true);
        query.put("page", "1");
        query.put("limit", "10");
        JsonObject page = new Gson().fromJson(messages.findContractPushInfoVoListByReceiveUid(
                CryptoUtil.Encrypt(new Gson().toJson(query))).blockingFirst(), JsonObject.class);
        JsonArray list = page.getAsJsonArray("list");
        assertEquals(1, list.size());
        JsonObject message = list.get(0).getAsJsonObject();
        assertEquals(id, message.get("id").getAsString());
        assertFalse(message.get("isRead").getAsBoolean());

        // Marking read uses infoContractId, not the id compared above. Here isContractInfo is the
        // string "true", because map() holds only strings.
        assertTrue(messages.updateInfoStatusWithIsRead(aes(map("infoId", message.get("infoContractId").getAsString(),
                "isContractInfo", "true"))).blockingFirst());
        // The same query is encrypted again and sent a second time. Only notReadCount is checked,
        // going from one unread message to zero.
        JsonObject again = new Gson().fromJson(messages.findContractPushInfoVoListByReceiveUid(
                CryptoUtil.Encrypt(new Gson().toJson(query))).blockingFirst(), JsonObject.class);
        assertEquals(0, again.get("notReadCount").getAsInt());
    }

    @Test
    public void enterpriseAdminAcceptsAnApplicationFromItsNotice() throws Exception {
        UserData admin = logIn(newMobile());
        DataRepository my = DataRepositoryProvider.provideDataRepository();
        // The admin's id is appended to the company name, so repeated runs against the same server
        // never create two enterprises with the same name.
        JsonObject created = new Gson().fromJson(my.addEnterprise(aes(map("name", "测试科技有限公司" + admin.getUser().getId(),
                "operatorId", admin.getUser().getId()))).blockingFirst(), JsonObject.class);
        assertTrue(created.get("success").getAsBoolean());
        String enterpriseId = created.get("enterpriseId").getAsString();
        // toggleLogin swaps the personal login for the enterprise identity named by
        // userEnterpriseId, and the reply is read as a new UserData.
        UserData adminAsEnterprise = new Gson().fromJson(my.toggleLogin(aes(map("loginUid",
                created.get("userEnterpriseId").getAsString(), "oldLoginUid", admin.getUser().getId()))).blockingFirst(), UserData.class);

        UserData b = logIn(newMobile());
        assertTrue(my.sendApplyingToJoinEnterprise(aes(map("enterpriseId", enterpriseId,
                "senderId", b.getUser().getId()))).blockingFirst());

        // Notices to the enterprise are addressed to the admin's enterprise identity, so the admin
        // acts and queries with that identity's token and receiveUid.
        actAs(adminAsEnterprise);
        HomeRepository messages = HomeRepositoryProvider.provideHomeRepository();
        JsonObject notices = new Gson().fromJson(messages.findOtherPushInfoVoListByReceiveUid(aes(map(
                "receiveUid", adminAsEnterprise.getUserEnterpriseId(), "page", "1", "limit", "10"))).blockingFirst(), JsonObject.class);
        // Only the first notice is read. This assumes the join application is the newest, or the
        // only, notice for a freshly created enterprise.
        JsonObject notice = notices.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(604, notice.get("infoTypeId").getAsInt());
        HashMap<String, Object> answer = new HashMap<>();
        // The answer is assembled from the notice itself: paramId becomes senderId and
        // infoSystemId becomes operationId. isAgree goes as a boolean.
        answer.put("senderId", notice.get("paramId").getAsString());
        answer.put("operationId", notice.get("infoSystemId").getAsString());
        answer.put("enterpriseId", enterpriseId);
        answer.put("isAgree", true);
        assertTrue(messages.processApplyingToJoinEnterprise(CryptoUtil.Encrypt(new Gson().toJson(answer))).blockingFirst());

        actAs(b);
        // The applicant's identity list is expected to hold the new enterprise as its first entry
        // once the admin has agreed.
        JsonObject identities = new Gson().fromJson(my.findUserInfoById(aes(map("id", b.getUser().getId())))
                .blockingFirst(), JsonObject.class);
        assertEquals(enterpriseId, identities.getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonObject("enterprise").get("id").getAsString());
    }
}
