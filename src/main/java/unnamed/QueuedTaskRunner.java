/*
 * Runs the head task of a TaskQueue2, but only once that item reports ready. The task is kept in
 * pendingTask so that onFinish is forwarded to the same task.
 */
package unnamed;

/**
 * 任务队列
 */
public class QueuedTaskRunner extends MessageDispatcher.MessageTask {

    public MessageDispatcher.MessageTask pendingTask;
    public final TaskQueue2 taskQueue;

    public QueuedTaskRunner(TaskQueue2 queue) {
        this.taskQueue = queue;
    }

    @Override
    public void execute() {
        if (TaskQueue2.getQueue(taskQueue).peek() == null) {
            return;
        }
        TaskQueue2.QueueItem pendingItem = TaskQueue2.getQueue(taskQueue).peek();
        // A head item that is not ready stays in the queue; nothing is removed.
        if (!pendingItem.isReady()) {
            return;
        }
        pendingTask = TaskQueue2.getQueue(taskQueue).remove();
        if (pendingTask == null) {
            return;
        }
        pendingTask.execute();
    }

    @Override
    public void onFinish() {
        // No task has been taken from the queue yet, so there is nothing to finish.
        if (pendingTask == null) {
            return;
        }
        pendingTask.onFinish();
    }
}
