/*
 * Reports Home key presses. It registers a broadcast receiver for the close-system-dialogs action
 * and calls the listener set with setListener when the broadcast's "reason" extra is "homekey".
 * register must come before unregister, and both use the context passed to the constructor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyWatcher {

    private HomeKeyReceiver reciverr;
    private Context context;
    private HomeKeyListener mListener;

    public HomeKeyWatcher(Context con) {
        context = con;
        // Each watcher has one receiver, so register and unregister act on the same object.
        reciverr = new HomeKeyReceiver();
    }

    public void unregister() {
        // Android throws IllegalArgumentException if this receiver was never registered or has
        // already been unregistered.
        if (context != null)
            context.unregisterReceiver(reciverr);
    }

    /**
     * 注册home键监听
     */
    public void register() {
        if (context != null) {
            IntentFilter ift = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            context.registerReceiver(reciverr, ift);
        }
    }

    public void setListener(HomeKeyListener listener) {
        mListener = listener;
    }

    private void handleHomeKey(Intent intent) {
        if (intent == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // Any other reason value, or a missing one, is ignored, and with no listener set the press
        // is dropped.
        String reason = intent.getStringExtra("reason");
        // Home键
        if ("homekey".equals(reason)) {
            if (mListener != null)
                mListener.onHomeKey();
        }
    }

    public interface HomeKeyListener {
        void onHomeKey();
    }

    public class HomeKeyReceiver extends BroadcastReceiver {
        private HomeKeyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The push tracking hook runs on every broadcast, before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            handleHomeKey(intent);
        }
    }
}
