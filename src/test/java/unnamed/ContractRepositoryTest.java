/*
 * Runs contracts through their life cycle. A contract is created blank and saved through the home
 * repository, given signers or a checker and a signer, then initiated. It is then sealed, rejected
 * or recalled through ContractRepository, and each step's status is read back from the folder
 * lists. Every call is made as one user by first writing that user's token (actAs), so the
 * actAs-then-request order matters. Refusals are read with LoginApiTest.refusal, and their
 * messages are asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;
import static unnamed.LoginApiTest.refusal;

import com.example.module_contract.bean.ContractListBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;

/**
 * The contract jobs through the home module's repository (new document, save as contract) and the
 * contract module's ContractRepository (signers, initiate, sign, reject, recall, folder lists),
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContractRepositoryTest {
    static {
        // Touching the shared server in a static block starts it when the class loads, before the
        // first login.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
    }

    private static String aes(HashMap<String, String> m) throws Exception {
        return LoginApiTest.aes(m);
    }

    public static void actAs(UserData user) {
        // Writes the user's token to the Information preferences. A later actAs overwrites it, so
        // the most recent call decides who is acting.
        new InfoPreferences(BaseApplication.getBaseInstance(), "Information").setToken(user.getToken());
    }

    /** A new blank document saved as a contract by user; returns its id. */
    public static String newContract(UserData user, String name) throws Exception {
        actAs(user);
        ApiService4 home = HomeModule.provideHomeRepository();
        // The fileId from newFile links the saved contract to that document. The contract id is
        // then read from contractVo.id in the answer.
        String file = home.newFile(aes(map("name", name))).blockingFirst();
        String fileId = new Gson().fromJson(file, JsonObject.class).get("fileId").getAsString();
        String saved = home.saveAsContract(aes(map("name", name, "fileId", fileId, "contractModel", "0",
                "operatorId", user.getUser().getId()))).blockingFirst();
        return new Gson().fromJson(saved, JsonObject.class).getAsJsonObject("contractVo").get("id").getAsString();
    }

    private static List<String> folder(UserData user, String sortId) throws Exception {
        actAs(user);
        // Only the first page of twenty is read, which is enough for a new user's folder.
        String json = ContractRepositoryProvider.provideContractRepository().findSortContractListByUserIdAndSortId(
                aes(map("userId", user.getUser().getId(), "sortId", sortId, "page", "1", "limit", "20"))).blockingFirst();
        List<String> ids = new ArrayList<>();
        for (ContractListBean.ItemsDTO item : new Gson().fromJson(json, ContractListBean.class).getItems()) {
            // Each entry joins the id and the status, so one assertion checks both, e.g. "42 待发起".
            ids.add(item.getId() + " " + item.getNowStatus());
        }
        return ids;
    }

    public static String initiatedWith(UserData from, UserData to, String name) throws Exception {
        String id = newContract(from, name);
        ContractRepository repo = ContractRepositoryProvider.provideContractRepository();
        // Must return true before initiation. b is the only signatory, and the initiator takes
        // part as well.
        assertTrue(repo.setUpSignMember(aes(map("contractId", id, "operatorId", from.getUser().getId(),
                "signatoryIds", to.getUser().getId(), "isParticipation", "true"))).blockingFirst());
        // Initiation's answer is not checked here. The tests check the outcome through the folders
        // and the seal calls.
        repo.initiateSigning(aes(map("contractId", id, "operatorId", from.getUser().getId()))).blockingFirst();
        return id;
    }

    /**
     * isAgree false is how a signer rejects, as the rejection test uses it.
     */
    private static HashMap<String, String> seal(String id, UserData who, boolean agree) {
        HashMap<String, String> m = map("contractId", id, "operatorId", who.getUser().getId());
        m.put("isAgree", String.valueOf(agree));
        return m;
    }

    @Test
    public void contractListAfterLoginReturnsTheCreatedContract() throws Exception {
        UserData a = logIn(newMobile());
        String id = newContract(a, "租赁合同");

        // A freshly saved contract has status 待发起 and is the only entry in the creator's folder.
        assertEquals(List.of(id + " 待发起"), folder(a, "10008"));
    }

    @Test
    public void signerSignsAndTheContractIsCompleted() throws Exception {
        UserData a = logIn(newMobile());
        UserData b = logIn(newMobile());
        String id = initiatedWith(a, b, "采购合同");
        ContractRepository repo = ContractRepositoryProvider.provideContractRepository();

        actAs(a);
        // The initiator is not a pending party once signing has started, so the seal is refused.
        assertEquals("您不是该合同的待处理人", refusal(repo.seal(aes(seal(id, a, true)))).getMessage());
        assertEquals(List.of(id + " 待我签署"), folder(b, "10003"));
        actAs(b);
        // b is the only signatory, so b's seal completes the contract.
        assertTrue(repo.seal(aes(seal(id, b, true))).blockingFirst());

        assertEquals(List.of(id + " 已完成"), folder(a, "10005"));
        actAs(a);
        // A completed contract can no longer be recalled.
        assertEquals("当前状态不能撤回", refusal(repo.recallContract(aes(map("contractId", id,
                "operatorId", a.getUser().getId())))).getMessage());
    }

    @Test
    public void rejectedAndRecalledContractsTakeNoSignature() throws Exception {
        UserData a = logIn(newMobile());
        UserData b = logIn(newMobile());
        ContractRepository repo = ContractRepositoryProvider.provideContractRepository();

        String rejected = initiatedWith(a, b, "服务合同");
        actAs(b);
        // A rejection still returns true, and the initiator then sees the contract as 已拒绝.
        assertTrue(repo.seal(aes(seal(rejected, b, false))).blockingFirst());
        assertEquals(List.of(rejected + " 已拒绝"), folder(a, "10006"));

        String recalled = initiatedWith(a, b, "借款合同");
        actAs(a);
        assertTrue(repo.recallContract(aes(map("contractId", recalled, "operatorId", a.getUser().getId()))).blockingFirst());
        actAs(b);
        // A recalled contract refuses b's seal with its own message.
        assertEquals("合同已撤回", refusal(repo.seal(aes(seal(recalled, b, true)))).getMessage());
    }

    @Test
    public void approverMustApproveBeforeTheSignerSigns() throws Exception {
        UserData a = logIn(newMobile());
        UserData checker = logIn(newMobile());
        UserData b = logIn(newMobile());
        String id = newContract(a, "劳动合同");
        ContractRepository repo = ContractRepositoryProvider.provideContractRepository();
        // The checker and the signer go in separate lists through setUpCheckerAndSigner. With
        // isParticipation false, the initiator is not a party.
        HashMap<String, String> parties = map("contractId", id, "operatorId", a.getUser().getId(),
                "checkerIds", checker.getUser().getId(), "signerIds", b.getUser().getId(), "isParticipation", "false");
        assertTrue(repo.setUpCheckerAndSigner(aes(parties)).blockingFirst());
        repo.initiateSigning(aes(map("contractId", id, "operatorId", a.getUser().getId()))).blockingFirst();

        actAs(b);
        // Before the checker approves, the signer is not yet a pending party. The checker must go
        // first, then the signer.
        assertEquals("您不是该合同的待处理人", refusal(repo.seal(aes(seal(id, b, true)))).getMessage());
        assertEquals(List.of(id + " 待审核"), folder(checker, "10004"));
        actAs(checker);
        // The checker approves by sealing with isAgree true.
        assertTrue(repo.seal(aes(seal(id, checker, true))).blockingFirst());
        actAs(b);
        assertTrue(repo.seal(aes(seal(id, b, true))).blockingFirst());
        assertEquals(List.of(id + " 已完成"), folder(a, "10005"));
    }
}
