/*
 * Returns the ConnectivityManager type constant of the active network, or -1 when the context is
 * null, the service is unavailable, there is no active network, or that network is not connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 游戏上报里的网络类型：当前连接的 ConnectivityManager 类型，没有连接时 -1 */
public class NetworkTypeUtil {

    public static int getNetworkType(Context context) {
        if (context == null) return -1;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return -1;
        return info.getType();
    }
}
