package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs posted tasks one after another on one worker thread; each task's onStart and onFinish run on the
 * main thread (through CallbackHandler: message 0 before, message 1 after). The worker ends after it has
 * been idle for the given number of seconds and starts again with the next task.
 */
public class MessageDispatcher {

    private final boolean daemon;
    private final int idleSeconds;
    private final LinkedBlockingQueue<MessageTask> queue = new LinkedBlockingQueue<>();
    private final Handler callbackHandler;
    private Thread worker;

    public MessageDispatcher(boolean daemon, int idleSeconds) {
        this.daemon = daemon;
        this.idleSeconds = idleSeconds;
        this.callbackHandler = new CallbackHandler(this, Looper.getMainLooper());
    }

    public synchronized void post(MessageTask task) {
        queue.add(task);
        if (worker == null) {
            worker = new Thread(this::work, "MessageDispatcher");
            worker.setDaemon(daemon);
            worker.start();
        }
    }

    public void postDelayed(final MessageTask task, long delay) {
        callbackHandler.postDelayed(() -> post(task), delay);
    }

    private void work() {
        while (true) {
            MessageTask task;
            try {
                task = queue.poll(idleSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                task = null;
            }
            if (task == null) {
                synchronized (this) {
                    if (queue.isEmpty()) {
                        worker = null;
                        return;
                    }
                }
                continue;
            }
            callbackHandler.obtainMessage(0, task).sendToTarget();
            task.execute();
            callbackHandler.obtainMessage(1, task).sendToTarget();
        }
    }

    public abstract static class MessageTask {
        public abstract void execute();

        public void onStart() {
        }

        public void onFinish() {
        }
    }
}
