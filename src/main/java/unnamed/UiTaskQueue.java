/*
 * Static entry points to one shared MessageDispatcher; post wraps a plain Runnable in a
 * RunnableWrapper before queueing it.
 */
package unnamed;

public class UiTaskQueue {

    private static MessageDispatcher queue = new MessageDispatcher(true, 20);

    public static void postDelayed(MessageDispatcher.MessageTask task, long delay){
        queue.postDelayed(task, delay);
    }

    public static void cancel(MessageDispatcher.MessageTask task){
        queue.post(task);

    }

    public static void post(Runnable runnable){
        queue.post(new RunnableWrapper(runnable));
    }

}
