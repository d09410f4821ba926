package unnamed;

public abstract class DownloadListener4 {
    @SuppressWarnings("WeakerAccess")
    public DownloadListener4(final int priority) {
        FileDownloaderLog.warn(this, "not handle priority any more");
    }

    public DownloadListener4() {

    }

    public void onPending(final DownloadItem task) {
    }

    public abstract void onStarted(final DownloadItem task);

    @SuppressWarnings("UnusedParameters")
    public void onRetry(final DownloadItem task, final Throwable ex, final int retryingTimes, final int totalRetryTimes) {
    }

    public abstract void onProgress(final DownloadItem task, final int soFarBytes, final int totalBytes);

    abstract public void onBlockComplete(final DownloadItem task,
                                         final int blockIndex, final int totalBytes);

    public abstract void onConnected(final DownloadItem task,
                                     final int blockCount, final int totalBytes);

    public abstract void onCompleted(final DownloadItem task);

    public abstract void onError(final DownloadItem task, final Throwable e);

    /**
     * @return Whether this listener instance is pointless and is available to be recycled.
     */
    public boolean isInvalidListener() {
        return false;
    }

    public void onPaused(final DownloadItem task) throws Throwable {
    }

    public void onHeaderReady(final DownloadItem task,
                       String etag, boolean
                               isContinue,
                       int blockCount,
                       int totalBytes) {
    }

}
