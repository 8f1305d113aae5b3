/*
 * Tests the Home fragment against SignServer, and holds helpers the other Home tests reuse:
 * resetting client singletons, logging in a new user, waiting on the main looper, and collecting
 * the texts of a view tree. Each test logs a user in and seeds contracts on the server first. It
 * then attaches a HomeFragment to a bare AppCompatActivity and calls connectionNetWorkInterface to
 * start the loads. Last, it waits until the lists have laid out rows before reading them.
 */
package com.example.module_home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.galmera.signature.ui.StartPath;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.SignServer;
import unnamed.AppViewModelFactory;
import unnamed.CacheManager;
import unnamed.ContractRepositoryTest;
import unnamed.LoginApiTest;

/**
 * The Home tab of a logged-in user, filled from the server stand-in: the greeting and the recent
 * contracts (one created by an earlier request).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeFragmentTest {
    static {
        // The class initializer obtains the shared SignServer before any test or helper sends a
        // request.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        freshSingletons();
    }

    /** The client singletons and the view model factory (which holds the Application and the repositories) of the previous test are dropped. */
    public static void freshSingletons() throws Exception {
        // The login singletons are reset before the factory is cleared, so the new factory is
        // built over fresh clients.
        LoginApiTest.resetSingletons();
        // INSTANCE is a static field, so reflection sets it to null and the next request for the
        // factory builds a new one.
        java.lang.reflect.Field f = AppViewModelFactory.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Logs in a new user as the login screen does (token and cached user). */
    public static UserData loggedIn() throws Exception {
        UserData user = logIn(newMobile());
        // The user is cached under the key the app reads back; the other Home tests use the same
        // key.
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        return user;
    }

    /** Runs the main looper until done holds (the server answers on OkHttp's threads); fails the test after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        StartPath.until(done);
    }

    /**
     * The Home tab's buttons act only once the server has answered for the user (the greeting shows
     * at once, from the cached user); the quick functions it lists then show.
     */
    public static void awaitUserRead(android.app.Activity activity) throws InterruptedException {
        await(() -> StartPath.withText(activity, "借条") != null);
    }

    /**
     * Collects texts depth-first, in child order. A TextView, including subclasses such as
     * buttons, is a leaf. Any other non-group view adds nothing, so a view without text gives an
     * empty list.
     */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsTheRecentContractsAndNotesFromTheServer() throws Exception {
        UserData user = loggedIn();
        // The contract is created before the fragment exists, so the first load of the list
        // already includes it.
        ContractRepositoryTest.newContract(user, "租赁合同");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once, so requireView below has a view to return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // what MainActivity does once the network is up
        home.connectionNetWorkInterface();
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // Needs at least two adapter items (the row and the foot) and a laid-out child; with only
        // the adapter count, getChildAt(0) could still be null.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);

        TextView greeting = home.requireView().findViewById(R.id.greetingText);
        assertEquals("Hi," + user.getUser().getNickname(), greeting.getText().toString());
        // the contract row and the list's foot
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the first laid-out row, which with a single contract is that contract's row.
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("租赁合同"));
        // a contract the user created and has not sent yet waits for him to start it
        assertTrue(row.toString(), row.contains("待发起"));

        // the quick functions ("便签") the server lists for the home row
        RecyclerView notes = home.requireView().findViewById(R.id.notesList);
        // The notes list loads on its own request, so it is awaited separately from the contract
        // list.
        await(() -> notes.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < notes.getChildCount(); i++) {
            shown.addAll(texts(notes.getChildAt(i)));
        }
        assertTrue(shown.toString(), shown.contains("借条"));
        // the quick buttons' words show whole, on one line
        for (String word : new String[] {"新建合同", "模板商城", "模板管理"}) {
            // Each word is looked up in the activity, resolved to the TextView in the window, and
            // must take exactly one line.
            assertEquals(word, 1, StartPath.inWindow(StartPath.withText(activity, word)).getLineCount());
        }
    }

    @Test
    public void signersHomeTabShowsTheContractWaitingForHim() throws Exception {
        // Two new accounts: from initiates, signer is the one the contract then waits for.
        UserData from = logIn(newMobile());
        UserData signer = logIn(newMobile());
        ContractRepositoryTest.initiatedWith(from, signer, "采购合同");
        // Requests after this go out as the signer, and the cache holds the signer, so the tab
        // loads his view of the contract.
        ContractRepositoryTest.actAs(signer);
        CacheManager.INSTANCE.save(signer, "signaTureInformation");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.connectionNetWorkInterface();
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);

        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("采购合同"));
        assertTrue(row.toString(), row.contains("待我签署"));
        // the tab's other answers come in this test, not in the next
        awaitUserRead(activity);
    }
}
