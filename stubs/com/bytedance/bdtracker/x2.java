// Stand-in for ByteDance AppLog's device-id service helper (shipped under the obfuscated name
// x2; not served by Maven Central): b is how a vendor device-id provider turns the bound service
// into its interface and reads the id from it.
package com.bytedance.bdtracker;

import android.os.IBinder;
import android.os.RemoteException;

public final class x2 {
    private x2() {
    }

    public interface b<T, R> {
        T a(IBinder service);

        R a(T service) throws RemoteException;
    }
}
