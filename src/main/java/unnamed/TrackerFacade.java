/*
 * Static entry points that forward event records, checks, counted events and batch counts
 * unchanged to the EventLoggerDispatcher singleton.
 */
package unnamed;

import java.util.List;

public class TrackerFacade {

    public static void recordEvent(String eventId, String label, String ext) {
        EventLoggerDispatcher.getInstance().notifyAll(eventId, label, ext);
    }

    public static int checkEvent(String eventId, String label, String ext, boolean isSuccess, boolean isReject) {
        // Returns whatever int the dispatcher produces for this event.
        return EventLoggerDispatcher.getInstance().dispatchFirstResult(eventId, label, ext, isSuccess, isReject);
    }

    public static void recordEventWithCount(String eventId, String label, String ext, int count, String extData) {
        EventLoggerDispatcher.getInstance().dispatchEvent(eventId, label, ext, count, extData);
    }

    public static void reportBatch(int successCount, int failCount, int totalCount, List<String> eventIds) {
        EventLoggerDispatcher.getInstance().dispatchCounts(successCount, failCount, totalCount, eventIds);
    }
}
