/*
 * Declares a logger with an on/off switch and a minimum level. isLoggable tells whether a priority
 * would be written, and each level has a log method plus a variant that also takes a throwable.
 */
package unnamed;

/** A switchable logger with a minimum level, as LogHandler implements it. */
public interface ILogger {
    int getLevel();

    void setLevel(int level);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isLoggable(int priority);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void wtf(String tag, String msg);

    /**
     * Unlike the other levels, wtf's throwable variant has its own name.
     */
    void wtfWithTrace(String tag, String msg, Throwable tr);
}
