/*
 * Broadcast receiver that, on connectivity-change intents, reads the current network type name,
 * maps it to a numeric code and passes that code to NetworkStateManager. The analytics hook is
 * notified first, and any error during handling is reported instead of propagating out of
 * onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * @apiNote 网络广播接收器，监听网络变化
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final NetworkStateManager networkStateManager;

    public NetworkChangeReceiver(NetworkStateManager networkStateManager) {
        this.networkStateManager = networkStateManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        try {
            String action = intent.getAction();
            // A null action throws here and lands in the catch, which reports it.
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // 0: 未知, 1: wifi, 2: 2G, 3: 3G, 4: 4G
                int networkType;
                String s = ActivityStack.getInstance(context).getNetworkType();
                ErrorReporter.getInstance().log("ServiceInit receiver network " + s);
                // Matching ignores case, so "4g" gives 4; null or any other name, such as "5G",
                // gives 0.
                if ("wifi".equalsIgnoreCase(s)) {
                    networkType = 1;
                } else if ("4G".equalsIgnoreCase(s)) {
                    networkType = 4;
                } else if ("3G".equalsIgnoreCase(s)) {
                    networkType = 3;
                } else if ("2G".equalsIgnoreCase(s)) {
                    networkType = 2;
                } else {
                    networkType = 0;
                }
                NetworkStateManager.onNetworkChanged(networkStateManager, networkType);
            }
        } catch (Throwable error) {
            ErrorReporter.getInstance().report(error);
        }
    }
}
