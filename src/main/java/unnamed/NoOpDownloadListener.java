package unnamed;

// 空实现 DownloadListener，用于重写。
public class NoOpDownloadListener extends DownloadListener4 {

    @Override
    public void onStarted(DownloadItem task) {

    }

    @Override
    public void onProgress(DownloadItem task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onBlockComplete(DownloadItem task, int blockIndex, int blockSize) {

    }

    @Override
    public void onConnected(DownloadItem task, int blockCount, int totalLength) {

    }

    @Override
    public void onCompleted(DownloadItem task) {

    }

    @Override
    public void onError(DownloadItem task, Throwable e) {

    }

    @Override
    public void onPaused(DownloadItem task) {

    }
}
