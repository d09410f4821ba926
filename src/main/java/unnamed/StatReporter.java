package unnamed;

/**
 * Reports a statistic point (its numeric id) with a value, e.g. how far a forecast list was scrolled.
 */
public class StatReporter {

    public static void report(int pointId, String value) {
        EventTracker.trackEventWithProps(String.valueOf(pointId), "value", value);
    }
}
