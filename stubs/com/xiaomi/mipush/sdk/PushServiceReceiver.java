// Stand-in for Xiaomi MiPush's receiver that hands MiPush messages to the app's message receiver (MiPush SDK, not
// served). No MiPush message receiver is declared in this build, so a message it gets goes to nobody.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
