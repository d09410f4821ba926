/*
 * Named thread that runs the owner's task runner and reports any exception to the owner's
 * handleError with code 9.
 */
package unnamed;

public class BackgroundTaskThread extends Thread {
    public final TaskHost owner;

    public BackgroundTaskThread(TaskHost owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            TaskHost.getTaskRunner(owner).runTask();
        } catch (Exception error) {
            owner.handleError(9, error);
        }
    }
}
