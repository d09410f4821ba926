/*
 * Runnable that cancels one notification, identified by a tag and id 10103, through the
 * NotificationManager; with a null Context it does nothing.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class CancelNotificationTask implements Runnable {

    public final Context context;

    public CancelNotificationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        if (context != null) {
            NotificationManager m = ((NotificationManager) context.getSystemService(StringDecoder.decode("")));
            m.cancel(StringDecoder.decode(""), 10103);
        }
    }
}
