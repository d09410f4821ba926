/*
 * Wraps a singleton download engine to fetch files named after their URL's MD5, report progress to
 * registered observers and, for chosen URLs, show a status-bar progress notification. The private
 * constructor, reached through getInstance, sets the engine's limits and binds its service.
 * startDownload attaches one shared listener. Under lock, that listener posts each event to every
 * observer on the UI thread and refreshes or cancels the notification for URLs in downloadingUrls.
 * When a download completes, it also starts installation of the file. startDownloadWithCallback
 * uses a separate listener that only logs and hands failures to the caller's action, while the
 * static queries derive a task id from the URL and its local path to read status and byte counts.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.FileUtil;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载进度通知
 */
public class DownloadNotifier {

    public static final String TAG = "";
    /**
     * Monitor for observers and downloadingUrls; each shared-listener callback holds it while
     * fanning out to observers and deciding whether to touch the notification.
     */
    private final byte[] lock = new byte[0];
    /**
     * Upper bound of the progress scale, given both to the engine and to the notification's
     * progress bar, which the computed whole percent fills.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile DownloadNotifier INSTANCE = null;
    /**
     * Created lazily by the first addObserver; null means no observer was ever added.
     */
    private List<NotificationListener> observers;
    private static final int MAX_CONCURRENT_TASKS = 100;//最大并发数
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * One listener shared by every task started through startDownload, built once by
     * ensureListener.
     */
    private DownloadTaskListener downloadListener;
    private Context context;
    private Bitmap appIconBitmap;
    /**
     * URLs started with showProgress true; only events for these URLs post or cancel a
     * notification.
     */
    private ArrayList<String> downloadingUrls = new ArrayList<>();

    /**
     * Captured once in the constructor and used as the timestamp of every progress notification
     * this instance posts.
     */
    private final long startTime;

    /**
     * Loads the app icon once and caches it, reloading only when the cached bitmap is missing or
     * recycled. A BitmapDrawable's bitmap is used directly, while any other drawable is converted.
     * Returns null if no icon drawable was ever found. Guarded by this rather than lock.
     */
    private Bitmap getAppIconBitmap() {
        synchronized (this) {
            if (appIconBitmap == null || appIconBitmap.isRecycled()) {
                Drawable drawable = AppUtils.getAppIcon(context, context.getPackageName());
                if (drawable != null) {
                    appIconBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : BitmapUtils.drawableToBitmap(drawable);
                }
            }
            return appIconBitmap;
        }
    }

    /**
     * Keeps only the application context, so the singleton holds no reference to a shorter-lived
     * component. It sets the engine's concurrency and progress limits before binding. The retry
     * count is applied from the bind callback, and only when the service was not yet connected. It
     * also registers the install receiver.
     */
    private DownloadNotifier(Context context) {
        this.context = context.getApplicationContext();
        HttpDownloadEngine.setup(this.context);
        HttpDownloadEngine.setMaxConcurrentTasks(MAX_CONCURRENT_TASKS);
        HttpDownloadEngine.setMaxProgress(MAX_PROGRESS);
        if (!HttpDownloadEngine.getInstance().isServiceConnected()) {
            HttpDownloadEngine.getInstance().bindService(new Runnable() {
                @Override
                public void run() {
                    HttpDownloadEngine.getInstance().setMaxRetryCount(MAX_RETRY_COUNT);
                }
            });
        }
        startTime = SystemClock.currentThreadTimeMillis();

        SceneAdSdk.registerInstallReceiver();
    }

