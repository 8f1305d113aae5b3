/*
 * Abstract description of one vendor's device-id service: the constructor keeps a package name,
 * and each subclass supplies the Intent to bind with, a vendor name and an x2.b typed on T and
 * String.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.x2;

/**
 * A vendor's device-id service that the analytics SDK binds to: the package it lives in, the
 * Intent that binds it, the vendor's name, and how the bound service is turned into T and read.
 */
public abstract class DeviceIdServiceBase<T> {
    private final String packageName;

    public DeviceIdServiceBase(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createIntent(Context context);

    public abstract String getName();

    public abstract x2.b<T, String> getServiceMethod();
}
