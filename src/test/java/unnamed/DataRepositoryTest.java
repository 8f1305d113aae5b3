/*
 * Buys a signing combo through DataRepository and checks the credit balance before and after the
 * order is marked paid in the shared server's state. The surplus helper calls ApiService3 directly
 * through RetrofitClient with an encrypted JSON body. Balances are compared as doubles within
 * 0.001.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.aes;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;

import com.example.module_my.bean.VipBean;
import com.example.module_my.bean.WxOrderBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.f;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;

/**
 * Buying signing credits through module_my's DataRepository and the credit query the VIP screen
 * makes: an order credits nothing until it is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DataRepositoryTest {
    /**
     * Held so the test can mark the order paid through the server's state.
     */
    private static final SignServer SERVER = SignServer.shared();

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
    }

    private static WxOrderBean surplus(UserData user, String orderNo) throws Exception {
        String body = aes(map("operatorId", user.getUser().getId(), "orderNo", orderNo));
        // The body is the aes-encrypted map, posted with a JSON media type.
        String json = f.convert(RetrofitClient.getInstance().create(ApiService3.class)
                .getComboSurplus(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body))).blockingFirst();
        return new Gson().fromJson(json, WxOrderBean.class);
    }

    @Test
    public void anOrderCreditsNothingUntilItIsPaid() throws Exception {
        UserData user = logIn(newMobile());
        DataRepository repo = DataRepositoryProvider.provideDataRepository();
        VipBean combos = new Gson().fromJson(repo.findAllSignCombo(aes(map("operatorId", user.getUser().getId())))
                .blockingFirst(), VipBean.class);
        // The first combo offered is bought. Its comboTotal is the credit a paid order should add.
        VipBean.ListDTO combo = combos.getList().get(0);
        String pay = repo.pay(aes(map("userId", user.getUser().getId(), "productId", combo.getId(),
                "inviteEnterpriseId", ""))).blockingFirst();
        String orderNo = new Gson().fromJson(pay, JsonObject.class).get("orderNo").getAsString();

        WxOrderBean unpaid = surplus(user, orderNo);
        // An unpaid order reports success false, and the balance stays at the value the login
        // returned.
        assertFalse(unpaid.getSuccess());
        assertEquals(user.getComboSurplus(), unpaid.getComboSurplus(), 0.001);

        SERVER.state().markPaid(orderNo);
        WxOrderBean paid = surplus(user, orderNo);
        assertTrue(paid.getSuccess());
        // A paid order raises the balance by the combo's total. For example, a login balance of 5
        // and a combo of 10 gives 15.
        assertEquals(user.getComboSurplus() + combo.getComboTotal(), paid.getComboSurplus(), 0.001);
    }
}
