/*
 * Contract for recording custom events, counting recorded events by category, action and label,
 * and reporting custom errors.
 */
package unnamed;

public interface EventLogger {

    String NAME = StringDecoder.decode("");

    /**
     * 记录自定义事件。
     */
    void recordEvent(String category, String action, String label, int value, String product);


    /**
     * 查询自定义事件次数。
     */
    int queryCount(String category, String action, String label, boolean isOc, boolean isTodayCount);


    /**
     * 上报自定义异常。
     */
    void reportError(String type, String message, String reason);
}
