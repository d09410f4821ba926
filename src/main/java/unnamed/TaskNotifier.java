/*
 * A singleton that tracks download tasks keyed by file path and notifies two listener groups: each
 * TaskListener gets the whole task list, and each ResultCallback8 gets each task whose status
 * changed. addTask creates one DownloadTask per title and attaches the shared callback. That
 * callback's cancel, success and failure events set a task's status to -1, -2 and 0, and a package
 * install sets it to 1. Each status change is reported to StatisticsManager, and the listener
 * calls are posted to the UI thread. The instance registers on the default EventBus when built,
 * and a foreground event can show a dialog for tasks that reached -2.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskNotifier {
    private static final String tag = StringDecoder.decode("");
    /**
     * Keyed by file path. The mutating methods guard it with this instance's lock.
     */
    private Map<String, AppItem> taskMap = new HashMap<>();
    private List<ResultCallback8> taskListeners = new LinkedList<>();
    private List<TaskListener> listeners = new LinkedList<>();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile TaskNotifier instance;
    /**
     * One callback object is shared by every DownloadTask. The string each event carries is used
     * as the taskMap key, so it must match a task's file path for the update to land.
     */
    private StringResultCallback taskCallback = new StringResultCallback() {
        @Override
        public void onStart(String param) {
        }

        @Override
        public void onCancel(String param) {
            TaskNotifier.this.updateStatus(param, -1);
        }

        @Override
        public void onSuccess(String param) {
            TaskNotifier.this.updateStatus(param, -2);
            // The toast is posted only when a task exists under that key.
            if (TaskNotifier.this.taskMap.get(param) != null) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""), 0).show();
                    }
                });
            }
        }

        @Override
        public void onFailure(String param) {
            TaskNotifier.this.updateStatus(param, 0);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            if (TaskNotifier.this.taskMap.get(param) != null) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                // Unlike the success toast, the failure toast is posted after a 250 ms delay.
                ThreadUtils.runInUIThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""), 1).show();
                    }
                }, 250L);
            }
        }
    };
    /**
     * One DownloadTask per title, so a second task with the same title reuses the existing
     * download and its callback.
     */
    private Map<String, DownloadTask> packageMap = new HashMap<>();
    /**
     * Counts dialog showings per package name. This class only ever adds to it, so the cap lasts
     * for the life of the instance.
     */
    private Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Registering here is what lets handleChangeForeground receive events. Being private, the
     * constructor runs only through getInstance.
     */
    private TaskNotifier() {
        SceneAdSdk.registerInstallReceiver();
        EventBus.getDefault().register(this);
    }

    private void notifyTaskList() {
        // A copy is handed out, so listeners can keep the list without seeing later changes to the
        // map.
        LinkedList<AppItem> allTasks = new LinkedList<>(this.taskMap.values());
        for (TaskListener listener : this.listeners) {
            listener.onTasksChanged(allTasks);
        }
    }

    /**
     * Example: statuses -2, 1 and 2 each pick their own label. Any other status, such as 0 or -1,
     * keeps the label assigned first.
     */
    private void reportStatistics(String appName, int status) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(""), appName);
        String statusText = StringDecoder.decode("");
        if (status != -2) {
            if (status != 1) {
                if (status == 2) {
                    statusText = StringDecoder.decode("");
                }
            } else {
                statusText = StringDecoder.decode("");
            }
        } else {
            statusText = StringDecoder.decode("");
        }
        hashMap.put(StringDecoder.decode(""), statusText);
        StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).doStatistics(StringDecoder.decode(""), hashMap);
    }

    /**
     * TaskListener calls therefore always arrive on the UI thread. The list snapshot is taken when
     * the runnable runs, not when this method is called.
     */
    private void notifyTaskListChanged() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                TaskNotifier.this.notifyTaskList();
            }
        });
    }

    /**
     * Reached only from the UI-thread runnable that updateStatus posts.
     */
    private void notifyTaskChanged(final AppItem appItem) {
        for (ResultCallback8 callback : this.taskListeners) {
            callback.onResult(appItem);
        }
    }

    public static TaskNotifier getInstance() {
        if (instance == null) {
            synchronized (TaskNotifier.class) {
                if (instance == null) {
                    instance = new TaskNotifier();
                }
            }
        }
        return instance;
    }

    // Shows the task dialog for the first task with status -2, at most twice per package.
    private synchronized void showTaskDialogIfNeeded() {
        Activity activity = SceneAdSdk.getTopActivity();
        if (activity == null) {
            return;
        }
        // The values view is iterated under this method's lock, the same monitor the mutators
        // take.
        Collection<AppItem> tasks = getTasks();
        if (tasks == null) {
            return;
        }
        for (AppItem appItem : tasks) {
            if (appItem.getStatus() == -2 && !TextUtils.isEmpty(appItem.getPackageName())) {
                Integer retryCount = this.retryCounts.get(appItem.getPackageName());
                if (retryCount == null) {
                    retryCount = 0;
                }
                // Example: with no earlier count the dialog shows and the count becomes 1. After
                // the second showing it is 2, that package is skipped, and a later -2 task can get
                // its turn.
                if (retryCount.intValue() < 2) {
                    new TaskDialog(activity).show();
                    this.retryCounts.put(appItem.getPackageName(), Integer.valueOf(retryCount.intValue() + 1));
                    // At most one dialog is shown per call.
                    return;
                }
            }
        }
    }

    public void addListener(TaskListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // Adding the same listener twice is a no-op.
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        // Only a what value of 1 triggers the dialog check. Other values are ignored.
        if (event.getWhat() == 1) {
            showTaskDialogIfNeeded();
        }
    }

    public void removeTask(AppItem appItem) {
        if (appItem == null) {
            return;
        }
        // Tasks are keyed by file path, so removal goes through that key, and a null path is
        // passed on as is.
        removeTaskByKey(appItem.getFilePath());
    }

    public void onPackageInstalled(final String packageName) {
        synchronized (this) {
            // updateStatus re-enters this monitor on the same thread, which Java allows. It
            // changes only a task's status, not the map, so this iteration stays valid.
            for (Map.Entry<String, AppItem> entry : this.taskMap.entrySet()) {
                AppItem appItem = entry.getValue();
                if (appItem != null && TextUtils.equals(appItem.getPackageName(), packageName)) {
                    updateStatus(entry.getKey(), 1);
                    if (this.taskMap.get(packageName) != null) {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.makeText(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""), 0).show();
                            }
                        });
                    }
                }
            }
        }
    }

    public void addTask(AppItem task) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            // The DownloadTask is keyed by the task's title, while the task itself is keyed by
            // file path.
            String filePath = task.getTitle();
            if (this.packageMap.get(filePath) == null) {
                DownloadTask downloadTask = TaskFactory.create(filePath);
                downloadTask.addListener(this.taskCallback);
                this.packageMap.put(filePath, downloadTask);
            }
            // An existing task under the same file path is kept, not replaced, yet listeners are
            // still notified.
            if (!this.taskMap.containsKey(task.getFilePath())) {
                this.taskMap.put(task.getFilePath(), task);
            }
            notifyTaskListChanged();
        }
    }

    private void updateStatus(String filePath, int status) {
        synchronized (this) {
            // Unknown keys are ignored, so no listener call or statistic is produced for them.
            final AppItem task = this.taskMap.get(filePath);
            if (task != null) {
                task.setStatus(status);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TaskNotifier.this.notifyTaskChanged(task);
                    }
                });
                // Statistics are sent on the calling thread, while the listener call is posted to
                // the UI thread.
                reportStatistics(task.getAppName(), status);
            }
        }
    }

    public void removeListener(TaskListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            this.listeners.remove(listener);
        }
    }

    public AppItem getTask(String filePath) {
        // Reads the map without taking the lock that the mutators hold.
        return this.taskMap.get(filePath);
    }

    public void removeTaskByKey(String key) {
        synchronized (this) {
            this.taskMap.remove(key);
            notifyTaskListChanged();
        }
    }

    public Collection<AppItem> getTasks() {
        Collection<AppItem> values;
        synchronized (this) {
            // The values view stays backed by the map, so later adds and removals show through it
            // after the lock is released.
            values = this.taskMap.values();
        }
        return values;
    }

    public void checkTask(AppItem task) {
        if (task != null && TextUtils.isEmpty(task.getFilePath())) {
        }
    }

    public void addTaskListener(ResultCallback8 listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // The same duplicate check as addListener, applied to the per-task callbacks.
            if (!this.taskListeners.contains(listener)) {
                this.taskListeners.add(listener);
            }
        }
    }

    public void removeTaskListener(ResultCallback8 listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            this.taskListeners.remove(listener);
        }
    }
}
