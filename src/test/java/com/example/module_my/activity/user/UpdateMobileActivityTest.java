/*
 * Changes the mobile number of a logged-in user from the My tab's 设置 through its 修改手机号 row.
 * Location and phone-state permissions are granted before the screens open. The screen's own
 * connectivity and location services are then set up with internet access, GPS enabled and a
 * simulated fix. The test enters a new number, requests a code, types the code the server last
 * issued for that number and submits. It waits for the success toast, then checks that the server
 * account holds the new number. field finds an input by its hint string.
 */
package com.example.module_my.activity.user;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_my.activity.user.UserSetActivityTest.open;
import static com.example.module_my.activity.user.UserSetActivityTest.tap;
import static com.example.module_my.activity.user.UserSetActivityTest.tapMyRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.newMobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_my.R;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * Changing the mobile number (M18, 设置 → 修改手机号) for a user without real-name details (no face check): the
 * server sends a code to the new number, and with the code, a located device and its permissions the account
 * takes the new number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UpdateMobileActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void theCodeSentToTheNewNumberChangesIt() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        String mobile = newMobile();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screens are built, so the permissions are already in place when the
        // screen checks them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);

        UserSetActivity set = open(UserSetActivity.class, tapMyRow(R.string.my_row_settings));
        UpdateMobileActivity screen = open(UpdateMobileActivity.class, tap(set, set.getString(R.string.my_set_mobile)));
        // located, on a network with internet access (the screen's own services)
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fresh capabilities with internet access, attached below to the active network of the
        // screen's ConnectivityManager.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LocationManager lm = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // Location is turned on, the GPS provider is enabled and a fix is simulated with the
        // current time.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        field(screen, R.string.my_set_new_mobile).setText(mobile);
        // str_login_t10 requests the code for the number typed in the field.
        tap(screen, screen.getString(R.string.str_login_t10));
        await(() -> state.lastCode(mobile) != null);
        field(screen, R.string.my_set_code).setText(state.lastCode(mobile));
        // str_home_t90 submits the number and code.
        tap(screen, screen.getString(R.string.str_home_t90));
        // the screen tells and logs the user out (had the test ended before, that would come in the next test)
        await(() -> ShadowToast.showedToast(screen.getString(R.string.str_my_t346)));
        // The server account must now hold the new number.
        assertEquals(mobile, state.accounts.get(user.getUser().getId()).mobile);
    }

    /** The field whose hint is the word given. */
    private static EditText field(Activity screen, int hint) {
        for (EditText e : StartPath.all(screen, EditText.class)) {
            // Compares the hint string with the field's hint as character sequences.
            if (screen.getString(hint).contentEquals(e.getHint())) {
                return e;
            }
        }
        // When no field has that hint, the test fails with the hint text as the message.
        throw new AssertionError(screen.getString(hint));
    }
}
