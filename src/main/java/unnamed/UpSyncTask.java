/*
 * Periodic task that sends a sync request only when the statistics sync data has changed since the
 * last successful send.
 */
package unnamed;

import org.json.JSONObject;

public class UpSyncTask extends BaseTask2 {

    public int lastSyncHash;


    public UpSyncTask(TaskContext taskContext) {
        super(taskContext);
    }

    @Override
    public boolean syncIfChanged() {
        try {
            JSONObject data;
            TaskConfig config = taskContext.config;
            data = StatisticsSender.getSyncData();
            // 仅在数据变化时同步
            if (config.getStatus() != 0 && data != null && this.lastSyncHash != data.hashCode()) {
                // Change is detected by hashCode; the stored hash is updated only in onSuccess, so
                // a failed send leaves it unchanged and the next run sends again, while a status
                // of 0 or null data skips sending.
                SyncRequest.send(taskContext, 1, new JSONObject(), new StatusCallback() {
                    @Override
                    public void onSuccess() {
                        lastSyncHash = data.hashCode();
                    }

                    @Override
                    public void onError(int error) {
                        AppLog.logError("sync error: " + error, null);
                    }
                }, null, true);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getTypeName() {
        return "up";
    }

    @Override
    public long[] getDataBuffer() {
        // A fresh 60000-element array is made on every call.
        return new long[60000];
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getIntervalMs() {
        return 60000L;
    }
}
