/*
 * A dispatcher task that checks storage and notifies the owner's listeners or logs a warning. Any
 * failure is logged and never rethrown.
 */
package unnamed;

import android.util.Log;

public class SdCardCheckTask extends MessageDispatcher.MessageTask {
    public final ListenerOwner owner;

    public SdCardCheckTask(ListenerOwner listenerOwner) {
        this.owner = listenerOwner;
    }

    @Override
    public void execute() {
        // With no listeners there is no one to notify, so the storage check is skipped.
        if (ListenerOwner.getListeners().isEmpty()) {
            return;
        }
        try {
            // Listeners are notified only when isStorageNotUsable returns true. Otherwise only the
            // warning is logged.
            if (StorageUtils.isStorageNotUsable()) {
                ListenerOwner.notifyListeners(this.owner);
            } else {
                Log.w(ListenerOwner.getTag(this.owner), "SDCard is unavailable.");
            }
        } catch (Exception e) {
            Log.e(ListenerOwner.getTag(this.owner), "", e);
        }
    }
}
