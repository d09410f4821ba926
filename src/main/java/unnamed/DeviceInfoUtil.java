package unnamed;

import android.content.Context;

/** Device identity handed to the custom push SDK at start: the IMEI and the channel name. */
public class DeviceInfoUtil {
    private static String imei;
    private static String channelName;
    private static Context appContext;

    public static void initSdk(Context context, String deviceImei, String channel) {
        imei = deviceImei;
        channelName = channel;
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getChannel() {
        return channelName;
    }
}
