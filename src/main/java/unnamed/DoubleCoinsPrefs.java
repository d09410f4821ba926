/*
 * Reads the stored night-period bounds (night and morning, an hour and a minute each) from the
 * default SPUtils store.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 夜间时段的设置：入夜与早晨的时、分，未设置时为0
 */
public class DoubleCoinsPrefs {

    /**
     * These are the keys in that store. Each getter returns 0 when its key is unset, so an
     * unconfigured period reads as 00:00 to 00:00.
     */
    private static final String KEY_NIGHT_HOUR = "night_hour";
    private static final String KEY_NIGHT_MINUTE = "night_minute";
    private static final String KEY_MORNING_HOUR = "morning_hour";
    private static final String KEY_MORNING_MINUTE = "morning_minute";

    public static int getNightHour() {
        return SPUtils.getInstance().getInt(KEY_NIGHT_HOUR, 0);
    }

    public static int getNightMinute() {
        return SPUtils.getInstance().getInt(KEY_NIGHT_MINUTE, 0);
    }

    public static int getMorningHour() {
        return SPUtils.getInstance().getInt(KEY_MORNING_HOUR, 0);
    }

    public static int getMorningMinute() {
        return SPUtils.getInstance().getInt(KEY_MORNING_MINUTE, 0);
    }
}
