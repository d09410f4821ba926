/*
 * Checks a downloaded plugin file against its expected md5 and downloads it again until the check
 * passes or the attempt limit is reached. startDownload is the entry point: a failing file is
 * deleted and, while canRetry holds, clearListeners counts an attempt and calls the subclass's
 * downloadFile. Outcomes go to the single PluginDownloadListener set by addListener, through
 * onSuccess with the id and path or onFailure via notifyError. Id, url and md5 are read from the
 * PluginListBean on each call.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 下载插件，包含检查文件md5，失败重试
 */
public abstract class PluginDownloader implements ListenerRegistry {
    public static final int MAX_RETRY_COUNT = 3;

    private static final String TAG = StringDecoder.decode("");

    public Context context;
    /**
     * 每个插件均有插件的信息相关
     */
    private PluginListBean pluginBean;

    private int retryCount;

    private String filePath;

    // 下载事件的监听者
    private PluginDownloadListener listener;

    /**
     * 创建
     *
     * @param pluginBean 插件的描述信息
     * @param filePath   下载文件保存的路径
     */
    public PluginDownloader(Context context, PluginListBean pluginBean, String filePath) {
        this.filePath = filePath;
        this.pluginBean = pluginBean;
        this.context = context;
        this.retryCount = 0;
    }

    /**
     * 对已经下载成功的文件，校验md5判断是否文件完整
     *
     * @return true:完整，false:不完整
     */
    public boolean isFileValid() {
        File file = new File(filePath);
        if (file.exists() && file.canRead()) {
            String md5 = PluginFileUtils.computeMd5(file);
            // The comparison ignores case, so upper- or lower-case hex digests both match.
            if (getMd5().equalsIgnoreCase(md5)) {
                return true;
            }
        }
        return false;
    }


    public String getId() {
        return pluginBean.getId();
    }

    public String getMd5() {
        return pluginBean.getMd5();
    }

    public String getUrl() {
        return pluginBean.getUrl();
    }

    /**
     * 重试下载
     */
    public void retryDownload() {
        clearListeners();
    }

    public boolean canRetry() {
        // Counts 0 through 3 pass, so with retryCount starting at 0 up to four downloads can start
        // before this turns false.
        return this.retryCount <= MAX_RETRY_COUNT;
    }

    /**
     * 记录一次下载次数并开始下载
     */
    @Override
    public void clearListeners() {
        // The counter rises before the download starts, so canRetry sees each attempt already
        // counted.
        this.retryCount++;
        downloadFile(getUrl(), filePath);
    }

    public abstract void downloadFile(String url, String distFile);

    public void notifyError(String text) {
        logWarning(StringDecoder.decode("") + getUrl());
        if (listener != null) {
            listener.onFailure(text);
        }
    }

    @Override
    public void addListener(PluginDownloadListener listener) {
        this.listener = listener;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * 开始下载插件
     */
    public void startDownload() {
        // canRetry is read once here, before this call may start another download.
        boolean canRetry = canRetry();
        //校验文件md5值，如果校验失败开始下载
        boolean fileInvalid = false;
        if (!isFileValid()) {
            // 删除无效文件
            deleteFile();
            if (canRetry) {
                retryDownload();
                fileInvalid = true;
            }
        }
        //没有重新下载时，回调成功或失败
        if (!fileInvalid) {
            if (canRetry) {
                if (listener != null) {
                    listener.onSuccess(getId(), filePath);
                }
            } else {
                notifyError(StringDecoder.decode(""));
            }
        }
    }

    /**
     * 删除下载后的文件
     */
    public void deleteFile() {
        File file = new File(filePath);
        if (file.exists() && file.canWrite()) {
            file.delete();
        }
    }

    public void logWarning(String msg) {
        LogUtils.logw(StringDecoder.decode(""), msg);
    }

    public void logInfo(String msg) {
        LogUtils.logi(StringDecoder.decode(""), msg);
    }
}
