/*
 * Defines a one-method Binder interface that carries a Bundle between processes, with Stub as the
 * receiving side and Proxy as the sending side. Proxy.process writes the interface token, a
 * presence flag and the bundle into a Parcel and sends it under TRANSACTION_process.
 * Stub.onTransact checks the token, reads the flag and bundle back in the same order, and calls
 * the local process. asInterface returns the local object directly when the binder lives in this
 * process and otherwise wraps it in a Proxy. A default implementation, settable once, serves calls
 * that the remote side does not handle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 通过AIDL与远程服务通讯的接口.
 */
public interface McsSdkService extends IInterface {

    void process(Bundle messageBundle) throws RemoteException;


    public static abstract class Stub extends Binder implements McsSdkService {

        /**
         * Both sides must use this same token, because enforceInterface rejects parcels that carry
         * a different one.
         */
        private static final String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";

        static final int TRANSACTION_process = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        public static McsSdkService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when attachInterface ran in this process with this descriptor,
            // so same-process callers skip parceling altogether.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof McsSdkService))) {
                return ((McsSdkService) iin);
            }
            return new McsSdkService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                int flags) throws RemoteException {
            switch (code) {
	            // Answers the standard descriptor query, which lets callers check which interface
	            // this binder implements.
	            case INTERFACE_TRANSACTION: {
	                reply.writeString(DESCRIPTOR);
	                return true;
	            }
	            case TRANSACTION_process: {
	                data.enforceInterface(DESCRIPTOR);
	                Bundle messageBundle;
	                // A flag of 1 means a bundle follows and 0 means it was null, mirroring what
	                // Proxy.process writes.
	                if ((0 != data.readInt())) {
	                    messageBundle = Bundle.CREATOR.createFromParcel(data);
	                } else {
	                    messageBundle = null;
	                }
	                this.process(messageBundle);
	                reply.writeNoException();
	                return true;
	            }
            }
            // Codes not handled here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public abstract void process(Bundle messageBundle);

        private static class Proxy implements McsSdkService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void process(Bundle messageBundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((messageBundle != null)) {
                        data.writeInt(1);
                        messageBundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code, and
                    // only then is the default implementation used instead.
                    boolean status = remote.transact(Stub.TRANSACTION_process,
                            data, reply, 0);
                    if ((!status)
                            && (getDefaultImpl() != null)) {
                        getDefaultImpl().process(messageBundle);
                        return;
                    }
                    // Rethrows on this side any exception that the remote side recorded in the
                    // reply.
                    reply.readException();
                } finally {
                    // Both parcels came from Parcel.obtain, and the finally block returns them to
                    // the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public static McsSdkService   defaultImpl;
        }


        public static McsSdkService   getDefaultImpl() {
            return Proxy.defaultImpl;
        }


        public static boolean setDefaultImpl(McsSdkService impl) {
            // Only the first non-null implementation is accepted, and any later call returns false
            // without replacing it.
            if ((Proxy.defaultImpl == null) && (impl != null)) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }
    }


}
