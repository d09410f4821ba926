/*
 * Callback base for download tasks. Subclasses must handle start, connect, progress, block
 * completion, completion and error. Pending, retry, pause and header-ready do nothing unless
 * overridden.
 */
package unnamed;

public abstract class DownloadTaskListener {
    /**
     * Priority is no longer used: the value is ignored and only a warning is logged.
     */
    @SuppressWarnings("WeakerAccess")
    public DownloadTaskListener(final int priority) {
        FileDownloaderLog.warn(this, "not handle priority any more");
    }

    public DownloadTaskListener() {

    }

    public void onPending(final DownloadTask task) {
    }

    public abstract void onStarted(final DownloadTask task);

    @SuppressWarnings("UnusedParameters")
    public void onRetry(final DownloadTask task, final Throwable ex, final int retryingTimes, final int totalRetryTimes) {
    }

    public abstract void onProgress(final DownloadTask task, final int soFarBytes, final int totalBytes);

    abstract public void onBlockComplete(final DownloadTask task,
                                         final int blockIndex, final int totalBytes);

    public abstract void onConnected(final DownloadTask task,
                                     final int blockCount, final int totalBytes);

    public abstract void onCompleted(final DownloadTask task);

    public abstract void onError(final DownloadTask task, final Throwable e);

    /**
     * @return Whether this listener instance is pointless and is available to be recycled.
     */
    public boolean isInvalidListener() {
        // Defaults to false, so a listener is treated as recyclable only if a subclass says so.
        return false;
    }

    /**
     * Unlike the other callbacks this one may throw, so whoever calls it must handle a Throwable.
     */
    public void onPaused(final DownloadTask task) throws Throwable {
    }

    public void onHeaderReady(final DownloadTask task,
                       String etag, boolean
                               isContinue,
                       int blockCount,
                       int totalBytes) {
    }

}
