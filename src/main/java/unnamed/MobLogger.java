/*
 * Keeps one logger per tag in a shared map, each an anonymous subclass that returns its tag. Every
 * log call is routed to a DownloadStatusListener: the logger's own printer if one is set,
 * otherwise the static collector. Each public log method formats its text, may append a stack
 * trace, and hands the result to printLog with a priority number (2 for the verbose methods up to
 * 6 for the error methods) and a flags value. printLog always returns 0, so every log method
 * returns 0. A static switch turns all log methods into no-ops, and loading the class installs
 * MobCrashHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public abstract class MobLogger {
    /**
     * Guarded by synchronizing on the map itself. Entries are only ever added, so each tag keeps
     * one logger for the life of the process.
     */
    private static HashMap<String, MobLogger> loggers = new HashMap<>();

    /**
     * Per-logger target; when it is null, printLog falls back to the shared collector.
     */
    private DownloadStatusListener printer;
    /**
     * Shared by every logger that has no printer of its own; set through setCollector.
     */
    private static DownloadStatusListener collector;

    /**
     * Static, so disableLogging silences every tag at once; nothing in this class sets it back to
     * false.
     */
    private static boolean disabled;

    static {
        // Runs when the class is first loaded, before any logger is handed out; repeat install()
        // calls do nothing.
        MobCrashHandler.install();
    }

    /**
     * The flag is not used; this behaves exactly like getLoggerByName(tag).
     */
    public static MobLogger getLogger(String tag, boolean flag) {
        return getLoggerByName(tag);
    }

    /**
     * Returns its argument typed as the caller's own collector class, so the call can be used
     * inside an assignment.
     */
    public static <Collector extends DownloadStatusListener> Collector setCollector(Collector collector) {
        MobLogger.collector = collector;
        return collector;
    }

    /**
     * Creates the logger on the first request for a tag and returns that same instance afterwards.
     * The lookup and the insertion share one lock, so two threads cannot create two loggers for
     * one tag.
     */
    public static MobLogger getLoggerByName(final String tag) {
        synchronized (loggers) {
            MobLogger logger = loggers.get(tag);
            if (logger == null) {
                logger = new MobLogger() {
                    @Override
                    public String getTag() {
                        return tag;
                    }
                };
                loggers.put(tag, logger);
            }
            return logger;
        }
    }

    public static void init(Context context) {
    }

    /**
     * Creates the logger for the tag if needed, so a printer can be attached before any code logs
     * with that tag.
     */
    public static void setPrinterForTag(String tag, DownloadStatusListener printer) {
        MobLogger logger = getLoggerByName(tag);
        logger.setPrinter(printer);
    }

    /**
     * Renders the full printed stack trace, causes included, into a string; a null throwable gives
     * an empty string.
     */
    private String stackTraceToString(Throwable t) {
        String stackTraceString = "";
        if (t == null) {
            return stackTraceString;
        }

        // UnknownHostException 不打印堆栈
        Throwable throwable = t;
        // Walks the whole cause chain, so a wrapped host failure is caught too. For example, an
        // IOException caused by an UnknownHostException gives "", and the WithCause methods then
        // log only their message and a trailing newline.
        while (throwable != null) {
            if (throwable instanceof UnknownHostException) {
                return "";
            }
            throwable = throwable.getCause();
        }

        // If rendering fails with anything other than an OutOfMemoryError, the failure's own
        // message is used, and that message can be null.
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();
            stackTraceString = sw.toString();
            sw.close();
        } catch (Throwable thr) {
            // OutOfMemoryError(OOM)异常直接返回
            if(thr instanceof OutOfMemoryError){
                return "getStackTraceString oom";
            }

            // 获取堆栈信息时发生异常
            stackTraceString = thr.getMessage();
        }

        return stackTraceString;
    }

    /**
     * For example, pid 1234 and tid 1240 on thread "main" turn "hi" into "1234-1240(main) hi". The
     * text goes to onTaskUpdate with the tag, priority and flags, and null as the fourth argument.
     * With neither a printer nor a collector, the message is dropped.
     */
    private int printLog(int priority, int flags, String rawMessage) {
        String message;
        // prepend thread info: pid-tid(threadName)
        try {
            message =
                    Process.myPid() +
                    "-" +
                    Process.myTid() +
                    "(" +
                    Thread.currentThread().getName() +
                    ")" +
                    " " +
                    rawMessage;
        } catch (Throwable ignored) {
            // ignore
            message = rawMessage;
        }
        int result = 0;
        String tag = this.getTag();
        // Copied to a local so that the null check and the call use the same listener.
        DownloadStatusListener printer = this.printer;
        if (printer == null) {
            printer = collector;
        }

        if (printer != null) {
            printer.onTaskUpdate(tag, priority, flags, null, message);
        }

        return result;
    }

    /**
     * String.format runs only when arguments are passed, so a format with a literal % and no
     * arguments is logged as is. format must not be null. Logs at priority 6 with flags 3.
     */
    public final int errorWithCause(Throwable throwable, Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String msg = format.toString();
        msg = (args.length > 0 ? String.format(msg, args) : msg);

        // A newline is always appended, even when the trace is empty.
        msg += "\n" + stackTraceToString(throwable);

        return this.printLog(6, 3, msg);
    }

    public final int infoThrowable(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        // Logs only the trace, so a null throwable or a host-failure chain sends an empty message.
        return this.printLog(4, 0, this.stackTraceToString(throwable));
    }

    public final int errorThrowable(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        return this.printLog(6, 0, this.stackTraceToString(throwable));
    }

    /**
     * logError, logException, logFatal, reportCrash and onCrash all log exactly as errorThrowable
     * does: priority 6, flags 0.
     */
    public final int logError(Throwable throwable) {
        return errorThrowable(throwable);
    }

    public final int logException(Throwable throwable) {
        return errorThrowable(throwable);
    }

    public final int logFatal(Throwable throwable) {
        return errorThrowable(throwable);
    }

    public final int reportCrash(Throwable throwable) {
        return errorThrowable(throwable);
    }

    public final int onCrash(Throwable throwable) {
        return errorThrowable(throwable);
    }

    /**
     * Implemented by the anonymous subclass in getLoggerByName, where it returns the lookup key.
     */
    public abstract String getTag();

    public final int log(String msg) {
        return disabled ? 0 : this.printLog(4, 0, msg);
    }

    public final int warn(Object format, Object... args) {
        if (disabled) {
            return 0;
        }
        String text = format.toString();
        return this.printLog(5, 0, args.length > 0 ? String.format(text, args) : text);
    }

    public final int warnWithCause(Throwable throwable, Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String msg = format.toString();
        msg = (args.length > 0 ? String.format(msg, args) : msg);

        msg += "\n" + stackTraceToString(throwable);


        return this.printLog(5, 0, msg);
    }

    public final int debugWithCause(Throwable throwable, Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String msg = format.toString();
        msg = (args.length > 0 ? String.format(msg, args) : msg);

        msg += "\n" + stackTraceToString(throwable);

        return this.printLog(3, 0, msg);
    }

    /**
     * The only log method that is not final; otherwise it is identical to errorThrowable.
     */
    public int errorCause(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        return this.printLog(6, 0, this.stackTraceToString(throwable));
    }

    public final int verboseWithArgs(Throwable throwable, Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String msg = format.toString();
        msg = (args.length > 0 ? String.format(msg, args) : msg);

        msg += "\n" + stackTraceToString(throwable);


        return this.printLog(2, 0, msg);
    }

    public final int warnCause(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        return this.printLog(5, 0, this.stackTraceToString(throwable));
    }

    public final int infoWithCause(Throwable throwable, Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String msg = format.toString();
        msg = (args.length > 0 ? String.format(msg, args) : msg);

        msg += "\n" + stackTraceToString(throwable);

        return this.printLog(4, 0, msg);
    }

    public final int debugThrowable(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        return this.printLog(3, 0, this.stackTraceToString(throwable));
    }

    public final int errorStackTrace(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        // The only method that passes flags 1.
        return this.printLog(6, 1, this.stackTraceToString(throwable));
    }

    public final int verboseCause(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        return this.printLog(2, 0, this.stackTraceToString(throwable));
    }

    public final int errorWithArgs(Throwable throwable, Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String msg = format.toString();
        msg = (args.length > 0 ? String.format(msg, args) : msg);

        msg += "\n" + stackTraceToString(throwable);

        return this.printLog(6, 0, msg);
    }

    public final int verbose(Object format, Object... args) {
        return disabled ? 0 : this.printLog(2, 0, args.length > 0 ? String.format(format.toString(), args) : format.toString());
    }

    public final int errorMessage(Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String text = format.toString();
        return this.printLog(6, 0, args.length > 0 ? String.format(text, args) : text);
    }

    public final int info(Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String text = format.toString();
        return this.printLog(4, 0, args.length > 0 ? String.format(text, args) : text);
    }

    public final int debug(Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String text = format.toString();
        return this.printLog(3, 0, args.length > 0 ? String.format(text, args) : text);
    }

    public final int error(Object format, Object... args) {
        if (disabled) {
            return 0;
        }

        String text = format.toString();
        // error, errorWithCause and errorCauseOnly are the three calls that pass flags 3.
        return this.printLog(6, 3, args.length > 0 ? String.format(text, args) : text);
    }

    /**
     * Passes the message unformatted, so % characters are kept.
     */
    public final int warnMessage(String message) {
        if (disabled) {
            return 0;
        }

        return this.printLog(5, 0, message);
    }

    public final int errorCauseOnly(Throwable throwable) {
        if (disabled) {
            return 0;
        }

        return this.printLog(6, 3, this.stackTraceToString(throwable));
    }

    /**
     * Returns this so calls can be chained; passing null makes this logger fall back to the
     * collector.
     */
    public MobLogger setPrinter(DownloadStatusListener printer) {
        this.printer = printer;
        return this;
    }

    public static void disableLogging() {
        disabled = true;
    }
}
