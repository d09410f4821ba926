/*
 * Reports whether the active network is connected as a three-state Boolean, reached through a
 * shared static instance.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 网络是否连通：TRUE 连着，FALSE 没连，null 读不到 */
public class ConnectivityHelper {
    public static final ConnectivityHelper instance = new ConnectivityHelper();

    public Boolean checkNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // With no active network, the result is FALSE, not null.
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Any exception, for example from a null context or a null service, gives null, so
            // callers can tell an unknown state from an offline one.
            return null;
        }
    }
}
