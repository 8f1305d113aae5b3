/*
 * Drives the home repository against the server held for the whole class, with fresh client
 * singletons before each test. Users come from LoginApiTest's login helpers, request bodies from
 * its map and aes helpers, and initiated contracts from ContractRepositoryTest.initiatedWith.
 * actAs switches which user's token the calls carry. The template test makes a payment succeed
 * only by marking the order paid in the server's state.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;

/**
 * The home module's repository (ApiService4): the recent contracts on the home page, and a paid
 * template from the template mall, which stays locked until its order is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiService4Test {
    /**
     * Static, so the server is obtained when the class loads and its state can be reached directly
     * by the tests.
     */
    private static final SignServer SERVER = SignServer.shared();

    @Before
    public void freshClient() throws Exception {
        // Runs before every test, so each test starts from freshly built client singletons.
        LoginApiTest.resetSingletons();
    }

    @Test
    public void homePageListsTheContractWaitingForMe() throws Exception {
        UserData a = logIn(newMobile());
        UserData b = logIn(newMobile());
        String id = initiatedWith(a, b, "装修合同");

        // The list is read as b, the party the contract waits on, so the status is the one seen
        // from b's side.
        actAs(b);
        String json = HomeModule.provideHomeRepository()
                .findContractHistoryNote(aes(map("userId", b.getUser().getId()))).blockingFirst();
        // Only the first entry is checked. b is a new mobile number, so the contract just
        // initiated is the only one that can involve b.
        JsonObject item = new Gson().fromJson(json, JsonObject.class).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(id, item.get("id").getAsString());
        assertEquals("待我签署", item.get("nowStatus").getAsString());
    }

    @Test
    public void paidTemplateStaysLockedUntilItsOrderIsPaid() throws Exception {
        UserData user = logIn(newMobile());
        ApiService4 home = HomeModule.provideHomeRepository();
        // Stays null if no template has a positive price. The queries below would then carry a
        // null id.
        String productId = null;
        String all = home.findAllProductContractTemplate(aes(map("operatorId", user.getUser().getId(),
                "tradeTypeCode", "0", "page", "1", "limit", "20"))).blockingFirst();
        for (JsonElement e : new Gson().fromJson(all, JsonObject.class).getAsJsonArray("list")) {
            // Free templates are skipped because the test needs one that must be bought. If
            // several are priced, the last one wins.
            if (e.getAsJsonObject().get("price").getAsLong() > 0) {
                productId = e.getAsJsonObject().get("id").getAsString();
            }
        }
        String query = aes(map("operatorId", user.getUser().getId(), "productContractTemplateId", productId));

        assertFalse(haveThis(home.findProductContractTemplate(query).blockingFirst()));
        JsonObject pay = new Gson().fromJson(home.pay(aes(map("userId", user.getUser().getId(),
                "productId", productId))).blockingFirst(), JsonObject.class);
        // Creating the order does not pay it: result is false, and the check after it shows the
        // template still locked.
        assertFalse(pay.get("result").getAsBoolean());
        assertFalse(haveThis(home.findProductContractTemplate(query).blockingFirst()));

        // Marking the order paid directly in the server's state is what unlocks the template. The
        // orderNo from the pay answer links the two.
        SERVER.state().markPaid(pay.get("orderNo").getAsString());
        assertTrue(haveThis(home.findProductContractTemplate(query).blockingFirst()));
    }

    /**
     * Reads result.haveThis from the answer. A missing result object makes this throw rather than
     * return false.
     */
    private static boolean haveThis(String json) {
        return new Gson().fromJson(json, JsonObject.class).getAsJsonObject("result").get("haveThis").getAsBoolean();
    }
}
