package unnamed;

/**
 * Callbacks for a download task: start, finish, errors carrying a retry count, and failure.
 */
public interface TaskListener {
    void onTaskError(DownloadTask task, int retryCount, Exception e);

    void onTaskStart(DownloadTask task);

    void onTaskFinish(DownloadTask task);

    void onTaskFailed(DownloadTask task, Exception e);
}
