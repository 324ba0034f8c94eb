/*
 * Binder interface for two calls to a remote Custom Tabs service: warming it up and opening a
 * session with a callback. asInterface returns the in-process object when there is one and
 * otherwise wraps the binder in Proxy, which sends each call as a parcel transaction with a fixed
 * interface token and code.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface{
    abstract class Stub extends Binder implements CustomTabsService{
        /**
         * A null binder gives null; queryLocalInterface finds an object only for a binder in this
         * process, so a remote binder gets a new Proxy each call.
         */
        public static CustomTabsService asInterface(IBinder iBinder){
            if (iBinder == null) {
                return null;
            }
            IInterface iin = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iin == null || !(iin instanceof CustomTabsService)) {
                return new Proxy(iBinder);
            }
            return (CustomTabsService) iin;
        }

        public static class Proxy implements CustomTabsService{
            public IBinder remote;

            public Proxy(IBinder iBinder){
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmup(long value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token and transaction code 1 must match what the remote side expects, or
                    // the call fails or reaches another method.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(value);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels return to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Transaction code 2 selects newSession; a null customTabsCallback throws
                    // NullPointerException here, before transact.
                    _data.writeStrongBinder(customTabsCallback.asBinder());
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmup(long value) throws RemoteException;
}
