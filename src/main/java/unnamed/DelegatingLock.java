package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * A {@link Lock} implementation that delegates all its operations to another {@link Lock} instance
 * which is provided by subclasses implementing the {@link #getDelegate()} method.
 */
public abstract class DelegatingLock implements Lock {

    /** Subclasses should override this method to provide the delegated {@link Lock} instance. */
    public abstract Lock getDelegate();

    /**
     * {@inheritDoc}
     *
     * <p>This implementation delegates to the {@link #getDelegate()} {@link Lock} instance.
     */
    @Override
    public void lock() {
        getDelegate().lock();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation delegates to the {@link #getDelegate()} {@link Lock} instance.
     */
    @Override
    public void lockInterruptibly() throws InterruptedException {
        getDelegate().lockInterruptibly();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation delegates to the {@link #getDelegate()} {@link Lock} instance.
     */
    @Override
    public Condition newCondition() {
        return getDelegate().newCondition();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation delegates to the {@link #getDelegate()} {@link Lock} instance.
     */
    @Override
    public boolean tryLock() {
        return getDelegate().tryLock();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation delegates to the {@link #getDelegate()} {@link Lock} instance.
     */
    @Override
    public void unlock() {
        getDelegate().unlock();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation delegates to the {@link #getDelegate()} {@link Lock} instance.
     */
    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        return getDelegate().tryLock(time, unit);
    }
}
