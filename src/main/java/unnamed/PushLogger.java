package unnamed;

/** Log output that the push SDK writes through (set with PushLogManager). */
public interface PushLogger {
    void log(String msg);

    void logInfo(String msg);

    void logError(String error, Throwable throwable);
}
