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
 * What a signer sees after a contract is sent to him: the contract message, through the message
 * module's HomeRepository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeRepositoryTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
    }

    @Test
    public void signerGetsAContractMessageAndReadsIt() throws Exception {
        UserData a = logIn(newMobile());
        UserData b = logIn(newMobile());
        String id = initiatedWith(a, b, "合作协议");

        actAs(b);
        HomeRepository messages = HomeRepositoryProvider.provideHomeRepository();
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
        assertEquals(id, message.get("infoContractId").getAsString());
        assertFalse(message.get("isRead").getAsBoolean());

        assertTrue(messages.updateInfoStatusWithIsRead(aes(map("infoId", message.get("id").getAsString(),
                "isContractInfo", "true"))).blockingFirst());
        JsonObject again = new Gson().fromJson(messages.findContractPushInfoVoListByReceiveUid(
                CryptoUtil.Encrypt(new Gson().toJson(query))).blockingFirst(), JsonObject.class);
        assertEquals(0, again.get("notReadCount").getAsInt());
    }
}
