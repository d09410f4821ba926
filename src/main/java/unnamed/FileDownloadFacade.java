/*
 * Process-wide download entry point that forwards every DownloadEngine call to one delegate. The
 * delegate is chosen once, when the singleton is first built, from FileDownloadConfig's
 * multi-process flag: either a MultiProcessDownloadEngine or a SingleProcessDownloadEngine. That
 * flag must be set before the first getInstance or getServiceProxy call, because later changes
 * have no effect. getServiceProxy exposes the delegate as a service proxy only in the
 * multi-process case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloadFacade implements DownloadEngine {

    /**
     * The holder class delays building the instance until getInstance first touches it, and JVM
     * class initialization creates it once even with concurrent callers.
     */
    public static final class SingletonHolder {

        private static final FileDownloadFacade INSTANCE = new FileDownloadFacade();

        private SingletonHolder() {
        }

        public static FileDownloadFacade getInstance() {
            return INSTANCE;
        }
    }

    public static FileDownloadFacade getInstance() {
        return SingletonHolder.getInstance();
    }

    public static FileDownloadService2.ServiceProxy getServiceProxy() {
        // The cast relies on MultiProcessDownloadEngine being a ServiceProxy; in single-process
        // mode callers get null and must check for it.
        if (getInstance().delegate instanceof MultiProcessDownloadEngine) {
            return (FileDownloadService2.ServiceProxy) getInstance().delegate;
        } else {
            return null;
        }
    }

    /**
     * Fixed for the facade's lifetime; no method replaces it.
     */
    private final DownloadEngine delegate;

    private FileDownloadFacade() {
        delegate = FileDownloadConfig.getInstance().isMultiProcess ? new MultiProcessDownloadEngine() : new SingleProcessDownloadEngine();
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return delegate.getSoFarBytes(downloadId);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public void setForeground(boolean isForeground) {
        delegate.setForeground(isForeground);
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public boolean isTaskRunning(int id) {
        return delegate.isTaskRunning(id);
    }

    @Override
    public void bindService(Context context) {
        delegate.bindService(context);
    }

    @Override
    public void bindServiceThen(Context context, Runnable callback) {
        delegate.bindServiceThen(context, callback);
    }

    @Override
    public boolean startTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        // All arguments pass through unchanged, so validation and the meaning of the boolean
        // result are left to the delegate.
        return delegate.startTask(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public boolean isPathInUse(String path, String filename) {
        return delegate.isPathInUse(path, filename);
    }

    @Override
    public void pauseAll() {
        delegate.pauseAll();
    }

    @Override
    public boolean pauseTask(int downloadId) {
        return delegate.pauseTask(downloadId);
    }

    @Override
    public boolean isTaskRegistered(int id) {
        return delegate.isTaskRegistered(id);
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public byte getTaskStatus(int downloadId) {
        return delegate.getTaskStatus(downloadId);
    }

    @Override
    public void clearAllTasks() {
        delegate.clearAllTasks();
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return delegate.getTotalBytes(downloadId);
    }

    @Override
    public boolean isDownloading() {
        return delegate.isDownloading();
    }

    @Override
    public void unbindService(Context context) {
        delegate.unbindService(context);
    }
}
