/*
 * Binder interface for a device identifier service. asInterface gives null for a null binder, the
 * local object when it lives in this process under the given descriptor, and otherwise wraps the
 * remote binder in Proxy2. Proxy2 only returns that binder from asBinder and declares no calls of
 * its own.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdentifierService extends IInterface {
    public abstract static class Stub extends Binder implements OpenDeviceIdentifierService {
        public static OpenDeviceIdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface gives non-null only when an interface was attached to this
            // binder in the same process under this descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof OpenDeviceIdentifierService)) {
                return (OpenDeviceIdentifierService) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        public static class Proxy2 implements OpenDeviceIdentifierService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
