/*
 * Runnable that calls owner.execute(index) only when SettingsManager2's isEnabled() returns false.
 * Any Throwable goes to ErrorReporter instead of reaching the thread that runs the task.
 */
package unnamed;

public class ListenerTask implements Runnable {
    public final int index;
    public final DelayedAction owner;

    public ListenerTask(DelayedAction owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            if(!SettingsManager2.getInstance().isEnabled()){
                owner.execute(index);
            }
        } catch(Throwable t) {
            ErrorReporter.getInstance().report(t);
        }
    }
}
