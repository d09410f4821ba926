/*
 * Tracks app downloads started from ads, keyed by download URL, and drives each one through
 * DownloadNotifier with a progress notification that has a button, then launches, installs or
 * reports statistics. startAdDownload and startDownload both feed handleDownloadRequest. It
 * records a MustangDownloadBean, registers the observer and broadcast receiver once, then launches
 * the app, starts the download or opens the installer, depending on install and download state.
 * DownloadNotifier callbacks reach downloadListener, which redraws or cancels the notification by
 * URL, and notification button taps come back through actionReceiver. downloadBeans is the shared
 * state, and its monitor also guards notifyingKeys.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.MustangDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：广告下载管理
 */
public class AdDownloadManager {
    /**
     * Action put on the button's broadcast intent by createPendingIntent and added to the
     * receiver's IntentFilter, so taps reach actionReceiver.
     */
    private static final String ACTION_DOWNLOAD = StringDecoder.decode("");
    /**
     * Extra under which createPendingIntent stores the download key that the receiver reads back.
     */
    private static final String EXTRA_DOWNLOAD_KEY = StringDecoder.decode("");
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built instance.
     */
    private static volatile AdDownloadManager instance;
    private final Context appContext;
    /**
     * Set once registerListeners has hooked up the observer and receivers, so later requests skip
     * registering them again.
     */
    private volatile boolean isReceiverRegistered;
    /**
     * Keys whose downloads show a notification, added only when needNotify is true; read and
     * written only while holding the downloadBeans monitor.
     */
    private Set<String> notifyingKeys = new HashSet<>();
    /**
     * Maps download key (the URL) to its bean; a key is added once in addDownloadBean and dropped
     * in removeDownloadByPackage, and the map also serves as the lock object.
     */
    private final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<>();

