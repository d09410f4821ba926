package unnamed;

/** An event waiting in {@link EventQueue}. */
public class EventRecord {
}
