/*
 * Cancels the notification with the stored id through the stored NotificationManager each time it
 * runs, as a Runnable that can be queued for later.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationCanceller implements Runnable {

    public final NotificationManager notificationManager;
    public final int notificationId;

    @Override
    public final void run() {
        notificationManager.cancel(notificationId);
    }

    public NotificationCanceller(NotificationManager manager, int id) {
        notificationManager = manager;
        notificationId = id;
    }
}
