/*
 * Runs single-connection HTTP downloads for tasks that callers create from the singleton,
 * configure through chained setters, then start directly or park in the engine queue for enqueue
 * to launch by listener. Each start registers the task by id, bumps its generation counter and
 * submits a runnable to a fixed pool; the worker keeps its generation in a thread-local, and
 * stopped() ends the work once a pause or a newer start makes that number stale. The worker
 * streams into a temp file and reports through the listener, and finish() then runs the task's
 * actions, which is how serial enqueue chains one task to the next. Pool size and the retry and
 * progress defaults are read at first use or at task creation, so set them beforehand.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad layer's download engine: a task per URL and target path (its id made from both, as
 * FileDownloader makes it), run over HTTP on a pool of workers; the file is written to
 * "path.temp" and moved to its path when whole. Statuses are FileDownloader's: pending 1,
 * connected 2, progress 3, started 6, completed -3, paused -2, error -1, none 0.
 */
public class HttpDownloadEngine {
    /**
     * Running means PENDING, STARTED, CONNECTED or PROGRESS; finished means COMPLETED, ERROR or
     * PAUSED; only INVALID counts as never started.
     */
    static final byte INVALID = 0, PENDING = 1, CONNECTED = 2, PROGRESS = 3, STARTED = 6,
            COMPLETED = -3, PAUSED = -2, ERROR = -1;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built engine.
     */
    private static volatile HttpDownloadEngine instance;
    /**
     * Null until setup is called, in which case onWifi treats every network as Wi-Fi.
     */
    private static Context appContext;
    /**
     * Read only when workers() first builds the pool; later changes do not resize it.
     */
    private static int maxConcurrentTasks = 3;
    private static int maxProgress = 100;

    /**
     * Started tasks by id; a later start of another task with the same URL and path replaces the
     * entry, and entries remain after a task ends so getStatus keeps its last status.
     */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    /**
     * Tasks parked through getQueue(), guarded by its own monitor until enqueue takes out those
     * with a matching listener.
     */
    private final List<Task> queue = new ArrayList<>();
    private ExecutorService workers;
    private volatile boolean serviceConnected;
    private int maxRetryCount;

