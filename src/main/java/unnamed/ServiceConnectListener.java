package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ServiceConnectListener extends AbstractFilter {

    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

  @Override
  public boolean accept(IDownloadEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    /**
     * @return the last connect status received from a connect changed event.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
  }

  /**
   * Called when the download service reports that it is connected.
   *
   * @see #onDisconnected()
   * @see #getConnectStatus()
   */
  public abstract void onConnected();

  /**
   * Called when the download service reports any status other than connected.
   *
   * @see #onConnected()
   * @see #getConnectStatus()
   */
  public abstract void onDisconnected();
}
