/*
 * Manages app downloads, their progress notifications and install follow-ups through one lazily
 * created instance. startDownloadTask records a bean per URL key and registers the
 * DownloadNotifier observer and a broadcast receiver once. It then launches the installed app,
 * starts the download, or opens the installer for a file already downloaded. The observer turns
 * DownloadNotifier callbacks into notification redraws and event hooks, and the notification's
 * button sends a broadcast the receiver uses to resume or cancel. enqueueDownloads is a separate
 * preload path that downloads selected entries one after another through a chained completion
 * action.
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

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZhikeDownloadManager {

    /**
     * Application context from the constructor, so the singleton does not keep whatever context
     * the first caller passed.
     */
    private final Context appContext;

    /**
     * Keys whose downloads may show a notification; showDownloadNotification returns early for
     * others. Keys enter only through addDownloadTask with notify true, and startDownload passes
     * false.
     */
    private Set<String> notifiedKeys = new HashSet<>();

    /**
     * Download URL to bean, filled by addDownloadTask; the URL is the key DownloadNotifier
     * callbacks pass back and the source of each notification id. Locked by addDownloadTask,
     * onReport and showDownloadNotification.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();
    /**
     * Set after the observer and receiver are registered so later startDownloadTask calls skip
     * registration.
     */
    private volatile boolean receiverRegistered;
    private static volatile ZhikeDownloadManager instance;

    /**
     * Action and extra name shared by createPendingIntent, registerReceivers and actionReceiver,
     * so the broadcast matches the filter and the key can be read back.
     */
    private static final String downloadAction = StringDecoder.decode("");
    private static final String extraKey = StringDecoder.decode("");

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used,
     * later arguments are ignored.
     */
    public static ZhikeDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloadManager.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Observer added in registerReceivers; each callback gets the URL key and skips the event hook
     * when that key has no bean.
     */
    private NotificationListener downloadListener = new NotificationListener() {

        @Override
        public void onReport(String key, int progress, long speed) {
            synchronized (downloadBeans) {
                // A report within 1000 ms of the bean's last update is dropped: after an update,
                // reports at 0.4 s and 0.9 s are skipped and one at 1.2 s redraws.
                // showDownloadNotification takes this same lock again, which a Java monitor
                // allows.
                ZhikeDownloadBean bean = downloadBeans.get(key);
                //降低通知频率
                if (bean != null && System.currentTimeMillis() - bean.getLastUpdateTime() > 1 * 1000) {
                    showDownloadNotification(key);
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }

        @Override
        public void onLoad(String key) {
            cancelNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if(bean != null) {
                onDownloadEvent(StringDecoder.decode(""),bean.getPackageName());
            }
        }

        @Override
        public void onShow(String key) {
            showDownloadNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                onDownloadEvent(StringDecoder.decode(""),bean.getPackageName());
            }
        }

        @Override
        public void onClick(String key) {
            // The APK is queued with InstallReminderManager at the path DownloadNotifier derives
            // from the URL, and the install hook fires only if that path is an existing regular
            // file.
            cancelNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if(bean != null) {
                onDownloadEvent(StringDecoder.decode(""),bean.getPackageName());

                //加入待安装列表
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(""));
                installAppData.setPackageName(bean.getPackageName());
                installAppData.setFilePath(DownloadNotifier.getLocalPath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(installAppData);

                File file = new File(DownloadNotifier.getLocalPath(bean.getDownloadUrl()));
                if(appContext != null && file.exists() && file.isFile()) {
                    onInstallEvent(StringDecoder.decode(""),bean.getPackageName());
                }
            }
        }

        @Override
        public void onClose(String key) {
            showDownloadNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                onDownloadEvent(StringDecoder.decode(""),bean.getPackageName());
            }
        }
    };

    /**
     * Uses the same task id showDownloadNotification posts under, so it removes that key's
     * notification; any exception is printed and swallowed.
     */
    private void cancelNotification(String key) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            notificationManager.cancel(DownloadNotifier.getTaskId(key));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to setWhen on every redraw, so the shown time stays at the manager's creation instead
     * of moving with each update.
     */
    private long creationTime = System.currentTimeMillis();

    /**
     * Handles the broadcast from the notification's button. When DownloadNotifier reports status
     * -2 the download restarts through startDownload with null name and package; if the key is
     * already in downloadBeans, addDownloadTask keeps its existing bean. Any other status cancels
     * the download and redraws the notification.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null)return ;// Ignore

            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                String key = intent.getStringExtra(extraKey);
                if (TextUtils.isEmpty(key))return;
                boolean isPause = DownloadNotifier.getStatus(key) == -2;
                if (isPause) {
                    startDownload(key, null, null);
                } else {
                    DownloadNotifier.getInstance(context).cancelDownload(key);
                    showDownloadNotification(key);
                }
            }
        }
    };

    private ZhikeDownloadManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The key goes into the extra the receiver reads, and the package-name category is one the
     * receiver's filter also requires. The request code is the task id shifted right by two, e.g.
     * 13 gives 3. The PushAutoTrackHelper calls wrap getBroadcast for tracking.
     */
    private PendingIntent createPendingIntent(final String key) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, key);
        intent.setAction(downloadAction);
        intent.addCategory(appContext.getPackageName());
        int reqCode = DownloadNotifier.getTaskId(key);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        Context finalContext = appContext;
        PushAutoTrackHelper.hookIntentGetBroadcast(finalContext, reqCode >> 2, intent, flags);
        PendingIntent intent1 = PendingIntent.getBroadcast(finalContext, reqCode >> 2, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent1, finalContext, reqCode >> 2, intent, flags);
        return intent1;
    }

    /**
     * Adds the progress observer and registers actionReceiver for the button broadcast, only while
     * receiverRegistered is false.
     */
    private void registerReceivers() {
        if(!receiverRegistered) {
            DownloadNotifier.getInstance(appContext).addObserver(downloadListener);

            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(appContext.getPackageName());
            appContext.registerReceiver(actionReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Redraws one key's custom notification from DownloadNotifier's current bytes, progress and
     * status. It posts nothing for keys not opted in or no longer tracked. The work runs under the
     * downloadBeans lock, and any exception is printed and dropped.
     */
    private void showDownloadNotification(final String key) {
        synchronized (downloadBeans) {
            try {
                //非指定内容需要弹窗
                if(!notifiedKeys.contains(key)) {
                    return;
                }

                //key值已不在下载任务内
                ZhikeDownloadBean downloadBean = downloadBeans.get(key);
                if(downloadBean == null) {
                    return;
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(""));
                RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);

                // setAutoCancel is called twice and the later true wins, so tapping the
                // notification dismisses it.
                builder.setAutoCancel(false).setCustomContentView(views).setWhen(creationTime).setOngoing(false)
                        .setAutoCancel(true).setChannelId(StringDecoder.decode("")).setSmallIcon(android.R.drawable.stat_sys_download);

                //设置APP名字
                views.setTextViewText(R.id.download_name,downloadBean.getAppName());

                long downloadedSize = DownloadNotifier.getDownloadedBytes(key);
                long totalSize = DownloadNotifier.getTotalBytes(key);
                // The format arguments are total bytes then downloaded bytes, each through
                // FileSizeFormatter with argument 1.
                views.setTextViewText(R.id.download_size_info,String.format(StringDecoder.decode(""),
                        FileSizeFormatter.format(totalSize,1),FileSizeFormatter.format(downloadedSize,1)));
                int progress = DownloadNotifier.getProgress(key);
                // The bar's maximum is fixed at 100, so getProgress is read as a value from 0 to
                // 100.
                views.setProgressBar(R.id.download_notification_progressbar,100,progress,false);

                //设置更新状态文字
                int status = DownloadNotifier.getStatus(key);
                String btnState = StringDecoder.decode("");
                String stateDesc = StringDecoder.decode("");
                // Status -2 swaps in the other button label and state text; it is the same status
                // the receiver checks when the button is pressed.
                if (status == -2) {
                    btnState = StringDecoder.decode("");
                    stateDesc = StringDecoder.decode("");
                }
                views.setTextViewText(R.id.download_state,stateDesc);
                views.setTextViewText(R.id.pause_btn,btnState);

                PendingIntent contentIntent = createPendingIntent(key);
                views.setOnClickPendingIntent(R.id.pause_btn, contentIntent);

                Notification notification = builder.build();

                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
                // From Android O a notification needs a channel; creating an existing channel only
                // updates it, so each redraw still leaves one channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""),
                            StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.enableVibration(false);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // The task id doubles as notification id, so each redraw for a key replaces its
                // previous notification.
                int nid = DownloadNotifier.getTaskId(key);
                notificationManager.notify(nid, notification);
                PushAutoTrackHelper.onNotify(notificationManager,nid,notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignores a key already present, so the first name and package for a URL stick, and notify
     * counts only for a new bean. The package is added to UniqueStringRegistry outside the lock,
     * even for repeats.
     */
    private void addDownloadTask(String key,String appName,String packageName,boolean notify) {
        synchronized (downloadBeans) {
            if(downloadBeans.containsKey(key)) {
                return;
            }

            ZhikeDownloadBean bean = new ZhikeDownloadBean(key,appName,packageName);
            downloadBeans.put(key,bean);
            if(notify) {
                notifiedKeys.add(key);
            }
        }

        UniqueStringRegistry.getInstance().add(packageName);
    }

    private Map<String,AdPlanDto> adPlans = new ConcurrentHashMap<>();

    /**
     * A hit fires the install hook before returning true, so this lookup has a side effect.
     */
    public boolean hasAdPlan(String packageName) {
        AdPlanDto adPlanDto = adPlans.get(packageName);
        if(adPlanDto != null) {
            onInstallEvent(StringDecoder.decode(""),packageName);
            return true;
        }

        return false;
    }

    public void putAdPlan(String packageName,AdPlanDto adPlanDto) {
        adPlans.put(packageName,adPlanDto);
    }

    /**
     * 设置缓存列表
     */
    public void enqueueDownloads(final List<PreloadEntry> entries,int taskCounts) {
        // Walks the entries in order, keeping at most taskCounts of them. Skipped too are URLs
        // already in downloadBeans or already downloaded, and packages already installed. For
        // taskCounts 2 and entries A (installed), B, C, D: A is skipped, B and C are kept, D is
        // over the cap. taskCounts of 0 or less keeps nothing and the method returns after
        // logging.
        final List<PreloadEntry> selected = new ArrayList<>();
        StringBuilder ignoreLog = new StringBuilder();
        StringBuilder downloadLog = new StringBuilder();
        for(PreloadEntry entry : entries) {
            ignoreLog.append(StringDecoder.decode("")).append(entry.getPackageName()).append(StringDecoder.decode(""));
            //超出单次下载量、已在任务中、已安装或已下载的跳过
            if(selected.size() >= taskCounts || downloadBeans.containsKey(entry.getDownloadUrl())
                    || AppUtils.isAppInstall(appContext,entry.getPackageName())
                    || DownloadNotifier.isDownloaded(entry.getDownloadUrl())) {
                LogUtils.logw(null,StringDecoder.decode("") + entry.getPackageName());
                continue;
            }
            selected.add(entry);
            downloadLog.append(StringDecoder.decode("")).append(entry.getPackageName()).append(StringDecoder.decode(""))
                    .append(entry.getDownloadUrl()).append(StringDecoder.decode(""));
        }

        LogUtils.logw(null,StringDecoder.decode("") + taskCounts + StringDecoder.decode("") + ignoreLog.toString());
        if(selected.size() == 0) {
            LogUtils.logw(null,StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(null,StringDecoder.decode("") + selected.size() + StringDecoder.decode("") + downloadLog.toString());

        // Chains the downloads: when a task ends it detaches itself and the listener, and reports
        // success or failure for selected[index]. It then advances index and starts the next entry
        // with itself as the callback. The downloads thus run one after another, and index always
        // names the entry being downloaded.
        DownloadTask.TaskAction completion = new DownloadTask.TaskAction() {
            private int index = 0;
            @Override
            public void apply(DownloadTask task) {
                task.removeAction(this);
                task.setListener(null);

                //下载失败情况
                if(task.getError() != null) {
                    LogUtils.loge(null,StringDecoder.decode("") + index +
                            StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + task.getPath());
                    PreloadEntry errorEntry = selected.get(index);
                    reportDownloadEvent(StringDecoder.decode(""),errorEntry);
                } else {
                    LogUtils.logi(null,StringDecoder.decode("") + index +
                            StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + task.getPath());
                    PreloadEntry entry = selected.get(index);
                    reportDownloadEvent(StringDecoder.decode(""),entry);
                }

                index ++;
                if(index < selected.size()) {
                    PreloadEntry entry = selected.get(index);
                    LogUtils.logi(null,StringDecoder.decode("") + index + StringDecoder.decode("") +
                    entry.getPackageName() + StringDecoder.decode("") + entry.getDownloadUrl());
                    reportDownloadEvent(StringDecoder.decode(""),entry);

                    DownloadNotifier.getInstance(appContext).startDownloadWithCallback(entry.getDownloadUrl(),entry.getPackageName(),this);
                }else {
                    LogUtils.logi(null,StringDecoder.decode("") + index +
                            StringDecoder.decode(""));
                }
            }
        };

        // Only the first selected entry starts here; the rest follow from the completion action.
        PreloadEntry finalEntry = selected.get(0);
        LogUtils.logi(null,StringDecoder.decode("") + finalEntry.getPackageName() + StringDecoder.decode("")
                + finalEntry.getDownloadUrl());
        DownloadNotifier.getInstance(appContext).startDownloadWithCallback(finalEntry.getDownloadUrl(),finalEntry.getPackageName(),completion);
    }

    /**
     * 开始下载，这里要检测下是否目标应用已经安装了
     */
    public void startDownload(String url,String name,String packageName) {
        startDownloadTask(url,name,packageName,false);
    }

    /**
     * Records the bean and registers listeners first, so callbacks and notifications for this URL
     * find it. An installed package is launched and reported. An undownloaded URL starts a
     * download with a toast. Otherwise the local APK goes to the system installer and is queued
     * with InstallReminderManager.
     */
    public void startDownloadTask(String url,String name,String packageName,boolean notify) {
        LogUtils.logi(null,StringDecoder.decode("") + packageName + StringDecoder.decode("") + url);
        addDownloadTask(url,name,packageName,notify);
        registerReceivers();
        if (AppUtils.isAppInstall(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            onDownloadEvent(StringDecoder.decode(""),packageName);
        } else {
            if(!DownloadNotifier.isDownloaded(url)) {
                DownloadNotifier.getInstance(appContext).startDownload(url,name,false);
                ToastUtils.makeText(appContext,StringDecoder.decode(""),0).show();
            }else {
                File apk = new File(DownloadNotifier.getLocalPath(url));
                AppUtils.gotoInstall(appContext,apk);
                onInstallEvent(StringDecoder.decode(""),packageName);

                //加入待安装列表
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(""));
                installAppData.setPackageName(packageName);
                installAppData.setFilePath(DownloadNotifier.getLocalPath(url));
                InstallReminderManager.getInstance().scan(installAppData);
            }
        }
    }

    /**
     * 上报预加载下载事件
     * @param event 事件
     * @param entry 下载项
     */
    public void reportDownloadEvent(String event,PreloadEntry entry) {
        // Sends the event and package name, keyed by the entry's id, ad source id and type id; any
        // exception, including one from a null entry, is swallowed so reporting does not stop the
        // caller.
        try {
            Map<String,Object> data = new HashMap<>();
            data.put(StringDecoder.decode(""),event);
            data.put(StringDecoder.decode(""),entry.getPackageName());
            AdStatsReporter.getInstance(appContext).reportEvent(String.valueOf(entry.getId()),
                    entry.getAdSourceId(),entry.getTypeId(), data);
        }catch (Exception e) {
            //ignore
        }
    }

    /**
     * 下载事件回调，默认空实现
     * @param event
     * @param key
     */
    public void onDownloadEvent(String event,String key) {

    }

    /**
     * 安装事件回调，默认空实现
     * @param event
     * @param key
     */
    public void onInstallEvent(String event,String key) {

    }
}
