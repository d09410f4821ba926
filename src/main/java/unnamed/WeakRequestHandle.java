/*
 * Reaches a RequestWorker through a weak reference, so the handle does not keep the worker alive.
 * Once the worker is collected or released, queries report it as stopped and finished, getResult
 * returns null and setArgument does nothing.
 */
package unnamed;

import android.os.Looper;

import java.lang.ref.WeakReference;

public class WeakRequestHandle {

    private final WeakReference<RequestWorker> workerRef;

    public WeakRequestHandle(RequestWorker worker) {
        this.workerRef = new WeakReference<>(worker);
    }

    public boolean isStopped() {
        RequestWorker worker = workerRef.get();
        return worker == null || worker.isStopped();
    }

    public boolean releaseIfDone() {
        // After the reference is cleared here, every later call sees a null worker, so the handle
        // stays in the done state.
        boolean result = isFinished() || isStopped();
        if (result) {
            workerRef.clear();
        }
        return result;
    }

    public Object getResult() {
        RequestWorker worker = workerRef.get();
        return worker == null ? null : worker.getResult();
    }

    public WeakRequestHandle setArgument(Object arg) {
        RequestWorker worker = workerRef.get();
        if (worker != null) {
            worker.setArgument(arg);
        }
        return this;
    }

    // On the main thread the cancel runs on a separate thread and true is returned at once
    public boolean cancelAsync(final boolean mayInterruptIfRunning) {
        final RequestWorker task = this.workerRef.get();
        if (task != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        task.cancel(mayInterruptIfRunning);
                    }
                });
                thread.setName("bdtts-RequestHandle");
                thread.start();
                return true;
            }
            // Off the main thread, the cancel result comes straight from the worker; false means
            // the worker is already gone.
            return task.cancel(mayInterruptIfRunning);
        }

        return false;
    }

    public boolean isFinished() {
        RequestWorker worker = workerRef.get();
        return worker == null || worker.isFinished();
    }
}
