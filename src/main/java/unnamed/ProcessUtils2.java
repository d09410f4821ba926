/*
 * Checks whether a named service class runs in the calling process, and forwards two byte-encoding
 * calls unchanged to ByteEncoder.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public final class ProcessUtils2 {
    private ProcessUtils2() {
    }

    public static boolean isServiceRunning(Context context, String str) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
        // Only the first 100 running services are examined, and a match also needs the service's
        // pid to equal this process's pid, so the same class running in another process gives
        // false; the loop keeps going after a match.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(100)) {
            if (runningServiceInfo.pid == android.os.Process.myPid()) {
                if (TextUtils.equals(runningServiceInfo.service.getClassName(), str)) {
                    isRunning = true;
                }
            }
        }
        return isRunning;
    }

    public static String encodeToString(byte[] data, String str, boolean flag) {
        return ByteEncoder.encodeToString(data, str, flag);
    }


    public static String encodeBytes(byte[] data, boolean flag) {
        return ByteEncoder.encodeBytes(data, flag);
    }

}
