/*
 * Looks up the enabled providers and reports the newest cached fix among them. Failing that, it
 * registers a listener on the main looper that hands over the next fix. The callback is called at
 * once for errors and cached fixes, or later by the listener. The listener unregisters itself
 * before reporting, so only its first fix or a provider shutdown is delivered.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * One position fix for signing: the freshest last known location of the enabled providers, or,
 * when there is none, the next fix of the best enabled provider. Errors: 1 no location service,
 * 2 no location permission, 3 no provider enabled.
 */
public class LocationHelper {
    public static final int ERROR_NO_SERVICE = 1;
    public static final int ERROR_NO_PERMISSION = 2;
    public static final int ERROR_NO_PROVIDER = 3;

    public interface LocationCallback {
        void onLocationChanged(Location location, LocationManager locationManager, String provider);

        void onLocationError(int errorCode);
    }

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    public void getLastKnownLocation(final LocationCallback callback) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            callback.onLocationError(ERROR_NO_SERVICE);
            return;
        }
        // getProviders(true) lists only enabled providers; an empty list gives error 3 before any
        // permission is needed.
        List<String> providers = manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            callback.onLocationError(ERROR_NO_PROVIDER);
            return;
        }
        try {
            Location best = null;
            String bestProvider = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                // Strict greater-than keeps the earlier provider when times are equal; example:
                // gps at time 100 and network at time 200 picks network.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                    bestProvider = provider;
                }
            }
            if (best != null) {
                callback.onLocationChanged(best, manager, bestProvider);
                return;
            }
            // Reached only when no provider has a cached fix: GPS if it is enabled, otherwise the
            // first enabled provider.
            final String provider = providers.contains(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : providers.get(0);
            // Zero interval and zero distance let the first fix arrive as soon as the provider has
            // one; the main looper makes the listener run on the main thread.
            manager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    callback.onLocationChanged(location, manager, provider);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                    manager.removeUpdates(this);
                    callback.onLocationError(ERROR_NO_PROVIDER);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // getLastKnownLocation and requestLocationUpdates throw SecurityException without
            // location permission; that becomes error 2.
            callback.onLocationError(ERROR_NO_PERMISSION);
        }
    }
}
