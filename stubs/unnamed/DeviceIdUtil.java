/*
 * Stand-in for Xiaomi MiPush's device-id util (MiPush SDK, not served): the IMEIs the telephony service gives
 * (none without the phone-state permission, or on Android 10 and later) and the Android user space of the app.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.telephony.TelephonyManager;

public class DeviceIdUtil {

    public static String getImei(Context context) {
        return imei(context, 0);
    }

    public static String getImei2(Context context) {
        return imei(context, 1);
    }

    public static int getSpaceId() {
        return Process.myUid() / 100000;
    }

    private static String imei(Context context, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getImei(slot);
        } catch (Throwable e) {
            return null;
        }
    }
}
