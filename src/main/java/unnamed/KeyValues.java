package unnamed;

/** The key/value pairs a {@link LoggingEvent} carries. */
public class KeyValues {
}
