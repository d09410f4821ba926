package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The log uploader's queue (QueuedTaskRunner takes its items in order): each item is a task run on a
 * MessageDispatcher, taken off the queue once it is ready. TaskQueue holds FileDownloader's queue interface.
 */
public class TaskQueue2 {
    private final ConcurrentLinkedQueue<QueueItem> queue = new ConcurrentLinkedQueue<>();

    static Queue<QueueItem> getQueue(TaskQueue2 owner) {
        return owner.queue;
    }

    public abstract class QueueItem extends MessageDispatcher.MessageTask {
        /** A plain item is ready at once. */
        public boolean isReady() {
            return true;
        }
    }
}
