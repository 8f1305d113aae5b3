/*
 * Logs a fresh user in, caches them and seeds two seals for them on the shared stub server. It
 * then drives SealManagementViewModel directly, without any screen: first the list request, then
 * the delete request. Both results come back later through the view model's event holders, so each
 * step polls with await until a value appears. freshClient resets the shared singletons before
 * each test, so the client state left by one test does not carry into the next.
 */
package com.example.module_my.activity.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;


import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.SealListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.DataRepositoryProvider;
import unnamed.LoginApiTest;

/**
 * Managing one's seals (SealManagementViewModel): the seals come from the server behind the "add"
 * tile, and deleting one removes it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SealManagementViewModelTest {
    static {
        // The shared server is touched in a static initializer, so it runs before the first test
        // of the class.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
    }

    @Test
    public void listsTheSealsAfterTheAddTileAndDeletesOne() throws Exception {
        UserData user = logIn(newMobile());
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        // The two seals are added with last arguments 0 and 1. The list is expected to keep this
        // order after the add tile, so first lands at index 1 and second at index 2.
        ServerState.Seal first = state.addSeal(userId, "我的签名", null, 0);
        ServerState.Seal second = state.addSeal(userId, "合同专用章", null, 1);

        SealManagementViewModel vm = new SealManagementViewModel(RuntimeEnvironment.getApplication(),
                DataRepositoryProvider.provideDataRepository());
        vm.findSignetListByUserId(userId);
        await(() -> vm.getUc().getPonClickEvent().getValue() != null);
        SealListBean seals = vm.getUc().getPonClickEvent().getValue();
        // There are three entries: the add tile at index 0, titled with getStr_home_t38(), then
        // the two seeded seals.
        assertEquals(3, seals.getList().size());
        assertEquals(vm.getStr_home_t38(), seals.getList().get(0).getTitle());
        assertEquals(first.id, seals.getList().get(1).getId());
        assertEquals(second.id, seals.getList().get(2).getId());

        vm.deleteSignetBySignetId(second.id);
        // Only a TRUE value ends the wait; null or FALSE keeps it polling.
        await(() -> Boolean.TRUE.equals(vm.getUc().getDeleteOrUpdateEvent().getValue()));
        // The check is made on the server's own map, so the delete must have reached the server
        // and removed only the targeted seal.
        assertFalse(state.seals.containsKey(second.id));
        assertTrue(state.seals.containsKey(first.id));
    }

    /**
     * Callable.call may throw a checked exception. It is rethrown as an AssertionError, which the
     * polling lambda can throw without declaring it, so the test fails instead.
     */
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
