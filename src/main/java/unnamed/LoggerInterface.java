package unnamed;

/** The push SDK's logger interface that {@link AndroidLogger} implements (not the {@link DebugLogUtils} utility class). */
public interface LoggerInterface {

    void log(String msg);

    void setTag(String tag);

    void logException(String msg, Throwable throwable);
}
