/*
 * Formats log messages and writes them to the Android log under a tag built from the caller's
 * class. Anything below warning level is dropped unless debugEnabled is set. Each public level
 * method funnels into the private five-argument log, which formats the message with
 * FileDownloadUtils.formatString and then prints the stack trace of any throwable it was given.
 */
package unnamed;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

@SuppressWarnings("ALL")
public class FileDownloaderLog {

    private static final String logPrefix = "FileDownloader.";
    /**
     * Global switch checked on every call; while it is false, verbose, debug and info calls print
     * nothing, but warn and error still do.
     */
    public static boolean debugEnabled = false;

    public static void warn(Object object, String msg, Object... args) {
        log(Log.WARN, object, msg, args);
    }

    private static void log(int priority, Object object, Throwable throwable, String msg, Object... args) {
        // Log.WARN and Log.ERROR have higher priority constants than VERBOSE, DEBUG and INFO, so
        // this comparison lets warnings and errors through regardless of the switch.
        if (priority >= Log.WARN || debugEnabled) {
            final String tag = getTag(object);

            Log.println(priority, tag, FileDownloadUtils.formatString(msg, args));

            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }

    private static void log(int priority, Object object, String msg, Object... args) {
        log(priority, object, null, msg, args);
    }

    /**
     * Accepts either a Class or an instance, which must not be null; for an instance of Foo, or
     * for Foo.class, the tag is "FileDownloader.Foo".
     */
    private static String getTag(Object o) {
        final Class<?> aClass;
        if (o instanceof Class<?>) {
            aClass = (Class<?>) o;
        } else {
            aClass = o.getClass();
        }
        return logPrefix + aClass.getSimpleName();
    }

    public static void verbose(Object object, String msg, Object... args) {
        log(Log.VERBOSE, object, msg, args);
    }

    public static void error(Object target, String msg, Object... args) {
        log(Log.ERROR, target, msg, args);
    }

    public static void info(Object target, String msg, Object... args) {
        log(Log.INFO, target, msg, args);
    }

    public static void debug(Object target, String msg, Object... args) {
        log(Log.DEBUG, target, msg, args);
    }

    public static void errorWithThrowable(Object target, Throwable throwable, String msg, Object... args) {
        log(Log.ERROR, target, throwable, msg, args);
    }
}
