/*
 * Stand-in for MobTech's start-up of its cross-process service (MobTech APC, not served): it keeps the
 * application context the service was started with.
 */
package unnamed;

import android.content.Context;

public class ServiceInitializer {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
