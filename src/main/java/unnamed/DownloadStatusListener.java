/*
 * Callback reporting a task's status code, progress, file path and URL.
 */
package unnamed;

public interface DownloadStatusListener {
    int STATUS_PENDING = 0;
    int STATUS_RUNNING = 1;
    int STATUS_DONE = 2;
    int STATUS_FAILED = 3;

    void onTaskUpdate(String taskId, int status, int progress, String filePath, String url);
}
