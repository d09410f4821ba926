/*
 * Gives a lifecycle object synchronized pause, resume, stop, reset and state calls that each run
 * one abstract hook, plus a lock-and-condition pair for blocking threads. A waiting thread loops
 * in awaitWhileActive while shouldWait holds and parks on the condition each time. signalAll runs
 * onSignal and then wakes every waiter. The waiting methods are not synchronized, so a parked
 * thread does not hold the object's monitor and cannot block signalAll.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AwaitableLock implements AwaitableLifecycle {

    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();


    @Override
    public synchronized SpeechResult currentState() {
        return obtainState();
    }

    public abstract SpeechResult obtainState();

    @Override
    public synchronized void signalAll() {
        // onSignal runs before the wake-up, so any state it changes is already set when waiters
        // recheck shouldWait.
        onSignal();
        try {
            lock.lock();
            condition.signalAll();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public abstract void onSignal();

    @Override
    public synchronized void pause() {
        onPausing();
    }

    public abstract void onPausing();

    @Override
    public synchronized void resume() {
        onPaused();
    }

    public abstract void onPaused();

    @Override
    public synchronized void stop() {
        onStopped();
    }

    public abstract void onStopped();

    public abstract boolean isStopped();

    /**
     * An interrupt restores the thread's interrupt flag and ends the wait; the result is true
     * unless isStopped reports stopped.
     */
    public boolean waitOrCheckRunning() {
        try {
            awaitWhileActive(null);
        } catch (InterruptedException ignore) {
            reinterruptThread();
        }
        return !isStopped();
    }

    public interface Task {
        void run();
    }

    /**
     * The task runs under the lock that signalAll takes, so no signal can land between the task
     * and the start of await, which releases the lock as it parks.
     */
    public void awaitWithTask(Task runWhenLock) throws InterruptedException {
        try {
            lock.lock();
            if (null != runWhenLock) {
                runWhenLock.run();
            }
            TtsLog.log("ASafeLife", "before await");
            condition.await();
            TtsLog.log("ASafeLife", "after await");
        } finally {
            lock.unlock();
        }
    }

    /**
     * Rechecks shouldWait after every wake-up, so a spurious wake-up leads to another wait.
     */
    public void awaitWhileActive(Task task) throws InterruptedException {
        while (shouldWait()) {
            awaitWithTask(task);
        }
    }

    public abstract boolean shouldWait();

    public synchronized void reset() {
        onReset();
    }

    public abstract void onReset();

    public void reinterruptThread() {
        Thread.currentThread().interrupt();
    }
}
