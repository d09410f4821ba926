/*
 * Connects download-task callbacks to one TaskArray helper. Progress, pending and retry events
 * write the task's id and status into the helper. Error, block-complete and completed events go
 * through onTerminal, which also takes the task's item out of the helper and releases it.
 * Subclasses must supply findSegment, which progress events use to put an item back into the
 * helper. They may also override shouldIgnore and shouldSkipRelease to filter out tasks or to keep
 * removed items alive.
 */
package unnamed;

public abstract class DownloadEventAdapter extends DownloadTaskListener {

    /**
     * Never null, because the constructor throws IllegalArgumentException for null, so every
     * handler below uses it without a check.
     */
    private final TaskArray helper;
    public DownloadEventAdapter(TaskArray helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    @Override
    public void onError(DownloadTask task, Throwable throwable) {
        onTerminal(task);
    }

    /**
     * Filter hook that syncStatus, releaseSegment, onTerminal and updateProgress check first;
     * returning true turns each of them into a no-op for that task.
     */
    public boolean shouldIgnore(DownloadTask task) {
        return false;
    }


    public void syncStatus(DownloadTask downloadTask) {
        if (shouldIgnore(downloadTask)) return;
        helper.updateProgress(downloadTask.getId(), downloadTask.getStatus());
    }

    @Override
    public void onPending(DownloadTask task) {
        super.onPending(task);
        syncStatus(task);
    }

    @Override
    public void onRetry(DownloadTask task, Throwable throwable, int retryingTimes, int totalRetryTimes) {
        super.onRetry(task, throwable, retryingTimes, totalRetryTimes);
        syncStatus(task);
    }

    public TaskArray getHelper() {
        return this.helper;
    }

    public boolean shouldSkipRelease(DownloadTask downloadTask, DownloadTaskItem downloadTaskItem) {
        return false;
    }

    /**
     * Shared end path for onError, onBlockComplete and onCompleted. The final status is written
     * before the item is removed by id, and release runs only when an item came back and
     * shouldSkipRelease returned false.
     */
    public void onTerminal(DownloadTask downloadTask) {
        if (shouldIgnore(downloadTask)) return;
        helper.updateProgress(downloadTask.getId(), downloadTask.getStatus());
        DownloadTaskItem removedTask = helper.removeTask(downloadTask.getId());

        if (!shouldSkipRelease(downloadTask, removedTask)){
            if (removedTask != null) removedTask.release();
        }

    }

    @Override
    public void onProgress(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
        releaseSegment(downloadTask);
        syncStatus(downloadTask);
    }

    public void releaseSegment(DownloadTask downloadTask) {
        if (shouldIgnore(downloadTask)) return;

        DownloadTaskItem item = findSegment(downloadTask);
        if (item != null) helper.putTask(item);
    }

    public abstract DownloadTaskItem findSegment(DownloadTask downloadTask);

    @Override
    public void onBlockComplete(DownloadTask downloadTask, int blockIndex, int totalBytes) {
        onTerminal(downloadTask);
    }

    /**
     * The byte counts come from the task itself; the blockCount and totalBytes arguments are not
     * read.
     */
    public void updateProgress(DownloadTask downloadTask,int blockCount,int totalBytes) {
        if (shouldIgnore(downloadTask))return;
        helper.updateFailed(downloadTask.getId(), downloadTask.getSoFarBytes(), downloadTask.getTotalBytes());
    }

    @Override
    public void onConnected(DownloadTask task,int blockCount,int totalBytes) {
        updateProgress(task, blockCount, totalBytes);
    }

    @Override
    public void onStarted(DownloadTask downloadTask) {

    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        onTerminal(downloadTask);
    }

    @Override
    public void onPaused(DownloadTask downloadTask) {

    }

    public void onSegmentById(int segmentId) {
        // Id 0 means no segment. Otherwise the task is found through the callback registered in
        // TaskRegistry, and nothing happens if no callback is registered for the id.
        if (segmentId == 0)return;

        final DownloadTask.TaskCallback findCallBack = TaskRegistry.getInstance().findCallback(segmentId);

        if (findCallBack != null) {
            releaseSegment(findCallBack.getTask());
        }
    }
}
