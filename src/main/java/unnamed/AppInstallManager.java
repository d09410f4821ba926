/*
 * Tracks install and download state for a list of app offers and reports each change to one
 * VarargsCallback as an event name followed by arguments. refreshItemStatus must run first: it
 * stores the list that findItemByPackage searches, tags each item from the installed packages, the
 * downloader's loaded keys or a downloaded file on disk, and registers a package-change receiver
 * once. Download, install, launch and package events all resolve files through getDownloadFile,
 * and several also send statistics built from the matching item's icon and name. release tears
 * down the downloader, receiver, list and callback and must be the last call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the listener to EventParams.registerReceiver, and handles its onPackageStateChange and
 * onPackageRemoved callbacks.
 */
public class AppInstallManager implements EventParams.PackageChangeListener {
    // 页面上下文
    public WeakReference<Context> contextRef;
    // 下载管理
    private DownloadTaskManager downloader;
    // 包变化广播
    private BroadcastReceiver receiver;
    // 应用列表数据
    private List<AppOfferInfo> appItems;
    /**
     * 状态回调
     */
    private VarargsCallback callback;

    /**
     * The context is held weakly so the manager does not keep the page alive; every later use must
     * handle get() returning null.
     */
    public AppInstallManager(Context context, VarargsCallback callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        // 创建下载管理
        downloader = new DownloadTaskManager();
    }

    /**
     * 按包名查找数据并上报埋点
     * @param event       埋点id
     * @param packageName 包名
     */
    private void reportItemEvent(String event, String packageName) {
        // Packages outside the last refreshed list, or any call before refreshItemStatus, report
        // nothing.
        AppOfferInfo offerInfo = findItemByPackage(packageName);
        if (offerInfo == null) return;
        // 上报数据
        sendStatistic(event, offerInfo.getIcon(), offerInfo.getName());
    }

