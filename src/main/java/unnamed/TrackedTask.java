package unnamed;

import com.liulishuo.filedownloader.notification.BaseNotificationItem;

/** A download's notification item as {@link TaskArray} tracks it: FileDownloader's {@link BaseNotificationItem}. */
public abstract class TrackedTask extends BaseNotificationItem {

    public TrackedTask(int id, String title, String desc) {
        super(id, title, desc);
    }
}
