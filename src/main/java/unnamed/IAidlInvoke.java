/*
 * Declares the two calls into the push service: an asynchronous one that answers through the given
 * callback, and a synchronous one.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

/** The ASUS push service's call interface (cn.asus.push.IAIDLInvoke). */
public interface IAidlInvoke extends IInterface {
    void invokeAsync(DataBuffer buffer, IAidlCallback callback) throws RemoteException;

    void invokeSync(DataBuffer buffer) throws RemoteException;
}
