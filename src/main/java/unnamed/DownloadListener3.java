/*
 * A subclass must implement the update, complete and paused callbacks. The connection, block,
 * progress, retry and header callbacks from DownloadTaskListener are overridden here to do
 * nothing, so a subclass overrides only the ones it needs.
 */
package unnamed;

/**
 * A {@link DownloadTaskListener} with empty implementations of the optional callbacks.
 */
public abstract class DownloadListener3 extends DownloadTaskListener {

    public DownloadListener3() {
        super();
    }

    /**
     * The interval goes straight to DownloadTaskListener, which decides how it spaces callbacks.
     */
    public DownloadListener3(int callbackMinIntervalMillis) {
        super(callbackMinIntervalMillis);
    }

    @Override
    public void onConnected(DownloadTask task, int blockCount, int connectedCount) {
    }

    @Override
    public void onBlockComplete(DownloadTask task, int blockIndex, int connectedCount) {
    }

    @Override
    public void onProgress(DownloadTask task, int progress, int totalProgress) {
    }

    @Override
    public void onRetry(DownloadTask task, Throwable cause, int retryingTimes, int totalRetryTimes) {
    }

    @Override
    public void onHeaderReady(DownloadTask task, String eTag, boolean acceptRange, int fileLength, int asyncRead) {
    }

    public void onDownloadStarted(DownloadTask task, String eTag, boolean acceptRange, long connectedTime, long asyncReadTime) {
    }

    public abstract void onDownloadUpdate(DownloadTask task, long blockCount, long totalBlockCount);

    public abstract void onDownloadComplete(DownloadTask task, long totalBytes, long totalTimes);

    public abstract void onDownloadPaused(DownloadTask task, long soFarBytes, long totalBytes);

    public void onDownloadError(DownloadTask task, Throwable cause, int total, long progress) {
    }
}
