/*
 * Stand-in for Xiaomi MiPush's network watcher (MiPush SDK, not served): it registers MiPushNetworkReceiver for
 * connectivity changes and keeps, from the receiver's messages (200 connected, 201 disconnected), whether the
 * network is up and the last network seen.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ReceiverRegistry {
    private final Handler handler;
    private volatile boolean connected;
    private volatile NetworkInfo lastNetwork;

    public ReceiverRegistry(Context context) {
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 200 || msg.what == 201) {
                connected = msg.what == 200;
                lastNetwork = (NetworkInfo) msg.obj;
                return true;
            }
            return false;
        });
        context.registerReceiver(new MiPushNetworkReceiver(this, null), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Handler getHandler(ReceiverRegistry registry) {
        return registry.handler;
    }
}
