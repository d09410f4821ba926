/*
 * Contract for a single download. Fluent setters configure the URL target, blocks, headers,
 * retries, priority and listener, and getters expose status, progress, speed, bytes and errors.
 * Nested interfaces cover queue entry, start, stop and finish notification, and pluggable actions
 * applied to a task. They also cover a counter and the per-task callback state a runner uses to
 * track blocks, errors and completion.
 */
package unnamed;

/**
 * 下载任务。
 */
public interface DownloadTask {

  int DEFAULT_INTERVAL = 10;

  String SPEED_LIMIT = "SpeedLimit";

  int start();

  boolean pause();

  int getId();

  int getDownloadId();

  String getUrl();

  String getPath();

  String getTargetName();

  String getDescription();

  /**
   * Setters return a DownloadTask, so configuration calls can be chained.
   */
  DownloadTask setBlockCount(int blockCount);

  int getBlockCount();

  int getConnectionCount();

  DownloadTask setSegmentSize(int segmentSize);

  DownloadTask setDirectory(String targetDir);

  DownloadTask setPath(String path);

  DownloadTask setFileName(String fileName);

  DownloadTask setPriority(int priority);

  int getPriority();

  DownloadTask setHeader(String name, boolean value);

  DownloadTask addHeader(String name, String value);

  DownloadTask setNeedMd5(boolean needMd5);

  DownloadTask setTimeout(int timeout);

  int getTimeout();

  DownloadTask setListener(DownloadTaskListener listener);

  DownloadTaskListener getListener();

  DownloadTask setExtra(int key, Object value);

  Object getExtra(int key);

  int getExtraCount();

  Object getTag();

  DownloadTask setTag(Object tag);

  boolean hasExtra();

  DownloadTask setForceRestart(boolean forceRestart);

  DownloadTask setSkipExisting(boolean skipExisting);

  /**
   * Actions added here are the ones that hasAction and removeAction check, and each receives the
   * task through TaskAction.apply.
   */
  DownloadTask addAction(TaskAction action);

  DownloadTask removeAction(TaskAction action);

  DownloadTask prepare();

  boolean cancel();

  boolean isSameTarget();

  byte getStatus();

  boolean hasAction(TaskAction action);

  long getTotalBytes();

  int getCurrentBlock();

  int getProgress();

  int getProgressPercent();

  boolean isLimited();

  long getSpeed();

  boolean isPending();

  boolean isRunning();

  boolean isFinished();

  boolean isStarted();

  boolean isSucceeded();

  boolean isFailed();

  int getMaxRetry();

  boolean isAutoRetry();

  DownloadTask setAutoRetryTimes(int autoRetryTimes);

  DownloadTask setCallbackProgressMinInterval(int minIntervalMillis);

  long getSoFarBytes();

  int getRetryCount();

  Throwable getError();

  Throwable getLastError();

  String getEtag();

  boolean isUnique();

  boolean isReadOnly();

  Counter getCounter();

  DownloadTask setAutoRetry(boolean autoRetry);

  DownloadTask setProgressCallbackCount(int count);

  DownloadTask setWifiRequired(boolean wifiRequired);

  /**
   * Overload of setPath whose flag says whether the path names a directory rather than a file.
   */
  DownloadTask setPath(String path, boolean pathAsDirectory);

  /**
   * Returns the handle through which the task is placed into its manager's queue.
   */
  InQueue getQueue();

  void reset();

  /** A task's place in its manager's queue, started later with the listener it was given. */
  interface InQueue {

    void enqueue();
  }

  /**
   * Three lifecycle hooks that are called when a task starts, stops and finishes.
   */
  interface StatusListener {

    void onStart();

    void onStop();

    void onFinish();
  }

  interface TaskAction {

    void apply(DownloadTask task);
  }

  interface Counter {

    int count();
  }

  /**
   * Per-task state used while running. It tracks the current block index and per-block completion,
   * reports errors typed by DownloadError.Type, and fires pending and started notifications. It
   * resets, clears or marks the state completed, and getTask leads back to the owning task.
   */
  interface TaskCallback {

    boolean isEnabled();

    boolean isCanceled();

    /**
     * Takes the same block indices that getBlockIndex and setBlockIndex use.
     */
    boolean isBlockDone(int blockIndex);

    boolean attachListener(DownloadTaskListener listener);

    int getBlockIndex();

    void setBlockIndex(int blockIndex);

    void resetState();

    void notifyPending();

    void notifyStarted();

    boolean hasError();

    DownloadError.Type getErrorType();

    Object getExtraData();

    void clearState();

    DownloadTask getTask();

    void markCompleted();
  }
}
