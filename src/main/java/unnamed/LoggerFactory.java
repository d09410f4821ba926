package unnamed;

/** The logger factory a {@link ConfigProvider} hands out (SLF4J's binder pattern). */
public interface LoggerFactory {
}
