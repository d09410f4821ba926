package unnamed;

import android.content.Context;

/** Device identity handed to the custom push SDK at start: the IMEI and the channel name. */
public class DeviceInfoUtil {
    private static String imei;
    private static String channelName;

    public static void initSdk(Context context, String deviceImei, String channel) {
        imei = deviceImei;
        channelName = channel;
    }
}
