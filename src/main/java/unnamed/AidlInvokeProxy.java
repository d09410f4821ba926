/*
 * Client-side Binder proxy that packs a DataBuffer and an optional callback into a Parcel and
 * sends it to the remote binder. invokeAsync sends transaction code 2 as a one-way call with no
 * reply parcel. invokeSync sends code 1 and waits for a reply. When transact returns false, both
 * methods pass the call to AidlServiceHolder's default implementation if one is set.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class AidlInvokeProxy implements IAidlInvoke {
    private IBinder remote;
    public static IAidlInvoke defaultProxy;

    public AidlInvokeProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void invokeAsync(DataBuffer buffer, IAidlCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();

        try {
            data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            // The leading int tells the receiver whether a buffer follows: 1 means the buffer's
            // fields come next, 0 means nothing does.
            if (buffer != null) {
                data.writeInt(1);
                buffer.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // One-way call; falls back to the default implementation when the transaction is not handled
            if (!this.remote.transact(2, data, null, 1) && AidlServiceHolder.getDefaultImpl() != null) {
                AidlServiceHolder.getDefaultImpl().invokeAsync(buffer, callback);
            }
        } finally {
            data.recycle();
        }

    }

    @Override
    public final void invokeSync(DataBuffer buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            if (buffer != null) {
                data.writeInt(1);
                buffer.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            // readException rethrows any exception the remote side wrote into the reply. It is
            // skipped only when the default implementation took the call instead.
            if (!this.remote.transact(1, data, reply, 0) && AidlServiceHolder.getDefaultImpl() != null) {
                AidlServiceHolder.getDefaultImpl().invokeSync(buffer);
            } else {
                reply.readException();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
}
