package com.example.module_my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.AppViewModelFactory;
import unnamed.CacheManager;
import unnamed.LoginApiTest;

/**
 * Buying signing credits (VipActivity): the server's packages are listed, and paying through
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
        LoginApiTest.resetSingletons();
        java.lang.reflect.Field factory = AppViewModelFactory.class.getDeclaredField("INSTANCE");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void alipayOrderForTheChosenPackageStaysUnpaid() throws Exception {
        UserData user = logIn(newMobile());
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        double credits = state.accounts.get(userId).comboSurplus;

        // the device is on a network with internet access
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);

        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView packages = find(root, RecyclerView.class);
        await(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == state.combos.size());

        ((CheckBox) activity.findViewById(R.id.aliPayCheck)).setChecked(true);
        TextView open = findText(root, activity.getString(R.string.str_my_vip_open));
        assertNotNull(open);
        open.performClick();
        await(() -> orderOf(state, userId) != null);
        ServerState.Order order = orderOf(state, userId);
        // the package selected when the screen opens (the fourth) is the one ordered
        assertEquals(state.combos.get(3).id, order.productId);

        // the pay SDK answers without paying: the order stays unpaid and no credits come
        for (int i = 0; i < 50; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
        }
        assertFalse(order.paid);
        assertEquals(credits, state.accounts.get(userId).comboSurplus, 0.0);
    }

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

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
        }
        assertTrue(done.call());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
