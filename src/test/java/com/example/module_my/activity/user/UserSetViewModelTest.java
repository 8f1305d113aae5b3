package com.example.module_my.activity.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.os.Looper;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.DataRepositoryProvider;
import unnamed.InfoPreferences;
import unnamed.LoginApiTest;
import unnamed.RxBus;

/**
 * Logging out from the account settings (UserSetViewModel.logout): the server ends the session,
 * the device forgets the user and the other screens are told to go to the login page (60000).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserSetViewModelTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
    }

    @Test
    public void logoutEndsTheSessionAndForgetsTheUser() throws Exception {
        UserData user = logIn(newMobile());
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        InfoPreferences prefs = new InfoPreferences(RuntimeEnvironment.getApplication(), "Information");
        prefs.setCpyid(user.getUser().getId());
        AtomicReference<ResultTokenExpiredBean> told = new AtomicReference<>();
        Disposable listening = RxBus.getDefault().toObservable(ResultTokenExpiredBean.class)
                .filter(b -> "60000".equals(b.getCode())) // an earlier test's late answer may post its own code
                .subscribe(told::set);

        UserSetViewModel vm = new UserSetViewModel(RuntimeEnvironment.getApplication(), DataRepositoryProvider.provideDataRepository());
        vm.logout();
        for (int i = 0; i < 250 && told.get() == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        listening.dispose();

        assertNotNull(told.get());
        assertNull(prefs.getToken());
        assertNull(prefs.getCpyid());
        UserData cached = CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
        assertTrue(cached == null || cached.getUser() == null);
        // the server no longer knows the token
        assertFalse(SignServer.shared().state().sessions.containsKey(user.getToken()));
    }
}
