package unnamed;

/** The logger interface that {@link CompositeLogger} implements and fans out to (not the {@link DebugLogUtils} utility class). */
public interface LogTarget {

    void log(String message);

    void error(String message, Throwable t);

    void debug(String message);
}
