/*
 * Binds to a device-ID service in a fixed package and reads an ID from it. createIntent names that
 * package's DeviceIdService class explicitly, and getName returns a label. getServiceMethod's
 * adapter first turns the bound IBinder into a DeviceIdInterface, then reads the ID through it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.x2;

public final class SamsungDeviceIdProvider extends DeviceIdServiceBase<DeviceIdInterface> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public String getName() {
        return "Samsung";
    }

    @Override
    public x2.b<DeviceIdInterface, String> getServiceMethod() {
        return new x2.b<DeviceIdInterface, String>() {
            @Override
            public DeviceIdInterface a(IBinder service) {
                // asInterface wraps the binder; getDeviceId below is then a binder call that can
                // throw RemoteException.
                return DeviceIdInterface.Stub.asInterface(service);
            }

            @Override
            public String a(DeviceIdInterface iInterface) throws RemoteException {
                return ((DeviceIdInterface.Stub.Proxy) iInterface).getDeviceId();
            }
        };
    }

}
