package com.example.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;


import androidx.startup.InitializationProvider;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;
import unnamed.LoginApiTest;

/**
 * Switching account (ChangeCompanyActivity, opened from MainActivity): the view model lists the
 * personal account and the user's enterprises from the server, and logs in again as the one chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChangeCompanyViewModelTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galmera.signature.androidx-startup");
    }

    @Test
    public void listsTheAccountsAndLogsInAsTheChosenEnterprise() throws Exception {
        UserData user = logIn(newMobile());
        String userId = user.getUser().getId();
        ServerState.Member member = SignServer.shared().state().addEnterprise(userId, "换号测试企业" + userId, null, null);
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        InfoPreferences prefs = new InfoPreferences(RuntimeEnvironment.getApplication(), "Information");
        prefs.setCpyid(userId);

        ChangeCompanyViewModel vm = new ChangeCompanyViewModel(RuntimeEnvironment.getApplication(),
                DataRepositoryProvider.provideDataRepository());
        vm.findUserInfoById();
        await(() -> Boolean.TRUE.equals(vm.getUc().getUserlist().getValue()));
        assertEquals(2, vm.getUserlist().size());
        assertEquals("个人", vm.getUserlist().get(0).getEnterprise().getName());
        assertEquals(member.userEnterpriseId, vm.getUserlist().get(1).getUserEnterpriseId());

        // the screen stores the tapped row's id, then confirms
        prefs.setCpyid(member.userEnterpriseId);
        vm.toggleLogin();
        await(() -> member.userEnterpriseId.equals(cached().getUserEnterpriseId()));
        assertEquals(member.userEnterpriseId, prefs.getOperatorId());
        assertNotEquals(user.getToken(), prefs.getToken());
        assertEquals(cached().getToken(), prefs.getToken());
        assertTrue(vm.isPost().get());
    }

    private static UserData cached() {
        return CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        com.galmera.signature.ui.StartPath.until(() -> {
            try {
                return done.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
