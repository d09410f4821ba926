package unnamed;

/** The logger factory {@link PluginHolder} binds by default. */
public class DefaultLoggerFactory implements LoggerFactory {
}
