package unnamed;

/**
 * Posted on EventBus when the current city has changed (or its location was checked) and the weather should be loaded again.
 */
public class RefreshEvent {
}
