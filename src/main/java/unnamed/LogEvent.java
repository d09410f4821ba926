package unnamed;

/** A recorded logging event: slf4j's event interface. */
public interface LogEvent extends org.slf4j.event.LoggingEvent {
}
