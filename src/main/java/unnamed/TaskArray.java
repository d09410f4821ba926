/*
 * Tracks notification items by id in a SparseArray and forwards status updates to them. putTask
 * registers an item. updateProgress and updateFailed change it in place, and pauseTask or pauseAll
 * remove items and cancel them. Calls for an id that is not tracked do nothing.
 */
package unnamed;

import android.util.SparseArray;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;

public class TaskArray<T extends BaseNotificationItem> {

    private final SparseArray<T> tasks = new SparseArray<>();

    public boolean contains(int id) {
        return getTask(id) != null;
    }

    /**
     * The progress value is passed to setStatus, and the item is then shown again.
     */
    public void updateProgress(int id, int progress) {
        T task = getTask(id);
        if (task == null) return;

        task.setStatus(progress);
        task.show(false);
    }

    /**
     * Returns the removed item, or null when the id was not present.
     */
    public T removeTask(int id) {
        T task = getTask(id);
        if (task != null) {
            tasks.remove(id);
            return task;
        }
        return null;
    }

    /**
     * Sets a fixed status of 3 and updates the item with progress and max, without calling show.
     */
    public void updateFailed(int id, int progress, int max) {
        T task = getTask(id);
        if (task == null) return;
        task.setStatus(3);
        task.update(progress, max);
    }


    /**
     * Removes before cancelling, so the id is no longer tracked afterwards.
     */
    public void pauseTask(int id) {
        T task = removeTask(id);
        if (task == null) return;
        task.cancel();
    }

    public T getTask(int id) {
        return tasks.get(id);
    }

    /**
     * Replaces any item already stored under the same id.
     */
    public void putTask(T task) {
        tasks.remove(task.getId());
        tasks.put(task.getId(), task);
    }

    /**
     * Clears the live array first and then cancels from the copy, so by then every entry has
     * already been removed.
     */
    public void pauseAll() {
        SparseArray<T> tasksClone = tasks.clone();
        tasks.clear();
        for (int i = 0; i < tasksClone.size(); i++) {
            int id = tasksClone.keyAt(i);
            T task = tasksClone.get(id);
            task.cancel();
        }

    }
}
