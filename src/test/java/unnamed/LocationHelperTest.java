/*
 * Runs LocationHelper.getLastKnownLocation twice against Robolectric's shadow LocationManager and
 * checks both outcomes. First, with every provider disabled, the callback reports an error. Then,
 * with GPS and network enabled and each holding a stored fix, the callback gets the fix with the
 * later time. Both results go into one list, so the assertion also checks their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/** The position a signature is stamped with: the freshest fix, or an error the screen clears its state on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationHelperTest {

    @Test
    public void freshestKnownFixIsUsedAndNoProviderIsAnError() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        List<String> got = new ArrayList<>();
        // Each outcome is recorded as a string: the provider name with its latitude, or the error
        // code.
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(Location location, LocationManager lm, String provider) {
                got.add(provider + " " + location.getLatitude());
            }

            @Override
            public void onLocationError(int errorCode) {
                got.add("error " + errorCode);
            }
        };

        // With GPS, network and passive all disabled, the helper is expected to report error code
        // 3 and no location.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadow.setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        new LocationHelper(app).getLastKnownLocation(callback);

        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The GPS fix is older (time 1000) than the network fix (time 2000). The newer network
        // fix, latitude 30.2, must be chosen, even though GPS is the more precise provider.
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 30.1, 1000));
        shadow.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 30.2, 2000));
        new LocationHelper(app).getLastKnownLocation(callback);

        assertEquals(List.of("error 3", "network 30.2"), got);
    }

    private static Location fix(String provider, double latitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        // Longitude is the same for every fix, so only latitude is needed to tell them apart.
        location.setLongitude(120.0);
        location.setTime(time);
        return location;
    }
}
