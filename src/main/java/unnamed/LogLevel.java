/*
 * Integer log-level constants spaced ten apart from trace to error, plus a fixed logger name.
 */
package unnamed;

public class LogLevel {
    public static final int LEVEL_TRACE = 0;
    public static final int LEVEL_DEBUG = 10;
    public static final int LEVEL_INFO = 20;
    public static final int LEVEL_WARN = 30;
    public static final int LEVEL_ERROR = 40;

    public static final String LOGGER_NAME = "NA/SubstituteLogger";

}
