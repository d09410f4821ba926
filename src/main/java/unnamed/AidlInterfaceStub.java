/*
 * Binder IPC for a single call, callRemote, which sends one AidlPayload and gets one back under a
 * fixed interface descriptor. The abstract stub runs in the serving process and dispatches
 * incoming transactions to a subclass's callRemote. Proxy2 wraps a remote IBinder and marshals the
 * same call into a transaction. asInterface picks between the two, so callers use one type whether
 * the peer is local or in another process.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlInterfaceStub extends Binder implements IInterface {
    public AidlInterfaceStub() {
        // Registering this object for the descriptor is what lets queryLocalInterface in
        // asInterface return it directly instead of a proxy.
        this.attachInterface(this, "com.mob.apc.impl.IAidlInterface");
    }

    public static AidlInterfaceStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.mob.apc.impl.IAidlInterface");
            // A same-process binder yields the stub itself, so calls skip parceling. Any other
            // binder, including one whose local interface has a different type, is wrapped in
            // Proxy2.
            return localInterface != null && localInterface instanceof AidlInterfaceStub ? (AidlInterfaceStub)localInterface : new Proxy2(binder);
        }
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                data.enforceInterface("com.mob.apc.impl.IAidlInterface");
                AidlPayload result = this.callRemote(AidlPayload.read(data));
                // The reply carries the no-exception header, then either the payload written with
                // flag 1 or a lone 0 int when callRemote returned null.
                reply.writeNoException();
                if (result != null) {
                    result.writeTo(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return true;
            // This is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor string
            // alone.
            case 1598968902:
                reply.writeString("com.mob.apc.impl.IAidlInterface");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    public abstract AidlPayload callRemote(AidlPayload payload) throws RemoteException;

    public static class Proxy2 extends AidlInterfaceStub {
        private IBinder remote;

        public Proxy2(IBinder remote) {
            this.remote = remote;
        }

        public IBinder asBinder() {
            return this.remote;
        }

        public String getInterfaceDescriptor() {
            return "com.mob.apc.impl.IAidlInterface";
        }

        public AidlPayload callRemote(AidlPayload payload) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            AidlPayload result;
            try {
                data.writeInterfaceToken("com.mob.apc.impl.IAidlInterface");
                if (payload != null) {
                    payload.writeTo(data, 0);
                } else {
                    data.writeInt(0);
                }

                // Code 1 matches the case handled in onTransact, and flag 0 makes the call block
                // until the reply is filled.
                this.remote.transact(1, data, reply, 0);
                // Rethrows an exception recorded by the serving side before any payload is read.
                reply.readException();
                result = AidlPayload.read(reply);
            } finally {
                reply.recycle();
                data.recycle();
            }

            return result;
        }
    }
}
