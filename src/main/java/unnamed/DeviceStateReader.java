/*
 * Reads the battery charge as a whole percentage for reports, or -1 when it can't be read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 上报用的设备状态：当前电量百分比，读不到时为 -1
 */
public class DeviceStateReader {

    public static int read(Context context) {
        // With a null receiver this only returns the last sticky battery broadcast, and nothing
        // stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer division truncates: level 45 of scale 50 gives 90, and level 2 of scale 3 gives
        // 66.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
