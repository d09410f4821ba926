package unnamed;

import android.os.IInterface;

/** The callback the ASUS push service answers through (cn.asus.push.IAIDLCallback). */
public interface IAidlCallback extends IInterface {
}
