/*
 * Callback interface for report, load, show, click and close events, each keyed by a types string.
 */
package unnamed;

public interface NotificationListener {
    void onReport(String types, int flag, long volume);

    void onLoad(String types);

    void onShow(String types);

    void onClick(String types);

    void onClose(String types);

}
