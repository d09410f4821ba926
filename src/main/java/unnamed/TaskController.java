/*
 * Contract for a task that can be started, stopped and checked for running.
 */
package unnamed;

public interface TaskController {
    void start();

    boolean isRunning();

    void stop();
}
