/*
 * Queued task that gathers logs for a date range into a file under the app's external files
 * directory, then hands that file to the owner's upload queue. cacheLog must run before
 * commitCacheFile, because the commit reads the cacheFile that cacheLog sets. The title, summary
 * and immediate-upload flag pass unchanged into the UploadTask.
 */
package unnamed;

import java.io.File;
import java.util.Date;

public class LogCacheTask extends TaskQueue.QueueItem {
    public final TaskQueue owner;
    public final int days;
    public final Date startDate;
    public final Date endDate;
    public final String title;
    public final String summary;
    public final boolean uploadImmediately;

    // filled in cacheLog()
    public File cacheFile;

    @Override
    public void cacheLog() {
        if (StorageUtils.isStorageNotUsable() == false) {
            return;
        }

        // A NullPointerException in this block is swallowed, leaving cacheFile as it was, so a
        // later commit queues nothing.
        try {
            File cacheDir = new File(TaskQueue.getContext(owner).getExternalFilesDir(null) + "/.logcache");
            // isDirectory is checked after mkdirs because mkdirs also returns false when the
            // directory already exists.
            cacheDir.mkdirs();
            if (cacheDir.isDirectory()) {
                LogCollector logcat = new LogCollector();
                logcat.setDays(days);
                cacheFile = logcat.collect(TaskQueue.getContext(owner), startDate, endDate, cacheDir);
            }
        } catch (NullPointerException ignore) {
        }
    }

    @Override
    public void commitCacheFile() {
        if (cacheFile != null && cacheFile.exists()) {
            TaskQueue.getUploadQueue(owner).add(owner.new UploadTask(title, summary, cacheFile, uploadImmediately));
        }
        // The last-cache marker is reset to zero whether or not a file was queued.
        TaskQueue.setLastCacheTask(owner, 0L);
    }

    public LogCacheTask(TaskQueue owner, int days, Date startDate, Date endDate, String title, String summary, boolean uploadImmediately) {
        // QueueItem is an inner class of TaskQueue
        owner.super();
        this.owner = owner;
        this.days = days;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.summary = summary;
        this.uploadImmediately = uploadImmediately;
    }

}
