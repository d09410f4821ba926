// Stand-in for the vivo push SDK's PushClient (not served): without the vivo push service app, turning push on
// answers 101 (not supported) and there is no registration id.
package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;

public class PushClient {
    private static volatile PushClient instance;
    private final Context context;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) instance = new PushClient(context);
            }
        }
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        try {
            context.getPackageManager().getPackageInfo("com.vivo.pushservice", 0);
            listener.onStateChanged(0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onStateChanged(101);
        }
    }

    public String getRegId() {
        return regId;
    }
}
