/*
 * Listens for connectivity broadcasts and forwards them to the Handler that
 * ReceiverRegistry.getHandler returns for its host. It sends message 200 when the broadcast's
 * network is connected and 201 when it is fully disconnected, with the NetworkInfo as the message
 * object. Other states, such as connecting, and all other actions send nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MiPushNetworkReceiver extends BroadcastReceiver {
    public final ReceiverRegistry host;

    private MiPushNetworkReceiver(ReceiverRegistry receiverRegistry) {
        host = receiverRegistry;
    }

    /**
     * The access argument is not used; construction goes to the private constructor, which stores
     * the registry.
     */
    public MiPushNetworkReceiver(ReceiverRegistry receiverRegistry, ReceiverRegistryAccess access) {
        this(receiverRegistry);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking hook runs before the null checks, so it is called for every broadcast that
        // arrives.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo == null) {
                return;
            }
            if (networkInfo.isConnected()) {
                ReceiverRegistry.getHandler(host).obtainMessage(200, networkInfo).sendToTarget();
            } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                @SuppressWarnings("UnnecessaryLocalVariable")
                Handler handler = ReceiverRegistry.getHandler(host);
                handler.obtainMessage(201, networkInfo).sendToTarget();
            }
        }
    }
}
