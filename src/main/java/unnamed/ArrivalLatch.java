/*
 * Releases waiters on a CountDownLatch once the given number of distinct integer ids have arrived;
 * arrive counts each id down at most once, so repeats of the same id do nothing.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ArrivalLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray arrivedIds;

    public ArrivalLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.arrivedIds = new SparseBooleanArray();
    }

    private boolean hasArrived(int id) {
        return arrivedIds.get(id);
    }

    private void markArrived(int id) {
        arrivedIds.put(id, true);
    }

    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    public void await() throws Exception {
        latch.await();
    }

    /**
     * synchronized guards the SparseBooleanArray, which is not thread-safe, so the check and the
     * mark for an id happen together; with count 2, arrive(5), arrive(5), arrive(7) releases
     * waiters only on the third call.
     */
    public synchronized void arrive(int id) {
        if (!hasArrived(id)) {
            markArrived(id);
            latch.countDown();
        }
    }
}