    /**
     * 渲染后进行初始化，检查应用安装渲染状态
     *
     * @param items 应用列表数据
     */
    public void refreshItemStatus(List<AppOfferInfo> items) {
        // context is not null-checked here, so this must be called while the page is alive.
        Context context = contextRef.get();
        Set<String> dtKeys = downloader.loadPendingKeys(context);
        // 获取当前已经安装应用包名列表
        List<String> ipKeys = AppUtils.getAllInstallPackage(context);
        appItems = items;  // 记录数据，方便后面使用
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            AppOfferInfo item = items.get(i);
            // getUrl() carries the package name for an item; findItemByPackage matches on the same
            // field.
            String packageName = item.getUrl();
            // 已安装应用
            if (ipKeys != null && ipKeys.contains(packageName)) {
                // Installed apps pick one of two decoded types depending on whether the
                // downloader's loaded key set contains the package.
                String type = StringDecoder.decode(dtKeys != null && dtKeys.contains(packageName) ?
                        "" : "");
                item.setType(type);
            } else {
                // For apps that are not installed, the type depends on whether the downloaded file
                // exists as a regular file, so a directory at that path counts as absent.
                File file = getDownloadFile(packageName);
                String type = StringDecoder.decode(file.exists() && file.isFile() ?
                        "" : "");
                item.setType(type);
            }
            try {
                JSONObject jsonObject = item.toJson();
                // Putting at index i keeps the JSON order equal to the list order; an item whose
                // toJson fails is logged and, unless it is the last one, leaves a null slot.
                jsonArray.put(i, jsonObject);
            } catch (JSONException ex) {
                LogUtils.loge(StringDecoder.decode(""), ex);
            }
        }
        // Registered only once per instance, so repeated refreshes reuse the same receiver.
        if (receiver == null) {
            // 注册包变化广播
            receiver = EventParams.registerReceiver(context, this);
        }
        // The whole status list goes to the callback as one JSON string.
        callback.invoke(StringDecoder.decode(""), jsonArray.toString());
    }

    /**
     * 获取对应包名的数据
     *
     * @param packageName 包名
     * @return 对应数据，未找到时为 null
     */
    private AppOfferInfo findItemByPackage(String packageName) {
        // Matching is case-insensitive and the first match wins; null is returned before
        // refreshItemStatus or after release.
        if (appItems == null) return null;
        // 包名判断，找到对应数据
        for (AppOfferInfo appItem : appItems) {
            if (appItem.getUrl().equalsIgnoreCase(packageName)) {
                return appItem;
            }
        }
        return null;
    }

    /**
     * 上报埋点数据
     *
     * @param id    埋点id
     * @param key   key键
     * @param value 数值
     */
    private void sendStatistic(String id, String key, String value) {
        // An empty id, icon or name drops the event, as does a context that has been collected.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        // 获取外部传递上下文
        Context context = contextRef.get();
        if (context == null) return;
        JSONObject jsonObject = new JSONObject();
        // A failed put is only logged, and the possibly partial object is still sent.
        try {
            jsonObject.put(StringDecoder.decode(""), key);
            jsonObject.put(StringDecoder.decode(""), value);
        } catch (JSONException ex) {
            LogUtils.loge(StringDecoder.decode(""), ex);
        }
        StatisticsManager.getIns(context).doStatistics(id, jsonObject);
    }

    /**
     * 安装应用
     *
     * @param key 包名
     */
    public void installApk(String key) {
        // 获取下载路径
        File downloadFile = getDownloadFile(key);
        // Install is tried first; the missing-file callback fires only when it fails and no
        // regular file exists, so a failed install of an existing file reports nothing.
        boolean install = AppUtils.gotoInstall(contextRef.get(), downloadFile);
        if (!install && (!downloadFile.exists() || !downloadFile.isFile())) {
            // 文件不存在时回调
            callback.invoke(StringDecoder.decode(""), key);
        }
    }

    /**
     * 打开应用
     *
     * @param packageName 包名
     */
    public void checkInstallState(String packageName) {
        Context context = contextRef.get();
        if (context == null) return;
        // 启动应用，设置包名
        boolean launchState = AppUtils.launchApp(context, packageName);
        // A successful launch ends here with no callback, and so does a failed launch of an app
        // that is still installed.
        if (!launchState) {
            // 是否安装应用
            boolean installState = AppUtils.isAppInstall(context, packageName);
            // 没有安装,且启动失败
            if (!installState) {
                String eventType = StringDecoder.decode("");
                // Without the decoded permission the default event is sent; with it, the event
                // reflects whether the downloaded file exists.
                int permission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    File downloadFile = getDownloadFile(packageName);
                    // 根据下载文件是否存在设置状态
                    eventType = downloadFile.exists() && downloadFile.isFile() ?
                            StringDecoder.decode("") : StringDecoder.decode("");
                }
                // 回调结果
                callback.invoke(eventType, packageName);
            }
        }
    }

    /**
     * 开启下载流程
     *
     * @param url         下载地址
     * @param packageName 包名
     */
    public void startDownload(String url, String packageName) {
        // getDownloadFile can throw IllegalArgumentException here, before any task starts or
        // anything is reported.
        String filePath = getDownloadFile(packageName).getPath();
        // The package name is passed as the task tag, which every listener method reads back as
        // the package.
        downloader.startDownload(url, filePath, packageName, new NoOpDownloadListener() {

            @Override
            public void onError(DownloadTask task, Throwable e) {
                // 错误回调
                callback.invoke(StringDecoder.decode(""), task.getTag());
            }

            @Override
            public void onConnected(DownloadTask task, int current, int total) {
                // 正在下载进度处理
                String progress = String.valueOf(current * 100f / total);
                // progress is a float percent string, e.g. current 512 of total 2048 gives "25.0";
                // a total of 0 gives "Infinity", or "NaN" when current is also 0.
                callback.invoke(StringDecoder.decode(""), task.getTag(), progress);
            }

            @Override
            public void onCompleted(DownloadTask task) {
                // The tag is cast back to String, so it must be the package name given in
                // startDownload.
                String packageName = (String) task.getTag();
                // 下载完成事件
                callback.invoke(StringDecoder.decode(""), packageName);
                // Reports the completion statistic for the list item matching this package.
                reportPackageEvent(AppInstallManager.this, StringDecoder.decode(""), packageName);
            }
        });
        // 上报埋点
        reportItemEvent(StringDecoder.decode(""), packageName);
    }

    /**
     * 以本应用包名构造 Intent 并启动
     */
    public void launchPackageIntent() {
        Context context = contextRef.get();
        // The action and URI scheme are decoded strings; the URI carries this app's own package
        // name, the context must still be reachable, and a startActivity failure is only printed.
        Intent intent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 取消下载
     *
     * @param key 包名
     */
    public void cancelDownload(String key) {
        // The package name is the key, the same value startDownload hands to the downloader.
        downloader.pauseTask(key);
    }

    /**
     * Returns null once release has run.
     */
    public static VarargsCallback getCallback(AppInstallManager manager) {
        return manager.callback;
    }

    /**
     * Static entry to the private reportItemEvent, used by onCompleted in startDownload.
     */
    public static void reportPackageEvent(AppInstallManager manager, String event, String packageName) {
        manager.reportItemEvent(event, packageName);
    }

    /**
     * 原生广播接口
     */
    @Override
    public void onPackageStateChange(String packageName) {
        // Unlike checkInstallState there is no launch attempt and no list lookup, so every package
        // change reaches the callback; a collected context or missing permission keeps the default
        // decoded event.
        Context context = contextRef.get();
        String eventType = StringDecoder.decode("");
        if (context != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            File downloadFile = getDownloadFile(packageName);
            // 根据下载文件是否存在设置状态
            eventType = downloadFile.exists() && downloadFile.isFile() ?
                    StringDecoder.decode("") : StringDecoder.decode("");
        }
        // 回调结果
        callback.invoke(eventType, packageName);
    }

    /**
     * 删除事件
     *
     * @param packageName 包名
     */
    @Override
    public void onPackageRemoved(String packageName) {
        // 获取对应包名的数据
        AppOfferInfo offerInfo = findItemByPackage(packageName);
        // Only packages in the current list trigger the callback and the statistic.
        if (offerInfo == null) return;
        // 回调结果
        callback.invoke(StringDecoder.decode(""), packageName);
        // 上报统计数据
        sendStatistic(StringDecoder.decode(""), offerInfo.getIcon(), offerInfo.getName());
    }

    /**
     * After this the downloader, callback and list are null, so later calls that reach them fail.
     * The receiver is unregistered only while the context is reachable, and contextRef is cleared
     * only when a receiver had been registered.
     */
    public void release() {
        if (downloader != null) {
            downloader.clearTasks();
            downloader = null;
        }
        if (receiver != null) {
            if (contextRef != null) {
                Context context = contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(receiver);
                }
                contextRef.clear();
                contextRef = null;
            }
            receiver = null;
        }
        if (appItems != null) {
            appItems.clear();
            appItems = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * 下载完成的文件地址
     *
     * @param key 包名
     * @return 下载文件
     */
    private File getDownloadFile(String key) {
        // The file name comes from formatting a decoded pattern with the package name under the
        // app download directory.
        File file = new File(IConstants.Path.DOWNLOAD_APP_PATH, String.format(Locale.getDefault(), StringDecoder.decode(""), key));
        try {
            // Both paths are canonicalised so that parent-directory segments or symbolic links in
            // the key cannot resolve outside the download directory.
            String basePath = new File(IConstants.Path.DOWNLOAD_APP_PATH, "").getCanonicalPath();
            // Appending the separator makes the prefix test exact: with base /d/apps, a file
            // /d/apps2/x would otherwise pass.
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            if (!file.getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid package name: " + key);
            }
        } catch (IOException e) {
            // Canonicalisation failures are reported the same way, so callers only ever see
            // IllegalArgumentException.
            throw new IllegalArgumentException("Invalid package name: " + key, e);
        }
        return file;
    }
}
