/*
 * Keeps one static Listener slot for download-task events. setListener replaces any earlier
 * listener, clearListener empties the slot, and hasListener is a null check on it.
 */
package unnamed;

public class ListenerHolder {
    private static Listener listener;

    public static void setListener(Listener listener) {
        ListenerHolder.listener = listener;
    }

    public static boolean hasListener() {
        return getListener() != null;
    }

    public static Listener getListener() {
        return listener;
    }

    public static void clearListener() {
        ListenerHolder.listener = null;
    }

    public interface Listener {
        void onOpen(DownloadTask task);

        void onClose(DownloadTask task);

        void onResult(int dlStatus, boolean available, DownloadTaskListener downloadListener);

        void onShow(DownloadTask task);

        void onClick(DownloadTask task);
    }
}
