/*
 * Records, for each string key, the last time in epoch milliseconds that it was marked, using one
 * shared instance built lazily. Unknown or null keys read as 0.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampStore {

    /**
     * volatile lets the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile TimestampStore instance;

    /**
     * 时间戳序列
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampStore getInstance() {
        if (instance == null) {
            synchronized (TimestampStore.class) {
                if (instance == null) {
                    instance = new TimestampStore();
                }
            }
        }
        return instance;
    }

    public long getTimestamp(String key) {
        // ConcurrentHashMap does not accept null keys, so null is answered here with 0, the same
        // value as a key never recorded.
        if (key == null) {
            return 0;
        }

        Long value = timestamps.get(key);
        return value != null ? value : 0;
    }

    public void recordTimestamp(String key) {
        if (key != null) {
            // Each call overwrites the earlier time, so only the latest mark is kept.
            timestamps.put(key, System.currentTimeMillis());
        }
    }
}
