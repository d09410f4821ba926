/*
 * Binder interface for a device-ID service. Stub.asInterface turns an IBinder into an
 * IDidInterface. It returns the in-process implementation when the binder has one under the
 * descriptor, and otherwise wraps the binder in a Proxy that only hands it back from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 针对华硕的手机
 */
public interface IDidInterface extends IInterface {
    public static abstract class Stub extends Binder implements IDidInterface {
        public static IDidInterface asInterface(IBinder binder) {
            // A null binder yields null, not a Proxy.
            if (binder == null)
                return null;
            IInterface localIInterface = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if ((localIInterface != null) && ((localIInterface instanceof IDidInterface)))
                return (IDidInterface) localIInterface;
            return new Proxy(binder);
        }

        public static class Proxy implements IDidInterface {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

        }
    }
}
