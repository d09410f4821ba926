package unnamed;

/** The marker factory used when no binding supplies one: slf4j's basic factory. */
public class BasicMarkerFactory extends org.slf4j.helpers.BasicMarkerFactory {
}
