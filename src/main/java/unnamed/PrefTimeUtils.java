/*
 * Reads and writes a count, a boolean flag, an interval and several millisecond timestamps in
 * preference storage, opening a new preference helper on every call so the class itself keeps no
 * state. Timestamps are System.currentTimeMillis values. resetIfNewDay clears the flag and stamps
 * the time whenever the stored time formats to a different string than now. The count helpers let
 * callers read, step down and test a stored counter.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class PrefTimeUtils {

    public static long getInstallTime(Context context) {
        return new SharePrefenceUtils(context, StringDecoder.decode("")).getLong(StringDecoder.decode(""));
    }

    /**
     * Writes the flag first and then stamps the current time through recordLastCheckTime, so every
     * flag change also moves that timestamp.
     */
    public static void setFlagAndRecordTime(Context context, boolean checked) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        prefs.putBoolean(StringDecoder.decode(""), checked);
        recordLastCheckTime(context);
    }

    public static int getCount(Context context) {
        return new SharePrefenceUtils(context, StringDecoder.decode("")).getInt(StringDecoder.decode(""));
    }

    public static void recordLastShowTime(Context context) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static void setCount(Context context, int count) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        prefs.putInt(StringDecoder.decode(""), count);
    }

    public static long getLastShownTime(Context context) {
        return new SharePrefenceUtils(context, StringDecoder.decode("")).getLong(StringDecoder.decode(""));
    }

    public static void recordLastClickTime(Context context) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static int getIntervalSeconds(Context context) {
        int interval = new SharePrefenceUtils(context, StringDecoder.decode("")).getInt(StringDecoder.decode(""));
        // A stored value of zero or less falls back to one day, 86400 seconds; a stored 600 is
        // returned as 600.
        return interval > 0 ? interval : (int) TimeUnit.DAYS.toSeconds(1);
    }

    public static void setIntervalSeconds(Context context, int seconds) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        prefs.putInt(StringDecoder.decode(""), seconds);
    }

    public static int getDaysSinceFirst(Context context) {
        // Elapsed milliseconds are divided by 1000 and then by 3600, so a start stored 7,200,000
        // ms ago yields 2; a start of zero or less gives 0.
        long first = getNonNegativeTime(context);
        if (first <= 0) return 0;
        return (int) ((System.currentTimeMillis() - first) / 1000 / TimeUnit.HOURS.toSeconds(1));
    }

    public static void initFirstTimeIfAbsent(Context context) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        // Only a stored time of zero or less is overwritten, so repeated calls keep the earliest
        // recorded time.
        if (prefs.getLong(StringDecoder.decode("")) <= 0) {
            prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
    }

    public static long getNonNegativeTime(Context context) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        long first = prefs.getLong(StringDecoder.decode(""));
        // A negative stored value is clamped to 0, which getDaysSinceFirst treats as not set.
        return Math.max(first, 0);
    }

    public static void resetIfNewDay(Context context) {
        //返回上次记录的时间
        long lastRecordTimeMs = getLastRecordedTime(context);
        if (lastRecordTimeMs <= 0) {
            //没有记录过，则初始化
            setFlagAndRecordTime(context, false);
        } else {
            // If building the formatter or formatting throws, the exception is ignored and neither
            // the flag nor any time is written.
            try {
                //格式化时间
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
                // Both times go through the same pattern, so a reset happens only when the two
                // formatted strings differ; how often that is depends entirely on how fine the
                // pattern is.
                String lastDate = dateFormat.format(lastRecordTimeMs);
                String nowDate = dateFormat.format(System.currentTimeMillis());
                if (!lastDate.equals(nowDate)) {
                    setFlagAndRecordTime(context, false);
                }
            } catch (Exception e) {

            }
        }
    }

    public static boolean isFlagSet(Context context) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public static long getLastRecordedTime(Context context) {
        return new SharePrefenceUtils(context, StringDecoder.decode("")).getLong(StringDecoder.decode(""));
    }

    public static void recordLastCheckTime(Context context) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static boolean hasNoCount(Context context) {
        return getCount(context) <= 0;
    }

    public static void decrementCount(Context mActivity) {
        // Read-then-write with no lower bound: a count of 0 becomes -1, which hasNoCount still
        // reports as having no count.
        setCount(mActivity, getCount(mActivity) - 1);
    }

}
