/*
 * Per-key duplicate detector for message ids, backed by an in-memory queue per key that is
 * mirrored to the "push_message_ids" SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class MessageIdCache {
    private static Map<String, Queue<String>> queues;
    private static Object LOCK;
    static {
        LOCK = new Object();
        queues = new HashMap<String, Queue<String>>();
    }
    
    /**
     * Returns true if item is already among the remembered ids for key; otherwise it records item,
     * keeps only the newest 25, and persists the comma-joined list. All calls share one static
     * lock.
     */
    public static boolean isDuplicate(final XMPushService xm, final String key, final String item) {
        synchronized (MessageIdCache.LOCK) {
            final SharedPreferences sharedPreferences = xm.getSharedPreferences("push_message_ids", 0);
            Queue<String> queue = MessageIdCache.queues.get(key);
            // Preferences are read only the first time a key is seen in this process; later calls
            // use the cached queue.
            if (queue == null) {
                final String string = sharedPreferences.getString(key, "");
                final String[] split = string.split(",");
                queue = new LinkedList<>();
                final String[] array = split;
                for (int length = array.length, i = 0; i < length; ++i) {
                    queue.add(array[i]);
                }
                MessageIdCache.queues.put(key, queue);
            }
            if (queue.contains(item)) {
                return true;
            }
            queue.add(item);
            // Capacity is 25: adding a 26th id evicts the oldest, so an id older than that window
            // is no longer reported as duplicate.
            if (queue.size() > 25) {
                queue.poll();
            }
            final String joinCollection = StringUtils3.joinCollection(queue, ",");
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, joinCollection);
            edit.commit();
        }
        return false;
    }
}