    /**
     * Observer registered with DownloadNotifier; for a URL with no recorded bean, each callback
     * skips its event and statistics calls.
     */
    private NotificationListener downloadListener = new NotificationListener() {
        @Override
        public void onReport(String url, int status, long progress) {
            synchronized (downloadBeans) {
                MustangDownloadBean bean = downloadBeans.get(url);
                if (bean == null) {
                    return;
                }
                // Limits redraws to one per second per bean: with the last update at 5000 ms, a
                // report at 5800 ms is dropped and one at 6001 ms redraws.
                if (System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                    // 防抖
                    showDownloadNotification(url);
                    // Stamped after the redraw, so the next one-second window starts from this
                    // refresh.
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }

        @Override
        public void onLoad(String url) {
            // The notification is removed first, then the event is fired for the bean's package.
            cancelNotification(url);
            MustangDownloadBean mustangDownloadBean = downloadBeans.get(url);
            if (mustangDownloadBean != null) {
                onDownloadEvent(StringDecoder.decode(""), mustangDownloadBean.getPackageName());
            }
        }

        @Override
        public void onShow(String url) {
            showDownloadNotification(url);
            MustangDownloadBean mustangDownloadBean = downloadBeans.get(url);
            if (mustangDownloadBean != null) {
                onDownloadEvent(StringDecoder.decode(""), mustangDownloadBean.getPackageName());
            }
        }

        @Override
        public void onClick(String url) {
            // Cancels the notification, and fires the install event and statistics only when the
            // downloaded file exists as a regular file.
            cancelNotification(url);
            MustangDownloadBean mustangDownloadBean = downloadBeans.get(url);
            if (mustangDownloadBean != null) {
                onDownloadEvent(StringDecoder.decode(""), mustangDownloadBean.getPackageName());
                // The local path is resolved from the bean's stored download URL, not from the
                // callback's url argument.
                File file = new File(DownloadNotifier.getLocalPath(mustangDownloadBean.getDownloadUrl()));
                if (appContext != null && file.exists() && file.isFile()) {
                    onInstallEvent(StringDecoder.decode(""), mustangDownloadBean.getPackageName());
                    AdPlanDto adPlanDto = mustangDownloadBean.getAdPlanDto();
                    if(adPlanDto != null){
                        AdStatisticsReporter.reportAdLoaded(adPlanDto.getStatisticsAdBean());
                    }
                    if (adPlanDto != null) {
                        AdStatisticsReporter.reportAdBasicEvent(adPlanDto.getStatisticsAdBean());
                    }
                }
            }
        }

        @Override
        public void onClose(String url) {
            // Redraws the notification (only if the key is flagged) and reports through the
            // alternate statistics call.
            showDownloadNotification(url);
            MustangDownloadBean mustangDownloadBean = downloadBeans.get(url);
            if (mustangDownloadBean != null) {
                onDownloadEvent(StringDecoder.decode(""), mustangDownloadBean.getPackageName());
                AdPlanDto adPlanDto = mustangDownloadBean.getAdPlanDto();
                if (adPlanDto != null) {
                    AdStatisticsReporter.reportAdBasicEventAlt(adPlanDto.getStatisticsAdBean());
                }
            }
        }
    };
    /**
     * Fixed at construction, so every notification this manager posts carries the same setWhen
     * timestamp.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Handles notification button taps: a key with status -2 is restarted through startDownload
     * with null package and app names, and any other status cancels the transfer and redraws the
     * notification.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast is passed to the tracking helper before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(""))) {
                    String downloadKey = intent.getStringExtra(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(downloadKey)) {
                        if (DownloadNotifier.getStatus(downloadKey) == -2) {
                            // 状态为 -2 时重新开始下载
                            startDownload(downloadKey, null, null);
                        } else {
                            DownloadNotifier.getInstance(context).cancelDownload(downloadKey);
                            showDownloadNotification(downloadKey);
                        }
                    }
                }
            }
        }
    };

    private AdDownloadManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Recording the bean and registering listeners come before any download starts, so the first
     * progress callbacks already find both the bean and the observer.
     */
    private void handleDownloadRequest(
            String url,
            String appName,
            String packageName,
            boolean needNotify,
            AdPlanDto adPlanDto
    ) {
        LogUtils.logi(null, StringDecoder.decode("") + packageName + StringDecoder.decode("") + url);
        addDownloadBean(url, appName, packageName, needNotify, adPlanDto);
        registerListeners();
        // 如果应用已经安装
        if (AppUtils.isAppInstall(appContext, packageName)) {
            // The app is already installed, so it is opened instead of downloaded.
            AppUtils.launchApp(appContext, packageName);
            onDownloadEvent(StringDecoder.decode(""), packageName);
        }
        // 没有安装，没有下载，需要开始
        else if (!DownloadNotifier.isDownloaded(url)) {
            // Not installed and not yet downloaded: the transfer starts and a short toast is
            // shown.
            DownloadNotifier.getInstance(appContext).startDownload(url, appName, false);
            ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        // 下载结束
        else {
            // Already downloaded: the local file goes straight to the installer and the install
            // statistics are reported.
            File file = new File(DownloadNotifier.getLocalPath(url));
            AppUtils.gotoInstall(appContext, file);
            onInstallEvent(StringDecoder.decode(""), packageName);
            if (adPlanDto != null) {
                AdStatisticsReporter.reportAdBasicEvent(adPlanDto.getStatisticsAdBean());
            }
        }
    }

    /**
     * Builds and posts the custom notification, but only for keys in notifyingKeys that have a
     * bean; it runs under the downloadBeans monitor, and any exception is printed, not thrown.
     */
    private void showDownloadNotification(String key) {
        synchronized (downloadBeans) {
            if (!notifyingKeys.contains(key)) {
                return;
            }
            MustangDownloadBean mustangDownloadBean = downloadBeans.get(key);
            if (mustangDownloadBean == null) {
                return;
            }
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(""));
                RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout
                        .sceneadsdk_zhike_download_notification_layout);
                // Builder calls apply in order, so the later setAutoCancel(true) is the one that
                // takes effect.
                builder.setAutoCancel(false).setCustomContentView(remoteViews).setWhen(startTime)
                        .setOngoing(false).setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);
                remoteViews.setTextViewText(R.id.download_name, mustangDownloadBean.getAppName());
                // Downloaded and total byte counts are each formatted and joined by the format
                // string into the size line.
                long totalSize = DownloadNotifier.getTotalBytes(key);
                long downloadedSize = DownloadNotifier.getDownloadedBytes(key);

                remoteViews.setTextViewText(R.id.download_size_info,
                        String.format(StringDecoder.decode(""), FileSizeFormatter.formatSize(downloadedSize, 1)
                                , FileSizeFormatter.formatSize(totalSize, 1)));

                int progress = DownloadNotifier.getProgress(key);
                int status = DownloadNotifier.getStatus(key);
                // The bar's maximum is 100, so getProgress is drawn as a percentage: 37 fills 37
                // of 100.
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
                String stateHint = StringDecoder.decode("");
                String btnName = StringDecoder.decode("");

                // Status -2 swaps in the alternate hint and button label, matching the receiver,
                // which restarts rather than cancels on -2.
                if (status == -2) {
                    stateHint = StringDecoder.decode("");
                    btnName = StringDecoder.decode("");
                }
                remoteViews.setTextViewText(R.id.download_state, stateHint);
                remoteViews.setTextViewText(R.id.pause_btn, btnName);
                remoteViews.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(key));
                Notification notification = builder.build();
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
                // On API 26 and later, the channel must exist before notify; low importance and no
                // vibration keep the frequent redraws quiet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""),
                            StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }
                // The task id is the notification id, so each redraw replaces the same
                // notification and cancelNotification removes it by the same id.
                int taskId = DownloadNotifier.getTaskId(key);
                notificationManager.notify(taskId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, taskId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the install receiver, the DownloadNotifier observer and actionReceiver, the first
     * time only.
     */
    private void registerListeners() {
        if (!isReceiverRegistered) {
            SceneAdSdk.registerInstallReceiver();
            DownloadNotifier.getInstance(appContext).addObserver(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_DOWNLOAD);
            // createPendingIntent adds this same category, which the filter has to list for the
            // button intent to match.
            intentFilter.addCategory(appContext.getPackageName());
            // On Android 13 and later the receiver is registered as not exported; older versions
            // use plain registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(actionReceiver, intentFilter);
            }
            isReceiverRegistered = true;
        }
    }

