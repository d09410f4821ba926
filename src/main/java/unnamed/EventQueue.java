/*
 * Two static FIFO buffers, each with its own lock, hold pending event records and strings until a
 * consumer drains them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class EventQueue {

    public static final LinkedList<EventRecord> pendingEvents = new LinkedList<>();
    public static final LinkedList<String> pendingStrings = new LinkedList<>();

    public static void addEvent(EventRecord record) {
        synchronized (pendingEvents) {
            // The size check runs before insertion, so the list tops out at 301: at 301 the oldest
            // is polled, leaving 300, then the new record makes 301 again.
            if (pendingEvents.size() > 300) pendingEvents.poll();
            pendingEvents.add(record);
        }
    }

    public static int drainEvents(ArrayList<EventRecord> into) {
        synchronized (pendingEvents) {
            // Copying and clearing happen under one lock, so no record added concurrently is lost
            // between them; the count moved is returned.
            int size = pendingEvents.size();
            into.addAll(pendingEvents);
            pendingEvents.clear();
            return size;
        }
    }

    public static void addStrings(String[] strings) {
        synchronized (pendingStrings) {
            // Only one old element is dropped however many strings arrive, so a large array can
            // push the list past 301.
            if (pendingStrings.size() > 300) pendingStrings.poll();
            pendingStrings.addAll(Arrays.asList(strings));
        }
    }
}
