package unnamed;

/**
 * 任务队列
 */
public class QueuedTaskRunner extends BackgroundHandler.BaseTask {

    public BackgroundHandler.BaseTask pendingTask;
    public final TaskQueue taskQueue;

    public QueuedTaskRunner(TaskQueue queue) {
        this.taskQueue = queue;
    }

    @Override
    public void advance() {
        if (TaskQueue.getQueue(taskQueue).peek() == null) {
            return;
        }
        TaskQueue.QueueItem pendingItem = TaskQueue.getQueue(taskQueue).peek();
        if (!pendingItem.isReady()) {
            return;
        }
        pendingTask = TaskQueue.getQueue(taskQueue).remove();
        if (pendingTask == null) {
            return;
        }
        pendingTask.advance();
    }

    @Override
    public void cancel() {
        if (pendingTask == null) {
            return;
        }
        pendingTask.cancel();
    }
}
