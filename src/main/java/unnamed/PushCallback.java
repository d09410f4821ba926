package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

/** The ASUS push callback interface (cn.asus.push.IAIDLCallback): the service calls it with a data buffer. */
public interface PushCallback extends IInterface {
    void call(DataBuffer dataBuffer) throws RemoteException;
}
