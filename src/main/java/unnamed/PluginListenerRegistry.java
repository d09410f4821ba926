package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

/** Downloads a plugin file with the ad layer's download engine; when the download ends (written or failed), PluginDownloader checks the file's MD5 and retries or answers. */
public class PluginListenerRegistry extends PluginDownloader {

    public PluginListenerRegistry(Context context, PluginListBean bean, String filePath) {
        super(context, bean, filePath);
    }

    @Override
    public void downloadFile(String url, String distFile) {
        logInfo(url);
        HttpDownloadEngine.getInstance().create(url)
                .setPath(distFile)
                .setForceRestart(true)
                .setListener(new NoOpDownloadListener() {
                    @Override
                    public void onCompleted(DownloadTask task) {
                        startDownload();
                    }

                    @Override
                    public void onError(DownloadTask task, Throwable e) {
                        logWarning(e.getMessage());
                        startDownload();
                    }
                }).start();
    }
}
