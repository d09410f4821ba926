/*
 * Overrides each DownloadTaskListener callback with an empty body. A subclass then overrides only
 * the events it handles, such as completion or error, and the rest do nothing.
 */
package unnamed;

// 空实现 DownloadListener，用于重写。
public class NoOpDownloadListener extends DownloadTaskListener {

    @Override
    public void onStarted(DownloadTask task) {

    }

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onBlockComplete(DownloadTask task, int blockIndex, int blockSize) {

    }

    @Override
    public void onConnected(DownloadTask task, int blockCount, int totalLength) {

    }

    @Override
    public void onCompleted(DownloadTask task) {

    }

    @Override
    public void onError(DownloadTask task, Throwable e) {

    }

    @Override
    public void onPaused(DownloadTask task) {

    }
}
