/*
 * Collects shared download settings and a batch of DownloadTask objects, then applies those
 * settings to each task when start runs. Setters only record values in nullable fields; start
 * copies each field that was set onto every task, adds each collected action, puts the task in its
 * queue, and then hands the shared listener and the serial flag to HttpDownloadEngine. A
 * setParallel/SetSerial tasks or task-list call must come before start, and the last such call
 * decides both the batch and whether it is serial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The set for collect {@link DownloadTask} for convenient of control un-housed
 * group of task.
 */
public class DownloadQueueSet {
    /**
     * Settings are boxed so that null means not set; start leaves a task's own value untouched for
     * every field that is still null.
     */
    private Boolean wifiRequired;
    private String path;
    private Object tag;
    private Boolean autoRetry;
    private Boolean forceDownload;
    private Integer retryTimes;
    private Integer priority;
    private Integer progressInterval;

    /**
     * Created on the first addListener call; every entry, duplicates included, is added to every
     * task in start.
     */
    private List<DownloadTask.TaskAction> listeners;
    private DownloadTask[] tasks;

    /**
     * One listener shared by all tasks, and also the first argument passed to the engine at the
     * end of start.
     */
    private DownloadTaskListener target;
    /**
     * Overwritten by each set...Tasks or set...TaskList call, so the last of those calls wins.
     */
    private boolean serial;

    public DownloadQueueSet(DownloadTaskListener target) {


        // A null target is refused here because start passes it to every task and to the engine.
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }

        this.target = target;

    }

    public DownloadQueueSet setParallelTasks(DownloadTask... tasks) {
        this.serial = false;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setProgressInterval(int minInterval) {
        this.progressInterval = minInterval;
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet setRetryTimes(int times) {
        this.retryTimes = times;
        return this;
    }

    /**
     * Precondition: a batch must have been set, otherwise tasks is null and the for-each throws
     * NullPointerException. With an empty batch no task is touched, but the engine is still called
     * once.
     */
    public void start() {
        for (DownloadTask task : tasks) {
            task.setListener(target);
            if (retryTimes != null) {
                task.setAutoRetryTimes(retryTimes);
            }
            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }
            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }
            if (priority != null) {
                task.setPriority(priority);
            }
            if (progressInterval != null) {
                task.setCallbackProgressMinInterval(progressInterval);
            }
            if (tag != null) {
                task.setTag(tag);
            }
            if (listeners != null) {
                for (DownloadTask.TaskAction listener : listeners) {
                    task.addAction(listener);
                }
            }
            if (path != null) {
                // The shared path replaces each task's own path, with true passed as the second
                // argument for every task.
                task.setPath(path, true);
            }
            if (forceDownload != null) {
                task.setForceRestart(forceDownload);
            }
            // 排队
            task.getQueue().enqueue();
        }
        // Runs once after the loop, so every task has already been configured and queued before
        // the engine receives the target and the serial flag.
        HttpDownloadEngine.getInstance().enqueue(target, serial);
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Passes -1 to setPriority, so a later setPriority or setHighestPriority call replaces it.
     */
    public DownloadQueueSet setLowestPriority() {
        setPriority(-1);
        return this;
    }

    public DownloadQueueSet setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public DownloadQueueSet setSerialTasks(DownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }

    /**
     * Resets every task and then runs the normal start; it does not touch serial, which still
     * comes from the last set...Tasks call.
     */
    public void startSerial() {
        for (DownloadTask task : tasks) {
            task.reset();
        }
        start();
    }

    /**
     * Same as setPriority(0); the last priority call before start is the one applied.
     */
    public DownloadQueueSet setHighestPriority() {
        return setPriority(0);
    }

    public DownloadQueueSet setSerialTaskList(List<DownloadTask> taskList) {
        this.serial = true;
        // The array is sized to the list so toArray fills it in place; three tasks give a
        // three-slot array in list order.
        this.tasks = new DownloadTask[taskList.size()];
        taskList.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet addListener(DownloadTask.TaskAction listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
        return this;
    }

    public DownloadQueueSet setParallelTaskList(List<DownloadTask> taskList) {
        this.serial = false;
        this.tasks = new DownloadTask[taskList.size()];
        taskList.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueSet setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }
}
