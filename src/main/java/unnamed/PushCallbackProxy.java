/*
 * Client-side Binder proxy for the push callback interface: call packs a DataBuffer into a Parcel
 * and sends it to the remote IBinder, falling back to the stub's default implementation when the
 * transaction is not handled.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class PushCallbackProxy implements PushCallback {

    public static PushCallback defaultImpl;
    private IBinder remote;

    public PushCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends transaction code 1 with no reply parcel and flag 1 (IBinder.FLAG_ONEWAY), so it
     * returns without waiting for the remote side to run the call.
     */
    @Override
    public final void call(DataBuffer dataBuffer) throws RemoteException {
        // The parcel comes from the shared pool and is recycled in finally, even when writing or
        // transact throws.
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("cn.asus.push.IAIDLCallback");
            // A leading 1 or 0 tells the receiver whether a DataBuffer follows, which lets a null
            // buffer be sent.
            if (dataBuffer != null) {
                obtain.writeInt(1);
                dataBuffer.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }

            // Fall back to the default implementation when the remote call is not handled
            if (!this.remote.transact(1, obtain, null, 1)
                    && PushCallbackStub.getDefaultImpl() != null) {
                PushCallbackStub.getDefaultImpl()
                        .call(dataBuffer);
            }
        } finally {
            obtain.recycle();
        }
    }
}
