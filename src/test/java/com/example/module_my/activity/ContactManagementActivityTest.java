package com.example.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.os.Looper;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * The address book (ContactManagementActivity): the user's contacts come from the server, and
 * deleting the checked ones removes them there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactManagementActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        com.example.module_home.fragment.HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsTheContactsAndDeletesTheCheckedOne() throws Exception {
        UserData friend = logIn(newMobile());
        UserData user = logIn(newMobile());
        String userId = user.getUser().getId();
        String friendId = friend.getUser().getId();
        ServerState state = SignServer.shared().state();
        state.addContact(userId, friendId);
        CacheManager.INSTANCE.save(user, "signaTureInformation");

        ContactManagementActivity activity = Robolectric.buildActivity(ContactManagementActivity.class).setup().get();
        ContactManagementViewModel vm = activity.getViewModel();
        await(() -> vm.getObservableList().size() == 1);
        ContactItemViewModel row = (ContactItemViewModel) vm.getObservableList().get(0);
        assertEquals(friendId, row.item.get().getUser().getId());

        row.item.get().setChecked(true);
        vm.getItemDelete().execute();
        await(() -> !state.contacts.get(userId).contains(friendId));
        assertTrue(vm.getObservableList().isEmpty());
        assertFalse(state.contacts.get(userId).contains(friendId));
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}
