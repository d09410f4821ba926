// Stand-in for an outside keep-alive library's IntentUtils (not served): starts an activity from the
// application context in a new task.
package com.mints.flowbox.utils.keepalive;

import android.content.Intent;

import unnamed.SceneAdSdk;

public class IntentUtils {
    public static void startActivityNew(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SceneAdSdk.getSafeApplication().startActivity(intent);
    }
}
