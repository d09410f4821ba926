// Stand-in for the OPPO/heytap push SDK's HeytapPushManager (not served): push is supported where the
// heytap/ColorOS push service app is installed; register keeps the callback that the service answers through.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};
    private static Context context;
    private static ICallBackResultService pushCallback;

    public static void init(Context ctx, boolean debug) {
        context = ctx.getApplicationContext();
    }

    public static boolean isSupportPush() {
        if (context == null) return false;
        for (String p : SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static void register(Context ctx, String appKey, String appSecret, ICallBackResultService callback) {
        pushCallback = callback;
    }

    public static ICallBackResultService getPushCallback() {
        return pushCallback;
    }
}
