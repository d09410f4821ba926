/*
 * Callback contract for one download's lifecycle. A listener is reset and attached to a task's
 * callback and status listener. It then receives a MessageSnapshot for each state change and
 * onOver at the end, and reports whether it is reusable, terminal or running.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {
    void reset();

    void attachCallbacks(DownloadTask.TaskCallback callback, DownloadTask.StatusListener listener);

    void onPending(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    void onConnected(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onOver();

    boolean isReusable();

    boolean isTerminal();

    boolean isRunning();
}
