/*
 * Tracks a single resource download. Start, progress and success events carrying a ResourceHandle
 * become calls on the SynthesisCallback held by the ConfigHolder, and statistics are sent at start
 * and finish under a shared sessionId. The cancelled flag is set by stop and cleared by reset, and
 * it suppresses listener calls. Each check of it happens inside synchronized (this), the same lock
 * stop and reset hold, so no callback runs in the middle of a stop. setCallback or
 * resetWithCallback must come before any event, and with statistics enabled onStart must come
 * before onSuccess, because finishing uses the sender created at start.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.Future;

/**
 * 用于下载资源的操作类
 */
public class DownloadHandler {

    public static final int RETRY_NONE = 0;

    private ConfigHolder callback;

    private ParamsHolder appConfig;

    private ResourceManager settings = ResourceManager.getInstance();

    private SpeechResult resource;

    /**
     * Volatile, yet every read that gates a callback also happens under the instance lock.
     */
    private volatile boolean cancelled = false;

    private StatisticsSender statisticsSender = null;

    // 唯一ID，用于统计
    private String sessionId = UUID.randomUUID().toString();
    /**
     * Set through setFuture; stop cancels it with interruption and drops the reference.
     */
    private Future<StatusTracker> future;

    public DownloadHandler(ParamsHolder config) {
        this.appConfig = config;
    }

    /**
     * 进度更新
     *
     * @param resourceId
     * @param downloaded
     * @param total
     */
    private void notifyProgress(String resourceId, final long downloaded, final long total) {
        // A null listener, for example after finish or stop cleared the target, drops the update
        // without error.
        SynthesisCallback listener = getListener();
        if (listener != null) {
            synchronized (this) {
                if (!cancelled) {

                    listener.onProgress(resourceId, downloaded, total);
                }
            }
        }
    }

    /**
     * 通知需要下载的某个资源开始下载了
     *
     * @param resourceId 资源id
     */
    private void notifyStart(String resourceId) {
        // A new sender is made on each start; notifyFinish uses whichever sender the latest start
        // created.
        statisticsSender = new StatisticsSender(appConfig);
        synchronized (this) {
            if (StatisticsReport.enabled) {
                String start = System.currentTimeMillis() + "";
                statisticsSender.sendStart(sessionId, resourceId, start);
            }
        }


        SynthesisCallback listener = getListener();

        if (listener != null) {
            synchronized (this) {
                if (!cancelled) {

                    listener.onError(resourceId);
                }
            }
        }
    }

    private SynthesisCallback getListener() {
        return callback.getTarget();
    }

    /**
     * 通知某个资源结束了，并发送统计报告
     */
    private void notifyFinish(String resourceId, int result) {

        SynthesisCallback listener = getListener();
        if (listener != null) {

            synchronized (this) {
                if (!cancelled) {
                    listener.onFinish(resourceId, result);
                    // Clearing the target after onFinish means later progress or finish events
                    // reach no listener until a new target is set.
                    callback.setTarget(null); // 清空监听器，防止回流
                }
            }
        }

        synchronized (this) {
            if (StatisticsReport.enabled) {
                String finish = System.currentTimeMillis() + "";
                statisticsSender.sendFinish(sessionId, resourceId, result, finish);
            }
            if (StatisticsReport.enabled) {

                int ret = -1;

                // A full StatisticsReport is built from the config params and run while the
                // instance lock is held, so stop and reset wait for it.
                StatisticsReport report = new StatisticsReport(appConfig.getParams());
                ret = report.report();

                TtsLog.log("DownloadHandler", " statistics ret=" + ret);
            }
        }
    }

    /**
     * 保存结果并通知结束
     *
     * @param result
     */
    public void finishWithResult(String resourceId, SpeechResult result) {
        setResource(result);
        // The result passed to onFinish is the resource size: getSize gives resource.getSize(), or
        // 0 when result is null.
        notifyFinish(resourceId, getSize());
    }

    public String getCallbackKey() {
        return callback.getKey();
    }

    public SpeechResult getResource() {
        return resource;
    }

    /**
     * 获取资源id
     *
     * @param resource
     * @return
     */
    public String getResourceId(SpeechResult resource) {
        return resource != null ? resource.getId() : null;
    }


    /**
     * 手动停止
     */
    public synchronized void stop() {
        TtsLog.log("DownloadHandler", "stop");
        cancelled = true;
        Future<StatusTracker> future = this.future;
        if (future != null) {
            // Passing true lets the running task be interrupted; the reference is then cleared so
            // a second stop skips this step.
            future.cancel(true);
            this.future = null;
        }
        settings.dispatch(this);
        // Because the target is cleared here, reset alone brings back no listener;
        // resetWithCallback installs a new one first.
        callback.setTarget(null);
    }

    public void setCallback(ConfigHolder callback) {
        this.callback = callback;
    }

    public void onStart(ResourceHandle handle) {
        notifyStart(handle.getId());
    }

    public int getResourceSize(SpeechResult resource) {
        return resource != null ? resource.getSize() : 0;
    }

    public void resetWithCallback(ConfigHolder callback) {
        setCallback(callback);
        // The new callback is set before cancelled is cleared, so events that go through after the
        // reset reach it.
        reset();
    }

    public int getSize() {
        return getResourceSize(resource);
    }

    public void onProgress(ResourceHandle handle) {
        long receiveCount = handle.getDone();
        long contentLength = handle.getTotal();
        notifyProgress(handle.getId(), receiveCount, contentLength);
    }

    public String getResourceIdValue() {
        return getResourceId(resource);
    }

    public ConfigHolder getCallbackValue() {
        return callback;
    }

    /**
     * 重置，停止后可以重新下载
     */
    public synchronized void reset() {
        TtsLog.log("DownloadHandler", "reset");
        cancelled = false;
    }

    public void setFuture(Future<StatusTracker> future) {
        this.future = future;
    }

    public void onSuccess(ResourceHandle handle, SpeechResult resource) {
        finishWithResult(handle.getId(), resource);
    }

    public void setResource(SpeechResult resource) {
        this.resource = resource;
    }
}
