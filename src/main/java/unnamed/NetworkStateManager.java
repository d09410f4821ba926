package unnamed;

import android.content.Context;
import android.content.IntentFilter;

/**
 * Watches the network for its listener: registers a {@link NetworkChangeReceiver} for connectivity broadcasts,
 * which hands each network type (0 unknown, 1 wifi, 2 2G, 3 3G, 4 4G) back here.
 */
public class NetworkStateManager {

    public interface Listener {
        void onNetworkChanged(int networkType);
    }

    private final Listener listener;

    public NetworkStateManager(Context context, Listener listener) {
        this.listener = listener;
        context.registerReceiver(new NetworkChangeReceiver(this), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public static void onNetworkChanged(NetworkStateManager manager, int networkType) {
        manager.listener.onNetworkChanged(networkType);
    }
}
