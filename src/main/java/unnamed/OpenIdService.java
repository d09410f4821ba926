/*
 * Binder client for a remote open-ID service. asInterface returns the in-process implementation
 * when the binder has one for the descriptor; otherwise it wraps the binder in Proxy2, whose
 * getOpenId sends the package name, app key and client id in one transaction and returns the reply
 * string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import lombok.SneakyThrows;

public interface OpenIdService extends IInterface {
abstract class Stub extends Binder implements OpenIdService {

    public static OpenIdService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");

            return (iin != null && iin instanceof OpenIdService) ? (OpenIdService) iin : new Proxy2(obj);

        }
    }

    public static class Proxy2 implements OpenIdService {
        public IBinder remote;

        public Proxy2(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @SneakyThrows
        public String getOpenId(String packageName, String appKey, String clientId) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                data.writeInterfaceToken("com.heytap.openid.IOpenID");

                data.writeString(packageName);
                data.writeString(appKey);
                data.writeString(clientId);

                // SneakyThrows lets transact's checked RemoteException propagate undeclared;
                // readException rethrows any exception the remote side wrote before the string is
                // read.
                remote.transact(1, data, reply, 0);

                reply.readException();
                return reply.readString();

            } finally {
                // Both parcels go back to the pool even when the call throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
}
