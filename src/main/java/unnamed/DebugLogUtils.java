package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class DebugLogUtils {

    /**
     * The tag prefix.
     */
    public static String tagPrefix = "";

    /**
     * The enabled.
     */
    private static boolean enabled;


    /**
     * Debug block.
     *
     * @param data the data
     */
    public static void debugBlock(String data) {
        if (enabled) {
            String tag = callerTag();
            String[] formattedJson = formatLines(data);
            Log.d(tag, StringDecoder.decode(""));
            for (String line : formattedJson) {
                Log.d(tag, StringDecoder.decode("") + line);
            }
            Log.d(tag, StringDecoder.decode(""));
        }
    }


    /**
     * Info block.
     *
     * @param data the data
     */
    public static void infoBlock(String data) {
        if (enabled) {
            String tag = callerTag();
            String[] formattedJson = formatLines(data);
            Log.i(tag, StringDecoder.decode(""));
            for (String line : formattedJson) {
                Log.i(tag, StringDecoder.decode("") + line);
            }
            Log.i(tag, StringDecoder.decode(""));
        }
    }

    /**
     * Warn block.
     *
     * @param data the data
     */
    public static void warnBlock(String data) {
        if (enabled) {
            String tag = callerTag();
            String[] formattedJson = formatLines(data);
            Log.w(tag, StringDecoder.decode(""));
            for (String line : formattedJson) {
                Log.w(tag, StringDecoder.decode("") + line);
            }
            Log.w(tag, StringDecoder.decode(""));
        }
    }


    /**
     * Error block.
     *
     * @param data the data
     */
    @SuppressWarnings("SameParameterValue")
    public static void errorBlock(String data) {
        if (enabled) {
            String tag = callerTag();
            String[] formattedJson = formatLines(data);
            Log.e(tag, StringDecoder.decode(""));
            for (String line : formattedJson) {
                Log.e(tag, StringDecoder.decode("") + line);
            }
            Log.e(tag, StringDecoder.decode(""));
        }
    }

    /**
     * Verbose block.
     *
     * @param data the data
     */
    public static void verboseBlock(String data) {
        if (enabled) {
            String tag = callerTag();
            String[] formattedJson = formatLines(data);
            Log.v(tag, StringDecoder.decode(""));
            for (String line : formattedJson) {
                Log.v(tag, StringDecoder.decode("") + line);
            }
            Log.v(tag, StringDecoder.decode(""));
        }
    }


    /**
     * Wtf block.
     *
     * @param data the data
     */
    @SuppressWarnings("SameParameterValue")
    public static void wtfBlock(String data) {
        if (enabled) {
            String tag = callerTag();
            String[] formattedJson = formatLines(data);
            Log.wtf(tag, StringDecoder.decode(""));
            for (String line : formattedJson) {
                Log.wtf(tag, StringDecoder.decode("") + line);
            }
            Log.wtf(tag, StringDecoder.decode(""));
        }
    }


    /**
     * Format lines string [ ].
     *
     * @param data the data
     * @return the string [ ]
     */
    private static String[] formatLines(String data) {
        try {
            if (data.startsWith(StringDecoder.decode(""))) {
                JSONObject json = new JSONObject(data);
                data = json.toString(4);
            } else if (data.startsWith(StringDecoder.decode(""))) {
                JSONArray jsonArray = new JSONArray(data);
                data = jsonArray.toString(4);
            }
        } catch (JSONException ignored) {
        }

        String newLine = System.getProperty(StringDecoder.decode(""));
        if (newLine == null) {
            newLine = "\n";
        }

        return data.split(newLine);
    }


    /**
     * Caller tag string.
     *
     * @return the string
     */
    private static String callerTag() {

        /* In order that 4 is the Index of the invoker's stack trace */
        final int invokerIndex = 4;

        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[invokerIndex];
        String className = stackTraceElement.getClassName();
        className = className.substring(className.lastIndexOf(StringDecoder.decode("")) + 1);
        className = String.format(StringDecoder.decode(""), className, stackTraceElement.getMethodName(), stackTraceElement.getLineNumber());
        return !TextUtils.isEmpty(tagPrefix) ? tagPrefix + StringDecoder.decode("") + className : className;
    }

    /**
     * Log error.
     *
     * @param msg the msg
     */
    @SuppressWarnings("SameParameterValue")
    public static void logError(String msg) {
        if (enabled) {
            Log.e(callerTag(), msg);
        }
    }

    /**
     * Log error with tag.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void logErrorWithTag(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }


    /**
     * Log error throwable.
     *
     * @param msg the msg
     * @param t   the t
     */
    public static void logErrorThrowable(String msg, Throwable t) {
        if (enabled) {
            Log.e(callerTag(), msg, t);
        }
    }

    /**
     * Log debug.
     *
     * @param msg the msg
     */
    @SuppressWarnings("SameParameterValue")
    public static void logDebug(String msg) {
        if (enabled) {
            Log.d(callerTag(), msg);
        }
    }

    /**
     * Log debug with tag.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void logDebugWithTag(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }


    /**
     * Log debug throwable.
     *
     * @param msg the msg
     * @param t   the t
     */
    @SuppressWarnings("SameParameterValue")
    public static void logDebugThrowable(String msg, Throwable t) {
        if (enabled) {
            Log.d(callerTag(), msg, t);
        }
    }

    /**
     * Log warn.
     *
     * @param msg the msg
     */
    @SuppressWarnings("SameParameterValue")
    public static void logWarn(String msg) {
        if (enabled) {
            Log.w(callerTag(), msg);
        }
    }


    /**
     * Log warn throwable.
     *
     * @param msg the msg
     * @param t   the t
     */
    public static void logWarnThrowable(String msg, Throwable t) {
        if (enabled) {
            Log.w(callerTag(), msg, t);
        }
    }


    /**
     * Log info.
     *
     * @param msg the msg
     */
    public static void logInfo(String msg) {
        if (enabled) {
            Log.i(callerTag(), msg);
        }
    }

    /**
     * Log info throwable.
     *
     * @param msg the msg
     * @param t   the t
     */
    public static void logInfoThrowable(String msg, Throwable t) {
        if (enabled) {
            Log.i(callerTag(), msg, t);
        }
    }

    /**
     * Log verbose.
     *
     * @param msg the msg
     */
    public static void logVerbose(String msg) {
        if (enabled) {
            Log.v(callerTag(), msg);
        }
    }

    /**
     * Log verbose throwable.
     *
     * @param msg the msg
     * @param t   the t
     */
    @SuppressWarnings("SameParameterValue")
    public static void logVerboseThrowable(String msg, Throwable t) {
        if (enabled) {
            Log.v(callerTag(), msg, t);
        }
    }

    /**
     * Log wtf throwable.
     *
     * @param msg the msg
     * @param t   the t
     */
    public static void logWtfThrowable(String msg, Throwable t) {
        if (enabled) {
            Log.wtf(callerTag(), msg, t);
        }
    }


    /**
     * Log wtf.
     *
     * @param msg the msg
     */
    public static void logWtf(String msg) {
        if (enabled) {
            Log.wtf(callerTag(), msg);
        }
    }


    /**
     * Gets enabled.
     *
     * @return the enabled
     */
    @SuppressWarnings("unused")
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets enabled.
     *
     * @param enabledFlag the enabled flag
     */
    public static void setEnabled(final boolean enabledFlag) {
        enabled = enabledFlag || isRooted();
    }

    /**
     * Is rooted boolean.
     *
     * @return the boolean
     */
    public static boolean isRooted() {
        try {
            Process su = Runtime.getRuntime().exec(StringDecoder.decode(""));
            BufferedReader in = new BufferedReader(new InputStreamReader(su.getInputStream()));
            String str = in.readLine();
            return StringDecoder.decode("").equals(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
