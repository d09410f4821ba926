// Stand-in for the Meizu (Flyme) push SDK's PushManager (not served): registration goes to the Flyme push
// service, which is absent here, so nothing is registered.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
