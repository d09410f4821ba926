package unnamed;

/** Owner of a background task: the task its thread runs and where that thread's errors go. */
public abstract class TaskHost {

    public interface TaskRunner {
        void runTask() throws Exception;
    }

    private final TaskRunner taskRunner;

    protected TaskHost(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    public static TaskRunner getTaskRunner(TaskHost host) {
        return host.taskRunner;
    }

    public abstract void handleError(int code, Exception error);
}
