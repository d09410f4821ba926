/*
 * Measures the time from a caller-set start to reportElapsed, passes it to GameTimeEvent, and
 * reports at most once per start.
 */
package unnamed;

public class ElapsedTimer {
    private long startTime = 0;

    public void setStartTime(long time) {
        startTime = time;
    }

    public void reportElapsed(String category, String remark, String name, boolean success) {
        // A start of 0 means unset, so a call before setStartTime, or a second call after a
        // report, does nothing.
        if (startTime > 0) {
            int elapsed = (int) (System.currentTimeMillis() - startTime);
            // Success maps to 2 and failure to 1.
            short result = (short) (success ? 2 : 1);
            new GameTimeEvent().report(category, name, elapsed, result, remark);
            startTime = 0;
        }
    }
}
