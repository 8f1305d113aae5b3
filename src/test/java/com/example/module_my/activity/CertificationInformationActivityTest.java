/*
 * Checks that the certification information screen shows what the server holds for a certified
 * account. The test logs in a new mobile number and writes a real name and ID number onto the
 * server account. It then refetches the user by token and caches it where the My tab reads it. A
 * plain host activity carries MyFragment; tapping the certification row must start the information
 * screen rather than the form. That screen is built from the started intent and has to show name,
 * account and sex beside their labels, and its 返回 must finish it.
 */
package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.example.module_my.fragment.MyFragment;
import com.galmera.signature.ui.StartPath;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.ApiService3;
import unnamed.CacheManager;
import unnamed.HttpDataSource;
import unnamed.RetrofitClient;

/**
 * M3: a certified user taps "实名认证" in the My tab and sees the real name, mobile and sex that the
 * server holds for the account (cached at login), each beside its label; 返回 closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CertificationInformationActivityTest {
    static {
        // Creates the shared server once when the class loads, before any login is made against
        // it.
        SignServer.shared();
    }

    /**
     * Resets the client singletons before each test, so login and cache state begin fresh.
     */
    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void aCertifiedUserSeesTheRealNameOnRecord() throws Exception {
        String mobile = newMobile();
        UserData user = logIn(mobile);
        // The account is changed after login, so the login response lacks these fields; hence the
        // refetch below.
        ServerState.Account account = SignServer.shared().state().accounts.get(user.getUser().getId());
        account.realName = "王实名";
        account.idNumber = "110101199003071234";
        // Asks the server for the current user by token, so the returned data carries the real
        // name and ID number set just above.
        String me = HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService3.class))
                .getUserByToken().blockingFirst();
        // Caches the refetched user under the key the class doc says is filled at login, so the My
        // tab sees a certified user.
        CacheManager.INSTANCE.save(new Gson().fromJson(me, UserData.class), "signaTureInformation");

        // A bare AppCompatActivity hosts the fragment. commitNow attaches it synchronously, so its
        // views exist once this line returns.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MyFragment my = new MyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my, "3").commitNow();
        await(() -> true);
        // Finds the row by its label text, then clicks the label's parent, the row container that
        // handles the tap.
        TextView row = StartPath.withText(host.get(), host.get().getString(R.string.my_row_certification));
        ((View) row.getParent()).performClick();
        // Runs the main-looper work the click posted, so the start request has happened before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // A null intent means the tap started some other screen or none at all.
        Intent next = StartPath.started(CertificationInformationActivity.class.getName());
        assertNotNull("the information screen, not the certification form", next);

        // Built from the very intent the tap started, so any extras it carries reach the screen.
        ActivityController<CertificationInformationActivity> info = Robolectric.buildActivity(CertificationInformationActivity.class, next).setup();
        View screen = info.get().getWindow().getDecorView();
        StartPath.reach(screen, "实名信息");
        assertEquals("王实名", StartPath.beside(screen, "姓名"));
        assertEquals(mobile, StartPath.beside(screen, "账号"));
        // the sex the ID number gives (its 17th digit, 3: odd)
        assertEquals("男", StartPath.beside(screen, "性别"));
        StartPath.reach(screen, "返回").performClick();
        assertTrue(info.get().isFinishing());
        // Tears down the information screen first, then its host.
        info.pause().stop().destroy();
        host.pause().stop().destroy();
    }
}
