// Stand-in for the Getui push SDK's PushManager (not served): initialize starts the app's push service;
// registerPushIntentService keeps the service that messages go to.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
    }
}
