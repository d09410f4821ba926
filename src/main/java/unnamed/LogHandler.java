/*
 * Implements ILogger by writing to the Android log. Each level method calls logMessage or printLog
 * directly. printLog drops the call when the handler is disabled or the priority is below the
 * level field, then picks the matching android.util.Log method. The public enabled and level
 * fields can be set directly or through the setters, and every call reads them again.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

public class LogHandler implements ILogger {

    /**
     * printLog checks this first; false silences every method whatever the level.
     */
    public boolean enabled = true;

    /**
     * Lowest priority that is printed. The default VERBOSE (2) lets every handled priority
     * through, while WARN (5) would drop the v, d and i calls.
     */
    public int level = Log.VERBOSE;

    @TargetApi(8)
    private void logWtf(String tag, String msg, Throwable tr) {
        Log.wtf(tag, msg, tr);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void d(String tag, String msg) {
        logMessage(Log.DEBUG, tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        logMessage(Log.ERROR, tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        logMessage(Log.INFO, tag, msg);
    }

    public void printLog(int priority, String tag, String msg, Throwable tr) {
        if (!isEnabled()) {
            return;
        }

        if (!isLoggable(priority)) {
            return;
        }

        switch (priority) {
            case Log.ERROR:
                Log.e(tag, msg, tr);
                break;
            case Log.VERBOSE:
                Log.v(tag, msg, tr);
                break;
            case Log.DEBUG:
                Log.d(tag, msg, tr);
                break;
            case Log.INFO:
                Log.i(tag, msg, tr);
                break;
            case Log.WARN:
                Log.w(tag, msg, tr);
                break;
            // 8 is the priority that wtf() and wtfWithTrace() pass, one above Log.ASSERT (7).
            case 8:
                // SDK 版本不高于 8 时改用 Log.e 输出
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                // The platform level is parsed from the string field Build.VERSION.SDK before it
                // is compared.
                if (sdkVersion > 8) {
                    logWtf(tag, msg, tr);
                } else {
                    Log.e(tag, msg, tr);
                }
                break;
            // Any other priority, including Log.ASSERT (7), passes both checks but prints nothing.
            default:
                break;
        }
    }

    public void logMessage(int priority, String tag, String msg) {
        printLog(priority, tag, msg, null);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void wtf(String tag, String msg) {
        logMessage(8, tag, msg);
    }

    @Override
    public boolean isLoggable(int priority) {
        // The comparison has no upper bound, so wtf's 8 passes whenever level is 8 or lower.
        return priority >= level;
    }

    @Override
    public void v(String tag, String msg) {
        logMessage(Log.VERBOSE, tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        logMessage(Log.WARN, tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        printLog(Log.DEBUG, tag, msg, tr);
    }

    @Override
    public void wtfWithTrace(String tag, String msg, Throwable tr) {
        printLog(8, tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        printLog(Log.ERROR, tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        printLog(Log.INFO, tag, msg, tr);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        printLog(Log.VERBOSE, tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        printLog(Log.WARN, tag, msg, tr);
    }
}
