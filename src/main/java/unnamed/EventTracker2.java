/*
 * Contract for recording named events, numeric values, page views and errors.
 */
package unnamed;

public interface EventTracker2 {
    void trackEvent(String event);

    void trackValue(String key, double value);

    void trackPage(String page);

    void trackError(String message);
}