    public static void setup(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setMaxConcurrentTasks(int count) {
        maxConcurrentTasks = count;
    }

    /** How many progress steps a download reports at most. */
    public static void setMaxProgress(int steps) {
        maxProgress = steps;
    }

    public static HttpDownloadEngine getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadEngine.class) {
                if (instance == null) {
                    instance = new HttpDownloadEngine();
                }
            }
        }
        return instance;
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    /** The engine runs in this process: it is ready at once, and then runs the given step. */
    public void bindService(Runnable onConnected) {
        serviceConnected = true;
        if (onConnected != null) {
            onConnected.run();
        }
    }

    public void setMaxRetryCount(int count) {
        maxRetryCount = count;
    }

    public DownloadTask create(String url) {
        return new Task(url);
    }

    /** Starts the queued tasks given this listener: all at once, or each when the one before it ends. */
    public void enqueue(DownloadTaskListener listener, boolean serial) {
        // Listeners match by identity, so only tasks holding this exact listener object leave the
        // queue; they are collected under the lock and started after it is released.
        List<Task> queued = new ArrayList<>();
        synchronized (queue) {
            for (Iterator<Task> it = queue.iterator(); it.hasNext(); ) {
                Task task = it.next();
                if (task.listener == listener) {
                    queued.add(task);
                    it.remove();
                }
            }
        }
        if (!serial) {
            for (Task task : queued) {
                task.start();
            }
        } else {
            // In serial mode only the first task starts here; each later one is started from its
            // predecessor's finish.
            startInTurn(queued, 0);
        }
    }

    /**
     * Attaches a one-shot action to the task at index, then starts it. Only finish runs actions,
     * so with three tasks the second starts after the first completes or fails, the third after
     * the second, and a pause leaves the rest waiting.
     */
    private void startInTurn(List<Task> queued, int index) {
        if (index >= queued.size()) {
            return;
        }
        Task task = queued.get(index);
        // The action is attached before start so a task that finishes at once on a worker still
        // triggers the next one.
        task.addAction(new DownloadTask.TaskAction() {
            @Override
            public void apply(DownloadTask done) {
                // Removing itself inside apply is allowed because finish iterates over a copy of
                // the action list.
                done.removeAction(this);
                startInTurn(queued, index + 1);
            }
        });
        task.start();
    }

    private static boolean onWifi() {
        if (appContext == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // False when the connectivity service or an active network is missing, when that network
        // is not connected, or when its type is not Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Stops the task with this id; what it has written stays for a later start. */
    public void cancel(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            task.pause();
        }
    }

    public long getSoFarBytes(int id) {
        Task task = tasks.get(id);
        return task != null ? task.soFarBytes : 0;
    }

    public long getTotalBytes(int id) {
        Task task = tasks.get(id);
        return task != null ? task.totalBytes : 0;
    }

    /** The status of the task with this id; a file already at the path with no task counts as completed. */
    public int getStatus(int id, String path) {
        Task task = tasks.get(id);
        if (task != null) {
            return task.status;
        }
        // With no task, an existing file gives COMPLETED (-3); a null or missing path gives
        // INVALID (0).
        return path != null && new File(path).exists() ? COMPLETED : INVALID;
    }

    private synchronized ExecutorService workers() {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(Math.max(1, maxConcurrentTasks));
        }
        return workers;
    }

    /**
     * Configuration fields are plain and written before start; status, byte counts, speed, paused
     * and generation are volatile because the worker writes them while callers read them.
     */
    private final class Task implements DownloadTask {
        private final String url;
        private String path;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<Integer, Object> extras = new ConcurrentHashMap<>();
        private final List<TaskAction> actions = new ArrayList<>();
        private DownloadTaskListener listener;
        private Object tag;
        private int blockCount = 1;
        private int segmentSize;
        private int priority;
        private int timeout = 15000;
        private boolean needMd5;
        private boolean forceRestart;
        private boolean skipExisting;
        private boolean wifiRequired;
        private int progressSteps = maxProgress;
        private int autoRetryTimes = maxRetryCount;
        private int progressMinInterval = DEFAULT_INTERVAL;
        private int retryCount;
        private int startCount;
        private volatile byte status = INVALID;
        private volatile long soFarBytes;
        private volatile long totalBytes;
        private volatile long speed;
        private volatile boolean paused;
        /**
         * Incremented by each start; a worker holding an older number stops at its next check.
         */
        private volatile int generation;
        /**
         * Each submitted runnable sets its own generation first, so a value left on a reused pool
         * thread is overwritten.
         */
        private final ThreadLocal<Integer> runOf = new ThreadLocal<>();
        private Throwable error;
        private Throwable lastError;
        private String etag;

        Task(String url) {
            this.url = url;
        }

        @Override
        public int start() {
            if (isRunning()) {
                return getId();
            }
            paused = false;
            error = null;
            retryCount = 0;
            startCount++;
            status = PENDING;
            tasks.put(getId(), this);
            if (listener != null) {
                listener.onPending(this);
            }
            // Example: start gives generation 1, pause, start again gives 2; the first worker, if
            // still reading, sees 1 != 2 and returns without callbacks even though paused is false
            // again.
            int current = ++generation;
            workers().execute(() -> {
                runOf.set(current);
                run();
            });
            return getId();
        }

        private boolean stopped() {
            Integer current = runOf.get();
            return paused || current == null || current != generation;
        }

        private void run() {
            // A pause or newer start while the runnable waited in the pool means it never begins.
            if (stopped()) {
                return;
            }
            status = STARTED;
            if (listener != null) {
                listener.onStarted(this);
            }
            if (wifiRequired && !onWifi()) {
                // A missing Wi-Fi connection ends in onError at once; it is not retried.
                finish(new IOException("wifi required for " + url));
                return;
            }
            File target = new File(path);
            // Example: with an existing file, skipExisting false and forceRestart false completes
            // without any request; forceRestart true downloads again; skipExisting true completes
            // even when forceRestart is true.
            if (target.exists() && (skipExisting || !forceRestart)) {
                soFarBytes = totalBytes = target.length();
                finish(null);
                return;
            }
            // Each IOException is retried at once with no delay; with autoRetryTimes 2 there are
            // three attempts, onRetry with 1 then 2, then onError.
            while (true) {
                try {
                    fetch(target);
                    // fetch also returns normally when it was stopped partway, so this check keeps
                    // a paused run from being reported as completed.
                    if (stopped()) {
                        return;
                    }
                    finish(null);
                    return;
                } catch (IOException e) {
                    lastError = e;
                    // A failure on a stopped run is neither retried nor reported.
                    if (stopped()) {
                        return;
                    }
                    if (retryCount < autoRetryTimes) {
                        retryCount++;
                        if (listener != null) {
                            listener.onRetry(this, e, retryCount, autoRetryTimes);
                        }
                        continue;
                    }
                    finish(e);
                    return;
                }
            }
        }

        private void fetch(File target) throws IOException {
            File temp = new File(path + ".temp");
            File dir = target.getParentFile();
            // Missing parent directories are created; if that fails the attempt fails like a
            // network error and counts toward retries.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't make " + dir);
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = conn.getResponseCode();
                // Any other code, 206 included, becomes an IOException and so a retry.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                if (stopped()) {
                    return;
                }
                etag = conn.getHeaderField("ETag");
                // HttpURLConnection gives -1 when the length is unknown.
                totalBytes = conn.getContentLengthLong();
                soFarBytes = 0;
                status = CONNECTED;
                if (listener != null) {
                    listener.onConnected(this, blockCount, 1);
                }
                long started = System.currentTimeMillis();
                long lastReport = 0;
                // Bytes between progress reports. Example: 1,000,000 bytes and 100 steps give
                // 10,000; an unknown length gives 0, leaving only the time limit; zero steps count
                // as one.
                long step = totalBytes > 0 ? Math.max(1, totalBytes / Math.max(1, progressSteps)) : 0;
                long lastReportedBytes = 0;
                // The temp file is opened without append, so every attempt and every start writes
                // it again from byte 0.
                try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        if (stopped()) {
                            // Stopping leaves the partial temp file; the streams close through
                            // try-with-resources and the connection in the finally block.
                            return;
                        }
                        out.write(buf, 0, n);
                        soFarBytes += n;
                        long now = System.currentTimeMillis();
                        // KB per second, rounded down at each step. Example: 512,000 bytes after
                        // 2,000 ms give 500 * 1000 / 2000 = 250; the max avoids dividing by zero
                        // in the first millisecond.
                        speed = soFarBytes / 1024 * 1000 / Math.max(1, now - started);
                        // Both limits must pass. lastReport starts at 0, so the first chunk meets
                        // the time limit and reports once it reaches step bytes.
                        if (now - lastReport >= progressMinInterval && soFarBytes - lastReportedBytes >= step) {
                            lastReport = now;
                            lastReportedBytes = soFarBytes;
                            status = PROGRESS;
                            if (listener != null) {
                                // The int casts wrap for sizes above 2,147,483,647 bytes.
                                listener.onProgress(this, (int) soFarBytes, (int) totalBytes);
                            }
                        }
                    }
                }
                // Only checked when the length was known; with -1 any size is accepted and the
                // next line records the real count.
                if (totalBytes > 0 && soFarBytes != totalBytes) {
                    throw new IOException("got " + soFarBytes + " of " + totalBytes + " bytes");
                }
                totalBytes = soFarBytes;
                // && binds tighter than ||: the attempt fails if an existing target cannot be
                // deleted or if the rename fails.
                if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                    throw new IOException("can't move " + temp + " to " + target);
                }
            } finally {
                conn.disconnect();
            }
        }

        private void finish(Throwable e) {
            error = e;
            status = e == null ? COMPLETED : ERROR;
            if (listener != null) {
                if (e == null) {
                    listener.onBlockComplete(this, 0, blockCount);
                    listener.onCompleted(this);
                } else {
                    listener.onError(this, e);
                }
            }
            List<TaskAction> toRun;
            synchronized (actions) {
                // Copied under the lock so actions run without holding it and may add or remove
                // actions meanwhile.
                toRun = new ArrayList<>(actions);
            }
            for (TaskAction action : toRun) {
                action.apply(this);
            }
        }

        @Override
        public boolean pause() {
            if (!isRunning()) {
                return false;
            }
            // The worker sees the flag at its next check, after the response code arrives or
            // before each chunk is written; a blocked connect or read continues until it returns
            // or times out.
            paused = true;
            status = PAUSED;
            if (listener != null) {
                try {
                    // A throwing listener is ignored so pause still reports success.
                    listener.onPaused(this);
                } catch (Throwable ignored) {
                }
            }
            return true;
        }

        @Override
        public boolean cancel() {
            boolean wasRunning = pause();
            // The temp file is deleted whether or not the task was running.
            new File(path + ".temp").delete();
            return wasRunning;
        }

        @Override
        public int getId() {
            // Computed from url and path on every call, so changing the path after start gives an
            // id the engine map does not hold.
            return FileDownloadUtils.generateId(url, path);
        }

        @Override
        public int getDownloadId() {
            return getId();
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public String getTargetName() {
            return path == null ? null : new File(path).getName();
        }

        @Override
        public String getDescription() {
            return tag + " " + url + " -> " + path;
        }

        @Override
        public DownloadTask setBlockCount(int count) {
            blockCount = count;
            return this;
        }

        @Override
        public int getBlockCount() {
            return blockCount;
        }

        @Override
        public int getConnectionCount() {
            return isRunning() ? 1 : 0;
        }

        @Override
        public DownloadTask setSegmentSize(int size) {
            segmentSize = size;
            return this;
        }

        @Override
        public DownloadTask setDirectory(String targetDir) {
            // Keeps the current file name under the new directory; with no path yet, the URL's
            // hashCode becomes the name.
            path = new File(targetDir, path == null ? String.valueOf(url.hashCode()) : new File(path).getName()).getPath();
            return this;
        }

        @Override
        public DownloadTask setPath(String p) {
            path = p;
            return this;
        }

        @Override
        public DownloadTask setFileName(String fileName) {
            // With no path yet the bare file name becomes the path; otherwise the name is replaced
            // under the same parent.
            path = path == null ? fileName : new File(new File(path).getParentFile(), fileName).getPath();
            return this;
        }

        @Override
        public DownloadTask setPriority(int p) {
            priority = p;
            return this;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public DownloadTask setHeader(String name, boolean value) {
            headers.put(name, String.valueOf(value));
            return this;
        }

        @Override
        public DownloadTask addHeader(String name, String value) {
            // A repeated name replaces the earlier value; the linked map keeps insertion order for
            // sending.
            headers.put(name, value);
            return this;
        }

        @Override
        public DownloadTask setNeedMd5(boolean need) {
            needMd5 = need;
            return this;
        }

        @Override
        public DownloadTask setTimeout(int t) {
            timeout = t;
            return this;
        }

        @Override
        public int getTimeout() {
            return timeout;
        }

        @Override
        public DownloadTask setListener(DownloadTaskListener l) {
            listener = l;
            return this;
        }

        @Override
        public DownloadTaskListener getListener() {
            return listener;
        }

        @Override
        public DownloadTask setExtra(int key, Object value) {
            extras.put(key, value);
            return this;
        }

        @Override
        public Object getExtra(int key) {
            return extras.get(key);
        }

        @Override
        public int getExtraCount() {
            return extras.size();
        }

        @Override
        public Object getTag() {
            return tag;
        }

        @Override
        public DownloadTask setTag(Object t) {
            tag = t;
            return this;
        }

        @Override
        public boolean hasExtra() {
            return !extras.isEmpty();
        }

        @Override
        public DownloadTask setForceRestart(boolean force) {
            forceRestart = force;
            return this;
        }

        @Override
        public DownloadTask setSkipExisting(boolean skip) {
            skipExisting = skip;
            return this;
        }

        @Override
        public DownloadTask addAction(TaskAction action) {
            synchronized (actions) {
                if (!actions.contains(action)) {
                    actions.add(action);
                }
            }
            return this;
        }

        @Override
        public DownloadTask removeAction(TaskAction action) {
            synchronized (actions) {
                actions.remove(action);
            }
            return this;
        }

        @Override
        public DownloadTask prepare() {
            File dir = new File(path).getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            return this;
        }

        @Override
        public boolean isSameTarget() {
            // True only when a different Task object with the same URL and path is registered and
            // running.
            Task other = tasks.get(getId());
            return other != null && other != this && other.isRunning();
        }

        @Override
        public byte getStatus() {
            return status;
        }

        @Override
        public boolean hasAction(TaskAction action) {
            synchronized (actions) {
                return actions.contains(action);
            }
        }

        @Override
        public long getTotalBytes() {
            return totalBytes;
        }

        @Override
        public int getCurrentBlock() {
            return isRunning() ? 0 : -1;
        }

        @Override
        public int getProgress() {
            return (int) soFarBytes;
        }

        @Override
        public int getProgressPercent() {
            return totalBytes > 0 ? (int) (soFarBytes * 100 / totalBytes) : 0;
        }

        @Override
        public boolean isLimited() {
            return headers.containsKey(SPEED_LIMIT);
        }

        @Override
        public long getSpeed() {
            return speed;
        }

        @Override
        public boolean isPending() {
            return status == PENDING;
        }

        @Override
        public boolean isRunning() {
            return status == PENDING || status == STARTED || status == CONNECTED || status == PROGRESS;
        }

        @Override
        public boolean isFinished() {
            return status == COMPLETED || status == ERROR || status == PAUSED;
        }

        @Override
        public boolean isStarted() {
            return status != INVALID;
        }

        @Override
        public boolean isSucceeded() {
            return status == COMPLETED;
        }

        @Override
        public boolean isFailed() {
            return status == ERROR;
        }

        @Override
        public int getMaxRetry() {
            return autoRetryTimes;
        }

        @Override
        public boolean isAutoRetry() {
            return autoRetryTimes > 0;
        }

        @Override
        public DownloadTask setAutoRetryTimes(int times) {
            autoRetryTimes = times;
            return this;
        }

        @Override
        public DownloadTask setCallbackProgressMinInterval(int minIntervalMillis) {
            progressMinInterval = minIntervalMillis;
            return this;
        }

        @Override
        public long getSoFarBytes() {
            return soFarBytes;
        }

        @Override
        public int getRetryCount() {
            return retryCount;
        }

        @Override
        public Throwable getError() {
            return error;
        }

        @Override
        public Throwable getLastError() {
            return lastError;
        }

        @Override
        public String getEtag() {
            return etag;
        }

        @Override
        public boolean isUnique() {
            return !isSameTarget();
        }

        @Override
        public boolean isReadOnly() {
            return isRunning();
        }

        @Override
        public Counter getCounter() {
            return () -> startCount;
        }

        @Override
        public DownloadTask setAutoRetry(boolean autoRetry) {
            autoRetryTimes = autoRetry ? Math.max(autoRetryTimes, 1) : 0;
            return this;
        }

        /** How many progress steps this task reports at most. */
        @Override
        public DownloadTask setProgressCallbackCount(int count) {
            progressSteps = count;
            return this;
        }

        @Override
        public DownloadTask setWifiRequired(boolean required) {
            wifiRequired = required;
            return this;
        }

        @Override
        public DownloadTask setPath(String p, boolean pathAsDirectory) {
            return pathAsDirectory ? setDirectory(p) : setPath(p);
        }

        @Override
        public InQueue getQueue() {
            return () -> {
                synchronized (queue) {
                    // Adding twice has no effect; enqueue removes the task again when it takes it
                    // out.
                    if (!queue.contains(this)) {
                        queue.add(this);
                    }
                }
            };
        }

        /** Makes a finished or paused task startable again from nothing. */
        @Override
        public void reset() {
            // A running task is left as is; retryCount, startCount, lastError, the temp file and
            // the engine's map entry are not cleared.
            if (isRunning()) {
                return;
            }
            status = INVALID;
            soFarBytes = 0;
            totalBytes = 0;
            paused = false;
            error = null;
        }
    }
}
