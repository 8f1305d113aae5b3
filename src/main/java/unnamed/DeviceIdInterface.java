/*
 * Client side of a binder service with a single call. asInterface turns an IBinder into a
 * DeviceIdInterface, and the Proxy sends getDeviceId as a transaction and reads the string from
 * the reply. The descriptor and the transaction code must match the service's.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of a vendor device-id service: one call that returns the device id.
 */
public interface DeviceIdInterface extends IInterface {

    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdInterface {
        static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
        static final int TRANSACTION_getDeviceId = IBinder.FIRST_CALL_TRANSACTION;

        public static DeviceIdInterface asInterface(IBinder obj) {
            // A null binder gives null. A binder in this process that already implements the
            // interface is used directly, and anything else is wrapped in a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DeviceIdInterface) {
                return (DeviceIdInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy implements DeviceIdInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking two-way call that waits for the reply.
                    remote.transact(TRANSACTION_getDeviceId, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the string is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from a pool and are returned here even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
