/*
 * Binder for the file-download service: most incoming calls are passed straight to the
 * DownloadManager given at construction. The constructor registers this object as
 * FileDownloadDispatcher's message listener, and onDestroy clears it. Each MessageSnapshot that
 * arrives through onMessage is then pushed to every client registered through registerCallback.
 * Foreground calls reach the service only through a weak reference.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceBinder extends IDownloadService.Stub
    implements FileDownloadDispatcher.MessageListener,
        DownloadServiceApi {


  /**
   * Client callbacks registered across processes; RemoteCallbackList keeps them and lets them be
   * iterated during a broadcast.
   */
  private final RemoteCallbackList<ServiceCallback> callbacks;
  /**
   * A weak reference, so the binder does not keep the service alive; foreground calls do nothing
   * once it is cleared.
   */
  private final WeakReference<FileDownloadService> serviceRef;
  private final DownloadManager downloadManager;

  public DownloadServiceBinder(WeakReference<FileDownloadService> serviceRef,
                               DownloadManager downloadManager) {
    callbacks = new RemoteCallbackList<>();
    this.serviceRef = serviceRef;
    this.downloadManager = downloadManager;

    FileDownloadDispatcher.getInstance().setListener(this);
  }

  /**
   * Synchronized because RemoteCallbackList allows only one active broadcast at a time. A
   * RemoteException from any callback ends the loop, so later callbacks miss that snapshot, and
   * finishBroadcast still runs in finally. It returns the number of registered callbacks at the
   * start, even if the loop stopped early.
   */
  private synchronized int broadcastSnapshot(MessageSnapshot snapshot) {
    int n = callbacks.beginBroadcast();
    try {
      for (int i = 0; i < n; i++) {
        callbacks.getBroadcastItem(i).onSnapshot(snapshot);
      }
    } catch (RemoteException e) {
      FileDownloaderLog.errorWithThrowable(this, e, "callback error");
    } finally {
      callbacks.finishBroadcast();
    }
    return n;
  }

  @Override
  public boolean isDownloadTaskRunning(String url, String path)
      throws RemoteException {
    return downloadManager.isDownloadTaskRunning(url, path);
  }

  @Override
  public long getSofar(int downloadId) throws RemoteException {
    return downloadManager.getSofar(downloadId);
  }

  @Override
  public void pauseAllTasks() throws RemoteException {
    // Pausing every task is passed to freezeFromUser on the manager.
    downloadManager.freezeFromUser();
  }

  @Override
  public long getTotalBytes(int downloadId) throws RemoteException {
    return downloadManager.getTotalBytes(downloadId);
  }

  @Override
  public boolean pauseTask(int downloadId) throws RemoteException {
    return downloadManager.pauseTask(downloadId);
  }

  @Override
  public byte getTaskStatus(final int downloadId)
      throws RemoteException {
    return downloadManager.getStatus(downloadId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // The binder returned to clients binding to the service is this object itself.
    return this;
  }

  @Override
  public void unregisterCallback(ServiceCallback cb) throws RemoteException {
    callbacks.unregister(cb);
  }

  @Override
  public void registerCallback(ServiceCallback cb) throws RemoteException {
    callbacks.register(cb);
  }

  @Override
  public void startTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                        int callbackProgressMinInterval,
                        int autoRetryTimes, boolean forceReDownload,
                        FileDownloadHeader header,
                        boolean isSerialDownload) throws RemoteException {
    downloadManager.startTask(url, path, pathAsDirectory, callbackProgressTimes,
        callbackProgressMinInterval, autoRetryTimes, forceReDownload, header,
        isSerialDownload);
  }

  @Override
  public void clearAllTasks() throws RemoteException {
    // Clears all stored task data through the manager.
    downloadManager.clearAllTaskData();
  }

  @Override
  public boolean isTaskRunning(int downloadId) throws RemoteException {
    return downloadManager.isTaskRunning(downloadId);
  }

  @Override
  public void stopForeground(boolean removeNotification) throws RemoteException {
    // Reads the reference once to check it and again to use it.
    if (serviceRef != null && serviceRef.get() != null) {
      serviceRef.get().stopForeground(removeNotification);
    }
  }

  @Override
  public void startForeground(int id, Notification notification) throws RemoteException {
    if (serviceRef != null && serviceRef.get() != null) {
      serviceRef.get().startForeground(id, notification);
    }
  }

  @Override
  public void onStartCommand(Intent intent, int flags, int startId) {
  }

  @Override
  public void onDestroy() {
    // Detaches this binder from the dispatcher so it receives no further messages after the
    // service is destroyed.
    FileDownloadDispatcher.getInstance().setListener(null);
  }

  @Override
  public boolean isAnyTaskRunning() throws RemoteException {
    return downloadManager.isAnyTaskRunning();
  }

  @Override
  public void onMessage(MessageSnapshot snapshot) {
    broadcastSnapshot(snapshot);
  }

  @Override
  public boolean isTaskAlive(int downloadId) throws RemoteException {
    return downloadManager.isTaskAlive(downloadId);
  }
}
