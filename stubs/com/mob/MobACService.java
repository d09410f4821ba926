/*
 * Stand-in for MobTech's cross-process service (com.mob.MobACService of the MobTech common SDK, not served): the
 * app's ServiceWrapper hands it the start and unbind calls, which take the platform's default answers.
 */
package com.mob;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MobACService extends Service {

    /** onStartCommand as the platform answers it */
    public int oo0oooO(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /** onUnbind as the platform answers it */
    public boolean oo0o0000(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