    /**
     * Builds the button's broadcast: the intent targets this package and carries the download key
     * as an extra.
     */
    private PendingIntent createPendingIntent(String key) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DOWNLOAD_KEY, key);
        intent.setAction(ACTION_DOWNLOAD);
        intent.addCategory(appContext.getPackageName());
        intent.setPackage(appContext.getPackageName());
        int taskId = DownloadNotifier.getTaskId(key);
        // The request code is the task id shifted right by two: task id 12 gives request code 3.
        int requestCode = taskId >> 2;
        // The tracking hooks wrap getBroadcast; the PendingIntent returned is the one getBroadcast
        // created.
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,
                appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }


    /**
     * Removes the key's notification by its task id; any failure is printed and ignored.
     */
    private void cancelNotification(String downloadKey) {
        try {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            int taskId = DownloadNotifier.getTaskId(downloadKey);
            manager.cancel(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first registration of a key wins: a later call with the same key keeps the original bean
     * and notify flag and skips the package registry.
     */
    private void addDownloadBean(
            String downloadKey,
            String appName,
            String packageName,
            boolean needNotify,
            AdPlanDto adPlanDto
    ) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(downloadKey)) {
                return;
            }
            downloadBeans.put(downloadKey,
                    new MustangDownloadBean(downloadKey, appName, packageName, adPlanDto));
            if (needNotify) {
                notifyingKeys.add(downloadKey);
            }
        }
        UniqueStringRegistry.getInstance().add(packageName);
    }

    /**
     * Reads URL, names and notify flag from the plan's download info; the plan itself is kept on
     * the bean for later statistics.
     */
    public void startAdDownload(AdPlanDto adPlanDto) {
        CommonAdDownloadInfo downloadInfo = adPlanDto.getCommonAdDownloadInfo();
        handleDownloadRequest(
                downloadInfo.getDownloadUrl(),
                downloadInfo.getAppName(),
                downloadInfo.getPackageName(),
                downloadInfo.isNeedNotify(),
                adPlanDto
        );
    }

    /**
     * Never shows a notification and has no plan, so no statistics are sent; it passes appName
     * before packageName, as handleDownloadRequest expects.
     */
    public void startDownload(
            String url,
            String packageName,
            String appName
    ) {
        handleDownloadRequest(url, appName, packageName, false, null);
    }

    /**
     * Removes the first bean whose package matches, reports it and returns true; if none match, it
     * fires the install event and returns false. packageName must be non-null, since equals is
     * called on it.
     */
    public boolean removeDownloadByPackage(String packageName) {
        for (String key : downloadBeans.keySet()) {
            MustangDownloadBean mustangDownloadBean = downloadBeans.get(key);
            if (mustangDownloadBean != null
                    && packageName.equals(mustangDownloadBean.getPackageName())) {

                AdPlanDto adPlanDto = mustangDownloadBean.getAdPlanDto();
                if (adPlanDto != null) {
                    AdStatisticsReporter.reportAdSimpleEvent(adPlanDto.getStatisticsAdBean());
                }

                downloadBeans.remove(key);
                return true;
            }
        }
        onInstallEvent(StringDecoder.decode(""), packageName);
        return false;
    }

    /**
     * The body is empty, so every onDownloadEvent and onInstallEvent call in this class has no
     * effect.
     */
    public void onDownloadEvent(String url, String packageName) {
    }

    public void onInstallEvent(String url, String packageName) {
    }
}
