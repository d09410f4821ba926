/*
 * Measures elapsed time per key: start and mark both overwrite the key's timestamp in the shared
 * TimestampStore, and getElapsed subtracts it from the current clock.
 */
package unnamed;

/** 按 key 计时，时间点记在 {@link TimestampStore} */
public class AdTimer {

    public static void start(String key) {
        TimestampStore.getInstance().recordTimestamp(key);
    }

    public static void mark(String key) {
        TimestampStore.getInstance().recordTimestamp(key);
    }

    /** 距 start/mark 过去的毫秒数，未记过时为 0 */
    public static long getElapsed(String key) {
        long start = TimestampStore.getInstance().getTimestamp(key);
        // Example: a key stamped at 1,000 ms and read at 4,500 ms gives 3,500.
        return start > 0 ? System.currentTimeMillis() - start : 0;
    }
}
