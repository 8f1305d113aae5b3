/*
 * Logs in two new accounts and lets the first initiate a contract with the second. The second
 * account then seals it through the repository, with the request map encrypted by aes. Next,
 * acting as the first account with its user data cached, a new view model loads the contract's
 * role flow. The test polls the view model's LiveData until the result arrives, then checks for
 * two signer steps, the second one signed, and one finishing step.
 */
package com.example.module_contract.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static unnamed.ContractRepositoryTest.actAs;
import static unnamed.ContractRepositoryTest.initiatedWith;
import static unnamed.LoginApiTest.aes;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.map;
import static unnamed.LoginApiTest.newMobile;


import com.example.module_contract.bean.ApprovalDetailsBean;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.ContractRepository;
import unnamed.ContractRepositoryProvider;
import unnamed.LoginApiTest;

/**
 * The signing-progress screen's view model (job C13) reads a finished contract's role flow from
 * the server through the contract module's repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApprovalViewModelTest {
    static {
        // Runs once when the class loads, before any test, so the shared server exists before the
        // first login.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Clears the clients and singletons so each test starts without an earlier test's session.
        LoginApiTest.resetSingletons();
    }

    @Test
    public void roleFlowOfASignedContractShowsBothSignaturesAndTheEnd() throws Exception {
        UserData a = logIn(newMobile());
        UserData b = logIn(newMobile());
        String id = initiatedWith(a, b, "技术服务合同");
        ContractRepository repo = ContractRepositoryProvider.provideContractRepository();
        // The test switches to b before sealing because the seal request names b as its operator.
        actAs(b);
        HashMap<String, String> seal = map("contractId", id, "operatorId", b.getUser().getId(), "isAgree", "true");
        // blockingFirst waits for the seal reply, so the role flow read below already includes the
        // signature.
        repo.seal(aes(seal)).blockingFirst();

        actAs(a);
        CacheManager.INSTANCE.save(a, "signaTureInformation");
        ApprovalViewModel vm = new ApprovalViewModel(RuntimeEnvironment.getApplication(), repo);
        vm.listContractRoleFlow(id);
        // listContractRoleFlow answers asynchronously, so until polls until the LiveData holds a
        // value.
        com.galmera.signature.ui.StartPath.until(() -> vm.getUc().getShowData().getValue() != null);

        ApprovalDetailsBean flow = vm.getUc().getShowData().getValue();
        assertNotNull(flow);
        // There are two signer entries, and the second of them is marked as signed.
        assertEquals(2, flow.getSignerContractRoleFlowList().size());
        assertEquals("已签署", flow.getSignerContractRoleFlowList().get(1).getOperation());
        assertEquals(1, flow.getFinishContractRoleFlowList().size());
    }
}
