/*
 * Tracks apps promoted by clicked ads until they show up as installed, then reports an
 * install-flagged click statistic for each one. trackAdClick adds a pending entry keyed by package
 * name, and the constructor reloads these entries from a key-value store so they survive restarts.
 * A dedicated handler thread runs checkInstalls, which drops expired entries and reports then
 * drops installed ones. It then writes the map back on a background executor and reschedules
 * itself every minute while entries remain. resume restarts checking for entries that are still
 * pending.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdInstallTracker {

    private static final String TAG = StringDecoder.decode("");
    private static final String STORE_ID = StringDecoder.decode("");
    private static final String STORE_KEY = StringDecoder.decode("");
    /**
     * Keyed by package name, so a second click for the same app replaces the earlier entry.
     */
    private final Map<String, PendingInstall> pendingInstalls = new HashMap<>();
    private final MMKV storage;
    /**
     * Created on the first scheduleCheck and reused afterwards; its only task is checkInstalls.
     */
    private DelayedHandlerThread workerThread;

    /**
     * Serialises the whole map when the executor gets to it, so the write shows the map at that
     * moment rather than at call time.
     */
    private void persistAsync() {
        CommonCachedExecutors.getInstance().execute(() -> persist());
    }

    /**
     * Starts the worker thread only once, then posts an immediate check if anything is pending;
     * because postTask clears earlier posts, this replaces any waiting one-minute retry.
     */
    private void scheduleCheck() {
        if (workerThread == null) {
            Runnable task = () -> checkInstalls();
            workerThread = new DelayedHandlerThread(task);
            DelayedHandlerThread.startThread(workerThread);
        }
        if (!pendingInstalls.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            DelayedHandlerThread.scheduleAfter(workerThread, 0L);
        }
    }

    /**
     * A package already installed at click time is ignored, so only installs after the click are
     * counted. The bean is kept as JSON so the entry can be persisted. The new entry reaches
     * storage only when checkInstalls later calls persistAsync.
     */
    private void addPending(AdInstallRecord record) {
        PendingInstall pending = new PendingInstall();
        String packageName = record.getPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtils.logi(TAG, packageName + StringDecoder.decode(""));
            return;
        }
        pending.setPackageName(packageName);
        pending.setTimestamp(record.getTimestamp());
        pending.setAdBean(GsonUtils.toJson(record.adBean));
        pendingInstalls.put(packageName, pending);
        scheduleCheck();
    }

    /**
     * Holder idiom: the tracker, and the storage read in its constructor, are created on first use
     * of getInstance, and class initialisation runs that creation once.
     */
    public static class SingletonHolder {
        private static final AdInstallTracker INSTANCE = new AdInstallTracker();

        private SingletonHolder() {}

        public static AdInstallTracker getInstance() {
            return INSTANCE;
        }
    }

    public static AdInstallTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Replaces the stored value with the full map as JSON.
     */
    private void persist() {
        storage.encode(STORE_KEY, GsonUtils.toJson(pendingInstalls));
    }

    private void checkInstalls() {
        if (pendingInstalls.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(TAG, StringDecoder.decode(""));
        if (SceneAdSdk.isDebug2()) {
            LogUtils.logi(TAG, StringDecoder.decode("") + pendingInstalls);
        }
        // Removals are collected and applied after the loop, because removing from the map while
        // iterating its key set would make the iterator fail.
        Iterator<String> iterator = pendingInstalls.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            PendingInstall pending = pendingInstalls.get(packageName);
            // Expired entries are dropped without any report.
            if (pending.isExpired()) {
                LogUtils.logi(TAG, packageName + StringDecoder.decode(""));
                toRemove.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                LogUtils.logi(TAG, packageName + StringDecoder.decode(""));
                String json = pendingInstalls.get(packageName).getAdBean();
                if (json != null) {
                    // The stored JSON is rebuilt into a bean and marked as an install before it is
                    // reported.
                    StatisticsAdBean bean = GsonUtils.fromJson(json, StatisticsAdBean.class);
                    bean.setInstall(true);
                    AdStatisticsReporter.reportAdClickDetail(bean);
                }

                toRemove.add(packageName);
                continue;
            }
            // Neither expired nor installed: the entry waits for the next check.
            LogUtils.logi(TAG, packageName + StringDecoder.decode(""));
        }

        for (String key : toRemove) {
            pendingInstalls.remove(key);
        }

        // Runs after every check, even when nothing was removed.
        persistAsync();
        if (!pendingInstalls.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            // Remaining entries are checked again after 60000 ms (one minute). This repeats until
            // each entry ends by expiry or install.
            DelayedHandlerThread.scheduleAfter(workerThread, 60000L);
        } else {
            LogUtils.logi(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Does nothing when install statistics are disabled in the ad params or when the record is
     * null.
     */
    public void trackAdClick(AdInstallRecord record) {
        if (!SceneAdSdk.getAdParams().isEnableAdClickStatisticsInstall()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        if (record == null) {
            return;
        }
        addPending(record);
    }

    /**
     * Skipped when the feature is off or nothing is pending, so no worker thread is started
     * without need.
     */
    public void resume() {
        if (!SceneAdSdk.getAdParams().isEnableAdClickStatisticsInstall()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        if (pendingInstalls.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        scheduleCheck();
    }

    /**
     * An empty stored string or a null parse result leaves the map empty.
     */
    private AdInstallTracker() {
        storage = KvStoreProvider.getKvStore(StringDecoder.decode(""));
        String json = storage.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(json)) {
            Map<String, PendingInstall> map = GsonUtils.fromJson(json, new TypeToken<Map<String, PendingInstall>>(){}.getType());
            if (map != null) {
                pendingInstalls.putAll(map);
            }
        }
    }

    /**
     * Runs one fixed task and keeps at most one pending post of it.
     */
    public static class DelayedHandlerThread extends HandlerThread {

        private Handler handler;
        private final Runnable task;

        public DelayedHandlerThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        /**
         * Clearing all callbacks first makes a new delay replace any earlier scheduled run instead
         * of adding a second one. ensureStarted must have run, or handler is still null.
         */
        private void postTask(long delayMillis) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
        }

        public static void startThread(DelayedHandlerThread t) {
            t.ensureStarted();
        }

        /**
         * The handler is bound to this thread's looper, so the task runs on this thread; getLooper
         * waits until the started thread has prepared it.
         */
        private void ensureStarted() {
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }

        public static void scheduleAfter(DelayedHandlerThread t, long delay) {
            t.postTask(delay);
        }
    }
}