    /**
     * 单例模式
     */
    public static DownloadNotifier getInstance(Context context) {
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the second check stops two threads that both passed the first from each constructing
        // one. The context from the first call is the one kept; later arguments are ignored.
        if (INSTANCE == null) {
            synchronized (DownloadNotifier.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadNotifier(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 添加下载监听
     */
    public void addObserver(NotificationListener notificationReceiver) {
        // Adding an observer equal to one already present does nothing, so each observer gets one
        // report per event.
        synchronized (lock) {
            if (observers == null) {
                observers = new ArrayList<>();
            }
            if (!observers.contains(notificationReceiver)) {
                observers.add(notificationReceiver);
            }
        }
    }

    /**
     * 移除下载监听
     */
    public void removeObserver(NotificationListener notificationReceiver) {
        // Removing an absent observer, or removing before any add, is a no-op.
        synchronized (lock) {
            if (observers != null) {
                observers.remove(notificationReceiver);
            }
        }
    }

    /**
     * 显示进度条通知;
     *
     * @param task     下载任务
     */
    private void showProgressNotification(DownloadTask task) {
        // Rebuilds the whole notification on every call. The notification id is the task id, so
        // each call replaces the previous notification for that task, and cancelNotification
        // removes it by the same id. Any exception is printed and swallowed, so a notification
        // failure does not propagate into the download callbacks.
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(""));
            RemoteViews progress_notification = new RemoteViews(context.getPackageName(), R.layout.sceneadsdk_download_notification_layout);
            builder.setAutoCancel(false)
                    .setCustomContentView(progress_notification)
                    .setWhen(startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(StringDecoder.decode(""))
                    .setSmallIcon(android.R.drawable.stat_sys_download);

            // Speed stays 0 unless the task status is 3.
            int speed = 0;
            if (task.getStatus() == 3) {
                speed = (int) task.getSpeed();
            }

            long totalBytes = task.getTotalBytes();
            long downloadedBytes = task.getSoFarBytes();

            // Percent stays 0 until both sizes are positive, which also keeps the division away
            // from zero. Multiplying by 100L before dividing keeps the result: 512 of 2048 bytes
            // gives 51200 / 2048 = 25, whereas dividing first would give 0.
            int percent = 0;
            if (totalBytes > 0 && downloadedBytes > 0) {
                percent = (int) (downloadedBytes * 100L / totalBytes);
            }
            progress_notification.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(context.getResources().getString(R.string.sceneadsdk_download_notification_title), task.getTag()));
            progress_notification.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getAppIconBitmap());
            // The speed is multiplied by 1024 in int arithmetic before being formatted as a size.
            progress_notification.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(""), FileUtil.convertStorage(speed * 1024)));
            progress_notification.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, MAX_PROGRESS, percent, false);
            progress_notification.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(""), FileUtil.convertStorage(downloadedBytes), FileUtil.convertStorage(totalBytes)));

            Notification notification = builder.build();
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            // Channels exist only from Android O onward; creating one whose id already exists adds
            // no duplicate, so repeating this on every update still leaves one channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel _channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                _channel.enableVibration(false);
                manager.createNotificationChannel(_channel);
            }

            int taskId = task.getId();
            manager.notify(taskId, notification);
            PushAutoTrackHelper.onNotify(manager, taskId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the notification posted under the task's id; any failure is printed and ignored.
     */
    private void cancelNotification(DownloadTask task) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            manager.cancel(task.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared listener on first use only; later calls keep the existing one, so every
     * task started by startDownload reports through the same instance.
     */
    private void ensureListener() {
        if (downloadListener != null) {
            return;
        }

        downloadListener = new DownloadTaskListener() {
            @Override
            public void onStarted(DownloadTask task) {
            }

            @Override
            public void onConnected(final DownloadTask task, int blockCount, int connectionCount) {
                // Each callback holds lock while iterating, so addObserver and removeObserver
                // cannot change the list mid-loop. The observer calls themselves are handed to
                // ThreadUtils.runInUIThread rather than made on the callback thread.
                synchronized (lock) {
                    if (observers != null) {
                        for (final NotificationListener listener : observers) {
                            // Sizes are re-read for each observer, so each report uses the task's
                            // values at that moment. This is the only callback that passes a
                            // percent and speed to observers.
                            long totalBytes = task.getTotalBytes();
                            long downloadedBytes = task.getSoFarBytes();

                            int percent = 0;
                            if (totalBytes > 0 && downloadedBytes > 0) {
                                percent = (int) (downloadedBytes * 100L / totalBytes);
                            }

                            // Copied to a final local because the anonymous Runnable may capture
                            // only final or effectively final variables, and percent is
                            // reassigned.
                            final int finalPercent = percent;
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onReport(task.getUrl(), finalPercent, task.getSpeed());
                                }
                            });
                        }
                    }

                    // Only URLs started with showProgress get a notification; other URLs still
                    // reach every observer.
                    if (downloadingUrls.contains(task.getUrl())) {
                        showProgressNotification(task);
                    }
                }
            }

            @Override
            public void onBlockComplete(final DownloadTask task, int blockId, int blockCount) {
                synchronized (lock) {
                    if (observers != null) {
                        for (final NotificationListener listener : observers) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onShow(task.getUrl());
                                }
                            });
                        }
                    }

                    if (downloadingUrls.contains(task.getUrl())) {
                        showProgressNotification(task);
                    }
                }
            }

            @Override
            public void onProgress(final DownloadTask task, int downloadedSize, int totalSize) {
                // Observers receive only the URL from this callback, then the notification is
                // refreshed with the task's current sizes.
                synchronized (lock) {
                    if (observers != null) {
                        for (final NotificationListener listener : observers) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onClose(task.getUrl());
                                }
                            });
                        }

                    }

                    if (downloadingUrls.contains(task.getUrl())) {
                        showProgressNotification(task);
                    }
                }
            }

            @Override
            public void onError(DownloadTask task, Throwable e) {
                // On error the task's notification is cancelled rather than left at its last
                // progress.
                synchronized (lock) {
                    if (observers != null) {
                        for (final NotificationListener listener : observers) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onLoad(task.getUrl());
                                }
                            });
                        }
                    }

                    if (downloadingUrls.contains(task.getUrl())) {
                        cancelNotification(task);
                    }
                }
            }

            @Override
            public void onCompleted(DownloadTask task) {
                synchronized (lock) {
                    if (observers != null) {
                        for (final NotificationListener notificationListener : observers) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    notificationListener.onClick(task.getUrl());
                                }
                            });
                        }
                    }

                    // The notification is removed first. Installation of the file at the task's
                    // path is then started for every completed task, whether or not it showed a
                    // notification.
                    if (downloadingUrls.contains(task.getUrl())) {
                        cancelNotification(task);
                    }

                    AppUtils.gotoInstall(context, new File(task.getPath()));
                }
            }
        };
    }

    /**
     * 开始下载
     */
    public void startDownload(String url, String title, boolean showProgress) {
        // Must run before create(), because setListener takes the shared listener, which is null
        // until the first call.
        ensureListener();

        // The path comes from getLocalPath, so the id the engine gives this task matches
        // getTaskId(url).
        HttpDownloadEngine.getInstance().create(url)
                .setPath(getLocalPath(url))
                .setTag(title)
                .setForceRestart(true)
                .setListener(downloadListener).start();
        //判断是否需要展示通知栏
        if (showProgress) {
            // Added under lock because the listener callbacks read this list while holding it.
            synchronized (lock) {
                downloadingUrls.add(url);
            }
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload(String url) {
        // A null or empty URL does nothing. Otherwise the task is found by the same URL-plus-path
        // id used when it was created.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpDownloadEngine.getInstance().cancel(getTaskId(url));
    }

    /**
     * 下载状态的监听,通过回调的方式控制整个流程
     */
    public void startDownloadWithCallback(String url, String title, final DownloadTask.TaskAction taskAction) {
        // Uses its own listener rather than the shared one, so these tasks reach no observers and
        // post no notification. Events are only logged, except onError, which passes the task to
        // taskAction. Progress callbacks come at most once per 1000 ms, and the engine is told to
        // retry up to three times.
        HttpDownloadEngine.getInstance().create(url)
                .setPath(getLocalPath(url))
                .setTag(title)
                .addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                .setForceRestart(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addAction(taskAction)
                .setListener(new NoOpDownloadListener() {
                    @Override
                    public void onStarted(DownloadTask task) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onConnected(DownloadTask task, int blockCount, int connectionCount) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + connectionCount + StringDecoder.decode("") + blockCount);
                    }

                    @Override
                    public void onBlockComplete(DownloadTask task, int blockIndex, int blockCount) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onRetry(DownloadTask task, Throwable e, int failCount, int retryCount) {
                        LogUtils.logw(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + failCount + StringDecoder.decode("") + Thread.currentThread());
                        // Three equals the auto-retry count set above, so extra 999 is set to true
                        // on the retry callback whose failCount reaches that count.
                        if (failCount == 3) {
                            task.setExtra(999, true);
                        }
                    }

                    @Override
                    public void onError(DownloadTask task, Throwable e) {
                        LogUtils.loge(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + e.getMessage());
                        LogUtils.logw(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                        taskAction.apply(task);
                    }

                    @Override
                    public void onCompleted(DownloadTask task) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }
                }).start();
    }

    /**
     * 查询url的下载任务是否在进行中
     */
    public static boolean isTaskRunning(String url) {
        // True only for status codes 1, 6, 2 and 3; every other code gives false.
        int status = getStatus(url);
        return status == 1
                || status == 6
                || status == 2
                || status == 3;
    }

    /**
     * Queries the engine twice by the same id. Returns 0 unless both sizes are positive; otherwise
     * it returns the whole percent, for example 300 of 1200 bytes gives 30000 / 1200 = 25.
     */
    public static int getProgress(String url) {
        long downloadedSize = HttpDownloadEngine.getInstance().getSoFarBytes(getTaskId(url));
        long totalSize = HttpDownloadEngine.getInstance().getTotalBytes(getTaskId(url));
        if (totalSize > 0 && downloadedSize > 0) {
            return (int) (downloadedSize * 100L / totalSize);
        }
        return 0;
    }

    /**
     * Checks only that a file exists at the URL's local path, not its size or the task's status.
     */
    public static boolean isDownloaded(String url) {
        File file = new File(getLocalPath(url));
        return file.exists();
    }

    /**
     * Both the id and the path passed to the engine derive from the URL alone.
     */
    public static int getStatus(String url) {
        return HttpDownloadEngine.getInstance().getStatus(getTaskId(url), getLocalPath(url));
    }

    /**
     * Builds the download path from the URL alone: the download folder, the MD5 of the full URL,
     * then a prefix plus the last piece when splitting the URL yields more than one piece. A
     * single piece adds no suffix, and a null or empty URL gives an empty string. String.split
     * treats its argument as a regular expression.
     */
    public static String getLocalPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = "";
        String[] split = url.split(StringDecoder.decode(""));
        if (split.length > 1) {
            name = StringDecoder.decode("") + split[split.length - 1];
        }
        name.length();

        return IConstants.Path.DOWNLOAD_APP_PATH + File.separator + EncodeUtils.getMD5(url) + name;
    }

    /**
     * Combines the URL with its derived local path, the same pair the start methods give the
     * engine, so the cancel and query helpers address the task those methods created.
     */
    public static int getTaskId(String url) {
        return FileDownloadUtils.generateId(url, getLocalPath(url));
    }

    public static long getDownloadedBytes(String url) {
        return HttpDownloadEngine.getInstance().getSoFarBytes(getTaskId(url));
    }

    public static long getTotalBytes(String url) {
        return HttpDownloadEngine.getInstance().getTotalBytes(getTaskId(url));
    }
}
