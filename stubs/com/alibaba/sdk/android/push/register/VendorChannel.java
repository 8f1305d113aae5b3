// Part of the stand-in for the Aliyun push SDK's vendor channel registers (not served by Maven
// Central): a vendor channel only opens on that vendor's phones; the stand-in has no vendor push
// service, so it notes which channels were asked for and whether this device could carry them.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VendorChannel {
    private static final Map<String, Boolean> requested = Collections.synchronizedMap(new LinkedHashMap<>());

    private VendorChannel() {
    }

    /** Records a register call; true when this device is one of the vendor's brands. */
    public static boolean register(Context context, String vendor, String... brands) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        boolean fits = false;
        for (String b : brands) {
            if (maker.contains(b)) fits = true;
        }
        requested.put(vendor, fits);
        if (!fits) {
            Log.i("MPS:VendorChannel", vendor + " channel: not a " + vendor + " device, skipped");
        }
        return fits;
    }

    public static Map<String, Boolean> requested() {
        return new LinkedHashMap<>(requested);
    }
}
