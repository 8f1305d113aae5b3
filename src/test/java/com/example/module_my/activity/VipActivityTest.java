/*
 * Logs in, records the user's comboSurplus on the server stub, and gives Robolectric's
 * ConnectivityManager an internet-capable active network before opening VipActivity. It waits
 * until the package list has as many items as ServerState.combos, then picks Alipay and opens the
 * purchase. orderOf finds the resulting order by the user's identity. After about a second of real
 * time with the main looper idled, the order must still be unpaid and the credits unchanged.
 */
package com.example.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.bean.UserData;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;
import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * Buying signing credits (VipActivity, in the default window): the server's packages are listed, and paying through
 * Alipay makes an order that stays unpaid, so no credits are added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VipActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void alipayOrderForTheChosenPackageStaysUnpaid() throws Exception {
        UserData user = HomeFragmentTest.loggedIn();
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        double credits = state.accounts.get(userId).comboSurplus;

        // the device is on a network with internet access
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is attached to the active network, so a connectivity check on the active
        // network finds internet access.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);

        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView packages = StartPath.all(activity, RecyclerView.class).get(0);
        // An equal count shows the adapter holds every package the server offers.
        assertTrue(StartPath.until(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == state.combos.size()));

        StartPath.reach(root, activity.getString(R.string.str_my_vip_alipay)).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.aliPayCheck)).isChecked());
        StartPath.reach(root, activity.getString(R.string.str_my_vip_open)).performClick();
        assertTrue(StartPath.until(() -> orderOf(state, userId) != null));
        ServerState.Order order = orderOf(state, userId);
        // the package selected when the screen opens (the fourth) is the one ordered
        assertEquals(state.combos.get(3).id, order.productId);

        // the pay SDK answers without paying: the order stays unpaid and no credits come
        for (int i = 0; i < 50; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
        }
        assertFalse(order.paid);
        // A delta of 0.0 means the balance must be exactly unchanged.
        assertEquals(credits, state.accounts.get(userId).comboSurplus, 0.0);
    }

    /**
     * Returns the first order whose identity matches, or null, so the polling above keeps waiting
     * until one exists. The scan holds state's monitor, as the other tests do when touching the
     * shared ServerState.
     */
    private static ServerState.Order orderOf(ServerState state, String identity) {
        synchronized (state) {
            for (ServerState.Order o : state.orders.values()) {
                if (identity.equals(o.identity)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
